package pl.belsazo.popcomics;

/**
 * R2 holds only int constants, each static final with a literal value, so javac copies the number
 * into every class that reads it. A changed value here has no effect on already-compiled callers
 * until they are rebuilt. Because these are constant expressions, they can also serve as
 * annotation arguments and switch case labels, where ordinary fields cannot.
 */
public final class R2 {
    /**
     * The nested class is static, so callers use R2.styleable.NAME without any R2 instance. The
     * lowercase class name is part of every such reference, so renaming it breaks all callers.
     */
    public static final class styleable {
        /**
         * Every value in this block is distinct, and each group mostly counts up by one per
         * attribute. For example, DefaultTimeBar runs 7663, 7664, 7665, 7666. Keep values unique:
         * two names sharing a number would make any lookup or switch on the value ambiguous.
         */
        public static final int DefaultTimeBar_scrubber_drawable = 7663;
        public static final int DefaultTimeBar_scrubber_enabled_size = 7664;
        public static final int DefaultTimeBar_touch_target_height = 7665;
        public static final int DefaultTimeBar_unplayed_color = 7666;
        public static final int DrawerArrowToggle_arrowHeadLength = 7667;
        public static final int DrawerArrowToggle_arrowShaftLength = 7668;
        public static final int DrawerArrowToggle_barLength = 7669;
        public static final int DrawerArrowToggle_color = 7670;
        public static final int DrawerArrowToggle_drawableSize = 7671;
        public static final int DrawerArrowToggle_gapBetweenBars = 7672;
        public static final int DrawerArrowToggle_spinBars = 7673;
        public static final int DrawerArrowToggle_thickness = 7674;
        /**
         * Declaration order does not follow value order. These two Behavior_Layout entries are
         * listed first but hold 7681 and 7682, after the 7675–7680 run declared below them. Always
         * refer to a constant by name, never by its position in this file.
         */
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 7681;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 7682;
        public static final int ExtendedFloatingActionButton_collapsedSize = 7675;
        public static final int ExtendedFloatingActionButton_elevation = 7676;
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 7677;
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 7678;
        public static final int ExtendedFloatingActionButton_showMotionSpec = 7679;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 7680;
        public static final int FlipView_orientation = 7683;
        public static final int FlipView_overFlipMode = 7684;
        /**
         * This entry is listed first but takes 7702, one above the last value of the 7685–7701 run
         * that follows it.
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
        public static final int FlowLayout_itemSpacing = 7703;
        public static final int FlowLayout_lineSpacing = 7704;
        /**
         * Within FontFamilyFont, android_fontWeight is 7713 even though it is declared after 7714,
         * 7715 and 7716. Sorting or regrouping these lines must leave each name's number
         * unchanged.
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
         * The FontFamily group uses 7705–7711, which is lower than FontFamilyFont's 7712–7721 even
         * though it is declared after them. A prefix's place in the file says nothing about its
         * numeric range.
         */
        public static final int FontFamily_fontProviderAuthority = 7705;
        public static final int FontFamily_fontProviderCerts = 7706;
        public static final int FontFamily_fontProviderFetchStrategy = 7707;
        public static final int FontFamily_fontProviderFetchTimeout = 7708;
        public static final int FontFamily_fontProviderPackage = 7709;
        public static final int FontFamily_fontProviderQuery = 7710;
        public static final int FontFamily_fontProviderSystemFontFamily = 7711;
        public static final int ForegroundLinearLayout_android_foreground = 7722;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 7723;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 7724;
        /**
         * Fragment takes 7725–7727 and FragmentContainerView follows at 7728–7729. Their
         * android_name and android_tag entries share a suffix but not a value, so each must be
         * read through its own prefix.
         */
        public static final int Fragment_android_name = 7725;
        public static final int Fragment_android_id = 7726;
        public static final int Fragment_android_tag = 7727;
        public static final int FragmentContainerView_android_name = 7728;
        public static final int FragmentContainerView_android_tag = 7729;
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
         * GradientColorItem is declared ahead of GradientColor but holds 7771 and 7772, the two
         * values right after GradientColor's 7759–7770.
         */
        public static final int GradientColorItem_android_color = 7771;
        public static final int GradientColorItem_android_offset = 7772;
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
        /**
         * roundPercent (7784) is declared before round (7783). Code that reads one of these must
         * not assume the other sits one position earlier or later.
         */
        public static final int ImageFilterView_roundPercent = 7784;
        public static final int ImageFilterView_round = 7783;
        public static final int ImageFilterView_saturation = 7785;
        public static final int ImageFilterView_warmth = 7786;
        public static final int Insets_paddingBottomSystemWindowInsets = 7787;
        public static final int Insets_paddingLeftSystemWindowInsets = 7788;
        public static final int Insets_paddingRightSystemWindowInsets = 7789;
        public static final int Insets_paddingTopSystemWindowInsets = 7790;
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
        public static final int KeyTrigger_framePosition = 7864;
        public static final int KeyTrigger_motionTarget = 7865;
        /**
         * motion_triggerOnCollision (7867) is declared before motion_postLayoutCollision (7866).
         * KeyTrigger otherwise stays in sequence from 7864 through 7876.
         */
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
        public static final int Layout_android_orientation = 7877;
        public static final int Layout_android_layout_width = 7878;
        public static final int Layout_android_layout_height = 7879;
        public static final int Layout_android_layout_marginLeft = 7880;
        public static final int Layout_android_layout_marginTop = 7881;
        public static final int Layout_android_layout_marginRight = 7882;
        public static final int Layout_android_layout_marginBottom = 7883;
        public static final int Layout_android_layout_marginStart = 7884;
        public static final int Layout_android_layout_marginEnd = 7885;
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
        public static final int LinearListView_android_entries = 7965;
        public static final int LinearListView_dividerThickness = 7966;
        public static final int LinearProgressIndicator_indeterminateAnimationType = 7967;
        public static final int LinearProgressIndicator_indicatorDirectionLinear = 7968;
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 7969;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 7970;
        public static final int LoadingImageView_circleCrop = 7971;
        public static final int LoadingImageView_imageAspectRatio = 7972;
        public static final int LoadingImageView_imageAspectRatioAdjust = 7973;
        public static final int MaterialAlertDialog_backgroundInsetBottom = 7974;
        public static final int MaterialAlertDialog_backgroundInsetEnd = 7975;
        public static final int MaterialAlertDialog_backgroundInsetStart = 7976;
        public static final int MaterialAlertDialog_backgroundInsetTop = 7977;
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 7978;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 7979;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 7980;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 7981;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 7982;
        public static final int MaterialAutoCompleteTextView_android_inputType = 7983;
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
         * The values jump from 7999 to 8005 at this group, so numbers are not contiguous across
         * groups. No constant should be computed as an offset from another; only the named values
         * are valid.
         */
        public static final int MaterialButtonToggleGroup_checkedButton = 8005;
        public static final int MaterialButtonToggleGroup_selectionRequired = 8006;
        public static final int MaterialButtonToggleGroup_singleSelection = 8007;

    }
}
