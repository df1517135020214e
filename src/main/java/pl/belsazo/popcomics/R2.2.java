package pl.belsazo.popcomics;

/**
 * The class holds only int constants, with no methods or state. Every field is static final and
 * set from a literal, so each one is a compile-time constant that javac copies into every class
 * that uses it. Changing a number here has no effect on those classes until they are recompiled as
 * well.
 */
public final class R2 {
  /**
   * Every value in this class is distinct. The values run from 7131 to 7253, then without a break
   * from 7457 to 7662. This matters because compile-time constants can serve as case labels, and a
   * switch over two fields with the same value would no longer compile. Each group below lists its
   * names in ASCII order, which is not the order of their values, so the next free number cannot
   * be read off the last line of a group.
   */
  public static final class styleable {
    /**
     * The Constraint group holds 123 names with values 7131 to 7253, each used once. The 27
     * android_ names take the lowest block, 7131 to 7157, in an order unrelated to their names:
     * orientation is 7131, id is 7132, and elevation is 7157, the last.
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
     * From here the values rise by one per line in listing order. They start at 7158, which is
     * 7131 plus the 27 android_ entries above, and end at 7253 for visibilityMode.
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
     * ConstraintOverride runs from 7457 to 7480 and has no android_ names. The same attribute name
     * does not sit at a fixed distance across groups. For example, motionProgress is 7242 in
     * Constraint, 7468 here and 7594 in ConstraintSet, which are steps of 226 and 126. One group's
     * value therefore cannot be derived from another's.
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
     * ConstraintSet starts at 7481, right after ConstraintOverride's last value of 7480.
     * ConstraintRotate is listed first because an upper-case C sorts before lower-case letters.
     * Its value, 7510, still comes after the android_ block of 7481 to 7509.
     */
    public static final int ConstraintSet_ConstraintRotate = 7510;
    /**
     * The 29 android_ names here include pivotX and pivotY, which Constraint lacks. This group
     * also has deriveConstraintsFrom but no constraintHeight, constraintWidth,
     * quantizeMotionInterpolator or quantizeMotionPhase entries. Code that reads a name from
     * Constraint cannot assume a ConstraintSet counterpart exists.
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
     * From animateCircleAngleTo at 7511, the values rise by one per line through
     * transitionPathRotate at 7601, 91 entries in all.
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
    public static final int ConstraintSet_motionProgress = 7594;
    public static final int ConstraintSet_motionStagger = 7595;
    public static final int ConstraintSet_pathMotionArc = 7596;
    public static final int ConstraintSet_pivotAnchor = 7597;
    public static final int ConstraintSet_polarRelativeTo = 7598;
    public static final int ConstraintSet_quantizeMotionSteps = 7599;
    public static final int ConstraintSet_transitionEasing = 7600;
    public static final int ConstraintSet_transitionPathRotate = 7601;

    /**
     * The next two groups share the CoordinatorLayout_ prefix. The first holds only 7602 and 7603,
     * and the _Layout_ group holds 7604 to 7610. Selecting names by the shorter prefix alone would
     * mix the two.
     */
    public static final int CoordinatorLayout_keylines = 7602;
    public static final int CoordinatorLayout_statusBarBackground = 7603;
    
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 7604;
    public static final int CoordinatorLayout_Layout_layout_anchor = 7605;
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 7606;
    public static final int CoordinatorLayout_Layout_layout_behavior = 7607;
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 7608;
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 7609;
    public static final int CoordinatorLayout_Layout_layout_keyline = 7610;
    
    /**
     * CropImageView covers 7611 to 7642, 32 names, rising by one per line in listing order.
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
     * CustomAttribute runs from 7643 to 7653, one value per line in listing order.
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
     * DefaultTimeBar holds 7654 to 7662. The value 7662, on scrubber_dragged_size, is the largest
     * in the class.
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
  }
}
