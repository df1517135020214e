package pl.belsazo.popcomics;

// Resource id constants for layouts, integers and ids.
public final class R2 {

    /**
     * Ids of integer resources, numbered 4595 to 4630 with no gaps: 4630 - 4595 + 1 = 36 entries.
     * The block ends at 4630 and layout starts at 4631, so there is no free number between them
     * for a new entry.
     */
    public static final class integer {

        /**
         * Every field in this file is a static final int with a literal value, so it is a
         * compile-time constant and javac copies the number into each class that uses it. If a
         * value changes, every user must be recompiled, or it keeps the old number.
         */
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

        /**
         * 4607 is the resource id, not a version number. The same holds for every duration, count
         * and alpha in this block; for example, 4601 for cancel_button_image_alpha is not an alpha
         * value. The actual values must be read from the resources through these ids.
         */
        public static final int google_play_services_version = 4607;

        public static final int hide_password_duration = 4608;

        public static final int material_motion_duration_long_1 = 4609;

        public static final int material_motion_duration_long_2 = 4610;

        public static final int material_motion_duration_medium_1 = 4611;

        public static final int material_motion_duration_medium_2 = 4612;

        public static final int material_motion_duration_short_1 = 4613;

        public static final int material_motion_duration_short_2 = 4614;

        public static final int material_motion_path = 4615;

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

        /**
         * Last integer entry, 4630. The next number, 4631, is the first layout id.
         */
        public static final int status_bar_notification_info_maxnum = 4630;
    }

    /**
     * Layout ids run from 4631 to 4985 with no gaps, 355 entries in all. Within the block the
     * values rise in the same order as the names sort, with a_ before abc_ because '_' sorts
     * before 'b'.
     */
    public static final class layout {

        /**
         * As compile-time constants these can serve as case labels. Within this block no two
         * values are equal, so a switch over layout ids never gets duplicate labels. The three
         * blocks here also do not overlap, so mixing them in one switch is possible too.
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

        public static final int exo_list_divider = 4738;

        public static final int exo_playback_control_view = 4739;

        public static final int exo_player_control_view = 4740;

        public static final int exo_player_view = 4741;

        public static final int exo_simple_player_view = 4742;

        public static final int exo_track_selection_dialog = 4743;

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

        public static final int messenger_button_send_blue_large = 4809;

        public static final int messenger_button_send_blue_round = 4810;

        public static final int messenger_button_send_blue_small = 4811;

        public static final int messenger_button_send_white_large = 4812;

        public static final int messenger_button_send_white_round = 4813;

        public static final int messenger_button_send_white_small = 4814;

        public static final int minimal_transport_controls = 4815;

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

        public static final int partial_goto = 4863;

        public static final int partial_keyb_goto = 4864;

        public static final int partial_keyb_goto_horizontal = 4865;

        public static final int partial_reader_summary = 4866;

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

        public static final int select_dialog_item_material = 4934;

        public static final int select_dialog_multichoice_material = 4935;

        public static final int select_dialog_singlechoice_material = 4936;

        public static final int settings_list = 4937;

        public static final int settings_list_item = 4938;

        public static final int share_dialog = 4939;

        public static final int sub_settings_list_item = 4940;

        public static final int support_simple_spinner_dropdown_item = 4941;

        public static final int swipeback_default = 4942;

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

        public static final int toolbar = 4959;

        public static final int toolbar_discovery = 4960;

        public static final int toolbar_no_hint = 4961;

        public static final int toolbar_with_spinner = 4962;

        public static final int toolbar_with_subtitle = 4963;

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

        /**
         * Last layout entry: 4985 - 4631 + 1 = 355 entries, matching the count of names in the
         * block.
         */
        public static final int view_swipe_back = 4985;
    }

    /**
     * The ids shown here span 3157 to 3209, 53 entries. They lie below both other blocks, so no
     * value here equals an integer or a layout value.
     */
    public static final class id {

        /**
         * Upper-case names come first because capitals sort before lower-case letters. ALT to
         * TOP_START take 3157 to 3173, and a_author_show follows at 3174.
         */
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
         * The same name exists as layout.a_author_show with 4631, a different number from this
         * one. Always qualify the name with its nested class. Passing one where the other is
         * expected still compiles, because both are plain int.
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

        public static final int accessibility_action_clickable_span = 3183;

        /**
         * The numeric suffixes follow text order, not number order. After _1 (3185) come _10 to
         * _19 (3186 to 3195), and only then _2 at 3196. Never compute an action constant as
         * accessibility_custom_action_0 plus n: for n = 2 that gives 3186, which is _10.
         */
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
         * _2 sits at 3196 because "2" sorts after "19" as text. The same rule puts _3 at 3207, and
         * _30 and _31 at 3208 and 3209.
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
         * Last id shown, 3209. The integer block starts at 4595, so no constant in this file uses
         * 3210 to 4594.
         */
        public static final int accessibility_custom_action_31 = 3209;
    }
}
