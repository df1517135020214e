package pl.belsazo.popcomics;

/**
 * Holds the nested styleable constants used by the views and themes of the application.
 */
public final class R2 {
  /**
   * Every value here is a static final int initialised with a literal, so it is a compile-time
   * constant. javac copies the number into each class that reads it, and it can serve as a switch
   * case label or an annotation argument. After any value changes, every class that reads it must
   * be recompiled, or it keeps the old number.
   */
  public static final class styleable {
    /**
     * ActionBar holds the lowest block. Its members are numbered in ASCII order of the attribute
     * name, from background at 6717 to titleTextStyle at 6745.
     */
    public static final int ActionBar_background = 6717;
    public static final int ActionBar_backgroundSplit = 6718;
    public static final int ActionBar_backgroundStacked = 6719;
    public static final int ActionBar_contentInsetEnd = 6720;
    public static final int ActionBar_contentInsetEndWithActions = 6721;
    public static final int ActionBar_contentInsetLeft = 6722;
    public static final int ActionBar_contentInsetRight = 6723;
    public static final int ActionBar_contentInsetStart = 6724;
    public static final int ActionBar_contentInsetStartWithNavigation = 6725;
    public static final int ActionBar_customNavigationLayout = 6726;
    public static final int ActionBar_displayOptions = 6727;
    public static final int ActionBar_divider = 6728;
    public static final int ActionBar_elevation = 6729;
    public static final int ActionBar_height = 6730;
    public static final int ActionBar_hideOnContentScroll = 6731;
    public static final int ActionBar_homeAsUpIndicator = 6732;
    public static final int ActionBar_homeLayout = 6733;
    public static final int ActionBar_icon = 6734;
    public static final int ActionBar_indeterminateProgressStyle = 6735;
    public static final int ActionBar_itemPadding = 6736;
    public static final int ActionBar_logo = 6737;
    public static final int ActionBar_navigationMode = 6738;
    public static final int ActionBar_popupTheme = 6739;
    public static final int ActionBar_progressBarPadding = 6740;
    public static final int ActionBar_progressBarStyle = 6741;
    public static final int ActionBar_subtitle = 6742;
    public static final int ActionBar_subtitleTextStyle = 6743;
    public static final int ActionBar_title = 6744;
    public static final int ActionBar_titleTextStyle = 6745;

    /**
     * This group has a single member, so it takes exactly one number between its neighbours.
     * ActionBar ends at 6745 and ActionMenuItemView starts at 6747.
     */
    public static final int ActionBarLayout_android_layout_gravity = 6746;

    public static final int ActionMenuItemView_android_minWidth = 6747;

    public static final int ActionMode_background = 6748;
    public static final int ActionMode_backgroundSplit = 6749;
    public static final int ActionMode_closeItemLayout = 6750;
    public static final int ActionMode_height = 6751;
    public static final int ActionMode_subtitleTextStyle = 6752;
    public static final int ActionMode_titleTextStyle = 6753;

    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 6754;
    public static final int ActivityChooserView_initialActivityCount = 6755;

    public static final int AlertDialog_android_layout = 6756;
    public static final int AlertDialog_buttonIconDimen = 6757;
    public static final int AlertDialog_buttonPanelSideLayout = 6758;
    public static final int AlertDialog_listItemLayout = 6759;
    public static final int AlertDialog_listLayout = 6760;
    public static final int AlertDialog_multiChoiceItemLayout = 6761;
    public static final int AlertDialog_showTitle = 6762;
    public static final int AlertDialog_singleChoiceItemLayout = 6763;

    /**
     * Within a group, the android_ attributes take the lowest numbers, and their order among
     * themselves is not alphabetical. Here dither is 6764, visible 6765, variablePadding 6766 and
     * constantSize 6767. The non-android attributes follow in name order, with enterFadeDuration
     * at 6768 and exitFadeDuration at 6769.
     */
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 6767;
    public static final int AnimatedStateListDrawableCompat_android_dither = 6764;
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 6768;
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 6769;
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 6766;
    public static final int AnimatedStateListDrawableCompat_android_visible = 6765;

