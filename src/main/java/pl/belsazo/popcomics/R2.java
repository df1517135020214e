/*
 * Groups several thousand int constants into ten nested static classes, each named for a kind of
 * value, with no methods and no state that changes at run time. Every field is public static final
 * int set from a literal, so each is a compile-time constant: callers may use it as a switch case
 * label or annotation value, and the compiler copies its number into each class that reads it, so
 * a changed value reaches callers only after they are recompiled. The shown values of the nested
 * classes fall in ranges that never overlap, from 1237 in color up to 8709 in styleable. Inside a
 * class the numbers mostly rise with source order, but several groups break that order, so no code
 * should take a neighbouring line to hold the next number.
 */
package pl.belsazo.popcomics;

/**
 * Holds the nested styleable constants used by the views and themes of the application.
 */
public final class R2 {

  /**
   * Every field in this class is an int, and the class holds no arrays; groups are marked only by
   * a shared name prefix such as ActionBar_ or Toolbar_. Decimal literals run from 6717 to 8007
   * and hexadecimal literals from 0x20a9, which is 8361, to 0x2205, which is 8709; the notation
   * changes nothing at run time. In groups that mix android_ members with unprefixed ones, as in
   * AppCompatTheme, CardView and Slider, the android_ members hold the lowest numbers of the group
   * even when they are declared further down.
   */
  public static final class styleable {
    /**
     * The ActionBar group rises by one per line from 6717 to 6745, 29 members, so here source
     * order and value order agree. Member names such as contentInsetEnd, title and popupTheme
     * reappear in the Toolbar group with separate hexadecimal values, so code has to use the right
     * prefix rather than match on the member part of the name alone.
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
     * Single-member groups take one number each, 6746 here and 6747 for the group after it,
     * carrying on directly from the last ActionBar value, 6745.
     */
    public static final int ActionBarLayout_android_layout_gravity = 6746;

    public static final int ActionMenuItemView_android_minWidth = 6747;

    /**
     * ActionMode holds 6748 to 6753 in source order; it repeats member names from ActionBar under
     * different values, for example ActionMode_height is 6751 while ActionBar_height is 6730.
     */
    public static final int ActionMode_background = 6748;
    public static final int ActionMode_backgroundSplit = 6749;
    public static final int ActionMode_closeItemLayout = 6750;
    public static final int ActionMode_height = 6751;
    public static final int ActionMode_subtitleTextStyle = 6752;
    public static final int ActionMode_titleTextStyle = 6753;

    /**
     * The two ActivityChooserView members take 6754 and 6755, just above the ActionMode run.
     */
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 6754;
    public static final int ActivityChooserView_initialActivityCount = 6755;

    /**
     * AlertDialog spans 6756 to 6763; its only android_ member, android_layout, holds the first
     * number, 6756, ahead of the seven unprefixed members.
     */
    public static final int AlertDialog_android_layout = 6756;
    public static final int AlertDialog_buttonIconDimen = 6757;
    public static final int AlertDialog_buttonPanelSideLayout = 6758;
    public static final int AlertDialog_listItemLayout = 6759;
    public static final int AlertDialog_listLayout = 6760;
    public static final int AlertDialog_multiChoiceItemLayout = 6761;
    public static final int AlertDialog_showTitle = 6762;
    public static final int AlertDialog_singleChoiceItemLayout = 6763;

    /**
     * Values here do not follow source order: dither 6764, visible 6765, variablePadding 6766,
     * constantSize 6767, enterFadeDuration 6768, exitFadeDuration 6769. StateListDrawable in the
     * hexadecimal block repeats the same arrangement from 0x20ee to 0x20f3, so offsets from dither
     * match one for one; constantSize is dither plus 3 in both groups.
     */
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 6767;
    public static final int AnimatedStateListDrawableCompat_android_dither = 6764;
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 6768;
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 6769;
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 6766;
    public static final int AnimatedStateListDrawableCompat_android_visible = 6765;

    /**
     * This item group puts android_id at 6770 before android_drawable at 6771, the reverse of the
     * order in which they are declared.
     */
    public static final int AnimatedStateListDrawableItem_android_drawable = 6771;
    public static final int AnimatedStateListDrawableItem_android_id = 6770;

    /**
     * Transition members are numbered drawable 6772, toId 6773, fromId 6774, reversible 6775, so
     * toId sits below fromId by value although it is declared after it.
     */
    public static final int AnimatedStateListDrawableTransition_android_drawable = 6772;
    public static final int AnimatedStateListDrawableTransition_android_fromId = 6774;
    public static final int AnimatedStateListDrawableTransition_android_reversible = 6775;
    public static final int AnimatedStateListDrawableTransition_android_toId = 6773;

    /**
     * AppBarLayout runs 6776 to 6783; among its android_ members touchscreenBlocksFocus holds 6777
     * and keyboardNavigationCluster 6778, the reverse of their source order, and the unprefixed
     * members follow from elevation at 6779.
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
     * The four state_ members take 6784 to 6787 in source order.
     */
    public static final int AppBarLayoutStates_state_collapsed = 6784;
    public static final int AppBarLayoutStates_state_collapsible = 6785;
    public static final int AppBarLayoutStates_state_liftable = 6786;
    public static final int AppBarLayoutStates_state_lifted = 6787;

    /**
     * AppBarLayout_Layout takes 6788 and 6789, numbered after AppBarLayoutStates rather than next
     * to AppBarLayout, so the numeric order of groups does not follow their shared prefix.
     */
    public static final int AppBarLayout_Layout_layout_scrollFlags = 6788;
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 6789;

    /**
     * AppCompatImageView holds 6790 to 6793, with android_src at the lowest value.
     */
    public static final int AppCompatImageView_android_src = 6790;
    public static final int AppCompatImageView_srcCompat = 6791;
    public static final int AppCompatImageView_tint = 6792;
    public static final int AppCompatImageView_tintMode = 6793;

    /**
     * AppCompatSeekBar holds 6794 to 6797, with android_thumb lowest, ahead of the three tickMark
     * members.
     */
    public static final int AppCompatSeekBar_android_thumb = 6794;
    public static final int AppCompatSeekBar_tickMark = 6795;
    public static final int AppCompatSeekBar_tickMarkTint = 6796;
    public static final int AppCompatSeekBar_tickMarkTintMode = 6797;

    /**
     * The drawable members are numbered top 6799, bottom 6800, left 6801, right 6802, start 6803,
     * end 6804, after android_textAppearance at 6798, which differs from the alphabetical source
     * order; pairing names with numbers by their position in the source would give wrong results.
     */
    public static final int AppCompatTextHelper_android_drawableBottom = 6800;
    public static final int AppCompatTextHelper_android_drawableEnd = 6804;
    public static final int AppCompatTextHelper_android_drawableLeft = 6801;
    public static final int AppCompatTextHelper_android_drawableRight = 6802;
    public static final int AppCompatTextHelper_android_drawableStart = 6803;
    public static final int AppCompatTextHelper_android_drawableTop = 6799;
    public static final int AppCompatTextHelper_android_textAppearance = 6798;

    /**
     * AppCompatTextView covers 6805 to 6825, 21 members whose values rise with source order,
     * beginning with its single android_ member.
     */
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
     * AppCompatTheme is the largest group in this class, 127 members spanning 6826 to 6952. From
     * actionBarDivider at 6828 the values rise by one per line, except that the two android_
     * members declared further down hold 6826 and 6827.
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
    /**
     * The action members run unbroken from actionBarDivider at 6828 to actionOverflowMenuStyle at
     * 6859, 32 values.
     */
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
    /**
     * activityChooserViewStyle takes 6860 and the four alertDialog members 6861 to 6864,
     * continuing the action run without a break.
     */
    public static final int AppCompatTheme_activityChooserViewStyle = 6860;
    public static final int AppCompatTheme_alertDialogButtonGroupStyle = 6861;
    public static final int AppCompatTheme_alertDialogCenterButtons = 6862;
    public static final int AppCompatTheme_alertDialogStyle = 6863;
    public static final int AppCompatTheme_alertDialogTheme = 6864;
    /**
     * These two android_ members sit mid-list in the source but hold 6827 and 6826, the lowest
     * values of the group, with windowIsFloating below windowAnimationStyle; anything walking the
     * group by value meets them before actionBarDivider at 6828.
     */
    public static final int AppCompatTheme_android_windowAnimationStyle = 6827;
    public static final int AppCompatTheme_android_windowIsFloating = 6826;
    /**
     * Numbering resumes at 6865 here, directly after alertDialogTheme at 6864, because the two
     * android_ lines above hold values below the whole group and do not interrupt the sequence.
     */
    public static final int AppCompatTheme_autoCompleteTextViewStyle = 6865;
    public static final int AppCompatTheme_borderlessButtonStyle = 6866;
    public static final int AppCompatTheme_buttonBarButtonStyle = 6867;
    public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 6868;
    public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 6869;
    public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 6870;
    public static final int AppCompatTheme_buttonBarStyle = 6871;
    public static final int AppCompatTheme_buttonStyle = 6872;
    public static final int AppCompatTheme_buttonStyleSmall = 6873;
    /**
     * checkboxStyle 6874 and checkedTextViewStyle 6875 precede the ten color members, colorAccent
     * at 6876 to colorSwitchThumbNormal at 6885.
     */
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
    /**
     * homeAsUpIndicator here is 6897, a different value from ActionBar_homeAsUpIndicator at 6732;
     * the theme member and the ActionBar member are separate constants.
     */
    public static final int AppCompatTheme_homeAsUpIndicator = 6897;
    public static final int AppCompatTheme_imageButtonStyle = 6898;
    /**
     * The list members run 6899 to 6911, thirteen values, and the three panel members follow at
     * 6912 to 6914.
     */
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
    /**
     * The eight textAppearance members occupy 6928 to 6935, followed by the two textColor members
     * at 6936 and 6937.
     */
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
    /**
     * The ten window members close the group, 6943 to 6952, so windowNoTitle holds the highest
     * AppCompatTheme value.
     */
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

    /**
     * AspectRatioFrameLayout takes 6953 to 6955; the tw__ part inside two member names belongs to
     * the name and does not start a new group.
     */
    public static final int AspectRatioFrameLayout_resize_mode = 6953;
    public static final int AspectRatioFrameLayout_tw__frame_layout_aspect_ratio = 6954;
    public static final int AspectRatioFrameLayout_tw__frame_layout_dimension_to_adjust = 6955;

    /**
     * Badge spans 6956 to 6962 in source order.
     */
    public static final int Badge_backgroundColor = 6956;
    public static final int Badge_badgeGravity = 6957;
    public static final int Badge_badgeTextColor = 6958;
    public static final int Badge_horizontalOffset = 6959;
    public static final int Badge_maxCharacterCount = 6960;
    public static final int Badge_number = 6961;
    public static final int Badge_verticalOffset = 6962;

    /**
     * BaseProgressIndicator spans 6963 to 6971 with android_indeterminate at the lowest value.
     */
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
     * BottomAppBar spans 6972 to 6982, but the source lists hideOnScroll (6979) and the three
     * padding members (6980 to 6982) before the five fab members (6974 to 6978), so declaration
     * order is not value order here.
     */
    public static final int BottomAppBar_backgroundTint = 6972;
    public static final int BottomAppBar_elevation = 6973;
    public static final int BottomAppBar_hideOnScroll = 6979;
    public static final int BottomAppBar_paddingBottomSystemWindowInsets = 6980;
    public static final int BottomAppBar_paddingLeftSystemWindowInsets = 6981;
    public static final int BottomAppBar_paddingRightSystemWindowInsets = 6982;
    public static final int BottomAppBar_fabAlignmentMode = 6974;
    public static final int BottomAppBar_fabAnimationMode = 6975;
    public static final int BottomAppBar_fabCradleMargin = 6976;
    public static final int BottomAppBar_fabCradleRoundedCornerRadius = 6977;
    public static final int BottomAppBar_fabCradleVerticalOffset = 6978;

    /**
     * BottomNavigationView has one member, 6983.
     */
    public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 6983;

    /**
     * BottomSheetBehavior_Layout spans 6984 to 7001: android_maxWidth 6984 comes before
     * android_elevation 6985, backgroundTint is 6986, the behavior_ members hold 6987 to 6994 with
     * skipCollapsed last, gestureInsetBottomIgnored is 6995, the four padding members 6996 to
     * 6999, and shapeAppearance with its overlay close at 7000 and 7001 although declared
     * mid-list.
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
    public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 6995;
    public static final int BottomSheetBehavior_Layout_shapeAppearance = 7000;
    public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 7001;
    public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 6994;
    public static final int BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets = 6996;
    public static final int BottomSheetBehavior_Layout_paddingLeftSystemWindowInsets = 6997;
    public static final int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets = 6998;
    public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets = 6999;

    /**
     * BubbleLayout holds 7002 to 7009, each member keeping the bl_ part of its name.
     */
    public static final int BubbleLayout_bl_arrowDirection = 7002;
    public static final int BubbleLayout_bl_arrowHeight = 7003;
    public static final int BubbleLayout_bl_arrowPosition = 7004;
    public static final int BubbleLayout_bl_arrowWidth = 7005;
    public static final int BubbleLayout_bl_bubbleColor = 7006;
    public static final int BubbleLayout_bl_cornersRadius = 7007;
    public static final int BubbleLayout_bl_strokeColor = 7008;
    public static final int BubbleLayout_bl_strokeWidth = 7009;

    /**
     * ButtonBarLayout has the single value 7010, and Capability follows at 7011 and 7012.
     */
    public static final int ButtonBarLayout_allowStacking = 7010;

    public static final int Capability_queryPatterns = 7011;
    public static final int Capability_shortcutMatchRequired = 7012;

    /**
     * CardView spans 7013 to 7025: android_minWidth is 7013 and android_minHeight 7014, the
     * reverse of source order, then the card and contentPadding members rise in source order.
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

    /**
     * Carousel holds 7026 to 7035 in source order; the Constraint group on the very next line
     * begins at 7131, so groups adjacent in the source need not have adjacent numbers.
     */
    public static final int Carousel_carousel_backwardTransition = 7026;
    public static final int Carousel_carousel_emptyViewsBehavior = 7027;
    public static final int Carousel_carousel_firstView = 7028;
    public static final int Carousel_carousel_forwardTransition = 7029;
    public static final int Carousel_carousel_infinite = 7030;
    public static final int Carousel_carousel_nextState = 7031;
    public static final int Carousel_carousel_previousState = 7032;
    public static final int Carousel_carousel_touchUpMode = 7033;
    public static final int Carousel_carousel_touchUp_dampeningFactor = 7034;
    public static final int Carousel_carousel_touchUp_velocityThreshold = 7035;
    /**
     * The 27 android_ members of Constraint hold 7131 to 7157 in an order unrelated to the source:
     * orientation 7131, id 7132, visibility 7133, layout_width 7134, layout_height 7135, the four
     * side margins 7136 to 7139, sizes 7140 to 7143, alpha 7144, then the transform members,
     * marginStart 7154, marginEnd 7155, translationZ 7156 and elevation 7157.
     */
    public static final int Constraint_android_alpha = 7144;
    public static final int Constraint_android_elevation = 7157;
    public static final int Constraint_android_id = 7132;
    public static final int Constraint_android_layout_height = 7135;
    public static final int Constraint_android_layout_marginBottom = 7139;
    public static final int Constraint_android_layout_marginEnd = 7155;
    public static final int Constraint_android_layout_marginLeft = 7136;
    public static final int Constraint_android_layout_marginRight = 7138;
    public static final int Constraint_android_layout_marginStart = 7154;
    public static final int Constraint_android_layout_marginTop = 7137;
    public static final int Constraint_android_layout_width = 7134;
    public static final int Constraint_android_maxHeight = 7141;
    public static final int Constraint_android_maxWidth = 7140;
    public static final int Constraint_android_minHeight = 7143;
    public static final int Constraint_android_minWidth = 7142;
    public static final int Constraint_android_orientation = 7131;
    public static final int Constraint_android_rotation = 7151;
    public static final int Constraint_android_rotationX = 7152;
    public static final int Constraint_android_rotationY = 7153;
    public static final int Constraint_android_scaleX = 7149;
    public static final int Constraint_android_scaleY = 7150;
    public static final int Constraint_android_transformPivotX = 7145;
    public static final int Constraint_android_transformPivotY = 7146;
    public static final int Constraint_android_translationX = 7147;
    public static final int Constraint_android_translationY = 7148;
    public static final int Constraint_android_translationZ = 7156;
    public static final int Constraint_android_visibility = 7133;
    /**
     * From animateCircleAngleTo at 7158 to visibilityMode at 7253 each line is exactly one above
     * the previous, 96 members, so within this stretch source order and value order match.
     */
    public static final int Constraint_animateCircleAngleTo = 7158;
    public static final int Constraint_animateRelativeTo = 7159;
    public static final int Constraint_barrierAllowsGoneWidgets = 7160;
    public static final int Constraint_barrierDirection = 7161;
    public static final int Constraint_barrierMargin = 7162;
    public static final int Constraint_chainUseRtl = 7163;
    public static final int Constraint_constraint_referenced_ids = 7164;
    public static final int Constraint_constraint_referenced_tags = 7165;
    public static final int Constraint_drawPath = 7166;
    /**
     * The eighteen flow_ members span 7167 to 7184.
     */
    public static final int Constraint_flow_firstHorizontalBias = 7167;
    public static final int Constraint_flow_firstHorizontalStyle = 7168;
    public static final int Constraint_flow_firstVerticalBias = 7169;
    public static final int Constraint_flow_firstVerticalStyle = 7170;
    public static final int Constraint_flow_horizontalAlign = 7171;
    public static final int Constraint_flow_horizontalBias = 7172;
    public static final int Constraint_flow_horizontalGap = 7173;
    public static final int Constraint_flow_horizontalStyle = 7174;
    public static final int Constraint_flow_lastHorizontalBias = 7175;
    public static final int Constraint_flow_lastHorizontalStyle = 7176;
    public static final int Constraint_flow_lastVerticalBias = 7177;
    public static final int Constraint_flow_lastVerticalStyle = 7178;
    public static final int Constraint_flow_maxElementsWrap = 7179;
    public static final int Constraint_flow_verticalAlign = 7180;
    public static final int Constraint_flow_verticalBias = 7181;
    public static final int Constraint_flow_verticalGap = 7182;
    public static final int Constraint_flow_verticalStyle = 7183;
    public static final int Constraint_flow_wrapMode = 7184;
    /**
     * The layout_ members span 7185 to 7241, 57 values; this group includes
     * layout_constraintHeight at 7203 and layout_constraintWidth at 7226 with no suffix, and
     * ConstraintSet has no entries under those two names, so its layout_ run is two shorter.
     */
    public static final int Constraint_layout_constrainedHeight = 7185;
    public static final int Constraint_layout_constrainedWidth = 7186;
    public static final int Constraint_layout_constraintBaseline_creator = 7187;
    public static final int Constraint_layout_constraintBaseline_toBaselineOf = 7188;
    public static final int Constraint_layout_constraintBaseline_toBottomOf = 7189;
    public static final int Constraint_layout_constraintBaseline_toTopOf = 7190;
    public static final int Constraint_layout_constraintBottom_creator = 7191;
    public static final int Constraint_layout_constraintBottom_toBottomOf = 7192;
    public static final int Constraint_layout_constraintBottom_toTopOf = 7193;
    public static final int Constraint_layout_constraintCircle = 7194;
    public static final int Constraint_layout_constraintCircleAngle = 7195;
    public static final int Constraint_layout_constraintCircleRadius = 7196;
    public static final int Constraint_layout_constraintDimensionRatio = 7197;
    public static final int Constraint_layout_constraintEnd_toEndOf = 7198;
    public static final int Constraint_layout_constraintEnd_toStartOf = 7199;
    public static final int Constraint_layout_constraintGuide_begin = 7200;
    public static final int Constraint_layout_constraintGuide_end = 7201;
    public static final int Constraint_layout_constraintGuide_percent = 7202;
    public static final int Constraint_layout_constraintHeight = 7203;
    public static final int Constraint_layout_constraintHeight_default = 7204;
    public static final int Constraint_layout_constraintHeight_max = 7205;
    public static final int Constraint_layout_constraintHeight_min = 7206;
    public static final int Constraint_layout_constraintHeight_percent = 7207;
    public static final int Constraint_layout_constraintHorizontal_bias = 7208;
    public static final int Constraint_layout_constraintHorizontal_chainStyle = 7209;
    public static final int Constraint_layout_constraintHorizontal_weight = 7210;
    public static final int Constraint_layout_constraintLeft_creator = 7211;
    public static final int Constraint_layout_constraintLeft_toLeftOf = 7212;
    public static final int Constraint_layout_constraintLeft_toRightOf = 7213;
    public static final int Constraint_layout_constraintRight_creator = 7214;
    public static final int Constraint_layout_constraintRight_toLeftOf = 7215;
    public static final int Constraint_layout_constraintRight_toRightOf = 7216;
    public static final int Constraint_layout_constraintStart_toEndOf = 7217;
    public static final int Constraint_layout_constraintStart_toStartOf = 7218;
    public static final int Constraint_layout_constraintTag = 7219;
    public static final int Constraint_layout_constraintTop_creator = 7220;
    public static final int Constraint_layout_constraintTop_toBottomOf = 7221;
    public static final int Constraint_layout_constraintTop_toTopOf = 7222;
    public static final int Constraint_layout_constraintVertical_bias = 7223;
    public static final int Constraint_layout_constraintVertical_chainStyle = 7224;
    public static final int Constraint_layout_constraintVertical_weight = 7225;
    public static final int Constraint_layout_constraintWidth = 7226;
    public static final int Constraint_layout_constraintWidth_default = 7227;
    public static final int Constraint_layout_constraintWidth_max = 7228;
    public static final int Constraint_layout_constraintWidth_min = 7229;
    public static final int Constraint_layout_constraintWidth_percent = 7230;
    public static final int Constraint_layout_editor_absoluteX = 7231;
    public static final int Constraint_layout_editor_absoluteY = 7232;
    public static final int Constraint_layout_goneMarginBaseline = 7233;
    public static final int Constraint_layout_goneMarginBottom = 7234;
    public static final int Constraint_layout_goneMarginEnd = 7235;
    public static final int Constraint_layout_goneMarginLeft = 7236;
    public static final int Constraint_layout_goneMarginRight = 7237;
    public static final int Constraint_layout_goneMarginStart = 7238;
    public static final int Constraint_layout_goneMarginTop = 7239;
    public static final int Constraint_layout_marginBaseline = 7240;
    public static final int Constraint_layout_wrapBehaviorInParent = 7241;
    /**
     * The last twelve members span 7242 to 7253; ConstraintOverride picks up at 7457.
     */
    public static final int Constraint_motionProgress = 7242;
    public static final int Constraint_motionStagger = 7243;
    public static final int Constraint_pathMotionArc = 7244;
    public static final int Constraint_pivotAnchor = 7245;
    public static final int Constraint_polarRelativeTo = 7246;
    public static final int Constraint_quantizeMotionInterpolator = 7247;
    public static final int Constraint_quantizeMotionPhase = 7248;
    public static final int Constraint_quantizeMotionSteps = 7249;
    public static final int Constraint_transformPivotTarget = 7250;
    public static final int Constraint_transitionEasing = 7251;
    public static final int Constraint_transitionPathRotate = 7252;
    public static final int Constraint_visibilityMode = 7253;

    /**
     * ConstraintOverride starts here at 7457 and rises by one per line to visibilityMode at 7480,
     * 24 members; it includes motionTarget at 7470, a name the Constraint group does not use.
     */
    public static final int ConstraintOverride_layout_editor_absoluteX = 7457;
    public static final int ConstraintOverride_layout_editor_absoluteY = 7458;
    public static final int ConstraintOverride_layout_goneMarginBaseline = 7459;
    public static final int ConstraintOverride_layout_goneMarginBottom = 7460;
    public static final int ConstraintOverride_layout_goneMarginEnd = 7461;
    public static final int ConstraintOverride_layout_goneMarginLeft = 7462;
    public static final int ConstraintOverride_layout_goneMarginRight = 7463;
    public static final int ConstraintOverride_layout_goneMarginStart = 7464;
    public static final int ConstraintOverride_layout_goneMarginTop = 7465;
    public static final int ConstraintOverride_layout_marginBaseline = 7466;
    public static final int ConstraintOverride_layout_wrapBehaviorInParent = 7467;
    public static final int ConstraintOverride_motionProgress = 7468;
    public static final int ConstraintOverride_motionStagger = 7469;
    public static final int ConstraintOverride_motionTarget = 7470;
    public static final int ConstraintOverride_pathMotionArc = 7471;
    public static final int ConstraintOverride_pivotAnchor = 7472;
    public static final int ConstraintOverride_polarRelativeTo = 7473;
    public static final int ConstraintOverride_quantizeMotionInterpolator = 7474;
    public static final int ConstraintOverride_quantizeMotionPhase = 7475;
    public static final int ConstraintOverride_quantizeMotionSteps = 7476;
    public static final int ConstraintOverride_transformPivotTarget = 7477;
    public static final int ConstraintOverride_transitionEasing = 7478;
    public static final int ConstraintOverride_transitionPathRotate = 7479;
    public static final int ConstraintOverride_visibilityMode = 7480;

