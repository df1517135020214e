package pl.belsazo.popcomics;

/**
 * Each entry is a static final int with a constant initializer, so it is a compile-time constant.
 * It can serve as an annotation argument or a switch case label, and Java copies its value into
 * every class that reads it. A changed value therefore only reaches callers once they are
 * recompiled as well.
 */
public final class R2 {
    /**
     * The values in this class run without gaps from 0x20a9 to 0x2205, which is 0x2205 - 0x20a9 +
     * 1 = 349 distinct ids, one per constant below. They must stay distinct wherever they appear
     * as case labels, because two case labels with the same constant value do not compile.
     */
    public static final class styleable {
        /**
         * Constants that share a prefix fill one contiguous block of values. Inside a block,
         * though, the value order does not follow the alphabetical name order. Refer to each entry
         * by its name, never by its position or by an offset from a neighbour.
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
         * The Slider block spans 0x20c6 to 0x20db, 22 ids. The values here break name order:
         * stepSize is 0x20c8 while value, listed after it, is 0x20c7.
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
        public static final int Snackbar_snackbarButtonStyle = 0x20dc;
        public static final int Snackbar_snackbarStyle = 0x20dd;
        public static final int Snackbar_snackbarTextViewStyle = 0x20de;
        /**
         * actionTextColorAlpha is 0x20e0, but maxWidth on the next line holds the lower value
         * 0x20df, which opens the SnackbarLayout block.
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
         * dropDownWidth is listed first yet holds 0x20ea, the highest Spinner value below
         * popupTheme. entries at 0x20e7 is the block's lowest.
         */
        public static final int Spinner_android_dropDownWidth = 0x20ea;
        public static final int Spinner_android_entries = 0x20e7;
        public static final int Spinner_android_popupBackground = 0x20e8;
        public static final int Spinner_android_prompt = 0x20e9;
        public static final int Spinner_popupTheme = 0x20eb;
        public static final int State_android_id = 0x20ec;
        public static final int State_constraints = 0x20ed;
        /**
         * The StateListDrawable block spans 0x20ee to 0x20f3. dither (0x20ee) comes first
         * numerically and constantSize (0x20f1) fourth, unlike the name order.
         */
        public static final int StateListDrawable_android_constantSize = 0x20f1;
        public static final int StateListDrawable_android_dither = 0x20ee;
        public static final int StateListDrawable_android_enterFadeDuration = 0x20f2;
        public static final int StateListDrawable_android_exitFadeDuration = 0x20f3;
        public static final int StateListDrawable_android_variablePadding = 0x20f0;
        public static final int StateListDrawable_android_visible = 0x20ef;
        public static final int StateListDrawableItem_android_drawable = 0x20f4;
        public static final int StateSet_defaultState = 0x20f5;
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
         * textOff (0x2103) is listed before textOn (0x2102) but holds the higher value.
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
        public static final int SwitchMaterial_useMaterialThemeColors = 0x2110;
        public static final int TabItem_android_icon = 0x2111;
        public static final int TabItem_android_layout = 0x2112;
        public static final int TabItem_android_text = 0x2113;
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
         * The TextAppearance block spans 0x212e to 0x213d, 16 ids. The android_ entries take
         * 0x212e to 0x2139 in an order unrelated to their names; for example, textSize is 0x212e
         * and fontFamily is 0x2138. The unprefixed entries that follow take 0x213a to 0x213d.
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
         * The TextEffects block repeats the same pattern from 0x213e to 0x214b. Its android_
         * entries fill 0x213e to 0x2146 out of name order, with textSize lowest at 0x213e.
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
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 0x214c;
        /**
         * The TextInputLayout block spans 0x214d to 0x218d, which is 0x218d - 0x214d + 1 = 65 ids,
         * the largest group here. Its android_ entries take 0x214d to 0x2151 out of name order:
         * hint is 0x2151 and textColorHint is 0x214e.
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
        public static final int TextInputLayout_hintAnimationEnabled = 0x2175;
        public static final int TextInputLayout_hintEnabled = 0x2176;
        public static final int TextInputLayout_hintTextAppearance = 0x2177;
        public static final int TextInputLayout_hintTextColor = 0x2178;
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
        public static final int TextInputLayout_startIconCheckable = 0x2186;
        public static final int TextInputLayout_startIconContentDescription = 0x2187;
        public static final int TextInputLayout_startIconDrawable = 0x2188;
        public static final int TextInputLayout_startIconTint = 0x2189;
        public static final int TextInputLayout_startIconTintMode = 0x218a;
        public static final int TextInputLayout_suffixText = 0x218b;
        public static final int TextInputLayout_suffixTextAppearance = 0x218c;
        public static final int TextInputLayout_suffixTextColor = 0x218d;
        public static final int ThemeEnforcement_android_textAppearance = 0x218e;
        public static final int ThemeEnforcement_enforceMaterialTheme = 0x218f;
        public static final int ThemeEnforcement_enforceTextAppearance = 0x2190;
        public static final int ToggleImageButton_contentDescriptionOff = 0x2191;
        public static final int ToggleImageButton_contentDescriptionOn = 0x2192;
        public static final int ToggleImageButton_state_toggled_on = 0x2193;
        public static final int ToggleImageButton_toggleOnClick = 0x2194;
        /**
         * The Toolbar block runs in name order from 0x2195 to 0x21b2, 30 ids.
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
         * The Tooltip block spans 0x21b3 to 0x21b9. textAppearance is listed last among the
         * android_ entries yet holds the lowest value, 0x21b3.
         */
        public static final int Tooltip_android_layout_margin = 0x21b5;
        public static final int Tooltip_android_minHeight = 0x21b7;
        public static final int Tooltip_android_minWidth = 0x21b6;
        public static final int Tooltip_android_padding = 0x21b4;
        public static final int Tooltip_android_text = 0x21b8;
        public static final int Tooltip_android_textAppearance = 0x21b3;
        public static final int Tooltip_backgroundTint = 0x21b9;
        /**
         * The Transform block spans 0x21ba to 0x21c5. elevation is listed first but holds 0x21c4,
         * while transformPivotX holds the lowest value, 0x21ba.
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
        public static final int Variant_constraints = 0x21d1;
        public static final int Variant_region_heightLessThan = 0x21d2;
        public static final int Variant_region_heightMoreThan = 0x21d3;
        public static final int Variant_region_widthLessThan = 0x21d4;
        public static final int Variant_region_widthMoreThan = 0x21d5;
        public static final int VideoView_enableControlView = 0x21d6;
        public static final int VideoView_viewType = 0x21d7;
        /**
         * focusable (0x21d9) is listed before theme (0x21d8) but holds the higher value.
         */
        public static final int View_android_focusable = 0x21d9;
        public static final int View_android_theme = 0x21d8;
        public static final int View_paddingEnd = 0x21da;
        public static final int View_paddingStart = 0x21db;
        public static final int View_theme = 0x21dc;
        public static final int ViewBackgroundHelper_android_background = 0x21dd;
        public static final int ViewBackgroundHelper_backgroundTint = 0x21de;
        public static final int ViewBackgroundHelper_backgroundTintMode = 0x21df;
        public static final int ViewPager2_android_orientation = 0x21e0;
        public static final int ViewStubCompat_android_id = 0x21e1;
        /**
         * inflatedId is 0x21e3 and layout on the next line is 0x21e2, so the two are reversed
         * relative to their names.
         */
        public static final int ViewStubCompat_android_inflatedId = 0x21e3;
        public static final int ViewStubCompat_android_layout = 0x21e2;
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
         * The prefixed groups from here to the end keep the same contiguous numbering. Each name
         * joins the group prefix to the attribute name exactly as written, including the doubled
         * underscores.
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
         * A single-entry block at 0x21ff sits between the neighbouring groups.
         */
        public static final int include_constraintSet = 0x21ff;
        public static final int tw__TweetView_tw__action_color = 0x2200;
        public static final int tw__TweetView_tw__action_highlight_color = 0x2201;
        public static final int tw__TweetView_tw__container_bg_color = 0x2202;
        public static final int tw__TweetView_tw__primary_text_color = 0x2203;
        public static final int tw__TweetView_tw__tweet_actions_enabled = 0x2204;
        public static final int tw__TweetView_tw__tweet_id = 0x2205;
    }