    public static final int AnimatedStateListDrawableItem_android_drawable = 6771;
    /**
     * id is numbered before drawable (6770 and 6771) even though it is declared after it. The
     * android_ members here do not follow the source order.
     */
    public static final int AnimatedStateListDrawableItem_android_id = 6770;

    public static final int AnimatedStateListDrawableTransition_android_drawable = 6772;
    public static final int AnimatedStateListDrawableTransition_android_fromId = 6774;
    public static final int AnimatedStateListDrawableTransition_android_reversible = 6775;
    public static final int AnimatedStateListDrawableTransition_android_toId = 6773;

    /**
     * The three android_ members take 6776 to 6778, in the order background,
     * touchscreenBlocksFocus, keyboardNavigationCluster. elevation then starts the alphabetical
     * run at 6779.
     */
    public static final int AppBarLayout_android_background = 6776;
    public static final int AppBarLayout_android_keyboardNavigationCluster = 6778;
    public static final int AppBarLayout_android_touchscreenBlocksFocus = 6777;
    public static final int AppBarLayout_elevation = 6779;
    public static final int AppBarLayout_expanded = 6780;
    public static final int AppBarLayout_liftOnScroll = 6781;
    public static final int AppBarLayout_liftOnScrollTargetViewId = 6782;
    public static final int AppBarLayout_statusBarForeground = 6783;

    /**
     * AppBarLayoutStates is numbered before AppBarLayout_Layout because uppercase S sorts before
     * the underscore in ASCII. Renaming a group can therefore move its whole block relative to its
     * neighbours.
     */
    public static final int AppBarLayoutStates_state_collapsed = 6784;
    public static final int AppBarLayoutStates_state_collapsible = 6785;
    public static final int AppBarLayoutStates_state_liftable = 6786;
    public static final int AppBarLayoutStates_state_lifted = 6787;

    /**
     * This block, 6788 and 6789, comes after AppBarLayoutStates (6784 to 6787), not straight after
     * AppBarLayout (6776 to 6783).
     */
    public static final int AppBarLayout_Layout_layout_scrollFlags = 6788;
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 6789;

    public static final int AppCompatImageView_android_src = 6790;
    public static final int AppCompatImageView_srcCompat = 6791;
    public static final int AppCompatImageView_tint = 6792;
    public static final int AppCompatImageView_tintMode = 6793;

    public static final int AppCompatSeekBar_android_thumb = 6794;
    public static final int AppCompatSeekBar_tickMark = 6795;
    public static final int AppCompatSeekBar_tickMarkTint = 6796;
    public static final int AppCompatSeekBar_tickMarkTintMode = 6797;

    /**
     * Every member of this group is an android_ attribute, so none of it follows name order.
     * textAppearance is 6798, and the drawables go Top, Bottom, Left, Right, Start, End from 6799
     * to 6804.
     */
    public static final int AppCompatTextHelper_android_drawableBottom = 6800;
    public static final int AppCompatTextHelper_android_drawableEnd = 6804;
    public static final int AppCompatTextHelper_android_drawableLeft = 6801;
    public static final int AppCompatTextHelper_android_drawableRight = 6802;
    public static final int AppCompatTextHelper_android_drawableStart = 6803;
    public static final int AppCompatTextHelper_android_drawableTop = 6799;
    public static final int AppCompatTextHelper_android_textAppearance = 6798;

    public static final int AppCompatTextView_android_textAppearance = 6805;
    public static final int AppCompatTextView_autoSizeMaxTextSize = 6806;
    public static final int AppCompatTextView_autoSizeMinTextSize = 6807;
    public static final int AppCompatTextView_autoSizePresetSizes = 6808;
    public static final int AppCompatTextView_autoSizeStepGranularity = 6809;
    public static final int AppCompatTextView_autoSizeTextType = 6810;
    public static final int AppCompatTextView_drawableBottomCompat = 6811;
    public static final int AppCompatTextView_drawableEndCompat = 6812;
    public static final int AppCompatTextView_drawableLeftCompat = 6813;
    public static final int AppCompatTextView_drawableRightCompat = 6814;
    public static final int AppCompatTextView_drawableStartCompat = 6815;
    public static final int AppCompatTextView_drawableTint = 6816;
    public static final int AppCompatTextView_drawableTintMode = 6817;
    public static final int AppCompatTextView_drawableTopCompat = 6818;
    public static final int AppCompatTextView_firstBaselineToTopHeight = 6819;
    public static final int AppCompatTextView_fontFamily = 6820;
    public static final int AppCompatTextView_fontVariationSettings = 6821;
    public static final int AppCompatTextView_lastBaselineToBottomHeight = 6822;
    public static final int AppCompatTextView_lineHeight = 6823;
    public static final int AppCompatTextView_textAllCaps = 6824;
    public static final int AppCompatTextView_textLocale = 6825;