    /**
     * ConstraintSet_ConstraintRotate is declared first but holds 7510, the value right after the
     * 29 android_ members at 7481 to 7509; the group as a whole spans 7481 to 7601 and begins
     * directly after ConstraintOverride's last value, 7480.
     */
    public static final int ConstraintSet_ConstraintRotate = 7510;
    /**
     * The android_ members follow Constraint's pattern, orientation 7481, id 7482, visibility
     * 7483, but pivotX 7494 and pivotY 7495 sit before alpha, so alpha is orientation plus 15 here
     * (7496) against orientation plus 13 in Constraint (7144).
     */
    public static final int ConstraintSet_android_alpha = 7496;
    public static final int ConstraintSet_android_elevation = 7509;
    public static final int ConstraintSet_android_id = 7482;
    public static final int ConstraintSet_android_layout_height = 7485;
    public static final int ConstraintSet_android_layout_marginBottom = 7489;
    public static final int ConstraintSet_android_layout_marginEnd = 7507;
    public static final int ConstraintSet_android_layout_marginLeft = 7486;
    public static final int ConstraintSet_android_layout_marginRight = 7488;
    public static final int ConstraintSet_android_layout_marginStart = 7506;
    public static final int ConstraintSet_android_layout_marginTop = 7487;
    public static final int ConstraintSet_android_layout_width = 7484;
    public static final int ConstraintSet_android_maxHeight = 7491;
    public static final int ConstraintSet_android_maxWidth = 7490;
    public static final int ConstraintSet_android_minHeight = 7493;
    public static final int ConstraintSet_android_minWidth = 7492;
    public static final int ConstraintSet_android_orientation = 7481;
    public static final int ConstraintSet_android_pivotX = 7494;
    public static final int ConstraintSet_android_pivotY = 7495;
    public static final int ConstraintSet_android_rotation = 7503;
    public static final int ConstraintSet_android_rotationX = 7504;
    public static final int ConstraintSet_android_rotationY = 7505;
    public static final int ConstraintSet_android_scaleX = 7501;
    public static final int ConstraintSet_android_scaleY = 7502;
    public static final int ConstraintSet_android_transformPivotX = 7497;
    public static final int ConstraintSet_android_transformPivotY = 7498;
    public static final int ConstraintSet_android_translationX = 7499;
    public static final int ConstraintSet_android_translationY = 7500;
    public static final int ConstraintSet_android_translationZ = 7508;
    public static final int ConstraintSet_android_visibility = 7483;
    /**
     * From animateCircleAngleTo at 7511 the values rise by one per line to transitionPathRotate at
     * 7601; deriveConstraintsFrom at 7519 sits between the constraint_referenced members and
     * drawPath.
     */
    public static final int ConstraintSet_animateCircleAngleTo = 7511;
    public static final int ConstraintSet_animateRelativeTo = 7512;
    public static final int ConstraintSet_barrierAllowsGoneWidgets = 7513;
    public static final int ConstraintSet_barrierDirection = 7514;
    public static final int ConstraintSet_barrierMargin = 7515;
    public static final int ConstraintSet_chainUseRtl = 7516;
    public static final int ConstraintSet_constraint_referenced_ids = 7517;
    public static final int ConstraintSet_constraint_referenced_tags = 7518;
    public static final int ConstraintSet_deriveConstraintsFrom = 7519;
    public static final int ConstraintSet_drawPath = 7520;
    /**
     * The flow_ members here span 7521 to 7538, the same eighteen names as in Constraint, each
     * exactly 354 above its Constraint counterpart, for example flow_firstHorizontalBias 7167
     * there and 7521 here.
     */
    public static final int ConstraintSet_flow_firstHorizontalBias = 7521;
    public static final int ConstraintSet_flow_firstHorizontalStyle = 7522;
    public static final int ConstraintSet_flow_firstVerticalBias = 7523;
    public static final int ConstraintSet_flow_firstVerticalStyle = 7524;
    public static final int ConstraintSet_flow_horizontalAlign = 7525;
    public static final int ConstraintSet_flow_horizontalBias = 7526;
    public static final int ConstraintSet_flow_horizontalGap = 7527;
    public static final int ConstraintSet_flow_horizontalStyle = 7528;
    public static final int ConstraintSet_flow_lastHorizontalBias = 7529;
    public static final int ConstraintSet_flow_lastHorizontalStyle = 7530;
    public static final int ConstraintSet_flow_lastVerticalBias = 7531;
    public static final int ConstraintSet_flow_lastVerticalStyle = 7532;
    public static final int ConstraintSet_flow_maxElementsWrap = 7533;
    public static final int ConstraintSet_flow_verticalAlign = 7534;
    public static final int ConstraintSet_flow_verticalBias = 7535;
    public static final int ConstraintSet_flow_verticalGap = 7536;
    public static final int ConstraintSet_flow_verticalStyle = 7537;
    public static final int ConstraintSet_flow_wrapMode = 7538;
    /**
     * The 55 layout_ members span 7539 to 7593; with no unsuffixed layout_constraintHeight or
     * layout_constraintWidth in this run, the fixed 354 offset from Constraint drops partway
     * through, so layout_constrainedHeight is 7185 there and 7539 here, a difference of 354, but
     * layout_editor_absoluteX is 7231 there and 7583 here, a difference of 352.
     */
    public static final int ConstraintSet_layout_constrainedHeight = 7539;
    public static final int ConstraintSet_layout_constrainedWidth = 7540;
    public static final int ConstraintSet_layout_constraintBaseline_creator = 7541;
    public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 7542;
    public static final int ConstraintSet_layout_constraintBaseline_toBottomOf = 7543;
    public static final int ConstraintSet_layout_constraintBaseline_toTopOf = 7544;
    public static final int ConstraintSet_layout_constraintBottom_creator = 7545;
    public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 7546;
    public static final int ConstraintSet_layout_constraintBottom_toTopOf = 7547;
    public static final int ConstraintSet_layout_constraintCircle = 7548;
    public static final int ConstraintSet_layout_constraintCircleAngle = 7549;
    public static final int ConstraintSet_layout_constraintCircleRadius = 7550;
    public static final int ConstraintSet_layout_constraintDimensionRatio = 7551;
    public static final int ConstraintSet_layout_constraintEnd_toEndOf = 7552;
    public static final int ConstraintSet_layout_constraintEnd_toStartOf = 7553;
    public static final int ConstraintSet_layout_constraintGuide_begin = 7554;
    public static final int ConstraintSet_layout_constraintGuide_end = 7555;
    public static final int ConstraintSet_layout_constraintGuide_percent = 7556;
    public static final int ConstraintSet_layout_constraintHeight_default = 7557;
    public static final int ConstraintSet_layout_constraintHeight_max = 7558;
    public static final int ConstraintSet_layout_constraintHeight_min = 7559;
    public static final int ConstraintSet_layout_constraintHeight_percent = 7560;
    public static final int ConstraintSet_layout_constraintHorizontal_bias = 7561;
    public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 7562;
    public static final int ConstraintSet_layout_constraintHorizontal_weight = 7563;
    public static final int ConstraintSet_layout_constraintLeft_creator = 7564;
    public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 7565;
    public static final int ConstraintSet_layout_constraintLeft_toRightOf = 7566;
    public static final int ConstraintSet_layout_constraintRight_creator = 7567;
    public static final int ConstraintSet_layout_constraintRight_toLeftOf = 7568;
    public static final int ConstraintSet_layout_constraintRight_toRightOf = 7569;
    public static final int ConstraintSet_layout_constraintStart_toEndOf = 7570;
    public static final int ConstraintSet_layout_constraintStart_toStartOf = 7571;
    public static final int ConstraintSet_layout_constraintTag = 7572;
    public static final int ConstraintSet_layout_constraintTop_creator = 7573;
    public static final int ConstraintSet_layout_constraintTop_toBottomOf = 7574;
    public static final int ConstraintSet_layout_constraintTop_toTopOf = 7575;
    public static final int ConstraintSet_layout_constraintVertical_bias = 7576;
    public static final int ConstraintSet_layout_constraintVertical_chainStyle = 7577;
    public static final int ConstraintSet_layout_constraintVertical_weight = 7578;
    public static final int ConstraintSet_layout_constraintWidth_default = 7579;
    public static final int ConstraintSet_layout_constraintWidth_max = 7580;
    public static final int ConstraintSet_layout_constraintWidth_min = 7581;
    public static final int ConstraintSet_layout_constraintWidth_percent = 7582;
    public static final int ConstraintSet_layout_editor_absoluteX = 7583;
    public static final int ConstraintSet_layout_editor_absoluteY = 7584;
    public static final int ConstraintSet_layout_goneMarginBaseline = 7585;
    public static final int ConstraintSet_layout_goneMarginBottom = 7586;
    public static final int ConstraintSet_layout_goneMarginEnd = 7587;
    public static final int ConstraintSet_layout_goneMarginLeft = 7588;
    public static final int ConstraintSet_layout_goneMarginRight = 7589;
    public static final int ConstraintSet_layout_goneMarginStart = 7590;
    public static final int ConstraintSet_layout_goneMarginTop = 7591;
    public static final int ConstraintSet_layout_marginBaseline = 7592;
    public static final int ConstraintSet_layout_wrapBehaviorInParent = 7593;
    /**
     * The final eight members, motionProgress at 7594 to transitionPathRotate at 7601, end the
     * group, and CoordinatorLayout begins at 7602.
     */
    public static final int ConstraintSet_motionProgress = 7594;
    public static final int ConstraintSet_motionStagger = 7595;
    public static final int ConstraintSet_pathMotionArc = 7596;
    public static final int ConstraintSet_pivotAnchor = 7597;
    public static final int ConstraintSet_polarRelativeTo = 7598;
    public static final int ConstraintSet_quantizeMotionSteps = 7599;
    public static final int ConstraintSet_transitionEasing = 7600;
    public static final int ConstraintSet_transitionPathRotate = 7601;

    /**
     * CoordinatorLayout takes 7602 and 7603, and its Layout group follows at 7604 to 7610 without
     * a gap.
     */
    public static final int CoordinatorLayout_keylines = 7602;
    public static final int CoordinatorLayout_statusBarBackground = 7603;
    
    /**
     * android_layout_gravity holds 7604, the lowest value of this group, before the six layout_
     * members.
     */
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 7604;
    public static final int CoordinatorLayout_Layout_layout_anchor = 7605;
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 7606;
    public static final int CoordinatorLayout_Layout_layout_behavior = 7607;
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 7608;
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 7609;
    public static final int CoordinatorLayout_Layout_layout_keyline = 7610;
    
    /**
     * CropImageView spans 7611 to 7642, 32 members in source order; the PX suffix on four names is
     * part of each identifier.
     */
    public static final int CropImageView_cropAspectRatioX = 7611;
    public static final int CropImageView_cropAspectRatioY = 7612;
    public static final int CropImageView_cropAutoZoomEnabled = 7613;
    public static final int CropImageView_cropBackgroundColor = 7614;
    public static final int CropImageView_cropBorderCornerColor = 7615;
    public static final int CropImageView_cropBorderCornerLength = 7616;
    public static final int CropImageView_cropBorderCornerOffset = 7617;
    public static final int CropImageView_cropBorderCornerThickness = 7618;
    public static final int CropImageView_cropBorderLineColor = 7619;
    public static final int CropImageView_cropBorderLineThickness = 7620;
    public static final int CropImageView_cropFixAspectRatio = 7621;
    public static final int CropImageView_cropFlipHorizontally = 7622;
    public static final int CropImageView_cropFlipVertically = 7623;
    public static final int CropImageView_cropGuidelines = 7624;
    public static final int CropImageView_cropGuidelinesColor = 7625;
    public static final int CropImageView_cropGuidelinesThickness = 7626;
    public static final int CropImageView_cropInitialCropWindowPaddingRatio = 7627;
    public static final int CropImageView_cropMaxCropResultHeightPX = 7628;
    public static final int CropImageView_cropMaxCropResultWidthPX = 7629;
    public static final int CropImageView_cropMaxZoom = 7630;
    public static final int CropImageView_cropMinCropResultHeightPX = 7631;
    public static final int CropImageView_cropMinCropResultWidthPX = 7632;
    public static final int CropImageView_cropMinCropWindowHeight = 7633;
    public static final int CropImageView_cropMinCropWindowWidth = 7634;
    public static final int CropImageView_cropMultiTouchEnabled = 7635;
    public static final int CropImageView_cropSaveBitmapToInstanceState = 7636;
    public static final int CropImageView_cropScaleType = 7637;
    public static final int CropImageView_cropShape = 7638;
    public static final int CropImageView_cropShowCropOverlay = 7639;
    public static final int CropImageView_cropShowProgressBar = 7640;
    public static final int CropImageView_cropSnapRadius = 7641;
    public static final int CropImageView_cropTouchRadius = 7642;
    
    /**
     * CustomAttribute spans 7643 to 7653 in source order, attributeName lowest and methodName
     * highest.
     */
    public static final int CustomAttribute_attributeName = 7643;
    public static final int CustomAttribute_customBoolean = 7644;
    public static final int CustomAttribute_customColorDrawableValue = 7645;
    public static final int CustomAttribute_customColorValue = 7646;
    public static final int CustomAttribute_customDimension = 7647;
    public static final int CustomAttribute_customFloatValue = 7648;
    public static final int CustomAttribute_customIntegerValue = 7649;
    public static final int CustomAttribute_customPixelDimension = 7650;
    public static final int CustomAttribute_customReference = 7651;
    public static final int CustomAttribute_customStringValue = 7652;
    public static final int CustomAttribute_methodName = 7653;
    
    /**
     * DefaultTimeBar spans 7654 to 7666, thirteen members; the deeper indentation that starts
     * partway through has no effect on the values.
     */
    public static final int DefaultTimeBar_ad_marker_color = 7654;
    public static final int DefaultTimeBar_ad_marker_width = 7655;
    public static final int DefaultTimeBar_bar_height = 7656;
    public static final int DefaultTimeBar_buffered_color = 7657;
    public static final int DefaultTimeBar_played_ad_marker_color = 7658;
    public static final int DefaultTimeBar_played_color = 7659;
    public static final int DefaultTimeBar_scrubber_color = 7660;
    public static final int DefaultTimeBar_scrubber_disabled_size = 7661;
    public static final int DefaultTimeBar_scrubber_dragged_size = 7662;
        public static final int DefaultTimeBar_scrubber_drawable = 7663;
        public static final int DefaultTimeBar_scrubber_enabled_size = 7664;
        public static final int DefaultTimeBar_touch_target_height = 7665;
        public static final int DefaultTimeBar_unplayed_color = 7666;
        /**
         * DrawerArrowToggle spans 7667 to 7674 in source order.
         */
        public static final int DrawerArrowToggle_arrowHeadLength = 7667;
        public static final int DrawerArrowToggle_arrowShaftLength = 7668;
        public static final int DrawerArrowToggle_barLength = 7669;
        public static final int DrawerArrowToggle_color = 7670;
        public static final int DrawerArrowToggle_drawableSize = 7671;
        public static final int DrawerArrowToggle_gapBetweenBars = 7672;
        public static final int DrawerArrowToggle_spinBars = 7673;
        public static final int DrawerArrowToggle_thickness = 7674;
        /**
         * The two Behavior_Layout members are declared first but hold 7681 and 7682, after the six
         * direct members at 7675 to 7680; FloatingActionButton shows the same pattern, its
         * Behavior_Layout member holding 7702 above all of its others.
         */
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 7681;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 7682;
        public static final int ExtendedFloatingActionButton_collapsedSize = 7675;
        public static final int ExtendedFloatingActionButton_elevation = 7676;
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 7677;
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 7678;
        public static final int ExtendedFloatingActionButton_showMotionSpec = 7679;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 7680;
        /**
         * FlipView takes 7683 and 7684.
         */
        public static final int FlipView_orientation = 7683;
        public static final int FlipView_overFlipMode = 7684;
        /**
         * FloatingActionButton's direct members span 7685, android_enabled, to 7701,
         * useCompatPadding, in source order.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 7702;
        public static final int FloatingActionButton_android_enabled = 7685;
        public static final int FloatingActionButton_backgroundTint = 7686;
        public static final int FloatingActionButton_backgroundTintMode = 7687;
        public static final int FloatingActionButton_borderWidth = 7688;
        public static final int FloatingActionButton_elevation = 7689;
        public static final int FloatingActionButton_ensureMinTouchTargetSize = 7690;
        public static final int FloatingActionButton_fabCustomSize = 7691;
        public static final int FloatingActionButton_fabSize = 7692;
        public static final int FloatingActionButton_hideMotionSpec = 7693;
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 7694;
        public static final int FloatingActionButton_maxImageSize = 7695;
        public static final int FloatingActionButton_pressedTranslationZ = 7696;
        public static final int FloatingActionButton_rippleColor = 7697;
        public static final int FloatingActionButton_shapeAppearance = 7698;
        public static final int FloatingActionButton_shapeAppearanceOverlay = 7699;
        public static final int FloatingActionButton_showMotionSpec = 7700;
        public static final int FloatingActionButton_useCompatPadding = 7701;
        /**
         * FlowLayout takes 7703 and 7704.
         */
        public static final int FlowLayout_itemSpacing = 7703;
        public static final int FlowLayout_lineSpacing = 7704;
        /**
         * FontFamilyFont is declared before FontFamily yet numbered after it, 7712 to 7721 against
         * 7705 to 7711. Its android_ members go font 7712, fontWeight 7713, fontStyle 7714,
         * ttcIndex 7715, fontVariationSettings 7716, and the unprefixed members take 7717 to 7721,
         * so each name appears twice with different values, for example android_font 7712 and font
         * 7717.
         */
        public static final int FontFamilyFont_android_font = 7712;
        public static final int FontFamilyFont_android_fontStyle = 7714;
        public static final int FontFamilyFont_android_ttcIndex = 7715;
        public static final int FontFamilyFont_android_fontVariationSettings = 7716;
        public static final int FontFamilyFont_android_fontWeight = 7713;
        public static final int FontFamilyFont_font = 7717;
        public static final int FontFamilyFont_fontStyle = 7718;
        public static final int FontFamilyFont_fontVariationSettings = 7719;
        public static final int FontFamilyFont_fontWeight = 7720;
        public static final int FontFamilyFont_ttcIndex = 7721;
        /**
         * FontFamily spans 7705 to 7711 in source order.
         */
        public static final int FontFamily_fontProviderAuthority = 7705;
        public static final int FontFamily_fontProviderCerts = 7706;
        public static final int FontFamily_fontProviderFetchStrategy = 7707;
        public static final int FontFamily_fontProviderFetchTimeout = 7708;
        public static final int FontFamily_fontProviderPackage = 7709;
        public static final int FontFamily_fontProviderQuery = 7710;
        public static final int FontFamily_fontProviderSystemFontFamily = 7711;
        /**
         * ForegroundLinearLayout spans 7722 to 7724.
         */
        public static final int ForegroundLinearLayout_android_foreground = 7722;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 7723;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 7724;
        /**
         * Fragment holds name 7725, id 7726, tag 7727, and FragmentContainerView continues with
         * name 7728 and tag 7729.
         */
        public static final int Fragment_android_name = 7725;
        public static final int Fragment_android_id = 7726;
        public static final int Fragment_android_tag = 7727;
        public static final int FragmentContainerView_android_name = 7728;
        public static final int FragmentContainerView_android_tag = 7729;
        /**
         * GenericDraweeHierarchy spans 7730 to 7758, 29 members in source order. SimpleDraweeView
         * in the hexadecimal block shares 28 of these member names, from backgroundImage to
         * viewAspectRatio, under separate values 0x20aa to 0x20c5, so a constant from one group
         * cannot stand in for the other.
         */
        public static final int GenericDraweeHierarchy_actualImageScaleType = 7730;
        public static final int GenericDraweeHierarchy_backgroundImage = 7731;
        public static final int GenericDraweeHierarchy_fadeDuration = 7732;
        public static final int GenericDraweeHierarchy_failureImage = 7733;
        public static final int GenericDraweeHierarchy_failureImageScaleType = 7734;
        public static final int GenericDraweeHierarchy_overlayImage = 7735;
        public static final int GenericDraweeHierarchy_placeholderImage = 7736;
        public static final int GenericDraweeHierarchy_placeholderImageScaleType = 7737;
        public static final int GenericDraweeHierarchy_pressedStateOverlayImage = 7738;
        public static final int GenericDraweeHierarchy_progressBarAutoRotateInterval = 7739;
        public static final int GenericDraweeHierarchy_progressBarImage = 7740;
        public static final int GenericDraweeHierarchy_progressBarImageScaleType = 7741;
        public static final int GenericDraweeHierarchy_retryImage = 7742;
        public static final int GenericDraweeHierarchy_retryImageScaleType = 7743;
        public static final int GenericDraweeHierarchy_roundAsCircle = 7744;
        public static final int GenericDraweeHierarchy_roundBottomEnd = 7745;
        public static final int GenericDraweeHierarchy_roundBottomLeft = 7746;
        public static final int GenericDraweeHierarchy_roundBottomRight = 7747;
        public static final int GenericDraweeHierarchy_roundBottomStart = 7748;
        public static final int GenericDraweeHierarchy_roundTopEnd = 7749;
        public static final int GenericDraweeHierarchy_roundTopLeft = 7750;
        public static final int GenericDraweeHierarchy_roundTopRight = 7751;
        public static final int GenericDraweeHierarchy_roundTopStart = 7752;
        public static final int GenericDraweeHierarchy_roundWithOverlayColor = 7753;
        public static final int GenericDraweeHierarchy_roundedCornerRadius = 7754;
        public static final int GenericDraweeHierarchy_roundingBorderColor = 7755;
        public static final int GenericDraweeHierarchy_roundingBorderPadding = 7756;
        public static final int GenericDraweeHierarchy_roundingBorderWidth = 7757;
        public static final int GenericDraweeHierarchy_viewAspectRatio = 7758;
        /**
         * GradientColorItem is declared before GradientColor but holds 7771 and 7772, above
         * GradientColor's 7759 to 7770.
         */
        public static final int GradientColorItem_android_color = 7771;
        public static final int GradientColorItem_android_offset = 7772;
        /**
         * GradientColor spans 7759 to 7770 in source order, startColor lowest and endY highest.
         */
        public static final int GradientColor_android_startColor = 7759;
        public static final int GradientColor_android_endColor = 7760;
        public static final int GradientColor_android_type = 7761;
        public static final int GradientColor_android_centerX = 7762;
        public static final int GradientColor_android_centerY = 7763;
        public static final int GradientColor_android_gradientRadius = 7764;
        public static final int GradientColor_android_tileMode = 7765;
        public static final int GradientColor_android_centerColor = 7766;
        public static final int GradientColor_android_startX = 7767;
        public static final int GradientColor_android_startY = 7768;
        public static final int GradientColor_android_endX = 7769;
        public static final int GradientColor_android_endY = 7770;
        /**
         * ImageFilterView spans 7773 to 7786; round at 7783 is declared after roundPercent at
         * 7784, so the two are listed in reverse numeric order.
         */
        public static final int ImageFilterView_altSrc = 7773;
        public static final int ImageFilterView_blendSrc = 7774;
        public static final int ImageFilterView_brightness = 7775;
        public static final int ImageFilterView_contrast = 7776;
        public static final int ImageFilterView_crossfade = 7777;
        public static final int ImageFilterView_imagePanX = 7778;
        public static final int ImageFilterView_imagePanY = 7779;
        public static final int ImageFilterView_imageRotate = 7780;
        public static final int ImageFilterView_imageZoom = 7781;
        public static final int ImageFilterView_overlay = 7782;
        public static final int ImageFilterView_roundPercent = 7784;
        public static final int ImageFilterView_round = 7783;
        public static final int ImageFilterView_saturation = 7785;
        public static final int ImageFilterView_warmth = 7786;
        /**
         * Insets spans 7787 to 7790, one value per side.
         */
        public static final int Insets_paddingBottomSystemWindowInsets = 7787;
        public static final int Insets_paddingLeftSystemWindowInsets = 7788;
        public static final int Insets_paddingRightSystemWindowInsets = 7789;
        public static final int Insets_paddingTopSystemWindowInsets = 7790;
        /**
         * KeyAttribute spans 7791 to 7809, nineteen members, with its twelve android_ members
         * first at 7791 to 7802 in source order.
         */
        public static final int KeyAttribute_android_alpha = 7791;
        public static final int KeyAttribute_android_transformPivotX = 7792;
        public static final int KeyAttribute_android_transformPivotY = 7793;
        public static final int KeyAttribute_android_translationX = 7794;
        public static final int KeyAttribute_android_translationY = 7795;
        public static final int KeyAttribute_android_scaleX = 7796;
        public static final int KeyAttribute_android_scaleY = 7797;
        public static final int KeyAttribute_android_rotation = 7798;
        public static final int KeyAttribute_android_rotationX = 7799;
        public static final int KeyAttribute_android_rotationY = 7800;
        public static final int KeyAttribute_android_translationZ = 7801;
        public static final int KeyAttribute_android_elevation = 7802;
        public static final int KeyAttribute_curveFit = 7803;
        public static final int KeyAttribute_framePosition = 7804;
        public static final int KeyAttribute_motionProgress = 7805;
        public static final int KeyAttribute_motionTarget = 7806;
        public static final int KeyAttribute_transformPivotTarget = 7807;
        public static final int KeyAttribute_transitionEasing = 7808;
        public static final int KeyAttribute_transitionPathRotate = 7809;
        /**
         * KeyCycle spans 7810 to 7830; its ten android_ members take 7810 to 7819, so
         * android_rotation is 7815 here against 7798 in KeyAttribute.
         */
        public static final int KeyCycle_android_alpha = 7810;
        public static final int KeyCycle_android_translationX = 7811;
        public static final int KeyCycle_android_translationY = 7812;
        public static final int KeyCycle_android_scaleX = 7813;
        public static final int KeyCycle_android_scaleY = 7814;
        public static final int KeyCycle_android_rotation = 7815;
        public static final int KeyCycle_android_rotationX = 7816;
        public static final int KeyCycle_android_rotationY = 7817;
        public static final int KeyCycle_android_translationZ = 7818;
        public static final int KeyCycle_android_elevation = 7819;
        public static final int KeyCycle_curveFit = 7820;
        public static final int KeyCycle_framePosition = 7821;
        public static final int KeyCycle_motionProgress = 7822;
        public static final int KeyCycle_motionTarget = 7823;
        public static final int KeyCycle_transitionEasing = 7824;
        public static final int KeyCycle_transitionPathRotate = 7825;
        public static final int KeyCycle_waveOffset = 7826;
        public static final int KeyCycle_wavePeriod = 7827;
        public static final int KeyCycle_wavePhase = 7828;
        public static final int KeyCycle_waveShape = 7829;
        public static final int KeyCycle_waveVariesBy = 7830;
        /**
         * KeyPosition spans 7831 to 7842 in source order.
         */
        public static final int KeyPosition_curveFit = 7831;
        public static final int KeyPosition_drawPath = 7832;
        public static final int KeyPosition_framePosition = 7833;
        public static final int KeyPosition_keyPositionType = 7834;
        public static final int KeyPosition_motionTarget = 7835;
        public static final int KeyPosition_pathMotionArc = 7836;
        public static final int KeyPosition_percentHeight = 7837;
        public static final int KeyPosition_percentWidth = 7838;
        public static final int KeyPosition_percentX = 7839;
        public static final int KeyPosition_percentY = 7840;
        public static final int KeyPosition_sizePercent = 7841;
        public static final int KeyPosition_transitionEasing = 7842;
        /**
         * KeyTimeCycle spans 7843 to 7863, with android_ members at 7843 to 7852 and waveDecay at
         * 7859 ahead of the other wave members.
         */
        public static final int KeyTimeCycle_android_alpha = 7843;
        public static final int KeyTimeCycle_android_translationX = 7844;
        public static final int KeyTimeCycle_android_translationY = 7845;
        public static final int KeyTimeCycle_android_scaleX = 7846;
        public static final int KeyTimeCycle_android_scaleY = 7847;
        public static final int KeyTimeCycle_android_rotation = 7848;
        public static final int KeyTimeCycle_android_rotationX = 7849;
        public static final int KeyTimeCycle_android_rotationY = 7850;
        public static final int KeyTimeCycle_android_translationZ = 7851;
        public static final int KeyTimeCycle_android_elevation = 7852;
        public static final int KeyTimeCycle_curveFit = 7853;
        public static final int KeyTimeCycle_framePosition = 7854;
        public static final int KeyTimeCycle_motionProgress = 7855;
        public static final int KeyTimeCycle_motionTarget = 7856;
        public static final int KeyTimeCycle_transitionEasing = 7857;
        public static final int KeyTimeCycle_transitionPathRotate = 7858;
        public static final int KeyTimeCycle_waveDecay = 7859;
        public static final int KeyTimeCycle_waveOffset = 7860;
        public static final int KeyTimeCycle_wavePeriod = 7861;
        public static final int KeyTimeCycle_wavePhase = 7862;
        public static final int KeyTimeCycle_waveShape = 7863;
        /**
         * KeyTrigger spans 7864 to 7876; motion_triggerOnCollision is declared before
         * motion_postLayoutCollision but holds 7867 against 7866.
         */
        public static final int KeyTrigger_framePosition = 7864;
        public static final int KeyTrigger_motionTarget = 7865;
        public static final int KeyTrigger_motion_triggerOnCollision = 7867;
        public static final int KeyTrigger_motion_postLayoutCollision = 7866;
        public static final int KeyTrigger_onCross = 7868;
        public static final int KeyTrigger_onNegativeCross = 7869;
        public static final int KeyTrigger_onPositiveCross = 7870;
        public static final int KeyTrigger_triggerId = 7871;
        public static final int KeyTrigger_triggerReceiver = 7872;
        public static final int KeyTrigger_triggerSlack = 7873;
        public static final int KeyTrigger_viewTransitionOnCross = 7874;
        public static final int KeyTrigger_viewTransitionOnNegativeCross = 7875;
        public static final int KeyTrigger_viewTransitionOnPositiveCross = 7876;
        /**
         * Layout spans 7877 to 7951, 75 members. Unlike Constraint, its nine android_ members sit
         * in source order at 7877 to 7885, and the layout_ members run from 7892 to 7947 before
         * the four max and min members at 7948 to 7951.
         */
        public static final int Layout_android_orientation = 7877;
        public static final int Layout_android_layout_width = 7878;
        public static final int Layout_android_layout_height = 7879;
        public static final int Layout_android_layout_marginLeft = 7880;
        public static final int Layout_android_layout_marginTop = 7881;
        public static final int Layout_android_layout_marginRight = 7882;
        public static final int Layout_android_layout_marginBottom = 7883;
        public static final int Layout_android_layout_marginStart = 7884;
        public static final int Layout_android_layout_marginEnd = 7885;
        /**
         * The barrier, chainUseRtl and constraint_referenced members take 7886 to 7891, between
         * the android_ block and the layout_ block.
         */
        public static final int Layout_barrierAllowsGoneWidgets = 7886;
        public static final int Layout_barrierDirection = 7887;
        public static final int Layout_barrierMargin = 7888;
        public static final int Layout_chainUseRtl = 7889;
        public static final int Layout_constraint_referenced_ids = 7890;
        public static final int Layout_constraint_referenced_tags = 7891;
        public static final int Layout_layout_constrainedHeight = 7892;
        public static final int Layout_layout_constrainedWidth = 7893;
        public static final int Layout_layout_constraintBaseline_creator = 7894;
        public static final int Layout_layout_constraintBaseline_toBaselineOf = 7895;
        public static final int Layout_layout_constraintBaseline_toBottomOf = 7896;
        public static final int Layout_layout_constraintBaseline_toTopOf = 7897;
        public static final int Layout_layout_constraintBottom_creator = 7898;
        public static final int Layout_layout_constraintBottom_toBottomOf = 7899;
        public static final int Layout_layout_constraintBottom_toTopOf = 7900;
        public static final int Layout_layout_constraintCircle = 7901;
        public static final int Layout_layout_constraintCircleAngle = 7902;
        public static final int Layout_layout_constraintCircleRadius = 7903;
        public static final int Layout_layout_constraintDimensionRatio = 7904;
        public static final int Layout_layout_constraintEnd_toEndOf = 7905;
        public static final int Layout_layout_constraintEnd_toStartOf = 7906;
        public static final int Layout_layout_constraintGuide_begin = 7907;
        public static final int Layout_layout_constraintGuide_end = 7908;
        public static final int Layout_layout_constraintGuide_percent = 7909;
        public static final int Layout_layout_constraintHeight = 7910;
        public static final int Layout_layout_constraintHeight_default = 7911;
        public static final int Layout_layout_constraintHeight_max = 7912;
        public static final int Layout_layout_constraintHeight_min = 7913;
        public static final int Layout_layout_constraintHeight_percent = 7914;
        public static final int Layout_layout_constraintHorizontal_bias = 7915;
        public static final int Layout_layout_constraintHorizontal_chainStyle = 7916;
        public static final int Layout_layout_constraintHorizontal_weight = 7917;
        public static final int Layout_layout_constraintLeft_creator = 7918;
        public static final int Layout_layout_constraintLeft_toLeftOf = 7919;
        public static final int Layout_layout_constraintLeft_toRightOf = 7920;
        public static final int Layout_layout_constraintRight_creator = 7921;
        public static final int Layout_layout_constraintRight_toLeftOf = 7922;
        public static final int Layout_layout_constraintRight_toRightOf = 7923;
        public static final int Layout_layout_constraintStart_toEndOf = 7924;
        public static final int Layout_layout_constraintStart_toStartOf = 7925;
        public static final int Layout_layout_constraintTop_creator = 7926;
        public static final int Layout_layout_constraintTop_toBottomOf = 7927;
        public static final int Layout_layout_constraintTop_toTopOf = 7928;
        public static final int Layout_layout_constraintVertical_bias = 7929;
        public static final int Layout_layout_constraintVertical_chainStyle = 7930;
        public static final int Layout_layout_constraintVertical_weight = 7931;
        public static final int Layout_layout_constraintWidth = 7932;
        public static final int Layout_layout_constraintWidth_default = 7933;
        public static final int Layout_layout_constraintWidth_max = 7934;
        public static final int Layout_layout_constraintWidth_min = 7935;
        public static final int Layout_layout_constraintWidth_percent = 7936;
        public static final int Layout_layout_editor_absoluteX = 7937;
        public static final int Layout_layout_editor_absoluteY = 7938;
        public static final int Layout_layout_goneMarginBaseline = 7939;
        public static final int Layout_layout_goneMarginBottom = 7940;
        public static final int Layout_layout_goneMarginEnd = 7941;
        public static final int Layout_layout_goneMarginLeft = 7942;
        public static final int Layout_layout_goneMarginRight = 7943;
        public static final int Layout_layout_goneMarginStart = 7944;
        public static final int Layout_layout_goneMarginTop = 7945;
        public static final int Layout_layout_marginBaseline = 7946;
        public static final int Layout_layout_wrapBehaviorInParent = 7947;
        public static final int Layout_maxHeight = 7948;
        public static final int Layout_maxWidth = 7949;
        public static final int Layout_minHeight = 7950;
        public static final int Layout_minWidth = 7951;
        /**
         * LinearLayoutCompat spans 7952 to 7960 with its five android_ members first; its Layout
         * group follows at 7961 to 7964, made up of android_ members only.
         */
        public static final int LinearLayoutCompat_android_gravity = 7952;
        public static final int LinearLayoutCompat_android_orientation = 7953;
        public static final int LinearLayoutCompat_android_baselineAligned = 7954;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 7955;
        public static final int LinearLayoutCompat_android_weightSum = 7956;
        public static final int LinearLayoutCompat_divider = 7957;
        public static final int LinearLayoutCompat_dividerPadding = 7958;
        public static final int LinearLayoutCompat_measureWithLargestChild = 7959;
        public static final int LinearLayoutCompat_showDividers = 7960;
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 7961;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 7962;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 7963;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 7964;
        /**
         * LinearListView takes 7965 and 7966; LinearProgressIndicator and ListPopupWindow follow
         * with two values each, 7967 to 7970.
         */
        public static final int LinearListView_android_entries = 7965;
        public static final int LinearListView_dividerThickness = 7966;
        public static final int LinearProgressIndicator_indeterminateAnimationType = 7967;
        public static final int LinearProgressIndicator_indicatorDirectionLinear = 7968;
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 7969;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 7970;
        /**
         * LoadingImageView spans 7971 to 7973.
         */
        public static final int LoadingImageView_circleCrop = 7971;
        public static final int LoadingImageView_imageAspectRatio = 7972;
        public static final int LoadingImageView_imageAspectRatioAdjust = 7973;
        /**
         * MaterialAlertDialog takes 7974 to 7977 and its Theme group 7978 to 7982.
         */
        public static final int MaterialAlertDialog_backgroundInsetBottom = 7974;
        public static final int MaterialAlertDialog_backgroundInsetEnd = 7975;
        public static final int MaterialAlertDialog_backgroundInsetStart = 7976;
        public static final int MaterialAlertDialog_backgroundInsetTop = 7977;
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 7978;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 7979;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 7980;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 7981;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 7982;
        /**
         * MaterialAutoCompleteTextView has one member, 7983.
         */
        public static final int MaterialAutoCompleteTextView_android_inputType = 7983;
        /**
         * MaterialButton spans 7984 to 7999 with its six android_ members first, ordered
         * background, insetLeft, insetRight, insetTop, insetBottom, checkable as in the source.
         */
        public static final int MaterialButton_android_background = 7984;
        public static final int MaterialButton_android_insetLeft = 7985;
        public static final int MaterialButton_android_insetRight = 7986;
        public static final int MaterialButton_android_insetTop = 7987;
        public static final int MaterialButton_android_insetBottom = 7988;
        public static final int MaterialButton_android_checkable = 7989;
        public static final int MaterialButton_backgroundTint = 7990;
        public static final int MaterialButton_backgroundTintMode = 7991;
        public static final int MaterialButton_cornerRadius = 7992;
        public static final int MaterialButton_elevation = 7993;
        public static final int MaterialButton_icon = 7994;
        public static final int MaterialButton_iconGravity = 7995;
        public static final int MaterialButton_iconPadding = 7996;
        public static final int MaterialButton_iconSize = 7997;
        public static final int MaterialButton_iconTint = 7998;
        public static final int MaterialButton_iconTintMode = 7999;
        /**
         * MaterialButtonToggleGroup holds 8005 to 8007, the highest decimal literals in the class;
         * from the next group to the end of the class every value is written in hexadecimal.
         */
        public static final int MaterialButtonToggleGroup_checkedButton = 8005;
        public static final int MaterialButtonToggleGroup_selectionRequired = 8006;
        public static final int MaterialButtonToggleGroup_singleSelection = 8007;