    /**
     * The style values span 0x16cf to 0x16dc, 14 ids. The whole range lies below 0x20a9, the
     * lowest styleable value, so no style id here equals a styleable id above.
     */
    public static final class style {
        /**
         * AlertDialogCustom is listed first by name but holds 0x16d1, after the two
         * AlertDialog_AppCompat entries at 0x16cf and 0x16d0. Look each one up by name rather than
         * by position.
         */
        public static final int AlertDialogCustom = 0x16d1;
        public static final int AlertDialog_AppCompat = 0x16cf;
        public static final int AlertDialog_AppCompat_Light = 0x16d0;
        public static final int AndroidThemeColorAccentYellow = 0x16d2;
        public static final int Animation_AppCompat_Dialog = 0x16d3;
        public static final int Animation_AppCompat_DropDownUp = 0x16d4;
        public static final int Animation_AppCompat_Tooltip = 0x16d5;
        public static final int Animation_Design_BottomSheetDialog = 0x16d6;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 0x16d7;
        public static final int AppTheme = 0x16d8;
        public static final int AppTheme_AppBarOverlay = 0x16d9;
        public static final int AppTheme_PopupOverlay = 0x16da;
        public static final int Base_AlertDialog_AppCompat = 0x16db;
        public static final int Base_AlertDialog_AppCompat_Light = 0x16dc;
    }
}