    /**
     * The declarations are alphabetical, but the two android_ members further down hold the lowest
     * numbers of the group. windowIsFloating is 6826 and windowAnimationStyle is 6827, so
     * actionBarDivider starts at 6828.
     */
    public static final int AppCompatTheme_actionBarDivider = 6828;
    public static final int AppCompatTheme_actionBarItemBackground = 6829;
    public static final int AppCompatTheme_actionBarPopupTheme = 6830;
    public static final int AppCompatTheme_actionBarSize = 6831;
    public static final int AppCompatTheme_actionBarSplitStyle = 6832;
    public static final int AppCompatTheme_actionBarStyle = 6833;
    public static final int AppCompatTheme_actionBarTabBarStyle = 6834;
    public static final int AppCompatTheme_actionBarTabStyle = 6835;
    public static final int AppCompatTheme_actionBarTabTextStyle = 6836;
    public static final int AppCompatTheme_actionBarTheme = 6837;
    public static final int AppCompatTheme_actionBarWidgetTheme = 6838;
    public static final int AppCompatTheme_actionButtonStyle = 6839;
    public static final int AppCompatTheme_actionDropDownStyle = 6840;
    public static final int AppCompatTheme_actionMenuTextAppearance = 6841;
    public static final int AppCompatTheme_actionMenuTextColor = 6842;
    public static final int AppCompatTheme_actionModeBackground = 6843;
    public static final int AppCompatTheme_actionModeCloseButtonStyle = 6844;
    public static final int AppCompatTheme_actionModeCloseContentDescription = 6845;
    public static final int AppCompatTheme_actionModeCloseDrawable = 6846;
    public static final int AppCompatTheme_actionModeCopyDrawable = 6847;
    public static final int AppCompatTheme_actionModeCutDrawable = 6848;
    public static final int AppCompatTheme_actionModeFindDrawable = 6849;
    public static final int AppCompatTheme_actionModePasteDrawable = 6850;
    public static final int AppCompatTheme_actionModePopupWindowStyle = 6851;
    public static final int AppCompatTheme_actionModeSelectAllDrawable = 6852;
    public static final int AppCompatTheme_actionModeShareDrawable = 6853;
    public static final int AppCompatTheme_actionModeSplitBackground = 6854;
    public static final int AppCompatTheme_actionModeStyle = 6855;
    public static final int AppCompatTheme_actionModeTheme = 6856;
    public static final int AppCompatTheme_actionModeWebSearchDrawable = 6857;
    public static final int AppCompatTheme_actionOverflowButtonStyle = 6858;
    public static final int AppCompatTheme_actionOverflowMenuStyle = 6859;
    public static final int AppCompatTheme_activityChooserViewStyle = 6860;
    public static final int AppCompatTheme_alertDialogButtonGroupStyle = 6861;
    public static final int AppCompatTheme_alertDialogCenterButtons = 6862;
    public static final int AppCompatTheme_alertDialogStyle = 6863;
    public static final int AppCompatTheme_alertDialogTheme = 6864;
    /**
     * This member is declared among the a-names but numbered 6827, ahead of every non-android
     * AppCompatTheme member.
     */
    public static final int AppCompatTheme_android_windowAnimationStyle = 6827;
    /**
     * This member holds 6826, the first number of the AppCompatTheme block, although it is
     * declared after windowAnimationStyle.
     */
    public static final int AppCompatTheme_android_windowIsFloating = 6826;
    public static final int AppCompatTheme_autoCompleteTextViewStyle = 6865;
    public static final int AppCompatTheme_borderlessButtonStyle = 6866;
    public static final int AppCompatTheme_buttonBarButtonStyle = 6867;
    public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 6868;
    public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 6869;
    public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 6870;
    public static final int AppCompatTheme_buttonBarStyle = 6871;
    public static final int AppCompatTheme_buttonStyle = 6872;
    public static final int AppCompatTheme_buttonStyleSmall = 6873;
    public static final int AppCompatTheme_checkboxStyle = 6874;
    public static final int AppCompatTheme_checkedTextViewStyle = 6875;
    public static final int AppCompatTheme_colorAccent = 6876;
    public static final int AppCompatTheme_colorBackgroundFloating = 6877;
    public static final int AppCompatTheme_colorButtonNormal = 6878;
    public static final int AppCompatTheme_colorControlActivated = 6879;
    public static final int AppCompatTheme_colorControlHighlight = 6880;
    public static final int AppCompatTheme_colorControlNormal = 6881;
    public static final int AppCompatTheme_colorError = 6882;
    public static final int AppCompatTheme_colorPrimary = 6883;
    public static final int AppCompatTheme_colorPrimaryDark = 6884;
    public static final int AppCompatTheme_colorSwitchThumbNormal = 6885;
    public static final int AppCompatTheme_controlBackground = 6886;
    public static final int AppCompatTheme_dialogCornerRadius = 6887;
    public static final int AppCompatTheme_dialogPreferredPadding = 6888;
    public static final int AppCompatTheme_dialogTheme = 6889;
    public static final int AppCompatTheme_dividerHorizontal = 6890;
    public static final int AppCompatTheme_dividerVertical = 6891;
    public static final int AppCompatTheme_dropDownListViewStyle = 6892;
    public static final int AppCompatTheme_dropdownListPreferredItemHeight = 6893;
    public static final int AppCompatTheme_editTextBackground = 6894;
    public static final int AppCompatTheme_editTextColor = 6895;
    public static final int AppCompatTheme_editTextStyle = 6896;
    public static final int AppCompatTheme_homeAsUpIndicator = 6897;
    public static final int AppCompatTheme_imageButtonStyle = 6898;
    public static final int AppCompatTheme_listChoiceBackgroundIndicator = 6899;
    public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 6900;
    public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 6901;
    public static final int AppCompatTheme_listDividerAlertDialog = 6902;
    public static final int AppCompatTheme_listMenuViewStyle = 6903;
    public static final int AppCompatTheme_listPopupWindowStyle = 6904;
    public static final int AppCompatTheme_listPreferredItemHeight = 6905;
    public static final int AppCompatTheme_listPreferredItemHeightLarge = 6906;
    public static final int AppCompatTheme_listPreferredItemHeightSmall = 6907;
    public static final int AppCompatTheme_listPreferredItemPaddingEnd = 6908;
    public static final int AppCompatTheme_listPreferredItemPaddingLeft = 6909;
    public static final int AppCompatTheme_listPreferredItemPaddingRight = 6910;
    public static final int AppCompatTheme_listPreferredItemPaddingStart = 6911;
    public static final int AppCompatTheme_panelBackground = 6912;
    public static final int AppCompatTheme_panelMenuListTheme = 6913;
    public static final int AppCompatTheme_panelMenuListWidth = 6914;
    public static final int AppCompatTheme_popupMenuStyle = 6915;
    public static final int AppCompatTheme_popupWindowStyle = 6916;
    public static final int AppCompatTheme_radioButtonStyle = 6917;
    public static final int AppCompatTheme_ratingBarStyle = 6918;
    public static final int AppCompatTheme_ratingBarStyleIndicator = 6919;
    public static final int AppCompatTheme_ratingBarStyleSmall = 6920;
    public static final int AppCompatTheme_searchViewStyle = 6921;
    public static final int AppCompatTheme_seekBarStyle = 6922;
    public static final int AppCompatTheme_selectableItemBackground = 6923;
    public static final int AppCompatTheme_selectableItemBackgroundBorderless = 6924;
    public static final int AppCompatTheme_spinnerDropDownItemStyle = 6925;
    public static final int AppCompatTheme_spinnerStyle = 6926;
    public static final int AppCompatTheme_switchStyle = 6927;
    public static final int AppCompatTheme_textAppearanceLargePopupMenu = 6928;
    public static final int AppCompatTheme_textAppearanceListItem = 6929;
    public static final int AppCompatTheme_textAppearanceListItemSecondary = 6930;
    public static final int AppCompatTheme_textAppearanceListItemSmall = 6931;
    public static final int AppCompatTheme_textAppearancePopupMenuHeader = 6932;
    public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 6933;
    public static final int AppCompatTheme_textAppearanceSearchResultTitle = 6934;
    public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 6935;
    public static final int AppCompatTheme_textColorAlertDialogListItem = 6936;
    public static final int AppCompatTheme_textColorSearchUrl = 6937;
    public static final int AppCompatTheme_toolbarNavigationButtonStyle = 6938;
    public static final int AppCompatTheme_toolbarStyle = 6939;
    public static final int AppCompatTheme_tooltipForegroundColor = 6940;
    public static final int AppCompatTheme_tooltipFrameBackground = 6941;
    public static final int AppCompatTheme_viewInflaterClass = 6942;
    public static final int AppCompatTheme_windowActionBar = 6943;
    public static final int AppCompatTheme_windowActionBarOverlay = 6944;
    public static final int AppCompatTheme_windowActionModeOverlay = 6945;
    public static final int AppCompatTheme_windowFixedHeightMajor = 6946;
    public static final int AppCompatTheme_windowFixedHeightMinor = 6947;
    public static final int AppCompatTheme_windowFixedWidthMajor = 6948;
    public static final int AppCompatTheme_windowFixedWidthMinor = 6949;
    public static final int AppCompatTheme_windowMinWidthMajor = 6950;
    public static final int AppCompatTheme_windowMinWidthMinor = 6951;
    public static final int AppCompatTheme_windowNoTitle = 6952;