        /**
         * SimpleDraweeView spans 0x20a9 to 0x20c5, which is 8361 to 8389; as a worked conversion,
         * 0x20a9 is 2 times 4096 plus 10 times 16 plus 9, that is 8192 + 160 + 9 = 8361. Its first
         * member, actualImageUri, is the one name it does not share with GenericDraweeHierarchy.
         */
        public static final int SimpleDraweeView_actualImageUri = 0x20a9;
        public static final int SimpleDraweeView_backgroundImage = 0x20aa;
        public static final int SimpleDraweeView_fadeDuration = 0x20ab;
        public static final int SimpleDraweeView_failureImage = 0x20ac;
        public static final int SimpleDraweeView_failureImageScaleType = 0x20ad;
        public static final int SimpleDraweeView_overlayImage = 0x20ae;
        public static final int SimpleDraweeView_placeholderImage = 0x20af;
        public static final int SimpleDraweeView_placeholderImageScaleType = 0x20b0;
        public static final int SimpleDraweeView_pressedStateOverlayImage = 0x20b1;
        public static final int SimpleDraweeView_progressBarAutoRotateInterval = 0x20b2;
        public static final int SimpleDraweeView_progressBarImage = 0x20b3;
        public static final int SimpleDraweeView_progressBarImageScaleType = 0x20b4;
        public static final int SimpleDraweeView_retryImage = 0x20b5;
        public static final int SimpleDraweeView_retryImageScaleType = 0x20b6;
        public static final int SimpleDraweeView_roundAsCircle = 0x20b7;
        public static final int SimpleDraweeView_roundBottomEnd = 0x20b8;
        public static final int SimpleDraweeView_roundBottomLeft = 0x20b9;
        public static final int SimpleDraweeView_roundBottomRight = 0x20ba;
        public static final int SimpleDraweeView_roundBottomStart = 0x20bb;
        public static final int SimpleDraweeView_roundTopEnd = 0x20bc;
        public static final int SimpleDraweeView_roundTopLeft = 0x20bd;
        public static final int SimpleDraweeView_roundTopRight = 0x20be;
        public static final int SimpleDraweeView_roundTopStart = 0x20bf;
        public static final int SimpleDraweeView_roundWithOverlayColor = 0x20c0;
        public static final int SimpleDraweeView_roundedCornerRadius = 0x20c1;
        public static final int SimpleDraweeView_roundingBorderColor = 0x20c2;
        public static final int SimpleDraweeView_roundingBorderPadding = 0x20c3;
        public static final int SimpleDraweeView_roundingBorderWidth = 0x20c4;
        public static final int SimpleDraweeView_viewAspectRatio = 0x20c5;
        /**
         * Slider spans 0x20c6 to 0x20db: android_enabled 0x20c6, android_value 0x20c7,
         * android_stepSize 0x20c8, valueFrom 0x20c9, valueTo 0x20ca, so stepSize sits above value
         * although declared before it; the unprefixed members then rise from haloColor at 0x20cb.
         */
        public static final int Slider_android_enabled = 0x20c6;
        public static final int Slider_android_stepSize = 0x20c8;
        public static final int Slider_android_value = 0x20c7;
        public static final int Slider_android_valueFrom = 0x20c9;
        public static final int Slider_android_valueTo = 0x20ca;
        public static final int Slider_haloColor = 0x20cb;
        public static final int Slider_haloRadius = 0x20cc;
        public static final int Slider_labelBehavior = 0x20cd;
        public static final int Slider_labelStyle = 0x20ce;
        public static final int Slider_thumbColor = 0x20cf;
        public static final int Slider_thumbElevation = 0x20d0;
        public static final int Slider_thumbRadius = 0x20d1;
        public static final int Slider_thumbStrokeColor = 0x20d2;
        public static final int Slider_thumbStrokeWidth = 0x20d3;
        public static final int Slider_tickColor = 0x20d4;
        public static final int Slider_tickColorActive = 0x20d5;
        public static final int Slider_tickColorInactive = 0x20d6;
        public static final int Slider_tickVisible = 0x20d7;
        public static final int Slider_trackColor = 0x20d8;
        public static final int Slider_trackColorActive = 0x20d9;
        public static final int Slider_trackColorInactive = 0x20da;
        public static final int Slider_trackHeight = 0x20db;
        /**
         * Snackbar holds 0x20dc to 0x20de.
         */
        public static final int Snackbar_snackbarButtonStyle = 0x20dc;
        public static final int Snackbar_snackbarStyle = 0x20dd;
        public static final int Snackbar_snackbarTextViewStyle = 0x20de;
        /**
         * SnackbarLayout spans 0x20df to 0x20e6; android_maxWidth, declared second, holds the
         * lowest value, and actionTextColorAlpha follows at 0x20e0.
         */
        public static final int SnackbarLayout_actionTextColorAlpha = 0x20e0;
        public static final int SnackbarLayout_android_maxWidth = 0x20df;
        public static final int SnackbarLayout_animationMode = 0x20e1;
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 0x20e2;
        public static final int SnackbarLayout_backgroundTint = 0x20e3;
        public static final int SnackbarLayout_backgroundTintMode = 0x20e4;
        public static final int SnackbarLayout_elevation = 0x20e5;
        public static final int SnackbarLayout_maxActionInlineWidth = 0x20e6;
        /**
         * Spinner spans 0x20e7 to 0x20eb: entries 0x20e7, popupBackground 0x20e8, prompt 0x20e9,
         * dropDownWidth 0x20ea, then popupTheme 0x20eb, so the first declared member holds the
         * fourth value.
         */
        public static final int Spinner_android_dropDownWidth = 0x20ea;
        public static final int Spinner_android_entries = 0x20e7;
        public static final int Spinner_android_popupBackground = 0x20e8;
        public static final int Spinner_android_prompt = 0x20e9;
        public static final int Spinner_popupTheme = 0x20eb;
        /**
         * State takes 0x20ec and 0x20ed.
         */
        public static final int State_android_id = 0x20ec;
        public static final int State_constraints = 0x20ed;
        /**
         * StateListDrawable spans 0x20ee to 0x20f3 in the same arrangement as
         * AnimatedStateListDrawableCompat: dither, visible, variablePadding, constantSize,
         * enterFadeDuration, exitFadeDuration.
         */
        public static final int StateListDrawable_android_constantSize = 0x20f1;
        public static final int StateListDrawable_android_dither = 0x20ee;
        public static final int StateListDrawable_android_enterFadeDuration = 0x20f2;
        public static final int StateListDrawable_android_exitFadeDuration = 0x20f3;
        public static final int StateListDrawable_android_variablePadding = 0x20f0;
        public static final int StateListDrawable_android_visible = 0x20ef;
        /**
         * StateListDrawableItem and StateSet take one value each, 0x20f4 and 0x20f5.
         */
        public static final int StateListDrawableItem_android_drawable = 0x20f4;
        public static final int StateSet_defaultState = 0x20f5;
        /**
         * SwipeBack spans 0x20f6 to 0x2101, twelve members in source order, each keeping the sb
         * part of its name.
         */
        public static final int SwipeBack_sbBezelSize = 0x20f6;
        public static final int SwipeBack_sbContentBackground = 0x20f7;
        public static final int SwipeBack_sbDivider = 0x20f8;
        public static final int SwipeBack_sbDividerAsShadowColor = 0x20f9;
        public static final int SwipeBack_sbDividerEnabled = 0x20fa;
        public static final int SwipeBack_sbDividerSize = 0x20fb;
        public static final int SwipeBack_sbDrawOverlay = 0x20fc;
        public static final int SwipeBack_sbMaxAnimationDuration = 0x20fd;
        public static final int SwipeBack_sbSwipeBackBackground = 0x20fe;
        public static final int SwipeBack_sbSwipeBackPosition = 0x20ff;
        public static final int SwipeBack_sbSwipeBackSize = 0x2100;
        public static final int SwipeBack_sbTransformer = 0x2101;
        /**
         * SwitchCompat spans 0x2102 to 0x210f; android_textOn at 0x2102 is declared after
         * android_textOff at 0x2103, and android_thumb follows at 0x2104.
         */
        public static final int SwitchCompat_android_textOff = 0x2103;
        public static final int SwitchCompat_android_textOn = 0x2102;
        public static final int SwitchCompat_android_thumb = 0x2104;
        public static final int SwitchCompat_showText = 0x2105;
        public static final int SwitchCompat_splitTrack = 0x2106;
        public static final int SwitchCompat_switchMinWidth = 0x2107;
        public static final int SwitchCompat_switchPadding = 0x2108;
        public static final int SwitchCompat_switchTextAppearance = 0x2109;
        public static final int SwitchCompat_thumbTextPadding = 0x210a;
        public static final int SwitchCompat_thumbTint = 0x210b;
        public static final int SwitchCompat_thumbTintMode = 0x210c;
        public static final int SwitchCompat_track = 0x210d;
        public static final int SwitchCompat_trackTint = 0x210e;
        public static final int SwitchCompat_trackTintMode = 0x210f;
        /**
         * SwitchMaterial has one member, 0x2110, and TabItem follows with icon 0x2111, layout
         * 0x2112, text 0x2113.
         */
        public static final int SwitchMaterial_useMaterialThemeColors = 0x2110;
        public static final int TabItem_android_icon = 0x2111;
        public static final int TabItem_android_layout = 0x2112;
        public static final int TabItem_android_text = 0x2113;
        /**
         * TabLayout spans 0x2114 to 0x212d, 26 members in source order.
         */
        public static final int TabLayout_tabBackground = 0x2114;
        public static final int TabLayout_tabContentStart = 0x2115;
        public static final int TabLayout_tabGravity = 0x2116;
        public static final int TabLayout_tabIconTint = 0x2117;
        public static final int TabLayout_tabIconTintMode = 0x2118;
        public static final int TabLayout_tabIndicator = 0x2119;
        public static final int TabLayout_tabIndicatorAnimationDuration = 0x211a;
        public static final int TabLayout_tabIndicatorAnimationMode = 0x211b;
        public static final int TabLayout_tabIndicatorColor = 0x211c;
        public static final int TabLayout_tabIndicatorFullWidth = 0x211d;
        public static final int TabLayout_tabIndicatorGravity = 0x211e;
        public static final int TabLayout_tabIndicatorHeight = 0x211f;
        public static final int TabLayout_tabInlineLabel = 0x2120;
        public static final int TabLayout_tabMaxWidth = 0x2121;
        public static final int TabLayout_tabMinWidth = 0x2122;
        public static final int TabLayout_tabMode = 0x2123;
        public static final int TabLayout_tabPadding = 0x2124;
        public static final int TabLayout_tabPaddingBottom = 0x2125;
        public static final int TabLayout_tabPaddingEnd = 0x2126;
        public static final int TabLayout_tabPaddingStart = 0x2127;
        public static final int TabLayout_tabPaddingTop = 0x2128;
        public static final int TabLayout_tabRippleColor = 0x2129;
        public static final int TabLayout_tabSelectedTextColor = 0x212a;
        public static final int TabLayout_tabTextAppearance = 0x212b;
        public static final int TabLayout_tabTextColor = 0x212c;
        public static final int TabLayout_tabUnboundedRipple = 0x212d;
        /**
         * TextAppearance spans 0x212e to 0x213d. The android_ members run textSize 0x212e,
         * typeface, textStyle, textColor 0x2131, textColorHint, textColorLink, the four shadow
         * members 0x2134 to 0x2137, fontFamily 0x2138, textFontWeight 0x2139; the unprefixed
         * fontFamily is a separate constant at 0x213a.
         */
        public static final int TextAppearance_android_fontFamily = 0x2138;
        public static final int TextAppearance_android_shadowColor = 0x2134;
        public static final int TextAppearance_android_shadowDx = 0x2135;
        public static final int TextAppearance_android_shadowDy = 0x2136;
        public static final int TextAppearance_android_shadowRadius = 0x2137;
        public static final int TextAppearance_android_textColor = 0x2131;
        public static final int TextAppearance_android_textColorHint = 0x2132;
        public static final int TextAppearance_android_textColorLink = 0x2133;
        public static final int TextAppearance_android_textFontWeight = 0x2139;
        public static final int TextAppearance_android_textSize = 0x212e;
        public static final int TextAppearance_android_textStyle = 0x2130;
        public static final int TextAppearance_android_typeface = 0x212f;
        public static final int TextAppearance_fontFamily = 0x213a;
        public static final int TextAppearance_fontVariationSettings = 0x213b;
        public static final int TextAppearance_textAllCaps = 0x213c;
        public static final int TextAppearance_textLocale = 0x213d;
        /**
         * TextEffects spans 0x213e to 0x214b with android_text at 0x2141 right after textStyle, so
         * shadowColor is textSize plus 4 here (0x2142) against plus 6 in TextAppearance (0x2134),
         * where three text colour members sit in that place instead.
         */
        public static final int TextEffects_android_fontFamily = 0x2146;
        public static final int TextEffects_android_shadowColor = 0x2142;
        public static final int TextEffects_android_shadowDx = 0x2143;
        public static final int TextEffects_android_shadowDy = 0x2144;
        public static final int TextEffects_android_shadowRadius = 0x2145;
        public static final int TextEffects_android_text = 0x2141;
        public static final int TextEffects_android_textSize = 0x213e;
        public static final int TextEffects_android_textStyle = 0x2140;
        public static final int TextEffects_android_typeface = 0x213f;
        public static final int TextEffects_borderRound = 0x2147;
        public static final int TextEffects_borderRoundPercent = 0x2148;
        public static final int TextEffects_textFillColor = 0x2149;
        public static final int TextEffects_textOutlineColor = 0x214a;
        public static final int TextEffects_textOutlineThickness = 0x214b;
        /**
         * TextInputEditText has one member, 0x214c.
         */
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 0x214c;
        /**
         * TextInputLayout spans 0x214d to 0x218d, 65 members. Its android_ members are ordered
         * enabled 0x214d, textColorHint 0x214e, maxWidth 0x214f, minWidth 0x2150, hint 0x2151;
         * from boxBackgroundColor at 0x2152 each line is one above the last.
         */
        public static final int TextInputLayout_android_enabled = 0x214d;
        public static final int TextInputLayout_android_hint = 0x2151;
        public static final int TextInputLayout_android_maxWidth = 0x214f;
        public static final int TextInputLayout_android_minWidth = 0x2150;
        public static final int TextInputLayout_android_textColorHint = 0x214e;
        public static final int TextInputLayout_boxBackgroundColor = 0x2152;
        public static final int TextInputLayout_boxBackgroundMode = 0x2153;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 0x2154;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 0x2155;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 0x2156;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 0x2157;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 0x2158;
        public static final int TextInputLayout_boxStrokeColor = 0x2159;
        public static final int TextInputLayout_boxStrokeErrorColor = 0x215a;
        public static final int TextInputLayout_boxStrokeWidth = 0x215b;
        public static final int TextInputLayout_boxStrokeWidthFocused = 0x215c;
        /**
         * The counter members span 0x215d to 0x2162 and the endIcon members 0x2163 to 0x2168.
         */
        public static final int TextInputLayout_counterEnabled = 0x215d;
        public static final int TextInputLayout_counterMaxLength = 0x215e;
        public static final int TextInputLayout_counterOverflowTextAppearance = 0x215f;
        public static final int TextInputLayout_counterOverflowTextColor = 0x2160;
        public static final int TextInputLayout_counterTextAppearance = 0x2161;
        public static final int TextInputLayout_counterTextColor = 0x2162;
        public static final int TextInputLayout_endIconCheckable = 0x2163;
        public static final int TextInputLayout_endIconContentDescription = 0x2164;
        public static final int TextInputLayout_endIconDrawable = 0x2165;
        public static final int TextInputLayout_endIconMode = 0x2166;
        public static final int TextInputLayout_endIconTint = 0x2167;
        public static final int TextInputLayout_endIconTintMode = 0x2168;
        /**
         * The error members span 0x2169 to 0x216f, then expandedHintEnabled at 0x2170 and the
         * helper members at 0x2171 to 0x2174.
         */
        public static final int TextInputLayout_errorContentDescription = 0x2169;
        public static final int TextInputLayout_errorEnabled = 0x216a;
        public static final int TextInputLayout_errorIconDrawable = 0x216b;
        public static final int TextInputLayout_errorIconTint = 0x216c;
        public static final int TextInputLayout_errorIconTintMode = 0x216d;
        public static final int TextInputLayout_errorTextAppearance = 0x216e;
        public static final int TextInputLayout_errorTextColor = 0x216f;
        public static final int TextInputLayout_expandedHintEnabled = 0x2170;
        public static final int TextInputLayout_helperText = 0x2171;
        public static final int TextInputLayout_helperTextEnabled = 0x2172;
        public static final int TextInputLayout_helperTextTextAppearance = 0x2173;
        public static final int TextInputLayout_helperTextTextColor = 0x2174;
        /**
         * The hint members span 0x2175 to 0x2178 and are distinct from android_hint at 0x2151.
         */
        public static final int TextInputLayout_hintAnimationEnabled = 0x2175;
        public static final int TextInputLayout_hintEnabled = 0x2176;
        public static final int TextInputLayout_hintTextAppearance = 0x2177;
        public static final int TextInputLayout_hintTextColor = 0x2178;
        /**
         * The passwordToggle members take 0x2179 to 0x217d, then placeholder 0x217e to 0x2180 and
         * prefix 0x2181 to 0x2183.
         */
        public static final int TextInputLayout_passwordToggleContentDescription = 0x2179;
        public static final int TextInputLayout_passwordToggleDrawable = 0x217a;
        public static final int TextInputLayout_passwordToggleEnabled = 0x217b;
        public static final int TextInputLayout_passwordToggleTint = 0x217c;
        public static final int TextInputLayout_passwordToggleTintMode = 0x217d;
        public static final int TextInputLayout_placeholderText = 0x217e;
        public static final int TextInputLayout_placeholderTextAppearance = 0x217f;
        public static final int TextInputLayout_placeholderTextColor = 0x2180;
        public static final int TextInputLayout_prefixText = 0x2181;
        public static final int TextInputLayout_prefixTextAppearance = 0x2182;
        public static final int TextInputLayout_prefixTextColor = 0x2183;
        public static final int TextInputLayout_shapeAppearance = 0x2184;
        public static final int TextInputLayout_shapeAppearanceOverlay = 0x2185;
        /**
         * startIcon spans 0x2186 to 0x218a and the suffix members close the group at 0x218b to
         * 0x218d.
         */
        public static final int TextInputLayout_startIconCheckable = 0x2186;
        public static final int TextInputLayout_startIconContentDescription = 0x2187;
        public static final int TextInputLayout_startIconDrawable = 0x2188;
        public static final int TextInputLayout_startIconTint = 0x2189;
        public static final int TextInputLayout_startIconTintMode = 0x218a;
        public static final int TextInputLayout_suffixText = 0x218b;
        public static final int TextInputLayout_suffixTextAppearance = 0x218c;
        public static final int TextInputLayout_suffixTextColor = 0x218d;
        /**
         * ThemeEnforcement spans 0x218e to 0x2190, and ToggleImageButton follows at 0x2191 to
         * 0x2194.
         */
        public static final int ThemeEnforcement_android_textAppearance = 0x218e;
        public static final int ThemeEnforcement_enforceMaterialTheme = 0x218f;
        public static final int ThemeEnforcement_enforceTextAppearance = 0x2190;
        public static final int ToggleImageButton_contentDescriptionOff = 0x2191;
        public static final int ToggleImageButton_contentDescriptionOn = 0x2192;
        public static final int ToggleImageButton_state_toggled_on = 0x2193;
        public static final int ToggleImageButton_toggleOnClick = 0x2194;
        /**
         * Toolbar spans 0x2195 to 0x21b2, 30 members in source order; Toolbar_contentInsetEnd at
         * 0x219a and ActionBar_contentInsetEnd at 6720 are separate constants despite the shared
         * member name.
         */
        public static final int Toolbar_android_gravity = 0x2195;
        public static final int Toolbar_android_minHeight = 0x2196;
        public static final int Toolbar_buttonGravity = 0x2197;
        public static final int Toolbar_collapseContentDescription = 0x2198;
        public static final int Toolbar_collapseIcon = 0x2199;
        public static final int Toolbar_contentInsetEnd = 0x219a;
        public static final int Toolbar_contentInsetEndWithActions = 0x219b;
        public static final int Toolbar_contentInsetLeft = 0x219c;
        public static final int Toolbar_contentInsetRight = 0x219d;
        public static final int Toolbar_contentInsetStart = 0x219e;
        public static final int Toolbar_contentInsetStartWithNavigation = 0x219f;
        public static final int Toolbar_logo = 0x21a0;
        public static final int Toolbar_logoDescription = 0x21a1;
        public static final int Toolbar_maxButtonHeight = 0x21a2;
        public static final int Toolbar_menu = 0x21a3;
        public static final int Toolbar_navigationContentDescription = 0x21a4;
        public static final int Toolbar_navigationIcon = 0x21a5;
        public static final int Toolbar_popupTheme = 0x21a6;
        public static final int Toolbar_subtitle = 0x21a7;
        public static final int Toolbar_subtitleTextAppearance = 0x21a8;
        public static final int Toolbar_subtitleTextColor = 0x21a9;
        /**
         * The title members close the group, title at 0x21aa to titleTextColor at 0x21b2, with
         * titleMargin at 0x21ab and titleMargins at 0x21b0 as two distinct constants.
         */
        public static final int Toolbar_title = 0x21aa;
        public static final int Toolbar_titleMargin = 0x21ab;
        public static final int Toolbar_titleMarginBottom = 0x21ac;
        public static final int Toolbar_titleMarginEnd = 0x21ad;
        public static final int Toolbar_titleMarginStart = 0x21ae;
        public static final int Toolbar_titleMarginTop = 0x21af;
        public static final int Toolbar_titleMargins = 0x21b0;
        public static final int Toolbar_titleTextAppearance = 0x21b1;
        public static final int Toolbar_titleTextColor = 0x21b2;
        /**
         * Tooltip spans 0x21b3 to 0x21b9 in an order unlike the source: textAppearance 0x21b3,
         * padding 0x21b4, layout_margin 0x21b5, minWidth 0x21b6, minHeight 0x21b7, text 0x21b8,
         * and backgroundTint last at 0x21b9.
         */
        public static final int Tooltip_android_layout_margin = 0x21b5;
        public static final int Tooltip_android_minHeight = 0x21b7;
        public static final int Tooltip_android_minWidth = 0x21b6;
        public static final int Tooltip_android_padding = 0x21b4;
        public static final int Tooltip_android_text = 0x21b8;
        public static final int Tooltip_android_textAppearance = 0x21b3;
        public static final int Tooltip_backgroundTint = 0x21b9;
        /**
         * Transform spans 0x21ba to 0x21c5 with transformPivotX and transformPivotY lowest, then
         * translation X and Y, scale, rotation, translationZ 0x21c3 and elevation 0x21c4, and the
         * unprefixed transformPivotTarget last.
         */
        public static final int Transform_android_elevation = 0x21c4;
        public static final int Transform_android_rotation = 0x21c0;
        public static final int Transform_android_rotationX = 0x21c1;
        public static final int Transform_android_rotationY = 0x21c2;
        public static final int Transform_android_scaleX = 0x21be;
        public static final int Transform_android_scaleY = 0x21bf;
        public static final int Transform_android_transformPivotX = 0x21ba;
        public static final int Transform_android_transformPivotY = 0x21bb;
        public static final int Transform_android_translationX = 0x21bc;
        public static final int Transform_android_translationY = 0x21bd;
        public static final int Transform_android_translationZ = 0x21c3;
        public static final int Transform_transformPivotTarget = 0x21c5;
        /**
         * Transition spans 0x21c6 to 0x21d0 in source order.
         */
        public static final int Transition_android_id = 0x21c6;
        public static final int Transition_autoTransition = 0x21c7;
        public static final int Transition_constraintSetEnd = 0x21c8;
        public static final int Transition_constraintSetStart = 0x21c9;
        public static final int Transition_duration = 0x21ca;
        public static final int Transition_layoutDuringTransition = 0x21cb;
        public static final int Transition_motionInterpolator = 0x21cc;
        public static final int Transition_pathMotionArc = 0x21cd;
        public static final int Transition_staggered = 0x21ce;
        public static final int Transition_transitionDisable = 0x21cf;
        public static final int Transition_transitionFlags = 0x21d0;
        /**
         * Variant spans 0x21d1 to 0x21d5, and VideoView takes 0x21d6 and 0x21d7.
         */
        public static final int Variant_constraints = 0x21d1;
        public static final int Variant_region_heightLessThan = 0x21d2;
        public static final int Variant_region_heightMoreThan = 0x21d3;
        public static final int Variant_region_widthLessThan = 0x21d4;
        public static final int Variant_region_widthMoreThan = 0x21d5;
        public static final int VideoView_enableControlView = 0x21d6;
        public static final int VideoView_viewType = 0x21d7;
        /**
         * View spans 0x21d8 to 0x21dc: android_theme holds 0x21d8 though declared after
         * android_focusable at 0x21d9, and the unprefixed theme at 0x21dc is a separate constant
         * from android_theme.
         */
        public static final int View_android_focusable = 0x21d9;
        public static final int View_android_theme = 0x21d8;
        public static final int View_paddingEnd = 0x21da;
        public static final int View_paddingStart = 0x21db;
        public static final int View_theme = 0x21dc;
        /**
         * ViewBackgroundHelper spans 0x21dd to 0x21df, and ViewPager2 has one member, 0x21e0.
         */
        public static final int ViewBackgroundHelper_android_background = 0x21dd;
        public static final int ViewBackgroundHelper_backgroundTint = 0x21de;
        public static final int ViewBackgroundHelper_backgroundTintMode = 0x21df;
        public static final int ViewPager2_android_orientation = 0x21e0;
        /**
         * ViewStubCompat numbers id 0x21e1, layout 0x21e2, inflatedId 0x21e3, so inflatedId holds
         * the highest value though declared second.
         */
        public static final int ViewStubCompat_android_id = 0x21e1;
        public static final int ViewStubCompat_android_inflatedId = 0x21e3;
        public static final int ViewStubCompat_android_layout = 0x21e2;
        /**
         * ViewTransition spans 0x21e4 to 0x21f2, android_id first and the two capitalised
         * SharedValue members next, before the lowercase ones.
         */
        public static final int ViewTransition_android_id = 0x21e4;
        public static final int ViewTransition_SharedValue = 0x21e5;
        public static final int ViewTransition_SharedValueId = 0x21e6;
        public static final int ViewTransition_clearsTag = 0x21e7;
        public static final int ViewTransition_duration = 0x21e8;
        public static final int ViewTransition_ifTagNotSet = 0x21e9;
        public static final int ViewTransition_ifTagSet = 0x21ea;
        public static final int ViewTransition_motionInterpolator = 0x21eb;
        public static final int ViewTransition_motionTarget = 0x21ec;
        public static final int ViewTransition_onStateTransition = 0x21ed;
        public static final int ViewTransition_pathMotionArc = 0x21ee;
        public static final int ViewTransition_setsTag = 0x21ef;
        public static final int ViewTransition_transitionDisable = 0x21f0;
        public static final int ViewTransition_upDuration = 0x21f1;
        public static final int ViewTransition_viewTransitionMode = 0x21f2;
        /**
         * The com_facebook groups carry long lowercase prefixes: like_view spans 0x21f3 to 0x21f8,
         * login_view 0x21f9 to 0x21fc and profile_picture_view 0x21fd and 0x21fe.
         */
        public static final int com_facebook_like_view_com_facebook_auxiliary_view_position = 0x21f3;
        public static final int com_facebook_like_view_com_facebook_foreground_color = 0x21f4;
        public static final int com_facebook_like_view_com_facebook_horizontal_alignment = 0x21f5;
        public static final int com_facebook_like_view_com_facebook_object_id = 0x21f6;
        public static final int com_facebook_like_view_com_facebook_object_type = 0x21f7;
        public static final int com_facebook_like_view_com_facebook_style = 0x21f8;
        public static final int com_facebook_login_view_com_facebook_confirm_logout = 0x21f9;
        public static final int com_facebook_login_view_com_facebook_login_text = 0x21fa;
        public static final int com_facebook_login_view_com_facebook_logout_text = 0x21fb;
        public static final int com_facebook_login_view_com_facebook_tooltip_mode = 0x21fc;
        public static final int com_facebook_profile_picture_view_com_facebook_is_cropped = 0x21fd;
        public static final int com_facebook_profile_picture_view_com_facebook_preset_size = 0x21fe;
        /**
         * include_constraintSet has one member, 0x21ff.
         */
        public static final int include_constraintSet = 0x21ff;
        /**
         * tw__TweetView spans 0x2200 to 0x2205; 0x2205, that is 8192 + 512 + 5 = 8709, is the
         * highest value in this class and in R2 as a whole.
         */
        public static final int tw__TweetView_tw__action_color = 0x2200;
        public static final int tw__TweetView_tw__action_highlight_color = 0x2201;
        public static final int tw__TweetView_tw__container_bg_color = 0x2202;
        public static final int tw__TweetView_tw__primary_text_color = 0x2203;
        public static final int tw__TweetView_tw__tweet_actions_enabled = 0x2204;
        public static final int tw__TweetView_tw__tweet_id = 0x2205;
  }

