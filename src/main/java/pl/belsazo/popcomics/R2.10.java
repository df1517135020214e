package pl.belsazo.popcomics;

/*
 * Nested holders of dimension and colour resource identifiers.
 */
public final class R2 {
    /**
     * Holds the colour ids. The lower-case class name matches the Android resource type name, so
     * references read as R2.color.name. Every field is a static final int set from a literal,
     * which makes it a compile-time constant. It can therefore appear in annotation attributes and
     * switch case labels, and javac copies the number into every class that reads it. A changed
     * value reaches a caller only once that caller is recompiled.
     */
    public static final class color {
        /**
         * The colour ids form one unbroken run from 1237 here to 1498 at the end of this class,
         * one step per field: 1498 - 1237 + 1 = 262 entries. No two fields share a value, so any
         * set of them can serve as case labels in one switch. Fields are listed in ascending order
         * of name, and the ids rise with that order.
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
        /**
         * Names compare by character code, not as words. black2E and black54 come before black_15
         * because the digits 2 and 5 sort below the underscore. Keeping the run unbroken after an
         * insertion moves every later id in this class up by one, and every compiled use of those
         * ids must be rebuilt to see the new numbers.
         */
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
        /**
         * com_smart_login_code sorts ahead of comment_edit_text_background because the underscore
         * after "com" ranks below the letter m.
         */
        public static final int com_smart_login_code = 1339;
        public static final int comment_edit_text_background = 1340;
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
        /**
         * A name that is a prefix of another sorts first, which is why light_black_ sits between
         * light_black and light_black_AA.
         */
        public static final int light_black_ = 1432;
        public static final int light_black_AA = 1433;
        public static final int light_gray = 1434;
        public static final int light_white_ = 1435;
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
        /**
         * Last colour id. The highest colour value, 1498, stays below the lowest dimension value,
         * 2286. No colour id equals a dimension id, so ids from both groups can be mixed in one
         * switch without a duplicate case label.
         */
        public static final int mdtp_done_text_color_dark_disabled = 1498;
    }

    /**
     * Holds the dimension ids, under the lower-case name of the matching Android resource type.
     * The same constant rules apply as for the colour class: each value is copied into every class
     * that reads it at compile time.
     */
    public static final class dimen {
        /**
         * The dimension ids run unbroken from 2286 here to 2425, one step per field: 2425 - 2286 +
         * 1 = 140 entries, again in ascending order of name.
         */
        public static final int tab_height = 2286;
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
        /**
         * text_size_edit follows text_size_6_in_dp and precedes text_size_half_in_dp because the
         * digit 6 sorts below e, and e below h.
         */
        public static final int text_size_edit = 2311;
        public static final int text_size_half_in_dp = 2312;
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
        public static final int tw__badge_padding = 2327;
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
        /**
         * Last dimension id. An entry whose name sorts after this one would take 2426 and leave
         * every existing id, and every compiled use of it, unchanged.
         */
        public static final int tw__video_control_text_size = 2425;
    }

}