    public static final int AspectRatioFrameLayout_resize_mode = 6953;
    public static final int AspectRatioFrameLayout_tw__frame_layout_aspect_ratio = 6954;
    public static final int AspectRatioFrameLayout_tw__frame_layout_dimension_to_adjust = 6955;

    public static final int Badge_backgroundColor = 6956;
    public static final int Badge_badgeGravity = 6957;
    public static final int Badge_badgeTextColor = 6958;
    public static final int Badge_horizontalOffset = 6959;
    public static final int Badge_maxCharacterCount = 6960;
    public static final int Badge_number = 6961;
    public static final int Badge_verticalOffset = 6962;

    public static final int BaseProgressIndicator_android_indeterminate = 6963;
    public static final int BaseProgressIndicator_hideAnimationBehavior = 6964;
    public static final int BaseProgressIndicator_indicatorColor = 6965;
    public static final int BaseProgressIndicator_minHideDelay = 6966;
    public static final int BaseProgressIndicator_showAnimationBehavior = 6967;
    public static final int BaseProgressIndicator_showDelay = 6968;
    public static final int BaseProgressIndicator_trackColor = 6969;
    public static final int BaseProgressIndicator_trackCornerRadius = 6970;
    public static final int BaseProgressIndicator_trackThickness = 6971;