  /**
   * Values in style run from 5839 to 6716 and sit between string, which ends at 5838, and
   * styleable, which starts at 6717. The first fourteen constants are written in hexadecimal,
   * 0x16cf to 0x16dc, which is 5839 to 5852, and the decimal literals continue at 5853, so the two
   * notations form one unbroken run.
   */
  public static final class style {
        /**
         * AlertDialogCustom is declared first but holds 0x16d1, which is 5841, above
         * AlertDialog_AppCompat at 0x16cf, 5839, and AlertDialog_AppCompat_Light at 0x16d0, 5840.
         */
        public static final int AlertDialogCustom = 0x16d1;
        public static final int AlertDialog_AppCompat = 0x16cf;
        public static final int AlertDialog_AppCompat_Light = 0x16d0;
        /**
         * AndroidThemeColorAccentYellow follows at 0x16d2, then the five Animation_ styles at
         * 0x16d3 to 0x16d7 and the three AppTheme styles at 0x16d8 to 0x16da.
         */
        public static final int AndroidThemeColorAccentYellow = 0x16d2;
        public static final int Animation_AppCompat_Dialog = 0x16d3;
        public static final int Animation_AppCompat_DropDownUp = 0x16d4;
        public static final int Animation_AppCompat_Tooltip = 0x16d5;
        public static final int Animation_Design_BottomSheetDialog = 0x16d6;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 0x16d7;
        public static final int AppTheme = 0x16d8;
        public static final int AppTheme_AppBarOverlay = 0x16d9;
        public static final int AppTheme_PopupOverlay = 0x16da;
        /**
         * The two Base_AlertDialog styles, 0x16db and 0x16dc, are the last hexadecimal values;
         * 0x16dc is 5632 + 220 = 5852, one below the first decimal value two lines down.
         */
        public static final int Base_AlertDialog_AppCompat = 0x16db;
        public static final int Base_AlertDialog_AppCompat_Light = 0x16dc;
        /**
         * Base_Animation holds 5853 to 5855, Base_CardView 5856, the two Base_DialogWindowTitle
         * styles 5857 and 5858, and the Base_MaterialAlertDialog title styles 5859 to 5861.
         */
        public static final int Base_Animation_AppCompat_Dialog = 5853;
        public static final int Base_Animation_AppCompat_DropDownUp = 5854;
        public static final int Base_Animation_AppCompat_Tooltip = 5855;
        public static final int Base_CardView = 5856;
        public static final int Base_DialogWindowTitle_AppCompat = 5857;
        public static final int Base_DialogWindowTitleBackground_AppCompat = 5858;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 5859;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 5860;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 5861;
        /**
         * Base_TextAppearance_AppCompat spans 5862 to 5906, then the four MaterialComponents text
         * appearances hold 5907 to 5910 and the three Widget ones 5911 to 5913.
         */
        public static final int Base_TextAppearance_AppCompat = 5862;
        public static final int Base_TextAppearance_AppCompat_Body1 = 5863;
        public static final int Base_TextAppearance_AppCompat_Body2 = 5864;
        public static final int Base_TextAppearance_AppCompat_Button = 5865;
        public static final int Base_TextAppearance_AppCompat_Caption = 5866;
        public static final int Base_TextAppearance_AppCompat_Display1 = 5867;
        public static final int Base_TextAppearance_AppCompat_Display2 = 5868;
        public static final int Base_TextAppearance_AppCompat_Display3 = 5869;
        public static final int Base_TextAppearance_AppCompat_Display4 = 5870;
        public static final int Base_TextAppearance_AppCompat_Headline = 5871;
        public static final int Base_TextAppearance_AppCompat_Inverse = 5872;
        public static final int Base_TextAppearance_AppCompat_Large = 5873;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 5874;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 5875;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 5876;
        public static final int Base_TextAppearance_AppCompat_Medium = 5877;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 5878;
        public static final int Base_TextAppearance_AppCompat_Menu = 5879;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 5880;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 5881;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 5882;
        public static final int Base_TextAppearance_AppCompat_Small = 5883;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 5884;
        public static final int Base_TextAppearance_AppCompat_Subhead = 5885;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 5886;
        public static final int Base_TextAppearance_AppCompat_Title = 5887;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 5888;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 5889;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 5890;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 5891;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 5892;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 5893;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 5894;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 5895;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 5896;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 5897;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 5898;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 5899;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 5900;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 5901;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 5902;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 5903;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 5904;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 5905;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 5906;
        public static final int Base_TextAppearance_MaterialComponents_Badge = 5907;
        public static final int Base_TextAppearance_MaterialComponents_Button = 5908;
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 5909;
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 5910;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 5911;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 5912;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 5913;
        /**
         * Base_Theme_AppCompat spans 5914 to 5927 and Base_Theme_MaterialComponents 5928 to 5946,
         * each rising in source order.
         */
        public static final int Base_Theme_AppCompat = 5914;
        public static final int Base_Theme_AppCompat_CompactMenu = 5915;
        public static final int Base_Theme_AppCompat_Dialog = 5916;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 5917;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 5918;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 5919;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 5920;
        public static final int Base_Theme_AppCompat_Light = 5921;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 5922;
        public static final int Base_Theme_AppCompat_Light_Dialog = 5923;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 5924;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 5925;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 5926;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 5927;
        public static final int Base_Theme_MaterialComponents = 5928;
        public static final int Base_Theme_MaterialComponents_Bridge = 5929;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 5930;
        public static final int Base_Theme_MaterialComponents_Dialog = 5931;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 5932;
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 5933;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 5934;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 5935;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 5936;
        public static final int Base_Theme_MaterialComponents_Light = 5937;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 5938;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 5939;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 5940;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 5941;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 5942;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 5943;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 5944;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 5945;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 5946;
        /**
         * Base_ThemeOverlay spans 5947 to 5958, AppCompat first and MaterialComponents from 5954.
         */
        public static final int Base_ThemeOverlay_AppCompat = 5947;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 5948;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 5949;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 5950;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 5951;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 5952;
        public static final int Base_ThemeOverlay_AppCompat_Light = 5953;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 5954;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 5955;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 5956;
        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 5957;
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 5958;
        /**
         * The Base_V styles run from 5959 to 5998 grouped by the number after V as written: V14
         * 5959 to 5971, V21 5972 to 5981, V22 5982 and 5983, V23 5984 and 5985, V26 5986 to 5988,
         * V28 5989 and 5990, and V7 last at 5991 to 5998, so V7 is numbered after V28.
         */
        public static final int Base_V14_Theme_MaterialComponents = 5959;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 5960;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 5961;
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 5962;
        public static final int Base_V14_Theme_MaterialComponents_Light = 5963;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 5964;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 5965;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 5966;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 5967;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 5968;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 5969;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 5970;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 5971;
        public static final int Base_V21_Theme_AppCompat = 5972;
        public static final int Base_V21_Theme_AppCompat_Dialog = 5973;
        public static final int Base_V21_Theme_AppCompat_Light = 5974;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 5975;
        public static final int Base_V21_Theme_MaterialComponents = 5976;
        public static final int Base_V21_Theme_MaterialComponents_Dialog = 5977;
        public static final int Base_V21_Theme_MaterialComponents_Light = 5978;
        public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 5979;
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 5980;
        public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 5981;
        public static final int Base_V22_Theme_AppCompat = 5982;
        public static final int Base_V22_Theme_AppCompat_Light = 5983;
        public static final int Base_V23_Theme_AppCompat = 5984;
        public static final int Base_V23_Theme_AppCompat_Light = 5985;
        public static final int Base_V26_Theme_AppCompat = 5986;
        public static final int Base_V26_Theme_AppCompat_Light = 5987;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 5988;
        public static final int Base_V28_Theme_AppCompat = 5989;
        public static final int Base_V28_Theme_AppCompat_Light = 5990;
        public static final int Base_V7_Theme_AppCompat = 5991;
        public static final int Base_V7_Theme_AppCompat_Dialog = 5992;
        public static final int Base_V7_Theme_AppCompat_Light = 5993;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 5994;
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 5995;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 5996;
        public static final int Base_V7_Widget_AppCompat_EditText = 5997;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 5998;
        /**
         * Base_Widget_AppCompat spans 5999 to 6056, then Base_Widget_Design_TabLayout holds 6057
         * and Base_Widget_MaterialComponents 6058 to 6070.
         */
        public static final int Base_Widget_AppCompat_ActionBar = 5999;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 6000;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 6001;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 6002;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 6003;
        public static final int Base_Widget_AppCompat_ActionButton = 6004;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 6005;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 6006;
        public static final int Base_Widget_AppCompat_ActionMode = 6007;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 6008;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 6009;
        public static final int Base_Widget_AppCompat_Button = 6010;
        public static final int Base_Widget_AppCompat_Button_Borderless = 6011;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 6012;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 6013;
        public static final int Base_Widget_AppCompat_Button_Colored = 6014;
        public static final int Base_Widget_AppCompat_Button_Small = 6015;
        public static final int Base_Widget_AppCompat_ButtonBar = 6016;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 6017;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 6018;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 6019;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 6020;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 6021;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 6022;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 6023;
        public static final int Base_Widget_AppCompat_EditText = 6024;
        public static final int Base_Widget_AppCompat_ImageButton = 6025;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 6026;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 6027;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 6028;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 6029;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 6030;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 6031;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 6032;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 6033;
        public static final int Base_Widget_AppCompat_ListMenuView = 6034;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 6035;
        public static final int Base_Widget_AppCompat_ListView = 6036;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 6037;
        public static final int Base_Widget_AppCompat_ListView_Menu = 6038;
        public static final int Base_Widget_AppCompat_PopupMenu = 6039;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 6040;
        public static final int Base_Widget_AppCompat_PopupWindow = 6041;
        public static final int Base_Widget_AppCompat_ProgressBar = 6042;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 6043;
        public static final int Base_Widget_AppCompat_RatingBar = 6044;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 6045;
        public static final int Base_Widget_AppCompat_RatingBar_Small = 6046;
        public static final int Base_Widget_AppCompat_SearchView = 6047;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 6048;
        public static final int Base_Widget_AppCompat_SeekBar = 6049;
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 6050;
        public static final int Base_Widget_AppCompat_Spinner = 6051;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 6052;
        public static final int Base_Widget_AppCompat_TextView = 6053;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 6054;
        public static final int Base_Widget_AppCompat_Toolbar = 6055;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 6056;
        public static final int Base_Widget_Design_TabLayout = 6057;
        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 6058;
        public static final int Base_Widget_MaterialComponents_CheckedTextView = 6059;
        public static final int Base_Widget_MaterialComponents_Chip = 6060;
        public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 6061;
        public static final int Base_Widget_MaterialComponents_PopupMenu = 6062;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 6063;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 6064;
        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 6065;
        public static final int Base_Widget_MaterialComponents_Slider = 6066;
        public static final int Base_Widget_MaterialComponents_Snackbar = 6067;
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 6068;
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 6069;
        public static final int Base_Widget_MaterialComponents_TextView = 6070;
        /**
         * From BlueRadio at 6071 the numbering continues unbroken through the styles without a
         * Base_ prefix; BottomBarButton and its five variants take 6073 to 6078.
         */
        public static final int BlueRadio = 6071;
        public static final int BlueTheme = 6072;
        public static final int BottomBarButton = 6073;
        public static final int BottomBarButton_CC = 6074;
        public static final int BottomBarButton_FullScreen = 6075;
        public static final int BottomBarButton_OverflowHide = 6076;
        public static final int BottomBarButton_OverflowShow = 6077;
        public static final int BottomBarButton_Settings = 6078;
        public static final int ButtonKeyboard = 6079;
        /**
         * CardView 6080 and its Dark and Light variants 6081 and 6082 are style constants,
         * separate from the CardView_ members of styleable such as CardView_cardElevation at 7017.
         */
        public static final int CardView = 6080;
        public static final int CardView_Dark = 6081;
        public static final int CardView_Light = 6082;
        public static final int CheckStyle = 6083;
        public static final int ComposerDark = 6084;
        public static final int ComposerLight = 6085;
        public static final int DialogWidth95 = 6086;
        /**
         * EmbeddedTransportControlsButton and its variants span 6087 to 6092, ExoMediaButton 6095
         * to 6102 and FullTransportControlsButton 6103 to 6108.
         */
        public static final int EmbeddedTransportControlsButton = 6087;
        public static final int EmbeddedTransportControlsButton_Ffwd = 6088;
        public static final int EmbeddedTransportControlsButton_Next = 6089;
        public static final int EmbeddedTransportControlsButton_Pause = 6090;
        public static final int EmbeddedTransportControlsButton_Previous = 6091;
        public static final int EmbeddedTransportControlsButton_Rew = 6092;
        public static final int EmptyTheme = 6093;
        public static final int EpubBottomSheetDialog = 6094;
        public static final int ExoMediaButton = 6095;
        public static final int ExoMediaButton_FastForward = 6096;
        public static final int ExoMediaButton_Next = 6097;
        public static final int ExoMediaButton_Pause = 6098;
        public static final int ExoMediaButton_Play = 6099;
        public static final int ExoMediaButton_Previous = 6100;
        public static final int ExoMediaButton_Rewind = 6101;
        public static final int ExoMediaButton_VR = 6102;
        public static final int FullTransportControlsButton = 6103;
        public static final int FullTransportControlsButton_Ffwd = 6104;
        public static final int FullTransportControlsButton_Next = 6105;
        public static final int FullTransportControlsButton_Pause = 6106;
        public static final int FullTransportControlsButton_Previous = 6107;
        public static final int FullTransportControlsButton_Rew = 6108;
        public static final int ListViews = 6109;
        /**
         * The MaterialAlertDialog_MaterialComponents styles span 6110 to 6119 and are separate
         * from the MaterialAlertDialog_ members of styleable at 7974 to 7977.
         */
        public static final int MaterialAlertDialog_MaterialComponents = 6110;
        public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 6111;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 6112;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 6113;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 6114;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 6115;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 6116;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 6117;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 6118;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 6119;
        public static final int MediaTheme = 6120;
        /**
         * MessengerButton and its six variants span 6121 to 6127, and MessengerButtonText with its
         * variants 6128 to 6134.
         */
        public static final int MessengerButton = 6121;
        public static final int MessengerButton_Blue = 6122;
        public static final int MessengerButton_Blue_Large = 6123;
        public static final int MessengerButton_Blue_Small = 6124;
        public static final int MessengerButton_White = 6125;
        public static final int MessengerButton_White_Large = 6126;
        public static final int MessengerButton_White_Small = 6127;
        public static final int MessengerButtonText = 6128;
        public static final int MessengerButtonText_Blue = 6129;
        public static final int MessengerButtonText_Blue_Large = 6130;
        public static final int MessengerButtonText_Blue_Small = 6131;
        public static final int MessengerButtonText_White = 6132;
        public static final int MessengerButtonText_White_Large = 6133;
        public static final int MessengerButtonText_White_Small = 6134;
        public static final int MinimalTransportControlsButton = 6135;
        public static final int MoPubFullscreenTheme = 6136;
        public static final int MyToolbar = 6137;
        public static final int MyTransparent = 6138;
        /**
         * The Platform styles span 6139 to 6152, from Platform_AppCompat to
         * Platform_Widget_AppCompat_Spinner.
         */
        public static final int Platform_AppCompat = 6139;
        public static final int Platform_AppCompat_Light = 6140;
        public static final int Platform_MaterialComponents = 6141;
        public static final int Platform_MaterialComponents_Dialog = 6142;

