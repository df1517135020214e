package pl.belsazo.popcomics;

/**
 * Holds resource IDs as public static final int fields set from literals, which makes each one a
 * compile-time constant. That is what lets them appear as annotation values and as case labels in
 * a switch. The compiler also copies such values into every class that reads them, so a changed
 * number only reaches callers that are recompiled.
 */
public final class R2 {

	/**
	 * Style IDs. Every value in this class is distinct, and it has to stay that way. Two names
	 * sharing one number would make a switch that lists both fail to compile with a duplicate case
	 * label, and code comparing IDs could no longer tell the two styles apart.
	 */
	public static final class style {
		public static final int Theme_MaterialComponents_Light_Dialog_MinWidth=6369;
		public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge=6370;
		/**
		 * The numbering is not contiguous: 6370 is followed by 6372 here, and 6376 by 6426 just
		 * below. Never derive an ID by adding an offset to a neighbouring one; look each name up
		 * directly.
		 */
		public static final int Theme_MaterialComponents_Light_LargeTouch=6372;
		public static final int Theme_MaterialComponents_Light_NoActionBar=6373;
		public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge=6374;
		public static final int Theme_MaterialComponents_NoActionBar=6375;
		public static final int Theme_MaterialComponents_NoActionBar_Bridge=6376;
		public static final int TimeText=6426;
		public static final int TimeText_Current=6427;
		public static final int TimeText_End=6428;
		public static final int TimeText_Interpunct=6429;
		public static final int TitleBar=6430;
		public static final int TitleBarButton=6431;
		public static final int TitleBarButton_Launch=6432;
		public static final int Widget=6433;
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
		public static final int Widget_Support_CoordinatorLayout=6639;
		public static final int Widget_SwipeBack=6640;
		public static final int YellowTheme=6641;
		public static final int YellowThemeSearch=6642;
		public static final int YellowThemeWithoutTranslucent=6643;
		public static final int bigRatingBar=6644;
		public static final int btn=6645;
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
		public static final int tw__TweetActionButton=6686;
		/**
		 * Textual order and numeric order differ in this block. tw__TweetActionButtonBar is 6689,
		 * while tw__TweetActionButton_Heart and tw__TweetActionButton_Share, listed after it, are
		 * 6687 and 6688. Code that expects the fields to ascend, or treats the values between two
		 * names as a range, gets the wrong members.
		 */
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
		 * The same reordering occurs here: tw__TweetFullNameBase is 6699, but
		 * tw__TweetFullName_Compact, listed after it, is 6698.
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
		public static final int tw__TwitterLogo_Compact=6716;
	}

	/**
	 * String IDs. They run from 5012 to 5019 with no gaps, which keeps them below every style ID
	 * in this file, so no value here equals one in style.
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
	}
}