    /**
     * In this group the source order does not match the numbers. backgroundTint and elevation
     * (6972 and 6973) are followed by the fab attributes (6974 to 6978), then hideOnScroll (6979),
     * then the padding attributes (6980 to 6982).
     */
    public static final int BottomAppBar_backgroundTint = 6972;
    public static final int BottomAppBar_elevation = 6973;
    /**
     * This member is declared third but numbered 6979, after all five fab attributes.
     */
    public static final int BottomAppBar_hideOnScroll = 6979;
    public static final int BottomAppBar_paddingBottomSystemWindowInsets = 6980;
    public static final int BottomAppBar_paddingLeftSystemWindowInsets = 6981;
    public static final int BottomAppBar_paddingRightSystemWindowInsets = 6982;
    /**
     * The fab attributes are declared after the padding ones but hold 6974 to 6978, between
     * elevation and hideOnScroll.
     */
    public static final int BottomAppBar_fabAlignmentMode = 6974;
    public static final int BottomAppBar_fabAnimationMode = 6975;
    public static final int BottomAppBar_fabCradleMargin = 6976;
    public static final int BottomAppBar_fabCradleRoundedCornerRadius = 6977;
    public static final int BottomAppBar_fabCradleVerticalOffset = 6978;

    public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 6983;

    /**
     * maxWidth (6984) comes before elevation (6985), as another case of android_ members ignoring
     * name order. The remaining members run in ASCII name order from backgroundTint at 6986 to
     * shapeAppearanceOverlay at 7001.
     */
    public static final int BottomSheetBehavior_Layout_android_elevation = 6985;
    public static final int BottomSheetBehavior_Layout_android_maxWidth = 6984;
    public static final int BottomSheetBehavior_Layout_backgroundTint = 6986;
    public static final int BottomSheetBehavior_Layout_behavior_draggable = 6987;
    public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 6988;
    public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 6989;
    public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 6990;
    public static final int BottomSheetBehavior_Layout_behavior_hideable = 6991;
    public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 6992;
    public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 6993;
    /**
     * This member is 6995 and so sorts after every behavior_ name. That includes skipCollapsed at
     * 6994, which is declared further down.
     */
    public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 6995;
    /**
     * The two shapeAppearance members close the block at 7000 and 7001, after the padding members
     * declared below them.
     */
    public static final int BottomSheetBehavior_Layout_shapeAppearance = 7000;
    public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 7001;
    /**
     * skipCollapsed is 6994 and belongs in the middle of the behavior_ run, between saveFlags
     * (6993) and gestureInsetBottomIgnored (6995).
     */
    public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 6994;
    public static final int BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets = 6996;
    public static final int BottomSheetBehavior_Layout_paddingLeftSystemWindowInsets = 6997;
    public static final int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets = 6998;
    public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets = 6999;