		/**
		 * Indentation switches to tabs from here on; the numbering continues at 6143 without a
		 * break.
		 */
		public static final int Platform_MaterialComponents_Light = 6143;
		public static final int Platform_MaterialComponents_Light_Dialog = 6144;
		public static final int Platform_ThemeOverlay_AppCompat = 6145;
		public static final int Platform_ThemeOverlay_AppCompat_Dark = 6146;
		public static final int Platform_ThemeOverlay_AppCompat_Light = 6147;
		public static final int Platform_V21_AppCompat = 6148;
		public static final int Platform_V21_AppCompat_Light = 6149;
		public static final int Platform_V25_AppCompat = 6150;
		public static final int Platform_V25_AppCompat_Light = 6151;
		public static final int Platform_Widget_AppCompat_Spinner = 6152;
		/**
		 * ProgressDialog, RadioStyle and RateDialogTheme take 6153 to 6155.
		 */
		public static final int ProgressDialog = 6153;
		public static final int RadioStyle = 6154;
		public static final int RateDialogTheme = 6155;
		/**
		 * The RtlOverlay styles span 6156 to 6170 and the two RtlUnderlay styles follow at 6171
		 * and 6172.
		 */
		public static final int RtlOverlay_DialogWindowTitle_AppCompat = 6156;
		public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 6157;
		public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 6158;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 6159;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 6160;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 6161;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 6162;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 6163;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 6164;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 6165;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 6166;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 6167;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 6168;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 6169;
		public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 6170;
		public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 6171;
		public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 6172;
		public static final int SearchTheme = 6173;
		/**
		 * ShapeAppearance_MaterialComponents spans 6174 to 6179 and ShapeAppearanceOverlay 6180 to
		 * 6194.
		 */
		public static final int ShapeAppearance_MaterialComponents = 6174;
		public static final int ShapeAppearance_MaterialComponents_LargeComponent = 6175;
		public static final int ShapeAppearance_MaterialComponents_MediumComponent = 6176;
		public static final int ShapeAppearance_MaterialComponents_SmallComponent = 6177;
		public static final int ShapeAppearance_MaterialComponents_Test = 6178;
		public static final int ShapeAppearance_MaterialComponents_Tooltip = 6179;
		public static final int ShapeAppearanceOverlay = 6180;
		public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 6181;
		public static final int ShapeAppearanceOverlay_BottomRightCut = 6182;
		public static final int ShapeAppearanceOverlay_Cut = 6183;
		public static final int ShapeAppearanceOverlay_DifferentCornerSize = 6184;
		public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 6185;
		public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 6186;
		public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 6187;
		public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 6188;
		public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 6189;
		public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 6190;
		public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 6191;
		public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 6192;
		public static final int ShapeAppearanceOverlay_TopLeftCut = 6193;
		public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 6194;
		/**
		 * SplashTheme 6195 and SwitchStyle 6196 are followed by the Test_ styles at 6197 to 6201
		 * and the TestStyle and TestTheme styles at 6202 to 6207.
		 */
		public static final int SplashTheme = 6195;
		public static final int SwitchStyle = 6196;
		public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 6197;
		public static final int Test_Theme_MaterialComponents_MaterialCalendar = 6198;
		public static final int Test_Widget_MaterialComponents_MaterialCalendar = 6199;
		public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 6200;
		public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 6201;
		public static final int TestStyleWithLineHeight = 6202;
		public static final int TestStyleWithLineHeightAppearance = 6203;
		public static final int TestStyleWithThemeLineHeightAttribute = 6204;
		public static final int TestStyleWithoutLineHeight = 6205;
		public static final int TestThemeWithLineHeight = 6206;
		public static final int TestThemeWithLineHeightDisabled = 6207;
		/**
		 * TextAppearance_AppCompat spans 6208 to 6255; TextAppearance_Compat_Notification holds
		 * 6256 to 6265, Design 6266 to 6276, MaterialComponents 6277 to 6293 and Widget 6294 to
		 * 6296.
		 */
		public static final int TextAppearance_AppCompat = 6208;
		public static final int TextAppearance_AppCompat_Body1 = 6209;
		public static final int TextAppearance_AppCompat_Body2 = 6210;
		public static final int TextAppearance_AppCompat_Button = 6211;
		public static final int TextAppearance_AppCompat_Caption = 6212;
		public static final int TextAppearance_AppCompat_Display1 = 6213;
		public static final int TextAppearance_AppCompat_Display2 = 6214;
		public static final int TextAppearance_AppCompat_Display3 = 6215;
		public static final int TextAppearance_AppCompat_Display4 = 6216;
		public static final int TextAppearance_AppCompat_Headline = 6217;
		public static final int TextAppearance_AppCompat_Inverse = 6218;
		public static final int TextAppearance_AppCompat_Large = 6219;
		public static final int TextAppearance_AppCompat_Large_Inverse = 6220;
		public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 6221;
		public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 6222;
		public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 6223;
		public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 6224;
		public static final int TextAppearance_AppCompat_Medium = 6225;
		public static final int TextAppearance_AppCompat_Medium_Inverse = 6226;
		public static final int TextAppearance_AppCompat_Menu = 6227;
		public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 6228;
		public static final int TextAppearance_AppCompat_SearchResult_Title = 6229;
		public static final int TextAppearance_AppCompat_Small = 6230;
		public static final int TextAppearance_AppCompat_Small_Inverse = 6231;
		public static final int TextAppearance_AppCompat_Subhead = 6232;
		public static final int TextAppearance_AppCompat_Subhead_Inverse = 6233;
		public static final int TextAppearance_AppCompat_Title = 6234;
		public static final int TextAppearance_AppCompat_Title_Inverse = 6235;
		public static final int TextAppearance_AppCompat_Tooltip = 6236;
		/**
		 * The Widget entries of TextAppearance_AppCompat run from 6237 to 6255, and
		 * TextAppearance_Compat_Notification starts right after at 6256.
		 */
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 6237;
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 6238;
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 6239;
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 6240;
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 6241;
		public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 6242;
		public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 6243;
		public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 6244;
		public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 6245;
		public static final int TextAppearance_AppCompat_Widget_Button = 6246;
		public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 6247;
		public static final int TextAppearance_AppCompat_Widget_Button_Colored = 6248;
		public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 6249;
		public static final int TextAppearance_AppCompat_Widget_DropDownItem = 6250;
		public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 6251;
		public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 6252;
		public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 6253;
		public static final int TextAppearance_AppCompat_Widget_Switch = 6254;
		public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 6255;
		public static final int TextAppearance_Compat_Notification = 6256;
		public static final int TextAppearance_Compat_Notification_Info = 6257;
		public static final int TextAppearance_Compat_Notification_Info_Media = 6258;
		public static final int TextAppearance_Compat_Notification_Line2 = 6259;
		public static final int TextAppearance_Compat_Notification_Line2_Media = 6260;
		public static final int TextAppearance_Compat_Notification_Media = 6261;
		public static final int TextAppearance_Compat_Notification_Time = 6262;
		public static final int TextAppearance_Compat_Notification_Time_Media = 6263;
		public static final int TextAppearance_Compat_Notification_Title = 6264;
		public static final int TextAppearance_Compat_Notification_Title_Media = 6265;
		public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 6266;
		public static final int TextAppearance_Design_Counter = 6267;
		public static final int TextAppearance_Design_Counter_Overflow = 6268;
		public static final int TextAppearance_Design_Error = 6269;
		public static final int TextAppearance_Design_HelperText = 6270;
		public static final int TextAppearance_Design_Hint = 6271;
		public static final int TextAppearance_Design_Placeholder = 6272;
		public static final int TextAppearance_Design_Prefix = 6273;
		public static final int TextAppearance_Design_Snackbar_Message = 6274;
		public static final int TextAppearance_Design_Suffix = 6275;
		public static final int TextAppearance_Design_Tab = 6276;
		public static final int TextAppearance_MaterialComponents_Badge = 6277;
		public static final int TextAppearance_MaterialComponents_Body1 = 6278;
		public static final int TextAppearance_MaterialComponents_Body2 = 6279;
		public static final int TextAppearance_MaterialComponents_Button = 6280;
		public static final int TextAppearance_MaterialComponents_Caption = 6281;
		public static final int TextAppearance_MaterialComponents_Chip = 6282;
		public static final int TextAppearance_MaterialComponents_Headline1 = 6283;
		public static final int TextAppearance_MaterialComponents_Headline2 = 6284;
		public static final int TextAppearance_MaterialComponents_Headline3 = 6285;
		public static final int TextAppearance_MaterialComponents_Headline4 = 6286;
		public static final int TextAppearance_MaterialComponents_Headline5 = 6287;
		public static final int TextAppearance_MaterialComponents_Headline6 = 6288;
		public static final int TextAppearance_MaterialComponents_Overline = 6289;
		public static final int TextAppearance_MaterialComponents_Subtitle1 = 6290;
		public static final int TextAppearance_MaterialComponents_Subtitle2 = 6291;
		public static final int TextAppearance_MaterialComponents_TimePicker_Title = 6292;
		public static final int TextAppearance_MaterialComponents_Tooltip = 6293;
		public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 6294;
		public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 6295;
		public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 6296;
		/**
		 * TextSize, TextSubtitle and TextTitle take 6297 to 6299, between the TextAppearance
		 * styles and Theme_AppCompat.
		 */
		public static final int TextSize = 6297;
		public static final int TextSubtitle = 6298;
		public static final int TextTitle = 6299;
		/**
		 * Theme_AppCompat spans 6300 to 6321 and Theme_Design 6322 to 6327.
		 */
		public static final int Theme_AppCompat = 6300;
		public static final int Theme_AppCompat_CompactMenu = 6301;
		public static final int Theme_AppCompat_DayNight = 6302;
		public static final int Theme_AppCompat_DayNight_DarkActionBar = 6303;
		public static final int Theme_AppCompat_DayNight_Dialog = 6304;
		public static final int Theme_AppCompat_DayNight_Dialog_Alert = 6305;
		public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 6306;
		public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 6307;
		public static final int Theme_AppCompat_DayNight_NoActionBar = 6308;
		public static final int Theme_AppCompat_Dialog = 6309;
		public static final int Theme_AppCompat_Dialog_Alert = 6310;
		public static final int Theme_AppCompat_Dialog_MinWidth = 6311;
		public static final int Theme_AppCompat_DialogWhenLarge = 6312;
		public static final int Theme_AppCompat_Empty = 6313;
		public static final int Theme_AppCompat_Light = 6314;
		public static final int Theme_AppCompat_Light_DarkActionBar = 6315;
		public static final int Theme_AppCompat_Light_Dialog = 6316;
		public static final int Theme_AppCompat_Light_Dialog_Alert = 6317;
		public static final int Theme_AppCompat_Light_Dialog_MinWidth = 6318;
		public static final int Theme_AppCompat_Light_DialogWhenLarge = 6319;
		public static final int Theme_AppCompat_Light_NoActionBar = 6320;
		public static final int Theme_AppCompat_NoActionBar = 6321;
		public static final int Theme_Design = 6322;
		public static final int Theme_Design_BottomSheetDialog = 6323;
		public static final int Theme_Design_Light = 6324;
		public static final int Theme_Design_Light_BottomSheetDialog = 6325;
		public static final int Theme_Design_Light_NoActionBar = 6326;
		public static final int Theme_Design_NoActionBar = 6327;
		/**
		 * Theme_MaterialComponents starts at 6328; its DayNight variants run 6332 to 6347 and the
		 * plain Dialog variants 6348 to 6355.
		 */
		public static final int Theme_MaterialComponents = 6328;
		public static final int Theme_MaterialComponents_BottomSheetDialog = 6329;
		public static final int Theme_MaterialComponents_Bridge = 6330;
		public static final int Theme_MaterialComponents_CompactMenu = 6331;
		public static final int Theme_MaterialComponents_DayNight = 6332;
		public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 6333;
		public static final int Theme_MaterialComponents_DayNight_Bridge = 6334;
		public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 6335;
		public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 6336;
		public static final int Theme_MaterialComponents_DayNight_Dialog = 6337;
		public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 6338;
		public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 6339;
		public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 6340;
		public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 6341;
		public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 6342;
		public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 6343;
		public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 6344;
		public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 6345;
		public static final int Theme_MaterialComponents_DayNight_NoActionBar = 6346;
		public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 6347;
		public static final int Theme_MaterialComponents_Dialog = 6348;
		public static final int Theme_MaterialComponents_Dialog_Alert = 6349;
		public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 6350;
		public static final int Theme_MaterialComponents_Dialog_Bridge = 6351;
		public static final int Theme_MaterialComponents_Dialog_FixedSize = 6352;
		public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 6353;
		public static final int Theme_MaterialComponents_Dialog_MinWidth = 6354;
		public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 6355;
		public static final int Theme_MaterialComponents_DialogWhenLarge = 6356;
		/**
		 * Theme_MaterialComponents_Light starts at 6357, and its Dialog variants in this stretch
		 * go up to FixedSize_Bridge at 6368.
		 */
		public static final int Theme_MaterialComponents_Light = 6357;
		public static final int Theme_MaterialComponents_Light_BarSize = 6358;
		public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 6359;
		public static final int Theme_MaterialComponents_Light_Bridge = 6360;
		public static final int Theme_MaterialComponents_Light_DarkActionBar = 6361;
		public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 6362;
		public static final int Theme_MaterialComponents_Light_Dialog = 6363;
		public static final int Theme_MaterialComponents_Light_Dialog_Alert = 6364;
		public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 6365;
		public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 6366;
		public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 6367;
		public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 6368;
		/**
		 * Theme_MaterialComponents_Light_DialogWhenLarge holds 6371, skipping 6369 and 6370; those
		 * two, together with 6372 to 6376, are declared further down after
		 * ThemeOverlayColorAccentRed, so the Theme_MaterialComponents run is split in the source
		 * while its numbers stay continuous.
		 */
		public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 6371;
		/**
		 * ThemeOverlay_AppCompat spans 6377 to 6385, ThemeOverlay_Design_TextInputEditText holds
		 * 6386 and ThemeOverlay_MaterialComponents 6387 to 6424.
		 */
		public static final int ThemeOverlay_AppCompat = 6377;
		public static final int ThemeOverlay_AppCompat_ActionBar = 6378;
		public static final int ThemeOverlay_AppCompat_Dark = 6379;
		public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 6380;
		public static final int ThemeOverlay_AppCompat_DayNight = 6381;
		public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 6382;
		public static final int ThemeOverlay_AppCompat_Dialog = 6383;
		public static final int ThemeOverlay_AppCompat_Dialog_Alert = 6384;
		public static final int ThemeOverlay_AppCompat_Light = 6385;
		public static final int ThemeOverlay_Design_TextInputEditText = 6386;
		public static final int ThemeOverlay_MaterialComponents = 6387;
		public static final int ThemeOverlay_MaterialComponents_ActionBar = 6388;
		public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 6389;
		public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 6390;
		public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 6391;
		public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 6392;
		public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 6393;
		public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 6394;
		public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 6395;
		public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 6396;
		public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 6397;
		public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 6398;
		public static final int ThemeOverlay_MaterialComponents_Dark = 6399;
		public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 6400;
		public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 6401;
		public static final int ThemeOverlay_MaterialComponents_Dialog = 6402;
		public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 6403;
		public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 6404;
		public static final int ThemeOverlay_MaterialComponents_Light = 6405;
		public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 6406;
		/**
		 * The MaterialAlertDialog overlays span 6407 to 6413 and the MaterialCalendar overlays
		 * 6414 and 6415.
		 */
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 6407;
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 6408;
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 6409;
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 6410;
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 6411;
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 6412;
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 6413;
		public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 6414;
		public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 6415;
		/**
		 * The TextInputEditText overlays span 6416 to 6420, the TimePicker ones 6421 and 6422 and
		 * the Toolbar ones 6423 and 6424.
		 */
		public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 6416;
		public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 6417;
		public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 6418;
		public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 6419;
		public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 6420;
		public static final int ThemeOverlay_MaterialComponents_TimePicker = 6421;
		public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 6422;
		public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 6423;
		public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 6424;
		/**
		 * ThemeOverlayColorAccentRed at 6425 ends the ThemeOverlay run.
		 */
		public static final int ThemeOverlayColorAccentRed = 6425;
		/**
		 * These seven constants hold 6369, 6370 and 6372 to 6376, the values left open in the
		 * Theme_MaterialComponents run above; written without spaces around the equals sign, they
		 * compile exactly as the other lines do.
		 */
		public static final int Theme_MaterialComponents_Light_Dialog_MinWidth=6369;
		public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge=6370;
		public static final int Theme_MaterialComponents_Light_LargeTouch=6372;
		public static final int Theme_MaterialComponents_Light_NoActionBar=6373;
		public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge=6374;
		public static final int Theme_MaterialComponents_NoActionBar=6375;
		public static final int Theme_MaterialComponents_NoActionBar_Bridge=6376;
		/**
		 * TimeText and its three variants take 6426 to 6429, TitleBar 6430, TitleBarButton 6431
		 * and 6432, and Widget 6433.
		 */
		public static final int TimeText=6426;
		public static final int TimeText_Current=6427;
		public static final int TimeText_End=6428;
		public static final int TimeText_Interpunct=6429;
		public static final int TitleBar=6430;
		public static final int TitleBarButton=6431;
		public static final int TitleBarButton_Launch=6432;
		public static final int Widget=6433;
		/**
		 * Widget_AppCompat spans 6434 to 6506 in source order.
		 */
		public static final int Widget_AppCompat_ActionBar=6434;
		public static final int Widget_AppCompat_ActionBar_Solid=6435;
		public static final int Widget_AppCompat_ActionBar_TabBar=6436;
		public static final int Widget_AppCompat_ActionBar_TabText=6437;
		public static final int Widget_AppCompat_ActionBar_TabView=6438;
		public static final int Widget_AppCompat_ActionButton=6439;
		public static final int Widget_AppCompat_ActionButton_CloseMode=6440;
		public static final int Widget_AppCompat_ActionButton_Overflow=6441;
		public static final int Widget_AppCompat_ActionMode=6442;
		public static final int Widget_AppCompat_ActivityChooserView=6443;
		public static final int Widget_AppCompat_AutoCompleteTextView=6444;
		public static final int Widget_AppCompat_Button=6445;
		public static final int Widget_AppCompat_Button_Borderless=6446;
		public static final int Widget_AppCompat_Button_Borderless_Colored=6447;
		public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog=6448;
		public static final int Widget_AppCompat_Button_Colored=6449;
		public static final int Widget_AppCompat_Button_Small=6450;
		public static final int Widget_AppCompat_ButtonBar=6451;
		public static final int Widget_AppCompat_ButtonBar_AlertDialog=6452;
		public static final int Widget_AppCompat_CompoundButton_CheckBox=6453;
		public static final int Widget_AppCompat_CompoundButton_RadioButton=6454;
		public static final int Widget_AppCompat_CompoundButton_Switch=6455;
		public static final int Widget_AppCompat_DrawerArrowToggle=6456;
		public static final int Widget_AppCompat_DropDownItem_Spinner=6457;
		public static final int Widget_AppCompat_EditText=6458;
		public static final int Widget_AppCompat_ImageButton=6459;
		/**
		 * The Light variants of Widget_AppCompat span 6460 to 6481, between ImageButton at 6459
		 * and ListMenuView at 6482.
		 */
		public static final int Widget_AppCompat_Light_ActionBar=6460;
		public static final int Widget_AppCompat_Light_ActionBar_Solid=6461;
		public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse=6462;
		public static final int Widget_AppCompat_Light_ActionBar_TabBar=6463;
		public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse=6464;
		public static final int Widget_AppCompat_Light_ActionBar_TabText=6465;
		public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse=6466;
		public static final int Widget_AppCompat_Light_ActionBar_TabView=6467;
		public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse=6468;
		public static final int Widget_AppCompat_Light_ActionButton=6469;
		public static final int Widget_AppCompat_Light_ActionButton_CloseMode=6470;
		public static final int Widget_AppCompat_Light_ActionButton_Overflow=6471;
		public static final int Widget_AppCompat_Light_ActionMode_Inverse=6472;
		public static final int Widget_AppCompat_Light_ActivityChooserView=6473;
		public static final int Widget_AppCompat_Light_AutoCompleteTextView=6474;
		public static final int Widget_AppCompat_Light_DropDownItem_Spinner=6475;
		public static final int Widget_AppCompat_Light_ListPopupWindow=6476;
		public static final int Widget_AppCompat_Light_ListView_DropDown=6477;
		public static final int Widget_AppCompat_Light_PopupMenu=6478;
		public static final int Widget_AppCompat_Light_PopupMenu_Overflow=6479;
		public static final int Widget_AppCompat_Light_SearchView=6480;
		public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar=6481;
		public static final int Widget_AppCompat_ListMenuView=6482;
		public static final int Widget_AppCompat_ListPopupWindow=6483;
		public static final int Widget_AppCompat_ListView=6484;
		public static final int Widget_AppCompat_ListView_DropDown=6485;
		public static final int Widget_AppCompat_ListView_Menu=6486;
		public static final int Widget_AppCompat_PopupMenu=6487;
		public static final int Widget_AppCompat_PopupMenu_Overflow=6488;
		public static final int Widget_AppCompat_PopupWindow=6489;
		public static final int Widget_AppCompat_ProgressBar=6490;
		public static final int Widget_AppCompat_ProgressBar_Horizontal=6491;
		public static final int Widget_AppCompat_RatingBar=6492;
		public static final int Widget_AppCompat_RatingBar_Indicator=6493;
		public static final int Widget_AppCompat_RatingBar_Small=6494;
		public static final int Widget_AppCompat_SearchView=6495;
		public static final int Widget_AppCompat_SearchView_ActionBar=6496;
		public static final int Widget_AppCompat_SeekBar=6497;
		public static final int Widget_AppCompat_SeekBar_Discrete=6498;
		public static final int Widget_AppCompat_Spinner=6499;
		public static final int Widget_AppCompat_Spinner_DropDown=6500;
		public static final int Widget_AppCompat_Spinner_DropDown_ActionBar=6501;
		public static final int Widget_AppCompat_Spinner_Underlined=6502;
		public static final int Widget_AppCompat_TextView=6503;
		public static final int Widget_AppCompat_TextView_SpinnerItem=6504;
		public static final int Widget_AppCompat_Toolbar=6505;
		public static final int Widget_AppCompat_Toolbar_Button_Navigation=6506;
		/**
		 * Widget_Compat takes 6507 and 6508 and Widget_Design 6509 to 6519.
		 */
		public static final int Widget_Compat_NotificationActionContainer=6507;
		public static final int Widget_Compat_NotificationActionText=6508;
		public static final int Widget_Design_AppBarLayout=6509;
		public static final int Widget_Design_BottomNavigationView=6510;
		public static final int Widget_Design_BottomSheet_Modal=6511;
		public static final int Widget_Design_CollapsingToolbar=6512;
		public static final int Widget_Design_FloatingActionButton=6513;
		public static final int Widget_Design_NavigationView=6514;
		public static final int Widget_Design_ScrimInsetsFrameLayout=6515;
		public static final int Widget_Design_Snackbar=6516;
		public static final int Widget_Design_TabLayout=6517;
		public static final int Widget_Design_TextInputEditText=6518;
		public static final int Widget_Design_TextInputLayout=6519;
		/**
		 * Widget_MaterialComponents spans 6520 to 6638, 119 entries, the longest prefix run in
		 * style.
		 */
		public static final int Widget_MaterialComponents_ActionBar_Primary=6520;
		public static final int Widget_MaterialComponents_ActionBar_PrimarySurface=6521;
		public static final int Widget_MaterialComponents_ActionBar_Solid=6522;
		public static final int Widget_MaterialComponents_ActionBar_Surface=6523;
		public static final int Widget_MaterialComponents_AppBarLayout_Primary=6524;
		public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface=6525;
		public static final int Widget_MaterialComponents_AppBarLayout_Surface=6526;
		public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox=6527;
		public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense=6528;
		public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox=6529;
		public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense=6530;
		public static final int Widget_MaterialComponents_Badge=6531;
		public static final int Widget_MaterialComponents_BottomAppBar=6532;
		public static final int Widget_MaterialComponents_BottomAppBar_Colored=6533;
		public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface=6534;
		public static final int Widget_MaterialComponents_BottomNavigationView=6535;
		public static final int Widget_MaterialComponents_BottomNavigationView_Colored=6536;
		public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface=6537;
		public static final int Widget_MaterialComponents_BottomSheet=6538;
		public static final int Widget_MaterialComponents_BottomSheet_Modal=6539;
		/**
		 * The Button styles span 6540 to 6551, with the TextButton variants among them at 6544 to
		 * 6549.
		 */
		public static final int Widget_MaterialComponents_Button=6540;
		public static final int Widget_MaterialComponents_Button_Icon=6541;
		public static final int Widget_MaterialComponents_Button_OutlinedButton=6542;
		public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon=6543;
		public static final int Widget_MaterialComponents_Button_TextButton=6544;
		public static final int Widget_MaterialComponents_Button_TextButton_Dialog=6545;
		public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush=6546;
		public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon=6547;
		public static final int Widget_MaterialComponents_Button_TextButton_Icon=6548;
		public static final int Widget_MaterialComponents_Button_TextButton_Snackbar=6549;
		public static final int Widget_MaterialComponents_Button_UnelevatedButton=6550;
		public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon=6551;
		public static final int Widget_MaterialComponents_CardView=6552;
		public static final int Widget_MaterialComponents_CheckedTextView=6553;
		public static final int Widget_MaterialComponents_Chip_Action=6554;
		public static final int Widget_MaterialComponents_Chip_Choice=6555;
		public static final int Widget_MaterialComponents_Chip_Entry=6556;
		public static final int Widget_MaterialComponents_Chip_Filter=6557;
		public static final int Widget_MaterialComponents_ChipGroup=6558;
		public static final int Widget_MaterialComponents_CircularProgressIndicator=6559;
		public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall=6560;
		public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium=6561;
		public static final int Widget_MaterialComponents_CircularProgressIndicator_Small=6562;
		public static final int Widget_MaterialComponents_CollapsingToolbar=6563;
		public static final int Widget_MaterialComponents_CompoundButton_CheckBox=6564;
		public static final int Widget_MaterialComponents_CompoundButton_RadioButton=6565;
		public static final int Widget_MaterialComponents_CompoundButton_Switch=6566;
		public static final int Widget_MaterialComponents_ExtendedFloatingActionButton=6567;
		public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon=6568;
		public static final int Widget_MaterialComponents_FloatingActionButton=6569;
		public static final int Widget_MaterialComponents_Light_ActionBar_Solid=6570;
		public static final int Widget_MaterialComponents_LinearProgressIndicator=6571;
		public static final int Widget_MaterialComponents_MaterialButtonToggleGroup=6572;
		/**
		 * The MaterialCalendar styles span 6573 to 6594 and the NavigationRailView styles 6595 to
		 * 6599.
		 */
		public static final int Widget_MaterialComponents_MaterialCalendar=6573;
		public static final int Widget_MaterialComponents_MaterialCalendar_Day=6574;
		public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid=6575;
		public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected=6576;
		public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today=6577;
		public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView=6578;
		public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen=6579;
		public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton=6580;
		public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton=6581;
		public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider=6582;
		public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout=6583;
		public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection=6584;
		public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen=6585;
		public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle=6586;
		public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton=6587;
		public static final int Widget_MaterialComponents_MaterialCalendar_Item=6588;
		public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton=6589;
		public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView=6590;
		public static final int Widget_MaterialComponents_MaterialCalendar_Year=6591;
		public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected=6592;
		public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today=6593;
		public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton=6594;
		public static final int Widget_MaterialComponents_NavigationRailView=6595;
		public static final int Widget_MaterialComponents_NavigationRailView_Colored=6596;
		public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact=6597;
		public static final int Widget_MaterialComponents_NavigationRailView_Compact=6598;
		public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface=6599;
		public static final int Widget_MaterialComponents_NavigationView=6600;
		public static final int Widget_MaterialComponents_PopupMenu=6601;
		public static final int Widget_MaterialComponents_PopupMenu_ContextMenu=6602;
		public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow=6603;
		public static final int Widget_MaterialComponents_PopupMenu_Overflow=6604;
		public static final int Widget_MaterialComponents_ProgressIndicator=6605;
		public static final int Widget_MaterialComponents_ShapeableImageView=6606;
		public static final int Widget_MaterialComponents_Slider=6607;
		public static final int Widget_MaterialComponents_Snackbar=6608;
		public static final int Widget_MaterialComponents_Snackbar_FullWidth=6609;
		public static final int Widget_MaterialComponents_Snackbar_TextView=6610;
		public static final int Widget_MaterialComponents_TabLayout=6611;
		public static final int Widget_MaterialComponents_TabLayout_Colored=6612;
		public static final int Widget_MaterialComponents_TabLayout_PrimarySurface=6613;
		public static final int Widget_MaterialComponents_TextInputEditText_FilledBox=6614;
		public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense=6615;
		public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox=6616;
		public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense=6617;
		/**
		 * The TextInputLayout styles span 6618 to 6625 and the TimePicker styles 6627 to 6633.
		 */
		public static final int Widget_MaterialComponents_TextInputLayout_FilledBox=6618;
		public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense=6619;
		public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu=6620;
		public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu=6621;
		public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox=6622;
		public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense=6623;
		public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu=6624;
		public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu=6625;
		public static final int Widget_MaterialComponents_TextView=6626;
		public static final int Widget_MaterialComponents_TimePicker=6627;
		public static final int Widget_MaterialComponents_TimePicker_Button=6628;
		public static final int Widget_MaterialComponents_TimePicker_Clock=6629;
		public static final int Widget_MaterialComponents_TimePicker_Display=6630;
		public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText=6631;
		public static final int Widget_MaterialComponents_TimePicker_ImageButton=6632;
		public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance=6633;
		public static final int Widget_MaterialComponents_Toolbar=6634;
		public static final int Widget_MaterialComponents_Toolbar_Primary=6635;
		public static final int Widget_MaterialComponents_Toolbar_PrimarySurface=6636;
		public static final int Widget_MaterialComponents_Toolbar_Surface=6637;
		public static final int Widget_MaterialComponents_Tooltip=6638;
		/**
		 * Widget_Support_CoordinatorLayout 6639 and Widget_SwipeBack 6640 precede the three
		 * YellowTheme styles at 6641 to 6643.
		 */
		public static final int Widget_Support_CoordinatorLayout=6639;
		public static final int Widget_SwipeBack=6640;
		public static final int YellowTheme=6641;
		public static final int YellowThemeSearch=6642;
		public static final int YellowThemeWithoutTranslucent=6643;
		/**
		 * From here the names start in lowercase; they continue the run at 6644, numbered after
		 * all of the capitalised names above.
		 */
		public static final int bigRatingBar=6644;
		public static final int btn=6645;
		/**
		 * The com_facebook styles span 6646 to 6654.
		 */
		public static final int com_facebook_activity_theme=6646;
		public static final int com_facebook_auth_dialog=6647;
		public static final int com_facebook_auth_dialog_instructions_textview=6648;
		public static final int com_facebook_button=6649;
		public static final int com_facebook_button_like=6650;
		public static final int com_facebook_button_send=6651;
		public static final int com_facebook_button_share=6652;
		public static final int com_facebook_loginview_default_style=6653;
		public static final int com_facebook_loginview_silver_style=6654;
		public static final int foodRatingBar=6655;
		/**
		 * The mdtp_ styles span 6656 to 6663.
		 */
		public static final int mdtp_ActionButton=6656;
		public static final int mdtp_ActionButton_Text=6657;
		public static final int mdtp_ampm_label=6658;
		public static final int mdtp_day_of_week_label_condensed=6659;
		public static final int mdtp_done_button_light=6660;
		public static final int mdtp_time_label=6661;
		public static final int mdtp_time_label_small=6662;
		public static final int mdtp_time_label_thin=6663;
		public static final int mediumRatingBar=6664;
		public static final int myEditText=6665;
		public static final int mySpinnerDropItemStyle=6666;
		public static final int mySpinnerItemStyle=6667;
		public static final int swipeBackText=6668;
		public static final int title_bar=6669;
		public static final int tooltip_bubble_text=6670;
		/**
		 * The tw__ styles span 6671 to 6716 and close the class.
		 */
		public static final int tw__AttributionText=6671;
		public static final int tw__Badge=6672;
		public static final int tw__Badge_VideoDuration=6673;
		public static final int tw__CompactAttributionLine=6674;
		public static final int tw__ComposerAvatar=6675;
		public static final int tw__ComposerCharCount=6676;
		public static final int tw__ComposerCharCountOverflow=6677;
		public static final int tw__ComposerClose=6678;
		public static final int tw__ComposerDivider=6679;
		public static final int tw__ComposerToolbar=6680;
		public static final int tw__ComposerTweetButton=6681;
		public static final int tw__EditTweet=6682;
		public static final int tw__QuoteAttributionLine=6683;
		public static final int tw__QuoteTweetContainer=6684;
		public static final int tw__QuoteTweetContainer_Compact=6685;
		/**
		 * tw__TweetActionButton holds 6686 and its Heart and Share variants 6687 and 6688, while
		 * tw__TweetActionButtonBar, declared between them, holds 6689 and its Compact variant
		 * 6690.
		 */
		public static final int tw__TweetActionButton=6686;
		public static final int tw__TweetActionButtonBar=6689;
		public static final int tw__TweetActionButtonBar_Compact=6690;
		public static final int tw__TweetActionButton_Heart=6687;
		public static final int tw__TweetActionButton_Share=6688;
		public static final int tw__TweetAvatar=6691;
		public static final int tw__TweetAvatar_Compact=6692;
		public static final int tw__TweetBadge=6693;
		public static final int tw__TweetDarkStyle=6694;
		public static final int tw__TweetDarkWithActionsStyle=6695;
		public static final int tw__TweetFillWidth=6696;
		public static final int tw__TweetFullName=6697;
		/**
		 * tw__TweetFullNameBase holds 6699, above tw__TweetFullName_Compact at 6698 though
		 * declared before it.
		 */
		public static final int tw__TweetFullNameBase=6699;
		public static final int tw__TweetFullName_Compact=6698;
		public static final int tw__TweetLightStyle=6700;
		public static final int tw__TweetLightWithActionsStyle=6701;
		public static final int tw__TweetMedia=6702;
		public static final int tw__TweetMediaContainer=6703;
		public static final int tw__TweetMediaContainer_Compact=6704;
		public static final int tw__TweetMediaContainer_Quote=6705;
		public static final int tw__TweetRetweetedBy=6706;
		public static final int tw__TweetRetweetedBy_Compact=6707;
		public static final int tw__TweetScreenName=6708;
		public static final int tw__TweetScreenName_Compact=6709;
		public static final int tw__TweetText=6710;
		public static final int tw__TweetText_Compact=6711;
		public static final int tw__TweetText_Quote=6712;
		public static final int tw__TweetTimestamp=6713;
		public static final int tw__TweetTimestamp_Compact=6714;
		public static final int tw__TwitterLogo=6715;
		/**
		 * 6716 is the highest style value; styleable continues the sequence at 6717 with
		 * ActionBar_background.
		 */
		public static final int tw__TwitterLogo_Compact=6716;
  }

