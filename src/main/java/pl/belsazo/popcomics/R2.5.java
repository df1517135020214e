package pl.belsazo.popcomics;

/**
 * Holder for integer constants only. Every field is static final, so nothing here needs an
 * instance and no state changes at run time.
 */
public final class R2 {

    /**
     * Each field is a static final int set from a literal, so it is a compile-time constant in
     * Java. Other classes get the number copied into their own compiled code, not a lookup of this
     * field. Because of that, these values can be used where the language demands constants, such
     * as annotation arguments and switch case labels.
     */
    public static final class style {
        /**
         * Values rise by exactly one per declaration, starting at 5853 here and ending at 6142 on
         * the last field. That makes 290 entries with no gaps and no repeats. Since every value is
         * distinct, any set of these fields can share one switch without a duplicate case label,
         * which would fail to compile.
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
         * The numbering runs on from the previous group without a break: 5913 above, 5914 here.
         * Grouping by name prefix has no effect on the values.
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
         * The Base_ prefix ends here, but the numbering still continues directly: 6070 above, 6071
         * here. Code that treats the values as one contiguous range from 5853 to 6142 still holds
         * across this boundary.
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
        public static final int CardView = 6080;
        public static final int CardView_Dark = 6081;
        public static final int CardView_Light = 6082;
        public static final int CheckStyle = 6083;
        public static final int ComposerDark = 6084;
        public static final int ComposerLight = 6085;
        public static final int DialogWidth95 = 6086;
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
        /**
         * These are plain ints, not a separate type. The compiler cannot tell one of these values
         * apart from any other int with the same number. Passing a literal such as 6136 compiles
         * just as well as passing the named field, but it will not follow a later renumbering.
         */
        public static final int MoPubFullscreenTheme = 6136;
        public static final int MyToolbar = 6137;
        public static final int MyTransparent = 6138;
        public static final int Platform_AppCompat = 6139;
        public static final int Platform_AppCompat_Light = 6140;
        public static final int Platform_MaterialComponents = 6141;
        /**
         * Last entry of the run. A field added after it would take 6143 to keep the values
         * contiguous and unique. Reusing any value from 5853 to 6142 would break the distinctness
         * that switch labels over these fields rely on.
         */
        public static final int Platform_MaterialComponents_Dialog = 6142;
    }
}