    public static final int BubbleLayout_bl_arrowDirection = 7002;
    public static final int BubbleLayout_bl_arrowHeight = 7003;
    public static final int BubbleLayout_bl_arrowPosition = 7004;
    public static final int BubbleLayout_bl_arrowWidth = 7005;
    public static final int BubbleLayout_bl_bubbleColor = 7006;
    public static final int BubbleLayout_bl_cornersRadius = 7007;
    public static final int BubbleLayout_bl_strokeColor = 7008;
    public static final int BubbleLayout_bl_strokeWidth = 7009;

    public static final int ButtonBarLayout_allowStacking = 7010;

    public static final int Capability_queryPatterns = 7011;
    public static final int Capability_shortcutMatchRequired = 7012;

    /**
     * minWidth (7013) is numbered before minHeight (7014), the reverse of the source order.
     */
    public static final int CardView_android_minHeight = 7014;
    public static final int CardView_android_minWidth = 7013;
    public static final int CardView_cardBackgroundColor = 7015;
    public static final int CardView_cardCornerRadius = 7016;
    public static final int CardView_cardElevation = 7017;
    public static final int CardView_cardMaxElevation = 7018;
    public static final int CardView_cardPreventCornerOverlap = 7019;
    public static final int CardView_cardUseCompatPadding = 7020;
    public static final int CardView_contentPadding = 7021;
    public static final int CardView_contentPaddingBottom = 7022;
    public static final int CardView_contentPaddingLeft = 7023;
    public static final int CardView_contentPaddingRight = 7024;
    public static final int CardView_contentPaddingTop = 7025;

    public static final int Carousel_carousel_backwardTransition = 7026;
    public static final int Carousel_carousel_emptyViewsBehavior = 7027;
    public static final int Carousel_carousel_firstView = 7028;
    public static final int Carousel_carousel_forwardTransition = 7029;
    public static final int Carousel_carousel_infinite = 7030;
    public static final int Carousel_carousel_nextState = 7031;
    public static final int Carousel_carousel_previousState = 7032;
    /**
     * carousel_touchUpMode (7033) comes before carousel_touchUp_dampeningFactor (7034) because
     * uppercase M sorts before the underscore in ASCII. A case-insensitive sort would not give
     * this order.
     */
    public static final int Carousel_carousel_touchUpMode = 7033;
    public static final int Carousel_carousel_touchUp_dampeningFactor = 7034;
    /**
     * 7035 is the highest value in the class. The Carousel block ends here and is the last group
     * in ASCII order.
     */
    public static final int Carousel_carousel_touchUp_velocityThreshold = 7035;
  }
}