  /**
   * Values in string run from 5012 to 5838: the eight MediaControlView constants hold 5012 to
   * 5019, directly after the plurals values, and the next constant jumps to 5466. From there each
   * line is one above the last up to your_wallet at 5838, just below the first style value.
   */
  public static final class string {
		public static final int MediaControlView_ad_remaining_time=5012;
		public static final int MediaControlView_ad_skip_wait_time=5013;
		public static final int MediaControlView_ad_text=5014;
		public static final int MediaControlView_audio_track_none_text=5015;
		public static final int MediaControlView_audio_track_number_text=5016;
		public static final int MediaControlView_audio_track_text=5017;
		public static final int MediaControlView_custom_playback_speed_text=5018;
		public static final int MediaControlView_playback_speed_normal=5019;
        /**
         * The mdtp_ strings span 5466 to 5501, 36 constants; the change in indentation here has no
         * effect on the values.
         */
        public static final int mdtp_circle_radius_multiplier_24HourMode = 5466;
        public static final int mdtp_date = 5467;
        public static final int mdtp_date_v1_monthyear = 5468;
        public static final int mdtp_date_v2_daymonthyear = 5469;
        public static final int mdtp_day_of_week_label_typeface = 5470;
        public static final int mdtp_day_picker_description = 5471;
        public static final int mdtp_deleted_key = 5472;
        public static final int mdtp_done_label = 5473;
        public static final int mdtp_hour_picker_description = 5474;
        public static final int mdtp_item_is_selected = 5475;
        public static final int mdtp_minute_picker_description = 5476;
        public static final int mdtp_next_month_arrow_description = 5477;
        public static final int mdtp_numbers_radius_multiplier_inner = 5478;
        public static final int mdtp_numbers_radius_multiplier_normal = 5479;
        public static final int mdtp_numbers_radius_multiplier_outer = 5480;
        public static final int mdtp_ok = 5481;
        public static final int mdtp_pm = 5482;
        public static final int mdtp_previous_month_arrow_description = 5483;
        public static final int mdtp_radial_numbers_typeface = 5484;
        public static final int mdtp_sans_serif = 5485;
        public static final int mdtp_second_picker_description = 5486;
        public static final int mdtp_select_day = 5487;
        public static final int mdtp_select_hours = 5488;
        public static final int mdtp_select_minutes = 5489;
        public static final int mdtp_select_seconds = 5490;
        public static final int mdtp_select_year = 5491;
        public static final int mdtp_selection_radius_multiplier = 5492;
        public static final int mdtp_text_size_multiplier_inner = 5493;
        public static final int mdtp_text_size_multiplier_inner_v2 = 5494;
        public static final int mdtp_text_size_multiplier_normal = 5495;
        public static final int mdtp_text_size_multiplier_outer = 5496;
        public static final int mdtp_text_size_multiplier_outer_v2 = 5497;
        public static final int mdtp_time = 5498;
        public static final int mdtp_time_placeholder = 5499;
        public static final int mdtp_time_separator = 5500;
        public static final int mdtp_year_picker_description = 5501;
        /**
         * menu_clear, menu_edit and menu_info take 5502 to 5504; they are string constants,
         * separate from the menu class, whose values run 4986 to 5007.
         */
        public static final int menu_clear = 5502;
        public static final int menu_edit = 5503;
        public static final int menu_info = 5504;
        public static final int messenger_send_button_text = 5505;
        public static final int more_than_999 = 5506;
        /**
         * The mtrl_ strings span 5507 to 5541, the picker strings among them from 5511.
         */
        public static final int mtrl_badge_numberless_content_description = 5507;
        public static final int mtrl_chip_close_icon_content_description = 5508;
        public static final int mtrl_exceed_max_badge_number_content_description = 5509;
        public static final int mtrl_exceed_max_badge_number_suffix = 5510;
        public static final int mtrl_picker_a11y_next_month = 5511;
        public static final int mtrl_picker_a11y_prev_month = 5512;
        public static final int mtrl_picker_announce_current_selection = 5513;
        public static final int mtrl_picker_cancel = 5514;
        public static final int mtrl_picker_confirm = 5515;
        public static final int mtrl_picker_date_header_selected = 5516;
        public static final int mtrl_picker_date_header_title = 5517;
        public static final int mtrl_picker_date_header_unselected = 5518;
        public static final int mtrl_picker_day_of_week_column_header = 5519;
        public static final int mtrl_picker_invalid_format = 5520;
        public static final int mtrl_picker_invalid_format_example = 5521;
        public static final int mtrl_picker_invalid_format_use = 5522;
        public static final int mtrl_picker_invalid_range = 5523;
        public static final int mtrl_picker_navigate_to_year_description = 5524;
        public static final int mtrl_picker_out_of_range = 5525;
        public static final int mtrl_picker_range_header_only_end_selected = 5526;
        public static final int mtrl_picker_range_header_only_start_selected = 5527;
        public static final int mtrl_picker_range_header_selected = 5528;
        public static final int mtrl_picker_range_header_title = 5529;
        public static final int mtrl_picker_range_header_unselected = 5530;
        public static final int mtrl_picker_save = 5531;
        public static final int mtrl_picker_text_input_date_hint = 5532;
        public static final int mtrl_picker_text_input_date_range_end_hint = 5533;
        public static final int mtrl_picker_text_input_date_range_start_hint = 5534;
        public static final int mtrl_picker_text_input_day_abbr = 5535;
        public static final int mtrl_picker_text_input_month_abbr = 5536;
        public static final int mtrl_picker_text_input_year_abbr = 5537;
        public static final int mtrl_picker_toggle_to_calendar_input_mode = 5538;
        public static final int mtrl_picker_toggle_to_day_selection = 5539;
        public static final int mtrl_picker_toggle_to_text_input_mode = 5540;
        public static final int mtrl_picker_toggle_to_year_selection = 5541;
        /**
         * The my_library strings span 5542 to 5552 and the my_portfolio strings 5553 to 5556.
         */
        public static final int my_library_chose_story = 5542;
        public static final int my_library_item_added = 5543;
        public static final int my_library_item_by = 5544;
        public static final int my_library_no_sub_yet = 5545;
        public static final int my_library_separator = 5546;
        public static final int my_library_sort_date_down = 5547;
        public static final int my_library_sort_date_up = 5548;
        public static final int my_library_sort_new_episodes = 5549;
        public static final int my_library_sort_reading_down = 5550;
        public static final int my_library_sort_reading_up = 5551;
        public static final int my_library_toolbar = 5552;
        public static final int my_portfolio_WIP = 5553;
        public static final int my_portfolio_empty_message = 5554;
        public static final int my_portfolio_episode = 5555;
        public static final int my_portfolio_released = 5556;
        /**
         * The new_ strings span 5557 to 5574, the new_story ones from 5562.
         */
        public static final int new_balance = 5557;
        public static final int new_episode_number = 5558;
        public static final int new_episode_toolbar = 5559;
        public static final int new_password = 5560;
        public static final int new_poppin_title = 5561;
        public static final int new_story_add_cover = 5562;
        public static final int new_story_change_cover = 5563;
        public static final int new_story_delete = 5564;
        public static final int new_story_delete_confirm_message = 5565;
        public static final int new_story_delete_cover = 5566;
        public static final int new_story_dsc = 5567;
        public static final int new_story_genre = 5568;
        public static final int new_story_menu_item = 5569;
        public static final int new_story_tags = 5570;
        public static final int new_story_title_hint = 5571;
        public static final int new_story_toolbar = 5572;
        public static final int new_story_toolbar_edit = 5573;
        public static final int new_story_uploaded = 5574;
        /**
         * The no_ and not_enough_coins strings take 5575 to 5580.
         */
        public static final int no_comment_for_unpublished_episode = 5575;
        public static final int no_search_result_line_0 = 5576;
        public static final int no_search_result_line_1 = 5577;
        public static final int no_stories_in_portfolio = 5578;
        public static final int not_enough_coins_postfix_caps = 5579;
        public static final int not_enough_coins_prefix_caps = 5580;
        /**
         * The notifications_ strings span 5581 to 5589.
         */
        public static final int notifications_empty_message = 5581;
        public static final int notifications_expired = 5582;
        public static final int notifications_label = 5583;
        public static final int notifications_new_comments = 5584;
        public static final int notifications_new_episode = 5585;
        public static final int notifications_new_story = 5586;
        public static final int notifications_replies = 5587;
        public static final int notifications_server_fail = 5588;
        public static final int notifications_title = 5589;
        public static final int now_reading = 5590;
        public static final int old_password = 5591;
        public static final int option_all_episodes_free = 5592;
        public static final int option_episodes_require_payment = 5593;
        public static final int or = 5594;
        public static final int orientation = 5595;
        public static final int other = 5596;
        public static final int password_toggle_content_description = 5597;
        public static final int path_password_eye = 5598;
        public static final int path_password_eye_mask_strike_through = 5599;
        public static final int path_password_eye_mask_visible = 5600;
        public static final int path_password_strike_through = 5601;
        public static final int pause_button_content_description = 5602;
        public static final int pick_image_intent_chooser_title = 5603;
        public static final int placeholder_pick_date_in_publish = 5604;
        public static final int placeholder_pick_time_in_publish = 5605;
        public static final int placeholder_pick_zone_in_publish = 5606;
        /**
         * The play_ strings span 5607 to 5621.
         */
        public static final int play_billing_unavailable = 5607;
        public static final int play_button_content_description = 5608;
        public static final int play_cannot_connect_to_pop_server_db = 5609;
        public static final int play_developer_error = 5610;
        public static final int play_error = 5611;
        public static final int play_error_not_supported = 5612;
        public static final int play_item_not_owned = 5613;
        public static final int play_item_owned = 5614;
        public static final int play_item_unavailable = 5615;
        public static final int play_purchase_accepted_by_our_server = 5616;
        public static final int play_purchase_rejected_by_our_server = 5617;
        public static final int play_purchase_unbuyable = 5618;
        public static final int play_service_disconnected = 5619;
        public static final int play_service_unavailable = 5620;
        public static final int play_user_cancelled = 5621;
        /**
         * pop_coin_plural at 5622 is an entry of string, not of the plurals class, whose four
         * values are 5008 to 5011.
         */
        public static final int pop_coin_plural = 5622;
        public static final int pop_coin_singular = 5623;
        public static final int pop_comics_link_to_share = 5624;
        public static final int pop_comics_title = 5625;
        public static final int pop_comics_title_story = 5626;
        public static final int portfolio = 5627;
        /**
         * The preferred_languages, prefix, premium, price and privacy strings take 5628 to 5636.
         */
        public static final int preferred_languages_add_title = 5628;
        public static final int preferred_languages_title = 5629;
        public static final int prefix_searching = 5630;
        public static final int premium_caps = 5631;
        public static final int premium_strategy = 5632;
        public static final int price = 5633;
        public static final int price_strategy_format = 5634;
        public static final int price_strategy_title = 5635;
        public static final int privacy_toolbar = 5636;
        public static final int product_not_available = 5637;
        public static final int profile_toolbar = 5638;
        public static final int project_id = 5639;
        /**
         * The prompt_ strings span 5640 to 5650.
         */
        public static final int prompt_date_in_schedule = 5640;
        public static final int prompt_for_language = 5641;
        public static final int prompt_new_reply = 5642;
        public static final int prompt_number_of_free_episodes = 5643;
        public static final int prompt_poppin_text = 5644;
        public static final int prompt_price_per_episode = 5645;
        public static final int prompt_publish_from_edit = 5646;
        public static final int prompt_read_mode = 5647;
        public static final int prompt_read_mode_caps = 5648;
        public static final int prompt_searching = 5649;
        public static final int prompt_time_in_schedule = 5650;
        /**
         * The publish_ strings span 5651 to 5667, with published following at 5668.
         */
        public static final int publish_continue_editing = 5651;
        public static final int publish_day_separator = 5652;
        public static final int publish_done_for_now = 5653;
        public static final int publish_menu_edit = 5654;
        public static final int publish_menu_view = 5655;
        public static final int publish_no_pages = 5656;
        public static final int publish_now = 5657;
        public static final int publish_schedule = 5658;
        public static final int publish_schedule_date_missing = 5659;
        public static final int publish_set_date = 5660;
        public static final int publish_textView = 5661;
        public static final int publish_timeZone_title = 5662;
        public static final int publish_time_format = 5663;
        public static final int publish_time_separator = 5664;
        public static final int publish_toolbar = 5665;
        public static final int publish_will_be = 5666;
        public static final int publish_zone = 5667;
        public static final int published = 5668;
        public static final int purchased = 5669;
        public static final int rate_the_story_in_reader = 5670;
        /**
         * The read_ strings take 5671 to 5673 and the reader_ strings 5674 to 5683.
         */
        public static final int read_again_episode = 5671;
        public static final int read_first_episode = 5672;
        public static final int read_next_episode = 5673;
        public static final int reader_comment_title = 5674;
        public static final int reader_episode_no_pages_toast = 5675;
        public static final int reader_episode_published = 5676;
        public static final int reader_like_title = 5677;
        public static final int reader_share_title = 5678;
        public static final int reader_sub_confirmation_desc = 5679;
        public static final int reader_sub_desc = 5680;
        public static final int reader_unsub_desc = 5681;
        public static final int reader_unsub_title = 5682;
        public static final int reader_unsub_toast = 5683;
        public static final int recent_searches = 5684;
        public static final int report_story_title = 5685;
        public static final int retype_password = 5686;
        public static final int reverse_page_order = 5687;
        public static final int saving = 5688;
        public static final int scheduled = 5689;
        public static final int scroll_mode = 5690;
        /**
         * The search_ strings span 5691 to 5697.
         */
        public static final int search_comics_tab = 5691;
        public static final int search_creators_tab = 5692;
        public static final int search_hint = 5693;
        public static final int search_indie_tab = 5694;
        public static final int search_menu_title = 5695;
        public static final int search_novels_tab = 5696;
        public static final int search_pop_comics = 5697;
        public static final int searchable_activity = 5698;
        public static final int select_category = 5699;
        /**
         * The setting_ strings take 5700 to 5702 and the settings_ strings 5703 to 5719, so the
         * two prefixes form separate runs.
         */
        public static final int setting_feedback = 5700;
        public static final int setting_logout = 5701;
        public static final int setting_title = 5702;
        public static final int settings_about = 5703;
        public static final int settings_blog = 5704;
        public static final int settings_change_password = 5705;
        public static final int settings_creator_langs = 5706;
        public static final int settings_faq = 5707;
        public static final int settings_language = 5708;
        public static final int settings_notifications = 5709;
        public static final int settings_privacy = 5710;
        public static final int settings_profile = 5711;
        public static final int settings_section_app_settings = 5712;
        public static final int settings_section_creator_settings = 5713;
        public static final int settings_section_other = 5714;
        public static final int settings_section_personal = 5715;
        public static final int settings_section_wallet = 5716;
        public static final int settings_social_media = 5717;
        public static final int settings_terms = 5718;
        public static final int settings_wallet = 5719;
        public static final int share_message_episode = 5720;
        public static final int share_message_story = 5721;
        /**
         * The sign_in strings span 5722 to 5729 and the sign_up strings 5730 to 5739.
         */
        public static final int sign_in_forgotten = 5722;
        public static final int sign_in_login = 5723;
        public static final int sign_in_no_acc = 5724;
        public static final int sign_in_password = 5725;
        public static final int sign_in_sign_up = 5726;
        public static final int sign_in_social = 5727;
        public static final int sign_in_toolbar = 5728;
        public static final int sign_in_top_text = 5729;
        public static final int sign_up_alreadyAcc = 5730;
        public static final int sign_up_create_acc = 5731;
        public static final int sign_up_forgotten = 5732;
        public static final int sign_up_password = 5733;
        public static final int sign_up_retype_password = 5734;
        public static final int sign_up_sign_in = 5735;
        public static final int sign_up_social = 5736;
        public static final int sign_up_toolbar = 5737;
        public static final int sign_up_top_text = 5738;
        public static final int sign_up_wrong_password = 5739;
        public static final int skip_to_next_item_button_content_description = 5740;
        public static final int skip_to_previous_item_button_content_description = 5741;
        /**
         * social_media_Twitter at 5742 comes before social_media_facebook at 5743, the capitalised
         * member taking the lower number.
         */
        public static final int social_media_Twitter = 5742;
        public static final int social_media_facebook = 5743;
        public static final int social_media_not_yet = 5744;
        public static final int social_media_ok = 5745;
        public static final int social_media_title = 5746;
        public static final int social_media_upper_label = 5747;
        public static final int sponsored_ad_page = 5748;
        public static final int status_bar_notification_info_overflow = 5749;
        /**
         * The status_transaction strings span 5750 to 5753.
         */
        public static final int status_transaction_accepted = 5750;
        public static final int status_transaction_pending = 5751;
        public static final int status_transaction_rejected = 5752;
        public static final int status_transaction_unbuyable = 5753;
        public static final int stories = 5754;
        public static final int story_no_longer_available = 5755;
        public static final int story_share_success = 5756;
        public static final int story_unavailable = 5757;
        public static final int subscribe_to_emails = 5758;
        public static final int subscribe_to_emails_register = 5759;
        public static final int subscribe_to_this_story = 5760;
        public static final int subscribers = 5761;
        public static final int subscriptions = 5762;
        /**
         * The summary_view strings span 5763 to 5769.
         */
        public static final int summary_view_be_the_first_to_comment = 5763;
        public static final int summary_view_join_to_see_comments = 5764;
        public static final int summary_view_keep_reading = 5765;
        public static final int summary_view_see_comments = 5766;
        public static final int summary_view_share_with_friends = 5767;
        public static final int summary_view_show_some_love = 5768;
        public static final int summary_view_title = 5769;
        public static final int swipeback_back = 5770;
        public static final int tab_featured = 5771;
        public static final int tab_newest = 5772;
        public static final int tab_popular = 5773;
        public static final int terns_toolbar = 5774;
        public static final int this_month = 5775;
        public static final int this_year = 5776;
        /**
         * The title_ strings span 5777 to 5794.
         */
        public static final int title_activity_change_password = 5777;
        public static final int title_activity_comments = 5778;
        public static final int title_activity_example = 5779;
        public static final int title_activity_reader = 5780;
        public static final int title_activity_social_media = 5781;
        public static final int title_activity_splash = 5782;
        public static final int title_change_read_mode = 5783;
        public static final int title_edit_comment = 5784;
        public static final int title_edit_reply = 5785;
        public static final int title_edit_tsukkomu = 5786;
        public static final int title_free_episodes_for_premium_first = 5787;
        public static final int title_free_episodes_for_premium_last = 5788;
        public static final int title_new_reply = 5789;
        public static final int title_no_transactions = 5790;
        public static final int title_price_per_episode = 5791;
        public static final int title_publish_dialog = 5792;
        public static final int title_schedule = 5793;
        public static final int title_schedule_intro = 5794;
        public static final int transition_story_image = 5795;
        /**
         * The tw__ strings span 5796 to 5813.
         */
        public static final int tw__composer_hint = 5796;
        public static final int tw__like_tweet = 5797;
        public static final int tw__liked_tweet = 5798;
        public static final int tw__loading_tweet = 5799;
        public static final int tw__login_btn_txt = 5800;
        public static final int tw__max_tweet_chars = 5801;
        public static final int tw__pause = 5802;
        public static final int tw__play = 5803;
        public static final int tw__post_tweet = 5804;
        public static final int tw__relative_date_format_long = 5805;
        public static final int tw__relative_date_format_short = 5806;
        public static final int tw__replay = 5807;
        public static final int tw__retweeted_by_format = 5808;
        public static final int tw__share_content_format = 5809;
        public static final int tw__share_subject_format = 5810;
        public static final int tw__share_tweet = 5811;
        public static final int tw__tweet_content_description = 5812;
        public static final int tw__tweet_media = 5813;
        public static final int twitter_customer_key = 5814;
        public static final int twitter_customer_secret = 5815;
        public static final int txt_buy_now = 5816;
        public static final int txt_privacy_link = 5817;
        public static final int txt_terms_and_privacy = 5818;
        public static final int txt_terms_link = 5819;
        public static final int type_comment_hint = 5820;
        public static final int type_name_comment = 5821;
        public static final int type_name_reply = 5822;
        public static final int type_tsukkomu_prefix = 5823;
        /**
         * The unlock and unlocked strings span 5824 to 5827.
         */
        public static final int unlock_episode_caps = 5824;
        public static final int unlocked_caps = 5825;
        public static final int unlocked_plural = 5826;
        public static final int unlocked_singular = 5827;
        public static final int unpublish_episode_confirm_message = 5828;
        public static final int unpublished = 5829;
        public static final int unpurchasable = 5830;
        public static final int url_host = 5831;
        public static final int url_prefix_story = 5832;
        public static final int validation_error_for_new_story = 5833;
        public static final int vertical = 5834;
        public static final int wallet_balance = 5835;
        public static final int warning_slow_internet = 5836;
        public static final int work_in_progress = 5837;
        /**
         * your_wallet holds 5838, the highest string value.
         */
        public static final int your_wallet = 5838;
  }

