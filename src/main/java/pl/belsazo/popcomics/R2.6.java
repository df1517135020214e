package pl.belsazo.popcomics;

/**
 * Holds only int constants, nested by resource kind, and is final, so nobody can extend it. Each
 * field is public static final with a literal initializer, which makes it a compile-time constant.
 * javac copies that number into every class that reads it. After a value changes, code built
 * against the old value keeps the old number until it is recompiled too.
 */
public final class R2 {

	/**
	 * The nested class is lowercase on purpose, so references read R2.style.Name. Because every
	 * member is a constant expression, any name here can appear in an annotation element or in a
	 * switch case label. A plain static field could do neither.
	 */
	public static final class style {

		/**
		 * Values start at 6143 and rise by one per declaration through 6368. Every value in this
		 * class is distinct. Two names given the same number would make a switch that lists both
		 * as case labels fail to compile with a duplicate label.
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
		public static final int ProgressDialog = 6153;
		public static final int RadioStyle = 6154;
		public static final int RateDialogTheme = 6155;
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
		 * Names are in sorted order, with an underscore placed before any letter. That is why
		 * every ShapeAppearance_MaterialComponents entry comes before ShapeAppearanceOverlay. The
		 * ascending values follow this same order.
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
		public static final int SplashTheme = 6195;
		public static final int SwitchStyle = 6196;
		/**
		 * The same ordering rule puts Test_ names ahead of TestStyle and TestTheme names.
		 */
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
		 * The TextAppearance block runs from 6208 to 6296 with no gaps. Each of its names is
		 * followed by its own number.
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
		 * These three short names sit between the TextAppearance and Theme blocks only because of
		 * name order. Their values 6297 to 6299 carry on the same count.
		 */
		public static final int TextSize = 6297;
		public static final int TextSubtitle = 6298;
		public static final int TextTitle = 6299;
		/**
		 * The Theme block starts at 6300. Within a shared prefix, a Dialog_ name sorts before the
		 * matching DialogWhenLarge name. For example, Theme_AppCompat_DayNight_Dialog_MinWidth is
		 * 6306 and Theme_AppCompat_DayNight_DialogWhenLarge is 6307.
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
		 * Here the numbering stops being consecutive. After 6368 this entry is 6371, so 6369 and
		 * 6370 belong to no name in this class. Code must not find a neighbouring style by adding
		 * or subtracting one from a value here. Across this jump that would land on a number no
		 * constant holds.
		 */
		public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 6371;
		/**
		 * A second jump follows, from 6371 to 6377, so 6372 through 6376 are unassigned here as
		 * well. From this line on the values are again consecutive up to the last entry.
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
		/**
		 * The ThemeOverlay_MaterialComponents entries run from 6387 to 6424 in one unbroken run.
		 * They follow the six ThemeOverlay_AppCompat and Design names.
		 */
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
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 6407;
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 6408;
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 6409;
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 6410;
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 6411;
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 6412;
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 6413;
		public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 6414;
		public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 6415;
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
		 * This is the last and highest value in the class, 6425. The 283 constants span 6143 to
		 * 6425 and leave eight numbers unused: 6369, 6370 and 6372 to 6376. A loop or range check
		 * that treats every number from the first value to the last as a known style would meet
		 * those eight unused numbers.
		 */
		public static final int ThemeOverlayColorAccentRed = 6425;
	}
}
