package pl.belsazo.popcomics;

/**
 * Holds only compile-time int constants grouped in static nested classes. The class is final and
 * declares no members of its own, so nothing here is instantiated or carries state. Every field is
 * public static final int with a literal initialiser, so javac copies the value into each class
 * that reads it. Renumbering an entry therefore has no effect on callers already compiled until
 * they are rebuilt as well. The same property lets these fields serve as annotation arguments and
 * switch case labels, where a non-constant field would not compile.
 */
public final class R2 {

    /**
     * Menu identifiers run without gaps from 4986 to 5007, which is 22 entries (5007 − 4986 + 1).
     * Names ascend in character-code order. Because 5008 is already the first plurals value, a new
     * menu entry cannot be fitted into this range without renumbering the plurals block as well.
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
     * Four plural identifiers, 5008 to 5011, following on directly from menu's 5007. The next
     * block starts at 5466, not 5012. The ranges must stay disjoint so no two fields in the file
     * share a value, because two case labels with equal constant values in one switch are a
     * compile error. All fields are plain int, so the compiler will not notice a plurals id passed
     * where a string or menu id is expected.
     */
    public static final class plurals {
        /**
         * Shares its name stem with string.mtrl_badge_numberless_content_description (5507), but
         * the two are separate fields in separate classes with different values, 5008 and 5507.
         */
        public static final int mtrl_badge_content_description = 5008;
        public static final int tw__time_hours = 5009;
        public static final int tw__time_mins = 5010;
        public static final int tw__time_secs = 5011;
    }

    /**
     * 373 identifiers from 5466 to 5838, one per line with no gaps (5838 − 5466 + 1 = 373).
     * Entries are ordered by name in character-code order, so an uppercase letter sorts before any
     * lowercase one. For example, my_portfolio_WIP (5553) comes before my_portfolio_empty_message
     * (5554), and social_media_Twitter (5742) before social_media_facebook (5743). Inserting a
     * name at its sorted position means renumbering every entry after it.
     */
    public static final class string {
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
         * These three menu_ names belong to the string class and are unrelated to the fields of
         * the same prefix in menu. For instance, string.menu_edit is 5503 while
         * menu.menu_edit_episode is 4989. Reaching one through the other's class does not compile,
         * but copying a value across still type-checks as an int.
         */
        public static final int menu_clear = 5502;
        public static final int menu_edit = 5503;
        public static final int menu_info = 5504;
        public static final int messenger_send_button_text = 5505;
        public static final int more_than_999 = 5506;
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
        public static final int no_comment_for_unpublished_episode = 5575;
        public static final int no_search_result_line_0 = 5576;
        public static final int no_search_result_line_1 = 5577;
        public static final int no_stories_in_portfolio = 5578;
        public static final int not_enough_coins_postfix_caps = 5579;
        public static final int not_enough_coins_prefix_caps = 5580;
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
        public static final int pop_coin_plural = 5622;
        public static final int pop_coin_singular = 5623;
        public static final int pop_comics_link_to_share = 5624;
        public static final int pop_comics_title = 5625;
        public static final int pop_comics_title_story = 5626;
        public static final int portfolio = 5627;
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
        public static final int search_comics_tab = 5691;
        public static final int search_creators_tab = 5692;
        public static final int search_hint = 5693;
        public static final int search_indie_tab = 5694;
        public static final int search_menu_title = 5695;
        public static final int search_novels_tab = 5696;
        public static final int search_pop_comics = 5697;
        public static final int searchable_activity = 5698;
        public static final int select_category = 5699;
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
        public static final int social_media_Twitter = 5742;
        public static final int social_media_facebook = 5743;
        public static final int social_media_not_yet = 5744;
        public static final int social_media_ok = 5745;
        public static final int social_media_title = 5746;
        public static final int social_media_upper_label = 5747;
        public static final int sponsored_ad_page = 5748;
        public static final int status_bar_notification_info_overflow = 5749;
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
         * Highest value in the file. A new string name may take 5839 here only if it sorts after
         * your_wallet. Otherwise it belongs at its sorted position, and every later value moves up
         * by one.
         */
        public static final int your_wallet = 5838;
    }
}