  /**
   * menu holds 22 constants from 4986 to 5007 in source order, directly after the last layout
   * value, 4985, and directly before plurals at 5008.
   */
  public static final class menu {
        public static final int crop_image_menu = 4986;
        public static final int menu_discover = 4987;
        public static final int menu_discover_with_category = 4988;
        public static final int menu_edit_episode = 4989;
        public static final int menu_edit_one_episode = 4990;
        public static final int menu_edit_profile = 4991;
        public static final int menu_edit_series = 4992;
        public static final int menu_edit_series_with_premium = 4993;
        public static final int menu_langs_list = 4994;
        public static final int menu_language_filter = 4995;
        public static final int menu_library = 4996;
        public static final int menu_library_purchases = 4997;
        public static final int menu_new_story = 4998;
        public static final int menu_notifs = 4999;
        public static final int menu_reader = 5000;
        public static final int menu_reader_with_report = 5001;
        public static final int menu_search_results = 5002;
        public static final int menu_splash = 5003;
        public static final int menu_story_pricing_strategy = 5004;
        public static final int menu_story_show = 5005;
        public static final int menu_story_show_with_report = 5006;
        public static final int menu_wallet = 5007;
  }

  /**
   * plurals holds four values, 5008 to 5011, between menu and string.
   */
  public static final class plurals {
        public static final int mtrl_badge_content_description = 5008;
        public static final int tw__time_hours = 5009;
        public static final int tw__time_mins = 5010;
        public static final int tw__time_secs = 5011;
  }

  /**
   * integer holds 36 constants, 4595 to 4630, one per entry; the blank line between entries has no
   * effect, and layout continues at 4631.
   */
  public static final class integer {

        public static final int abc_config_activityDefaultDur = 4595;

        public static final int abc_config_activityShortDur = 4596;

        public static final int app_bar_elevation_anim_duration = 4597;

        public static final int back_slide_in_duration = 4598;

        public static final int back_slide_out_duration = 4599;

        public static final int bottom_sheet_slide_duration = 4600;

        public static final int cancel_button_image_alpha = 4601;

        public static final int config_tooltipAnimTime = 4602;

        public static final int design_snackbar_text_max_lines = 4603;

        public static final int design_tab_indicator_anim_duration_ms = 4604;

        public static final int exo_media_button_opacity_percentage_disabled = 4605;

        public static final int exo_media_button_opacity_percentage_enabled = 4606;

        public static final int google_play_services_version = 4607;

        public static final int hide_password_duration = 4608;

        /**
         * The material_motion constants span 4609 to 4615.
         */
        public static final int material_motion_duration_long_1 = 4609;

        public static final int material_motion_duration_long_2 = 4610;

        public static final int material_motion_duration_medium_1 = 4611;

        public static final int material_motion_duration_medium_2 = 4612;

        public static final int material_motion_duration_short_1 = 4613;

        public static final int material_motion_duration_short_2 = 4614;

        public static final int material_motion_path = 4615;

        /**
         * The mtrl_ constants span 4616 to 4625.
         */
        public static final int mtrl_badge_max_character_count = 4616;

        public static final int mtrl_btn_anim_delay_ms = 4617;

        public static final int mtrl_btn_anim_duration_ms = 4618;

        public static final int mtrl_calendar_header_orientation = 4619;

        public static final int mtrl_calendar_selection_text_lines = 4620;

        public static final int mtrl_calendar_year_selector_span = 4621;

        public static final int mtrl_card_anim_delay_ms = 4622;

        public static final int mtrl_card_anim_duration_ms = 4623;

        public static final int mtrl_chip_anim_duration = 4624;

        public static final int mtrl_tab_indicator_anim_duration_ms = 4625;

        public static final int show_password_duration = 4626;

        public static final int slide_in_duration = 4627;

        public static final int slide_out_duration = 4628;

        public static final int stack_duration = 4629;

        public static final int status_bar_notification_info_maxnum = 4630;
  }

  /**
   * layout holds 355 constants from 4631 to 4985, each one above the last in source order, so
   * names sharing a prefix such as a_, row_ or mtrl_ sit in unbroken runs.
   */
  public static final class layout {

        /**
         * The a_ layouts span 4631 to 4667; several of these names, such as a_author_show, also
         * appear in the id class with different values, 3174 there against 4631 here.
         */
        public static final int a_author_show = 4631;

        public static final int a_buy_coins = 4632;

        public static final int a_cart = 4633;

        public static final int a_category_result = 4634;

        public static final int a_comments_new = 4635;

        public static final int a_edit_profile = 4636;

        public static final int a_episode_edit = 4637;

        public static final int a_episode_show = 4638;

        public static final int a_genres = 4639;

        public static final int a_goto_page = 4640;

        public static final int a_goto_page_horizontal = 4641;

        public static final int a_image_picker = 4642;

        public static final int a_language_filter = 4643;

        public static final int a_login = 4644;

        public static final int a_main = 4645;

        public static final int a_pass_forgotten = 4646;

        public static final int a_password_change = 4647;

        public static final int a_publish_intro = 4648;

        public static final int a_publish_schedule = 4649;

        public static final int a_reader = 4650;

        public static final int a_reader_horizontal = 4651;

        public static final int a_reader_scroll = 4652;

        public static final int a_register = 4653;

        public static final int a_search = 4654;

        public static final int a_settings_langs_add = 4655;

        public static final int a_settings_langs_list = 4656;

        public static final int a_settings_languages = 4657;

        public static final int a_settings_notifs = 4658;

        public static final int a_settings_social_media = 4659;

        public static final int a_splash = 4660;

        public static final int a_story_edit = 4661;

        public static final int a_story_premium_edit = 4662;

        public static final int a_story_price_edit = 4663;

        public static final int a_story_show = 4664;

        public static final int a_story_show_in_portfolio = 4665;

        public static final int a_wallet = 4666;

        public static final int a_web_view = 4667;

        /**
         * The abc_ layouts span 4668 to 4695.
         */
        public static final int abc_action_bar_title_item = 4668;

        public static final int abc_action_bar_up_container = 4669;

        public static final int abc_action_menu_item_layout = 4670;

        public static final int abc_action_menu_layout = 4671;

        public static final int abc_action_mode_bar = 4672;

        public static final int abc_action_mode_close_item_material = 4673;

        public static final int abc_activity_chooser_view = 4674;

        public static final int abc_activity_chooser_view_list_item = 4675;

        public static final int abc_alert_dialog_button_bar_material = 4676;

        public static final int abc_alert_dialog_material = 4677;

        public static final int abc_alert_dialog_title_material = 4678;

        public static final int abc_cascading_menu_item_layout = 4679;

        public static final int abc_dialog_title_material = 4680;

        public static final int abc_expanded_menu_layout = 4681;

        public static final int abc_list_menu_item_checkbox = 4682;

        public static final int abc_list_menu_item_icon = 4683;

        public static final int abc_list_menu_item_layout = 4684;

        public static final int abc_list_menu_item_radio = 4685;

        public static final int abc_popup_menu_header_item_layout = 4686;

        public static final int abc_popup_menu_item_layout = 4687;

        public static final int abc_screen_content_include = 4688;

        public static final int abc_screen_simple = 4689;

        public static final int abc_screen_simple_overlay_action_mode = 4690;

        public static final int abc_screen_toolbar = 4691;

        public static final int abc_search_dropdown_item_icons_2line = 4692;

        public static final int abc_search_view = 4693;

        public static final int abc_select_dialog_material = 4694;

        public static final int abc_tooltip = 4695;

        public static final int activity_epub_reader = 4696;

        public static final int activity_epub_reader_item = 4697;

        public static final int browser_actions_context_menu_page = 4698;

        public static final int browser_actions_context_menu_row = 4699;

        /**
         * The com_facebook layouts span 4700 to 4704 and the crop_image ones take 4705 and 4706.
         */
        public static final int com_facebook_activity_layout = 4700;

        public static final int com_facebook_device_auth_dialog_fragment = 4701;

        public static final int com_facebook_login_fragment = 4702;

        public static final int com_facebook_smart_device_dialog_fragment = 4703;

        public static final int com_facebook_tooltip_bubble = 4704;

        public static final int crop_image_activity = 4705;

        public static final int crop_image_view = 4706;

        public static final int custom_dialog = 4707;

        public static final int custom_progress = 4708;

        public static final int custom_progress_embedded = 4709;

        /**
         * The design_ layouts span 4710 to 4724.
         */
        public static final int design_bottom_navigation_item = 4710;

        public static final int design_bottom_sheet_dialog = 4711;

        public static final int design_layout_snackbar = 4712;

        public static final int design_layout_snackbar_include = 4713;

        public static final int design_layout_tab_icon = 4714;

        public static final int design_layout_tab_text = 4715;

        public static final int design_menu_item_action_area = 4716;

        public static final int design_navigation_item = 4717;

        public static final int design_navigation_item_header = 4718;

        public static final int design_navigation_item_separator = 4719;

        public static final int design_navigation_item_subheader = 4720;

        public static final int design_navigation_menu = 4721;

        public static final int design_navigation_menu_item = 4722;

        public static final int design_text_input_end_icon = 4723;

        public static final int design_text_input_start_icon = 4724;

        /**
         * The dialog_ layouts span 4725 to 4733.
         */
        public static final int dialog_add_tsukkomu = 4725;

        public static final int dialog_change_read_mode = 4726;

        public static final int dialog_daterange_picker = 4727;

        public static final int dialog_rate_story = 4728;

        public static final int dialog_reply_or_edit = 4729;

        public static final int dialog_report_story = 4730;

        public static final int dialog_simple = 4731;

        public static final int dialog_simple_no_cancel = 4732;

        public static final int dialog_unlock_episode = 4733;

        public static final int drawer_guest = 4734;

        public static final int drawer_setting_item = 4735;

        public static final int embedded_transport_controls = 4736;

        public static final int epub_reader_bottom_sheet = 4737;

        /**
         * The exo_ layouts span 4738 to 4743.
         */
        public static final int exo_list_divider = 4738;

        public static final int exo_playback_control_view = 4739;

        public static final int exo_player_control_view = 4740;

        public static final int exo_player_view = 4741;

        public static final int exo_simple_player_view = 4742;

        public static final int exo_track_selection_dialog = 4743;

        /**
         * The f_ layouts span 4744 to 4757.
         */
        public static final int f_categories = 4744;

        public static final int f_comments_new = 4745;

        public static final int f_discover = 4746;

        public static final int f_episode_comments = 4747;

        public static final int f_episode_pages = 4748;

        public static final int f_featured = 4749;

        public static final int f_library = 4750;

        public static final int f_newest = 4751;

        public static final int f_notifications = 4752;

        public static final int f_popular = 4753;

        public static final int f_portfolio = 4754;

        public static final int f_settings = 4755;

        public static final int f_settings_old = 4756;

        public static final int f_story_list_in_portfolio = 4757;

        public static final int full_transport_controls = 4758;

        public static final int header_featured = 4759;

        /**
         * The lay_ layouts span 4760 to 4774.
         */
        public static final int lay_badge_premium = 4760;

        public static final int lay_badge_premium_small = 4761;

        public static final int lay_button_with_radio = 4762;

        public static final int lay_drawer_header_for_user = 4763;

        public static final int lay_empty_tab = 4764;

        public static final int lay_hint_window_portfolio = 4765;

        public static final int lay_hint_window_violet = 4766;

        public static final int lay_likes_and_comments_for_episode_30dp = 4767;

        public static final int lay_likes_and_comments_for_episode_40dp = 4768;

        public static final int lay_price_or_status = 4769;

        public static final int lay_progress_or_badge = 4770;

        public static final int lay_reader_bottom_toolbar = 4771;

        public static final int lay_summary_episodes = 4772;

        public static final int lay_summary_episodes_small_padding = 4773;

        public static final int lay_tsk_tooltip = 4774;

        public static final int main = 4775;

        /**
         * The material_ layouts span 4776 to 4789.
         */
        public static final int material_chip_input_combo = 4776;

        public static final int material_clock_display = 4777;

        public static final int material_clock_display_divider = 4778;

        public static final int material_clock_period_toggle = 4779;

        public static final int material_clock_period_toggle_land = 4780;

        public static final int material_clockface_textview = 4781;

        public static final int material_clockface_view = 4782;

        public static final int material_radial_view_group = 4783;

        public static final int material_textinput_timepicker = 4784;

        public static final int material_time_chip = 4785;

        public static final int material_time_input = 4786;

        public static final int material_timepicker = 4787;

        public static final int material_timepicker_dialog = 4788;

        public static final int material_timepicker_textinput_display = 4789;

        /**
         * The mdtp_ layouts span 4790 to 4805.
         */
        public static final int mdtp_date_picker_dialog = 4790;

        public static final int mdtp_date_picker_dialog_v2 = 4791;

        public static final int mdtp_date_picker_header_view = 4792;

        public static final int mdtp_date_picker_header_view_v2 = 4793;

        public static final int mdtp_date_picker_selected_date = 4794;

        public static final int mdtp_date_picker_selected_date_v2 = 4795;

        public static final int mdtp_date_picker_view_animator = 4796;

        public static final int mdtp_date_picker_view_animator_v2 = 4797;

        public static final int mdtp_daypicker_group = 4798;

        public static final int mdtp_done_button = 4799;

        public static final int mdtp_time_header_label = 4800;

        public static final int mdtp_time_picker_dialog = 4801;

        public static final int mdtp_time_picker_dialog_v2 = 4802;

        public static final int mdtp_time_title_view = 4803;

        public static final int mdtp_time_title_view_v2 = 4804;

        public static final int mdtp_year_label_text_view = 4805;

        public static final int media_controller = 4806;

        public static final int menu_filter_language = 4807;

        public static final int menu_goto_page = 4808;

        /**
         * The messenger_button layouts span 4809 to 4814.
         */
        public static final int messenger_button_send_blue_large = 4809;

        public static final int messenger_button_send_blue_round = 4810;

        public static final int messenger_button_send_blue_small = 4811;

        public static final int messenger_button_send_white_large = 4812;

        public static final int messenger_button_send_white_round = 4813;

        public static final int messenger_button_send_white_small = 4814;

        public static final int minimal_transport_controls = 4815;

        /**
         * The mtrl_ layouts span 4816 to 4844.
         */
        public static final int mtrl_alert_dialog = 4816;

        public static final int mtrl_alert_dialog_actions = 4817;

        public static final int mtrl_alert_dialog_title = 4818;

        public static final int mtrl_alert_select_dialog_item = 4819;

        public static final int mtrl_alert_select_dialog_multichoice = 4820;

        public static final int mtrl_alert_select_dialog_singlechoice = 4821;

        public static final int mtrl_calendar_day = 4822;

        public static final int mtrl_calendar_day_of_week = 4823;

        public static final int mtrl_calendar_days_of_week = 4824;

        public static final int mtrl_calendar_horizontal = 4825;

        public static final int mtrl_calendar_month = 4826;

        public static final int mtrl_calendar_month_labeled = 4827;

        public static final int mtrl_calendar_month_navigation = 4828;

        public static final int mtrl_calendar_months = 4829;

        public static final int mtrl_calendar_vertical = 4830;

        public static final int mtrl_calendar_year = 4831;

        public static final int mtrl_layout_snackbar = 4832;

        public static final int mtrl_layout_snackbar_include = 4833;

        public static final int mtrl_navigation_rail_item = 4834;

        public static final int mtrl_picker_actions = 4835;

        public static final int mtrl_picker_dialog = 4836;

        public static final int mtrl_picker_fullscreen = 4837;

        public static final int mtrl_picker_header_dialog = 4838;

        public static final int mtrl_picker_header_fullscreen = 4839;

        public static final int mtrl_picker_header_selection_text = 4840;

        public static final int mtrl_picker_header_title_text = 4841;

        public static final int mtrl_picker_header_toggle = 4842;

        public static final int mtrl_picker_text_input_date = 4843;

        public static final int mtrl_picker_text_input_date_range = 4844;

        public static final int music_with_title_landscape = 4845;

        public static final int music_with_title_portrait = 4846;

        public static final int music_without_title = 4847;

        /**
         * The notification_ layouts span 4848 to 4862.
         */
        public static final int notification_action = 4848;

        public static final int notification_action_tombstone = 4849;

        public static final int notification_media_action = 4850;

        public static final int notification_media_cancel_action = 4851;

        public static final int notification_template_big_media = 4852;

        public static final int notification_template_big_media_custom = 4853;

        public static final int notification_template_big_media_narrow = 4854;

        public static final int notification_template_big_media_narrow_custom = 4855;

        public static final int notification_template_custom_big = 4856;

        public static final int notification_template_icon_group = 4857;

        public static final int notification_template_lines_media = 4858;

        public static final int notification_template_media = 4859;

        public static final int notification_template_media_custom = 4860;

        public static final int notification_template_part_chronometer = 4861;

        public static final int notification_template_part_time = 4862;

        /**
         * The partial_ layouts span 4863 to 4866.
         */
        public static final int partial_goto = 4863;

        public static final int partial_keyb_goto = 4864;

        public static final int partial_keyb_goto_horizontal = 4865;

        public static final int partial_reader_summary = 4866;

        /**
         * The row_ layouts span 4867 to 4933, 67 entries, the longest prefix run in layout.
         */
        public static final int row_ad_in_grid = 4867;

        public static final int row_ad_my_library = 4868;

        public static final int row_buy_coins = 4869;

        public static final int row_cart_balance = 4870;

        public static final int row_cart_episode = 4871;

        public static final int row_cart_label = 4872;

        public static final int row_comment = 4873;

        public static final int row_comment_in_summary = 4874;

        public static final int row_date_range_select = 4875;

        public static final int row_drawer = 4876;

        public static final int row_drawer_recently_viewed = 4877;

        public static final int row_episode = 4878;

        public static final int row_episode_cover = 4879;

        public static final int row_episode_cover_in_show = 4880;

        public static final int row_episode_epub = 4881;

        public static final int row_episode_in_portfolio = 4882;

        public static final int row_episode_in_summary = 4883;

        public static final int row_episode_in_summary_next = 4884;

        public static final int row_episode_page = 4885;

        public static final int row_episode_page_in_show = 4886;

        public static final int row_featured_pager = 4887;

        public static final int row_genre = 4888;

        public static final int row_goto_page = 4889;

        public static final int row_goto_page_horizontal = 4890;

        public static final int row_grey_header = 4891;

        public static final int row_history_item = 4892;

        public static final int row_image_picker = 4893;

        public static final int row_info_no_langs_selected = 4894;

        public static final int row_language_filter = 4895;

        public static final int row_no_result = 4896;

        public static final int row_notif = 4897;

        public static final int row_pass_change = 4898;

        public static final int row_price_strategy = 4899;

        public static final int row_price_strategy_no_subtitle = 4900;

        /**
         * The reader rows span 4901 to 4908.
         */
        public static final int row_reader = 4901;

        public static final int row_reader_ad = 4902;

        public static final int row_reader_ad_horizontal = 4903;

        public static final int row_reader_horizontal = 4904;

        public static final int row_reader_scroll = 4905;

        public static final int row_reader_summary_flip = 4906;

        public static final int row_reader_summary_flip_horizontal = 4907;

        public static final int row_reader_summary_in_scroll = 4908;

        public static final int row_report_category = 4909;

        public static final int row_search_last_used = 4910;

        public static final int row_search_last_used_header = 4911;

        public static final int row_search_no_result = 4912;

        public static final int row_search_result_author = 4913;

        public static final int row_search_result_header = 4914;

        public static final int row_search_result_story = 4915;

        public static final int row_settings = 4916;

        public static final int row_settings_blue_button = 4917;

        public static final int row_settings_creator_language = 4918;

        public static final int row_settings_unclickable = 4919;

        public static final int row_share_dialog = 4920;

        public static final int row_slow_internet = 4921;

        public static final int row_social_media = 4922;

        public static final int row_spinner_double_in_toolbar = 4923;

        public static final int row_spinner_item = 4924;

        public static final int row_story_in_discovery = 4925;

        public static final int row_story_in_library = 4926;

        public static final int row_story_in_portfolio = 4927;

        public static final int row_story_info_header = 4928;

        public static final int row_story_info_rating = 4929;

        public static final int row_tsukkomu = 4930;

        public static final int row_unlock_dialog = 4931;

        public static final int row_user_profile_header = 4932;

        public static final int row_user_profile_story = 4933;

        /**
         * The select_dialog layouts take 4934 to 4936 and the settings layouts 4937 and 4938.
         */
        public static final int select_dialog_item_material = 4934;

        public static final int select_dialog_multichoice_material = 4935;

        public static final int select_dialog_singlechoice_material = 4936;

        public static final int settings_list = 4937;

        public static final int settings_list_item = 4938;

        public static final int share_dialog = 4939;

        public static final int sub_settings_list_item = 4940;

        public static final int support_simple_spinner_dropdown_item = 4941;

        public static final int swipeback_default = 4942;

        /**
         * The test_ layouts span 4943 to 4952 and the text_view ones 4953 to 4957.
         */
        public static final int test_action_chip = 4943;

        public static final int test_chip_zero_corner_radius = 4944;

        public static final int test_design_checkbox = 4945;

        public static final int test_design_radiobutton = 4946;

        public static final int test_navigation_bar_item_layout = 4947;

        public static final int test_reflow_chipgroup = 4948;

        public static final int test_toolbar = 4949;

        public static final int test_toolbar_custom_background = 4950;

        public static final int test_toolbar_elevation = 4951;

        public static final int test_toolbar_surface = 4952;

        public static final int text_view_with_line_height_from_appearance = 4953;

        public static final int text_view_with_line_height_from_layout = 4954;

        public static final int text_view_with_line_height_from_style = 4955;

        public static final int text_view_with_theme_line_height = 4956;

        public static final int text_view_without_line_height = 4957;

        public static final int titlebar = 4958;

        /**
         * toolbar and its variants span 4959 to 4963.
         */
        public static final int toolbar = 4959;

        public static final int toolbar_discovery = 4960;

        public static final int toolbar_no_hint = 4961;

        public static final int toolbar_with_spinner = 4962;

        public static final int toolbar_with_subtitle = 4963;

        /**
         * The tw__ layouts span 4964 to 4974.
         */
        public static final int tw__action_bar = 4964;

        public static final int tw__activity_composer = 4965;

        public static final int tw__activity_oauth = 4966;

        public static final int tw__composer_view = 4967;

        public static final int tw__gallery_activity = 4968;

        public static final int tw__media_badge = 4969;

        public static final int tw__player_activity = 4970;

        public static final int tw__tweet = 4971;

        public static final int tw__tweet_compact = 4972;

        public static final int tw__tweet_quote = 4973;

        public static final int tw__video_control = 4974;

        /**
         * The view_ layouts span 4975 to 4985; 4985 is the highest layout value, and menu
         * continues at 4986.
         */
        public static final int view_library = 4975;

        public static final int view_search_authors = 4976;

        public static final int view_search_general = 4977;

        public static final int view_story_episodes = 4978;

        public static final int view_story_episodes_p = 4979;

        public static final int view_story_info = 4980;

        public static final int view_story_info_p = 4981;

        public static final int view_summary_comments = 4982;

        public static final int view_summary_episodes = 4983;

        public static final int view_summary_like_share = 4984;

        public static final int view_swipe_back = 4985;
  }

  /**
   * id holds 53 constants from 3157 to 3209 in source order, with the capitalised names first at
   * 3157 to 3173.
   */
  public static final class id {

        public static final int ALT = 3157;

        public static final int BOTTOM_END = 3158;

        public static final int BOTTOM_START = 3159;

        public static final int CTRL = 3160;

        public static final int CropOverlayView = 3161;

        public static final int CropProgressBar = 3162;

        public static final int FUNCTION = 3163;

        public static final int ImageView_image = 3164;

        public static final int META = 3165;

        public static final int NO_DEBUG = 3166;

        public static final int SHIFT = 3167;

        public static final int SHOW_ALL = 3168;

        public static final int SHOW_PATH = 3169;

        public static final int SHOW_PROGRESS = 3170;

        public static final int SYM = 3171;

        public static final int TOP_END = 3172;

        public static final int TOP_START = 3173;

        /**
         * The a_ ids span 3174 to 3181; they share names with layout constants but not values, for
         * example id a_login is 3177 and layout a_login is 4644, so each use must name its nested
         * class.
         */
        public static final int a_author_show = 3174;

        public static final int a_buy_coins = 3175;

        public static final int a_genres = 3176;

        public static final int a_login = 3177;

        public static final int a_register = 3178;

        public static final int a_search = 3179;

        public static final int a_story_show = 3180;

        public static final int a_wallet = 3181;

        public static final int accelerate = 3182;

        /**
         * The accessibility_custom_action ids are numbered in the text order of their suffix, not
         * numeric order: _0 is 3184, _1 3185, _10 3186 through _19 3195, then _2 3196, _20 3197
         * and so on to _31 at 3209. Computing 3184 + n is right only for n of 0 or 1; for n = 2 it
         * gives 3186, which is _10.
         */
        public static final int accessibility_action_clickable_span = 3183;

        public static final int accessibility_custom_action_0 = 3184;

        public static final int accessibility_custom_action_1 = 3185;

        public static final int accessibility_custom_action_10 = 3186;

        public static final int accessibility_custom_action_11 = 3187;

        public static final int accessibility_custom_action_12 = 3188;

        public static final int accessibility_custom_action_13 = 3189;

        public static final int accessibility_custom_action_14 = 3190;

        public static final int accessibility_custom_action_15 = 3191;

        public static final int accessibility_custom_action_16 = 3192;

        public static final int accessibility_custom_action_17 = 3193;

        public static final int accessibility_custom_action_18 = 3194;

        public static final int accessibility_custom_action_19 = 3195;

        /**
         * accessibility_custom_action_2 is 3196, right after _19 at 3195, twelve above _0 rather
         * than two.
         */
        public static final int accessibility_custom_action_2 = 3196;

        public static final int accessibility_custom_action_20 = 3197;

        public static final int accessibility_custom_action_21 = 3198;

        public static final int accessibility_custom_action_22 = 3199;

        public static final int accessibility_custom_action_23 = 3200;

        public static final int accessibility_custom_action_24 = 3201;

        public static final int accessibility_custom_action_25 = 3202;

        public static final int accessibility_custom_action_26 = 3203;

        public static final int accessibility_custom_action_27 = 3204;

        public static final int accessibility_custom_action_28 = 3205;

        public static final int accessibility_custom_action_29 = 3206;

        public static final int accessibility_custom_action_3 = 3207;

        public static final int accessibility_custom_action_30 = 3208;

        /**
         * _31 at 3209 is the highest id value.
         */
        public static final int accessibility_custom_action_31 = 3209;
  }

  /**
   * color holds 262 constants from 1237 to 1498, the lowest numbers in R2, each one above the last
   * in source order.
   */
  public static final class color {
        /**
         * The abc_ color constants span 1237 to 1261.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 1237;
        public static final int abc_background_cache_hint_selector_material_light = 1238;
        public static final int abc_btn_colored_borderless_text_material = 1239;
        public static final int abc_btn_colored_text_material = 1240;
        public static final int abc_color_highlight_material = 1241;
        public static final int abc_decor_view_status_guard = 1242;
        public static final int abc_decor_view_status_guard_light = 1243;
        public static final int abc_hint_foreground_material_dark = 1244;
        public static final int abc_hint_foreground_material_light = 1245;
        public static final int abc_primary_text_disable_only_material_dark = 1246;
        public static final int abc_primary_text_disable_only_material_light = 1247;
        public static final int abc_primary_text_material_dark = 1248;
        public static final int abc_primary_text_material_light = 1249;
        public static final int abc_search_url_text = 1250;
        public static final int abc_search_url_text_normal = 1251;
        public static final int abc_search_url_text_pressed = 1252;
        public static final int abc_search_url_text_selected = 1253;
        public static final int abc_secondary_text_material_dark = 1254;
        public static final int abc_secondary_text_material_light = 1255;
        public static final int abc_tint_btn_checkable = 1256;
        public static final int abc_tint_default = 1257;
        public static final int abc_tint_edittext = 1258;
        public static final int abc_tint_seek_thumb = 1259;
        public static final int abc_tint_spinner = 1260;
        public static final int abc_tint_switch_track = 1261;
        /**
         * From accent_material_dark at 1262 on, the names share no common prefix; black and its
         * variants span 1273 to 1283 and the blue ones 1284 to 1291.
         */
        public static final int accent_material_dark = 1262;
        public static final int accent_material_light = 1263;
        public static final int add_comment_color = 1264;
        public static final int add_new_episode_background = 1265;
        public static final int androidx_core_ripple_material_light = 1266;
        public static final int androidx_core_secondary_text_default_material_light = 1267;
        public static final int background_floating_material_dark = 1268;
        public static final int background_floating_material_light = 1269;
        public static final int background_material_dark = 1270;
        public static final int background_material_light = 1271;
        public static final int bg_light_blue = 1272;
        public static final int black = 1273;
        public static final int black2E = 1274;
        public static final int black54 = 1275;
        public static final int black70 = 1276;
        public static final int black_15 = 1277;
        public static final int black_15_hex = 1278;
        public static final int black_38 = 1279;
        public static final int black_5 = 1280;
        public static final int black_60 = 1281;
        public static final int black_87 = 1282;
        public static final int black_opacity_70 = 1283;
        public static final int blueInRate = 1284;
        public static final int blueLight = 1285;
        public static final int blueLight70 = 1286;
        public static final int blueLightFocused = 1287;
        public static final int blueLightPressed = 1288;
        public static final int blueSkyDark = 1289;
        public static final int blue_in_dialog = 1290;
        public static final int blue_new = 1291;
        public static final int bottom_bar_background = 1292;
        public static final int bright_foreground_disabled_material_dark = 1293;
        public static final int bright_foreground_disabled_material_light = 1294;
        public static final int bright_foreground_inverse_material_dark = 1295;
        public static final int bright_foreground_inverse_material_light = 1296;
        public static final int bright_foreground_material_dark = 1297;
        public static final int bright_foreground_material_light = 1298;
        public static final int browser_actions_bg_grey = 1299;
        public static final int browser_actions_divider_color = 1300;
        public static final int browser_actions_text_color = 1301;
        public static final int browser_actions_title_color = 1302;
        public static final int button_material_dark = 1303;
        public static final int button_material_light = 1304;
        public static final int cardview_dark_background = 1305;
        public static final int cardview_light_background = 1306;
        public static final int cardview_shadow_end_color = 1307;
        public static final int cardview_shadow_start_color = 1308;
        public static final int cell_bg_almost_white = 1309;
        public static final int center_view_background = 1310;
        public static final int changePasswordWhite = 1311;
        public static final int checkbox_themeable_attribute_color = 1312;
        public static final int coinGold = 1313;
        public static final int color111 = 1314;
        public static final int color171717 = 1315;
        public static final int color212121 = 1316;
        public static final int color_progress_text = 1317;
        /**
         * The com_facebook color constants span 1318 to 1338, and com_smart_login_code follows at
         * 1339.
         */
        public static final int com_facebook_blue = 1318;
        public static final int com_facebook_button_background_color = 1319;
        public static final int com_facebook_button_background_color_disabled = 1320;
        public static final int com_facebook_button_background_color_focused = 1321;
        public static final int com_facebook_button_background_color_focused_disabled = 1322;
        public static final int com_facebook_button_background_color_pressed = 1323;
        public static final int com_facebook_button_background_color_selected = 1324;
        public static final int com_facebook_button_border_color_focused = 1325;
        public static final int com_facebook_button_login_background_color = 1326;
        public static final int com_facebook_button_login_silver_background_color = 1327;
        public static final int com_facebook_button_login_silver_background_color_pressed = 1328;
        public static final int com_facebook_button_send_background_color = 1329;
        public static final int com_facebook_button_send_background_color_pressed = 1330;
        public static final int com_facebook_button_text_color = 1331;
        public static final int com_facebook_device_auth_text = 1332;
        public static final int com_facebook_likeboxcountview_border_color = 1333;
        public static final int com_facebook_likeboxcountview_text_color = 1334;
        public static final int com_facebook_likeview_text_color = 1335;
        public static final int com_facebook_messenger_blue = 1336;
        public static final int com_facebook_send_button_text_color = 1337;
        public static final int com_facebook_share_button_text_color = 1338;
        public static final int com_smart_login_code = 1339;
        public static final int comment_edit_text_background = 1340;
        /**
         * The common_google_signin constants span 1341 to 1351.
         */
        public static final int common_google_signin_btn_text_dark = 1341;
        public static final int common_google_signin_btn_text_dark_default = 1342;
        public static final int common_google_signin_btn_text_dark_disabled = 1343;
        public static final int common_google_signin_btn_text_dark_focused = 1344;
        public static final int common_google_signin_btn_text_dark_pressed = 1345;
        public static final int common_google_signin_btn_text_light = 1346;
        public static final int common_google_signin_btn_text_light_default = 1347;
        public static final int common_google_signin_btn_text_light_disabled = 1348;
        public static final int common_google_signin_btn_text_light_focused = 1349;
        public static final int common_google_signin_btn_text_light_pressed = 1350;
        public static final int common_google_signin_btn_tint = 1351;
        public static final int czerwony = 1352;
        /**
         * The design_ constants span 1353 to 1390, the dark defaults at 1355 to 1367 and the plain
         * defaults at 1368 to 1380.
         */
        public static final int design_bottom_navigation_shadow_color = 1353;
        public static final int design_box_stroke_color = 1354;
        public static final int design_dark_default_color_background = 1355;
        public static final int design_dark_default_color_error = 1356;
        public static final int design_dark_default_color_on_background = 1357;
        public static final int design_dark_default_color_on_error = 1358;
        public static final int design_dark_default_color_on_primary = 1359;
        public static final int design_dark_default_color_on_secondary = 1360;
        public static final int design_dark_default_color_on_surface = 1361;
        public static final int design_dark_default_color_primary = 1362;
        public static final int design_dark_default_color_primary_dark = 1363;
        public static final int design_dark_default_color_primary_variant = 1364;
        public static final int design_dark_default_color_secondary = 1365;
        public static final int design_dark_default_color_secondary_variant = 1366;
        public static final int design_dark_default_color_surface = 1367;
        public static final int design_default_color_background = 1368;
        public static final int design_default_color_error = 1369;
        public static final int design_default_color_on_background = 1370;
        public static final int design_default_color_on_error = 1371;
        public static final int design_default_color_on_primary = 1372;
        public static final int design_default_color_on_secondary = 1373;
        public static final int design_default_color_on_surface = 1374;
        public static final int design_default_color_primary = 1375;
        public static final int design_default_color_primary_dark = 1376;
        public static final int design_default_color_primary_variant = 1377;
        public static final int design_default_color_secondary = 1378;
        public static final int design_default_color_secondary_variant = 1379;
        public static final int design_default_color_surface = 1380;
        public static final int design_error = 1381;
        public static final int design_fab_shadow_end_color = 1382;
        public static final int design_fab_shadow_mid_color = 1383;
        public static final int design_fab_shadow_start_color = 1384;
        public static final int design_fab_stroke_end_inner_color = 1385;
        public static final int design_fab_stroke_end_outer_color = 1386;
        public static final int design_fab_stroke_top_inner_color = 1387;
        public static final int design_fab_stroke_top_outer_color = 1388;
        public static final int design_icon_tint = 1389;
        public static final int design_snackbar_background_color = 1390;
        /**
         * The dialog_ constants span 1391 to 1394 and the discovery_ ones 1399 to 1404.
         */
        public static final int dialog_bg = 1391;
        public static final int dialog_blue_disabled = 1392;
        public static final int dialog_info_color = 1393;
        public static final int dialog_title_color = 1394;
        public static final int dim_foreground_disabled_material_dark = 1395;
        public static final int dim_foreground_disabled_material_light = 1396;
        public static final int dim_foreground_material_dark = 1397;
        public static final int dim_foreground_material_light = 1398;
        public static final int discovery_author_color = 1399;
        public static final int discovery_bottom_space_color = 1400;
        public static final int discovery_selected_tab_color = 1401;
        public static final int discovery_tab_indicator_color = 1402;
        public static final int discovery_tabs_selector = 1403;
        public static final int discovery_unselected_tab_color = 1404;
        public static final int drawer_lines = 1405;
        public static final int drawer_logo = 1406;
        public static final int drawer_sign_in = 1407;
        public static final int edit_text_underline = 1408;
        public static final int episode_progress_background_color = 1409;
        public static final int error_color_material_dark = 1410;
        public static final int error_color_material_light = 1411;
        public static final int exo_edit_mode_background_color = 1412;
        public static final int exo_error_message_background_color = 1413;
        public static final int foreground_material_dark = 1414;
        public static final int foreground_material_light = 1415;
        public static final int forgotten_black = 1416;
        /**
         * gray at 1417 and the grey_ constants at 1421 to 1424 are separate entries with different
         * values.
         */
        public static final int gray = 1417;
        public static final int greenGrass = 1418;
        public static final int greenGrass60 = 1419;
        public static final int greenGrassPressed = 1420;
        public static final int grey_darker = 1421;
        public static final int grey_default = 1422;
        public static final int grey_light = 1423;
        public static final int grey_warm_40 = 1424;
        public static final int grid_item_author = 1425;
        public static final int grid_item_site_space_color = 1426;
        public static final int highlighted_text_material_dark = 1427;
        public static final int highlighted_text_material_light = 1428;
        public static final int holo_blue_bright = 1429;
        public static final int label_information_grey_color = 1430;
        public static final int light_black = 1431;
        public static final int light_black_ = 1432;
        public static final int light_black_AA = 1433;
        public static final int light_gray = 1434;
        public static final int light_white_ = 1435;
        /**
         * The material_ constants span 1436 to 1469.
         */
        public static final int material_blue_grey_800 = 1436;
        public static final int material_blue_grey_900 = 1437;
        public static final int material_blue_grey_950 = 1438;
        public static final int material_cursor_color = 1439;
        public static final int material_deep_teal_200 = 1440;
        public static final int material_deep_teal_500 = 1441;
        public static final int material_grey_100 = 1442;
        public static final int material_grey_300 = 1443;
        public static final int material_grey_50 = 1444;
        public static final int material_grey_600 = 1445;
        public static final int material_grey_800 = 1446;
        public static final int material_grey_850 = 1447;
        public static final int material_grey_900 = 1448;
        public static final int material_on_background_disabled = 1449;
        public static final int material_on_background_emphasis_high_type = 1450;
        public static final int material_on_background_emphasis_medium = 1451;
        public static final int material_on_primary_disabled = 1452;
        public static final int material_on_primary_emphasis_high_type = 1453;
        public static final int material_on_primary_emphasis_medium = 1454;
        public static final int material_on_surface_disabled = 1455;
        public static final int material_on_surface_emphasis_high_type = 1456;
        public static final int material_on_surface_emphasis_medium = 1457;
        public static final int material_on_surface_stroke = 1458;
        public static final int material_slider_active_tick_marks_color = 1459;
        public static final int material_slider_active_track_color = 1460;
        public static final int material_slider_halo_color = 1461;
        public static final int material_slider_inactive_tick_marks_color = 1462;
        public static final int material_slider_inactive_track_color = 1463;
        public static final int material_slider_thumb_color = 1464;
        public static final int material_timepicker_button_background = 1465;
        public static final int material_timepicker_button_stroke = 1466;
        public static final int material_timepicker_clock_text_color = 1467;
        public static final int material_timepicker_clockface = 1468;
        public static final int material_timepicker_modebutton_tint = 1469;
        /**
         * The mdtp_ constants span 1470 to 1498 and close the class at 1498.
         */
        public static final int mdtp_accent_color = 1470;
        public static final int mdtp_accent_color_dark = 1471;
        public static final int mdtp_accent_color_focused = 1472;
        public static final int mdtp_ampm_text_color = 1473;
        public static final int mdtp_background_color = 1474;
        public static final int mdtp_button_color = 1475;
        public static final int mdtp_button_selected = 1476;
        public static final int mdtp_calendar_header = 1477;
        public static final int mdtp_calendar_selected_date_text = 1478;
        public static final int mdtp_circle_background = 1479;
        public static final int mdtp_circle_background_dark_theme = 1480;
        public static final int mdtp_circle_color = 1481;
        public static final int mdtp_dark_gray = 1482;
        public static final int mdtp_date_picker_month_day = 1483;
        public static final int mdtp_date_picker_month_day_dark_theme = 1484;
        public static final int mdtp_date_picker_selector = 1485;
        public static final int mdtp_date_picker_text_disabled = 1486;
        public static final int mdtp_date_picker_text_disabled_dark_theme = 1487;
        public static final int mdtp_date_picker_text_highlighted = 1488;
        public static final int mdtp_date_picker_text_highlighted_dark_theme = 1489;
        public static final int mdtp_date_picker_text_normal = 1490;
        public static final int mdtp_date_picker_text_normal_dark_theme = 1491;
        public static final int mdtp_date_picker_view_animator = 1492;
        public static final int mdtp_date_picker_view_animator_dark_theme = 1493;
        public static final int mdtp_date_picker_year_selector = 1494;
        public static final int mdtp_done_disabled_dark = 1495;
        public static final int mdtp_done_text_color = 1496;
        public static final int mdtp_done_text_color_dark = 1497;
        public static final int mdtp_done_text_color_dark_disabled = 1498;
  }

  /**
   * dimen holds 140 constants from 2286 to 2425 in source order, beginning with tab_height.
   */
  public static final class dimen {
        public static final int tab_height = 2286;
        /**
         * The test_ constants span 2287 to 2298.
         */
        public static final int test_mtrl_calendar_day_cornerSize = 2287;
        public static final int test_navigation_bar_active_item_max_width = 2288;
        public static final int test_navigation_bar_active_item_min_width = 2289;
        public static final int test_navigation_bar_active_text_size = 2290;
        public static final int test_navigation_bar_elevation = 2291;
        public static final int test_navigation_bar_height = 2292;
        public static final int test_navigation_bar_icon_size = 2293;
        public static final int test_navigation_bar_item_max_width = 2294;
        public static final int test_navigation_bar_item_min_width = 2295;
        public static final int test_navigation_bar_label_padding = 2296;
        public static final int test_navigation_bar_shadow_height = 2297;
        public static final int test_navigation_bar_text_size = 2298;
        /**
         * The text_size constants span 2299 to 2312; sizes 1 to 6 are each followed by an _in_dp
         * counterpart, for example text_size_1 at 2299 and text_size_1_in_dp at 2300.
         */
        public static final int text_size_1 = 2299;
        public static final int text_size_1_in_dp = 2300;
        public static final int text_size_2 = 2301;
        public static final int text_size_2_in_dp = 2302;
        public static final int text_size_3 = 2303;
        public static final int text_size_3_in_dp = 2304;
        public static final int text_size_4 = 2305;
        public static final int text_size_4_in_dp = 2306;
        public static final int text_size_5 = 2307;
        public static final int text_size_5_in_dp = 2308;
        public static final int text_size_6 = 2309;
        public static final int text_size_6_in_dp = 2310;
        public static final int text_size_edit = 2311;
        public static final int text_size_half_in_dp = 2312;
        /**
         * The tooltip_ constants span 2313 to 2324.
         */
        public static final int tooltip_action_inner_margin = 2313;
        public static final int tooltip_action_padding = 2314;
        public static final int tooltip_action_side_margin = 2315;
        public static final int tooltip_action_size = 2316;
        public static final int tooltip_corner_radius = 2317;
        public static final int tooltip_horizontal_padding = 2318;
        public static final int tooltip_margin = 2319;
        public static final int tooltip_precise_anchor_extra_offset = 2320;
        public static final int tooltip_precise_anchor_threshold = 2321;
        public static final int tooltip_vertical_padding = 2322;
        public static final int tooltip_y_offset_non_touch = 2323;
        public static final int tooltip_y_offset_touch = 2324;
        public static final int touch_start_padding = 2325;
        public static final int tsukkomu_size = 2326;
        /**
         * The tw__ constants span 2327 to 2425, 99 entries, the longest run in dimen.
         */
        public static final int tw__badge_padding = 2327;
        /**
         * The compact tweet constants span 2328 to 2355.
         */
        public static final int tw__compact_tweet_action_bar_offset_left = 2328;
        public static final int tw__compact_tweet_attribution_line_margin_right = 2329;
        public static final int tw__compact_tweet_avatar_margin_left = 2330;
        public static final int tw__compact_tweet_avatar_margin_right = 2331;
        public static final int tw__compact_tweet_avatar_margin_top = 2332;
        public static final int tw__compact_tweet_container_bottom_separator = 2333;
        public static final int tw__compact_tweet_container_padding_top = 2334;
        public static final int tw__compact_tweet_full_name_margin_right = 2335;
        public static final int tw__compact_tweet_full_name_margin_top = 2336;
        public static final int tw__compact_tweet_logo_margin_right = 2337;
        public static final int tw__compact_tweet_logo_margin_top = 2338;
        public static final int tw__compact_tweet_media_margin_bottom = 2339;
        public static final int tw__compact_tweet_media_margin_right = 2340;
        public static final int tw__compact_tweet_media_margin_top = 2341;
        public static final int tw__compact_tweet_quote_tweet_margin_left = 2342;
        public static final int tw__compact_tweet_quote_tweet_margin_right = 2343;
        public static final int tw__compact_tweet_retweeted_by_drawable_padding = 2344;
        public static final int tw__compact_tweet_retweeted_by_margin_bottom = 2345;
        public static final int tw__compact_tweet_retweeted_by_margin_left = 2346;
        public static final int tw__compact_tweet_retweeted_by_margin_top = 2347;
        public static final int tw__compact_tweet_screen_name_layout_width = 2348;
        public static final int tw__compact_tweet_screen_name_margin_bottom = 2349;
        public static final int tw__compact_tweet_screen_name_margin_top = 2350;
        public static final int tw__compact_tweet_screen_name_padding_left = 2351;
        public static final int tw__compact_tweet_text_margin_left = 2352;
        public static final int tw__compact_tweet_text_margin_right = 2353;
        public static final int tw__compact_tweet_text_margin_top = 2354;
        public static final int tw__compact_tweet_timestamp_margin_top = 2355;
        /**
         * The composer constants span 2356 to 2367.
         */
        public static final int tw__composer_avatar_size = 2356;
        public static final int tw__composer_char_count_height = 2357;
        public static final int tw__composer_close_size = 2358;
        public static final int tw__composer_divider_height = 2359;
        public static final int tw__composer_font_size_small = 2360;
        public static final int tw__composer_logo_height = 2361;
        public static final int tw__composer_logo_width = 2362;
        public static final int tw__composer_spacing_large = 2363;
        public static final int tw__composer_spacing_medium = 2364;
        public static final int tw__composer_spacing_small = 2365;
        public static final int tw__composer_tweet_btn_height = 2366;
        public static final int tw__composer_tweet_btn_radius = 2367;
        public static final int tw__cta_border_size = 2368;
        public static final int tw__cta_margin_top = 2369;
        public static final int tw__cta_padding = 2370;
        public static final int tw__cta_radius = 2371;
        public static final int tw__gallery_page_margin = 2372;
        public static final int tw__login_btn_drawable_padding = 2373;
        public static final int tw__login_btn_height = 2374;
        public static final int tw__login_btn_left_padding = 2375;
        public static final int tw__login_btn_radius = 2376;
        public static final int tw__login_btn_right_padding = 2377;
        public static final int tw__login_btn_text_size = 2378;
        public static final int tw__media_view_divider_size = 2379;
        public static final int tw__media_view_radius = 2380;
        public static final int tw__quote_tweet_attribution_text_margin_horizontal = 2381;
        public static final int tw__quote_tweet_attribution_text_margin_top = 2382;
        public static final int tw__quote_tweet_border_width = 2383;
        public static final int tw__quote_tweet_media_margin_bottom = 2384;
        public static final int tw__quote_tweet_media_margin_horizontal = 2385;
        public static final int tw__quote_tweet_text_margin_bottom = 2386;
        public static final int tw__quote_tweet_text_margin_horizontal = 2387;
        public static final int tw__seekbar_thumb_inner_padding = 2388;
        public static final int tw__seekbar_thumb_outer_padding = 2389;
        public static final int tw__seekbar_thumb_size = 2390;
        public static final int tw__text_size_large = 2391;
        public static final int tw__text_size_medium = 2392;
        public static final int tw__text_size_small = 2393;
        /**
         * The tweet action constants span 2394 to 2399, the tweet layout constants 2400 to 2423,
         * and the two video control constants at 2424 and 2425 close the class.
         */
        public static final int tw__tweet_action_bar_offset_bottom = 2394;
        public static final int tw__tweet_action_bar_offset_left = 2395;
        public static final int tw__tweet_action_button_margin_top = 2396;
        public static final int tw__tweet_action_button_spacing = 2397;
        public static final int tw__tweet_action_heart_size = 2398;
        public static final int tw__tweet_action_share_padding = 2399;
        public static final int tw__tweet_avatar_margin_left = 2400;
        public static final int tw__tweet_avatar_margin_right = 2401;
        public static final int tw__tweet_avatar_margin_top = 2402;
        public static final int tw__tweet_avatar_size = 2403;
        public static final int tw__tweet_container_bottom_separator = 2404;
        public static final int tw__tweet_full_name_drawable_padding = 2405;
        public static final int tw__tweet_full_name_margin_right = 2406;
        public static final int tw__tweet_full_name_margin_top = 2407;
        public static final int tw__tweet_logo_margin_right = 2408;
        public static final int tw__tweet_logo_margin_top = 2409;
        public static final int tw__tweet_media_badge_margin = 2410;
        public static final int tw__tweet_quote_tweet_margin_horizontal = 2411;
        public static final int tw__tweet_quote_tweet_margin_top = 2412;
        public static final int tw__tweet_retweeted_by_drawable_padding = 2413;
        public static final int tw__tweet_retweeted_by_margin_bottom = 2414;
        public static final int tw__tweet_retweeted_by_margin_left = 2415;
        public static final int tw__tweet_retweeted_by_margin_top = 2416;
        public static final int tw__tweet_screen_name_margin_bottom = 2417;
        public static final int tw__tweet_screen_name_margin_top = 2418;
        public static final int tw__tweet_text_margin_left = 2419;
        public static final int tw__tweet_text_margin_right = 2420;
        public static final int tw__tweet_text_margin_top = 2421;
        public static final int tw__tweet_timestamp_margin_top = 2422;
        public static final int tw__tweet_timestamp_padding_left = 2423;
        public static final int tw__video_control_height = 2424;
        public static final int tw__video_control_text_size = 2425;
  }
}
