/*
 * Maps 1,972 names to distinct int constants and has no behaviour of its own. The values run in
 * steps of one from 2131296256 to 2131298227, in the same order as the names. The names are sorted
 * by character code, so every name starting with a capital letter comes before every lowercase
 * name. An underscore sorts after capital letters and before lowercase letters. Code that uses the
 * table only reads fields by name, so there is no state, no call order and nothing to set up.
 */
package com.pelrolia.ev;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated, and its fields are reached statically. Each field is static final and set from an
 * int literal, which makes it a compile-time constant. Java copies such constants into the classes
 * that use them. A class compiled against an older value keeps that old number until it is
 * recompiled, whatever this file says.
 */
public final class R$id {

    /**
     * Being private and empty, the constructor blocks instances from outside the class, and
     * nothing inside the class calls it.
     */
    private R$id() {
    }

    /**
     * This constant is the base of the sequence, and each later field is this value plus its
     * position in the file. For example, BaseQuickAdapter_databinding_support is the seventh
     * field, at position 6, so it equals 2131296256 + 6 = 2131296262. Adding a field in sorted
     * order while keeping the values consecutive would mean renumbering every field after it.
     */
    public static final int ALT = 2131296256;

    public static final int BLOCK = 2131296257;

    public static final int BOTH = 2131296258;

    /**
     * The lowercase field bottom is a separate constant, 2131296543, which is 284 higher than this
     * one. Java names are case-sensitive, so BOTTOM and bottom can't be swapped. Using the wrong
     * one compiles without complaint but gives a different number.
     */
    public static final int BOTTOM = 2131296259;

    public static final int BOTTOM_END = 2131296260;

    public static final int BOTTOM_START = 2131296261;

    /**
     * This name follows BOTTOM_START because its second character, lowercase 'a' (code 97), is
     * higher than 'O' (code 79). This is a byte-order comparison that ignores case, so mixed-case
     * names sit among the all-capital names. FixedBehind follows FUNCTION, MatchLayout follows
     * META, and Scale follows SYM for the same reason.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296262;

    public static final int BaseQuickAdapter_dragging_support = 2131296263;

    public static final int BaseQuickAdapter_swiping_support = 2131296264;

    public static final int BaseQuickAdapter_viewholder_support = 2131296265;

    public static final int CTRL = 2131296266;

    public static final int FUNCTION = 2131296267;

    public static final int FixedBehind = 2131296268;

    public static final int FixedFront = 2131296269;

    public static final int LEFT = 2131296270;

    public static final int META = 2131296271;

    public static final int MatchLayout = 2131296272;

    /**
     * The lowercase field none is a different constant, 2131297418. The same pattern of a
     * capitalized and a lowercase field with different values holds for NORMAL/normal, LEFT/left,
     * RIGHT/right, TOP/top, TRIANGLE/triangle and Scale/scale.
     */
    public static final int NONE = 2131296273;

    public static final int NORMAL = 2131296274;

    public static final int NO_DEBUG = 2131296275;

    public static final int RIGHT = 2131296276;

    public static final int SELECT = 2131296277;

    public static final int SHIFT = 2131296278;

    public static final int SHOW_ALL = 2131296279;

    public static final int SHOW_PATH = 2131296280;

    public static final int SHOW_PROGRESS = 2131296281;

    public static final int SYM = 2131296282;

    /**
     * This field and the lowercase scale (2131297710) are distinct. They share a spelling apart
     * from the first letter, yet their values are 1427 apart.
     */
    public static final int Scale = 2131296283;

    public static final int TOP = 2131296284;

    public static final int TOP_END = 2131296285;

    public static final int TOP_START = 2131296286;

    public static final int TRIANGLE = 2131296287;

    /**
     * Translate is the last capital-initial name. The 33 names from ALT through Translate take the
     * values 2131296256 to 2131296288, and the lowercase names start right after at 2131296289
     * with no gap.
     */
    public static final int Translate = 2131296288;

    /**
     * This is the first lowercase-initial name, at value 2131296289. It sits at position 33,
     * counted from zero at ALT.
     */
    public static final int ac_appoint_list = 2131296289;

    public static final int ac_appoint_switcher = 2131296290;

    public static final int accelerate = 2131296291;

    public static final int accessibility_action_clickable_span = 2131296292;

    /**
     * The 32 accessibility_custom_action fields take 2131296293 to 2131296324, but they are
     * ordered by text, not by their numeric suffix. The string "10" sorts before "2", so suffix 10
     * is 2131296295 while suffix 2 is 2131296305. The value for suffix n can't be computed as the
     * value for suffix 0 plus n. Each field has to be named directly.
     */
    public static final int accessibility_custom_action_0 = 2131296293;

    public static final int accessibility_custom_action_1 = 2131296294;

    /**
     * The suffixes 10 through 19 fill 2131296295 to 2131296304, between suffix 1 (2131296294) and
     * suffix 2 (2131296305). This follows from comparing strings character by character.
     */
    public static final int accessibility_custom_action_10 = 2131296295;

    public static final int accessibility_custom_action_11 = 2131296296;

    public static final int accessibility_custom_action_12 = 2131296297;

    public static final int accessibility_custom_action_13 = 2131296298;

    public static final int accessibility_custom_action_14 = 2131296299;

    public static final int accessibility_custom_action_15 = 2131296300;

    public static final int accessibility_custom_action_16 = 2131296301;

    public static final int accessibility_custom_action_17 = 2131296302;

    public static final int accessibility_custom_action_18 = 2131296303;

    public static final int accessibility_custom_action_19 = 2131296304;

    /**
     * Suffix 2 comes only after all ten suffixes starting with "1". The suffixes 20 to 29 then
     * follow at 2131296306 to 2131296315.
     */
    public static final int accessibility_custom_action_2 = 2131296305;

    public static final int accessibility_custom_action_20 = 2131296306;

    public static final int accessibility_custom_action_21 = 2131296307;

    public static final int accessibility_custom_action_22 = 2131296308;

    public static final int accessibility_custom_action_23 = 2131296309;

    public static final int accessibility_custom_action_24 = 2131296310;

    public static final int accessibility_custom_action_25 = 2131296311;

    public static final int accessibility_custom_action_26 = 2131296312;

    public static final int accessibility_custom_action_27 = 2131296313;

    public static final int accessibility_custom_action_28 = 2131296314;

    public static final int accessibility_custom_action_29 = 2131296315;

    /**
     * Suffix 3 (2131296316) comes after suffix 29. Suffixes 30 and 31 follow at 2131296317 and
     * 2131296318. Suffixes 4 through 9 then take 2131296319 to 2131296324, which ends the group.
     */
    public static final int accessibility_custom_action_3 = 2131296316;

    public static final int accessibility_custom_action_30 = 2131296317;

    public static final int accessibility_custom_action_31 = 2131296318;

    public static final int accessibility_custom_action_4 = 2131296319;

    public static final int accessibility_custom_action_5 = 2131296320;

    public static final int accessibility_custom_action_6 = 2131296321;

    public static final int accessibility_custom_action_7 = 2131296322;

    public static final int accessibility_custom_action_8 = 2131296323;

    public static final int accessibility_custom_action_9 = 2131296324;

    public static final int account = 2131296325;

    public static final int account_edit = 2131296326;

    public static final int account_edit_icon = 2131296327;

    public static final int account_edit_layout = 2131296328;

    public static final int action0 = 2131296329;

    public static final int action_add_note = 2131296330;

    public static final int action_bar = 2131296331;

    public static final int action_bar_activity_content = 2131296332;

    public static final int action_bar_container = 2131296333;

    public static final int action_bar_root = 2131296334;

    public static final int action_bar_spinner = 2131296335;

    public static final int action_bar_subtitle = 2131296336;

    public static final int action_bar_title = 2131296337;

    public static final int action_chat_copy = 2131296338;

    public static final int action_chat_delete = 2131296339;

    public static final int action_chat_recall = 2131296340;

    public static final int action_con_cancel_top = 2131296341;

    public static final int action_con_delete = 2131296342;

    public static final int action_con_make_read = 2131296343;

    public static final int action_con_make_top = 2131296344;

    public static final int action_container = 2131296345;

    public static final int action_context_bar = 2131296346;

    public static final int action_divider = 2131296347;

    public static final int action_friend_delete = 2131296348;

    public static final int action_image = 2131296349;

    public static final int action_layout1 = 2131296350;

    public static final int action_layout_grid = 2131296351;

    public static final int action_menu_divider = 2131296352;

    public static final int action_menu_presenter = 2131296353;

    public static final int action_mode_bar = 2131296354;

    public static final int action_mode_bar_stub = 2131296355;

    public static final int action_mode_close_button = 2131296356;

    public static final int action_settings = 2131296357;

    public static final int action_text = 2131296358;

    public static final int action_tv = 2131296359;

    public static final int action_ui_layout = 2131296360;

    public static final int action_ui_layout2 = 2131296361;

    /**
     * This name follows action_ui_layout2 because the two names first differ after "action". There
     * one has '_' (code 95) and the other has 'b' (code 98), and the lower code sorts first. Every
     * action_ name therefore comes before actionbarLayoutId, which is 2131296362.
     */
    public static final int actionbarLayoutId = 2131296362;

    /**
     * The plain name actions (2131296363) follows actionbarLayoutId. At the seventh character, 'b'
     * (98) sorts before 's' (115).
     */
    public static final int actions = 2131296363;

    public static final int activate_init_layout = 2131296364;

    public static final int activate_status_layout = 2131296365;

    public static final int activi_count_tv = 2131296366;

    public static final int activi_state_iv = 2131296367;

    public static final int activity_chooser_view_content = 2131296368;

    public static final int activity_layout = 2131296369;

    public static final int activity_second = 2131296370;

    public static final int ad_click_view = 2131296371;

    public static final int ad_frame_easy_photos = 2131296372;

    public static final int ad_icon = 2131296373;

    public static final int ad_image = 2131296374;

    public static final int ad_tv = 2131296375;

    public static final int add = 2131296376;

    public static final int add_appoint = 2131296377;

    public static final int add_ble_key = 2131296378;

    public static final int add_btn = 2131296379;

    public static final int add_item_1 = 2131296380;

    public static final int add_item_2 = 2131296381;

    public static final int add_jt = 2131296382;

    public static final int add_user = 2131296383;

    public static final int add_users_btn = 2131296384;

    public static final int add_users_layout = 2131296385;

    public static final int address_edit2 = 2131296386;

    public static final int address_edit_layout2 = 2131296387;

    public static final int address_item_check_icon = 2131296388;

    public static final int address_item_check_tv = 2131296389;

    public static final int address_item_delete = 2131296390;

    public static final int address_item_edit = 2131296391;

    public static final int address_item_info_tv = 2131296392;

    public static final int address_item_is_star = 2131296393;

    public static final int address_item_user_name = 2131296394;

    public static final int address_layout = 2131296395;

    public static final int address_phone_tv = 2131296396;

    public static final int address_sub_edit2 = 2131296397;

    public static final int address_sub_edit_layout2 = 2131296398;

    public static final int agentweb_webview_id = 2131296399;

    /**
     * The air_btn fields 1 to 5 take 2131296400 to 2131296404. Here the suffixes are single
     * digits, so text order and number order agree, and the value for n is 2131296399 + n. The
     * name air_btn_item comes next at 2131296405 because 'i' (105) sorts after every digit
     * (48–57).
     */
    public static final int air_btn_1 = 2131296400;

    public static final int air_btn_2 = 2131296401;

    public static final int air_btn_3 = 2131296402;

    public static final int air_btn_4 = 2131296403;

    public static final int air_btn_5 = 2131296404;

    public static final int air_btn_item = 2131296405;

    public static final int air_mode = 2131296406;

    /**
     * This name comes before alert_message (2131296408) because 'T' (84) is lower than '_' (95).
     * That makes alertTitle 2131296407, one less than alert_message.
     */
    public static final int alertTitle = 2131296407;

    public static final int alert_message = 2131296408;

    public static final int align = 2131296409;

    public static final int aligned = 2131296410;

    public static final int all = 2131296411;

    public static final int all_action_recycler = 2131296412;

    public static final int all_action_recycler2 = 2131296413;

    public static final int all_ctl_item_list = 2131296414;

    public static final int always = 2131296415;

    public static final int alwaysHide = 2131296416;

    public static final int alwaysShow = 2131296417;

    public static final int alwaysShowAfterTouch = 2131296418;

    public static final int ange_seekbar = 2131296419;

    public static final int ange_seekbar2 = 2131296420;

    public static final int animateToEnd = 2131296421;

    public static final int animateToStart = 2131296422;

    public static final int app_bar = 2131296423;

    public static final int appoint_air = 2131296424;

    public static final int appontment_car = 2131296425;

    public static final int appontment_car_code = 2131296426;

    public static final int appontment_car_code_edit = 2131296427;

    public static final int appontment_car_edit = 2131296428;

    public static final int appontment_car_nub = 2131296429;

    public static final int appontment_car_nub_edit = 2131296430;

    public static final int appontment_carcode = 2131296431;

    public static final int appontment_city = 2131296432;

    public static final int appontment_city_edit = 2131296433;

    public static final int appontment_date_select = 2131296434;

    public static final int appontment_date_tv = 2131296435;

    public static final int appontment_name = 2131296436;

    public static final int appontment_phone = 2131296437;

    public static final int appontment_phone_edit = 2131296438;

    public static final int appontment_select_layout = 2131296439;

    public static final int appontment_select_tv = 2131296440;

    public static final int appontment_service_call = 2131296441;

    public static final int appontment_service_desc = 2131296442;

    public static final int appontment_service_distance = 2131296443;

    public static final int appontment_service_line = 2131296444;

    public static final int appontment_service_name = 2131296445;

    public static final int appontment_service_select = 2131296446;

    public static final int appontment_service_select_tv = 2131296447;

    public static final int appontment_shop = 2131296448;

    public static final int appontment_shop_edit = 2131296449;

    public static final int appontment_user_edit = 2131296450;

    public static final int asConfigured = 2131296451;

    public static final int async = 2131296452;

    public static final int auth_date_1 = 2131296453;

    public static final int auth_date_2 = 2131296454;

    public static final int auth_date_3 = 2131296455;

    public static final int auth_dot_1 = 2131296456;

    public static final int auth_dot_2 = 2131296457;

    public static final int auth_dot_3 = 2131296458;

    public static final int auth_dot_line = 2131296459;

    public static final int auth_etime = 2131296460;

    public static final int auth_etime_title = 2131296461;

    public static final int auth_list = 2131296462;

    public static final int auth_login_layout = 2131296463;

    public static final int auth_mgr = 2131296464;

    public static final int auth_name = 2131296465;

    public static final int auth_name_tips = 2131296466;

    public static final int auth_name_title = 2131296467;

    public static final int auth_phone = 2131296468;

    public static final int auth_phone_title = 2131296469;

    public static final int auth_status = 2131296470;

    public static final int auth_stime = 2131296471;

    public static final int auth_stime_title = 2131296472;

    public static final int auth_tips_tv = 2131296473;

    public static final int auth_tv_1 = 2131296474;

    public static final int auth_tv_2 = 2131296475;

    public static final int auth_tv_3 = 2131296476;

    public static final int auth_tv_3_desc = 2131296477;

    public static final int auth_veh = 2131296478;

    public static final int auth_veh_title = 2131296479;

    public static final int auto = 2131296480;

    public static final int autoComplete = 2131296481;

    public static final int autoCompleteToEnd = 2131296482;

    public static final int autoCompleteToStart = 2131296483;

    public static final int auto_focus = 2131296484;

    public static final int avatar = 2131296485;

    public static final int avg_oil_cons = 2131296486;

    public static final int avg_speed = 2131296487;

    public static final int avg_speed_day = 2131296488;

    public static final int back = 2131296489;

    public static final int back_btn = 2131296490;

    public static final int back_icon = 2131296491;

    public static final int back_img = 2131296492;

    public static final int back_trunk = 2131296493;

    public static final int background = 2131296494;

    public static final int banner = 2131296495;

    public static final int banner_body = 2131296496;

    public static final int banner_content_root = 2131296497;

    public static final int banner_image = 2131296498;

    public static final int banner_image_only = 2131296499;

    public static final int banner_layout = 2131296500;

    public static final int banner_root = 2131296501;

    public static final int banner_text_container = 2131296502;

    public static final int banner_title = 2131296503;

    public static final int baoming = 2131296504;

    public static final int baoming_btn = 2131296505;

    public static final int baoming_layout = 2131296506;

    public static final int baoming_title = 2131296507;

    public static final int baoyang_tv = 2131296508;

    public static final int barrier = 2131296509;

    public static final int base_content = 2131296510;

    public static final int base_failed = 2131296511;

    public static final int base_no_data = 2131296512;

    public static final int baseline = 2131296513;

    public static final int bat_layout = 2131296514;

    public static final int battery_charge_view = 2131296515;

    public static final int battery_quality = 2131296516;

    public static final int beat_ratio = 2131296517;

    public static final int beginOnFirstDraw = 2131296518;

    public static final int beginning = 2131296519;

    /**
     * A name that is a prefix of another sorts first. betty_view (2131296520) comes before
     * betty_view2 to betty_view4, which take 2131296521 to 2131296523. The value for betty_view
     * with suffix n, for n from 2 to 4, is 2131296519 + n.
     */
    public static final int betty_view = 2131296520;

    public static final int betty_view2 = 2131296521;

    public static final int betty_view3 = 2131296522;

    public static final int betty_view4 = 2131296523;

    public static final int bg_black_mark = 2131296524;

    public static final int bg_image = 2131296525;

    public static final int bind_car_btn = 2131296526;

    public static final int ble_auth_and_tips_hold = 2131296527;

    public static final int ble_auth_and_tips_layout = 2131296528;

    public static final int ble_connect_status_btn = 2131296529;

    public static final int ble_ctrl_mode_title_bar = 2131296530;

    public static final int ble_ctrl_mode_veh_model = 2131296531;

    public static final int ble_key_activate_btn = 2131296532;

    public static final int ble_key_activate_desc = 2131296533;

    public static final int ble_key_share = 2131296534;

    public static final int ble_key_share_bg = 2131296535;

    public static final int ble_key_share_desc = 2131296536;

    public static final int ble_key_status = 2131296537;

    public static final int ble_key_status_desc = 2131296538;

    public static final int ble_key_vin = 2131296539;

    public static final int ble_log = 2131296540;

    public static final int blocking = 2131296541;

    public static final int bmapView = 2131296542;

    public static final int bottom = 2131296543;

    public static final int bottomLine = 2131296544;

    public static final int bottom_edit_layout = 2131296545;

    public static final int bottom_layout = 2131296546;

    public static final int bottom_line = 2131296547;

    public static final int bottom_nav_menu = 2131296548;

    public static final int bottom_place_holder = 2131296549;

    public static final int bottom_seek_progress = 2131296550;

    public static final int bottom_tips = 2131296551;

    public static final int bounce = 2131296552;

    public static final int break_count = 2131296553;

    public static final int btm_desc = 2131296554;

    public static final int btm_layout = 2131296555;

    /**
     * The camel-case btnCancel, btnCheck, btnOk, btnPlayPause and btnSubmit
     * (2131296556–2131296560) all come before the underscore names starting at btn_cancel
     * (2131296561). That is because 'C', 'O', 'P' and 'S' are all below '_'. btnCancel and
     * btn_cancel are separate constants, one apart.
     */
    public static final int btnCancel = 2131296556;

    public static final int btnCheck = 2131296557;

    /**
     * btnOk (2131296558) and btn_ok (2131296565) are different values, seven apart. Code comparing
     * against one of them won't match the other.
     */
    public static final int btnOk = 2131296558;

    public static final int btnPlayPause = 2131296559;

    public static final int btnSubmit = 2131296560;

    public static final int btn_cancel = 2131296561;

    public static final int btn_commit = 2131296562;

    public static final int btn_layout = 2131296563;

    public static final int btn_more = 2131296564;

    public static final int btn_ok = 2131296565;

    public static final int btn_press_to_speak = 2131296566;

    public static final int btn_send = 2131296567;

    public static final int btn_set_mode_keyboard = 2131296568;

    public static final int btn_set_mode_voice = 2131296569;

    public static final int btn_switch = 2131296570;

    public static final int btn_switch_pager = 2131296571;

    public static final int bubble = 2131296572;

    public static final int buildTime = 2131296573;

    public static final int buttonPanel = 2131296574;

    public static final int cache_measures = 2131296575;

    public static final int call_user = 2131296576;

    public static final int cameraView = 2131296577;

    public static final int can_yy_btn = 2131296578;

    public static final int cancel = 2131296579;

    public static final int cancel_action = 2131296580;

    public static final int cancel_appoint = 2131296581;

    public static final int cancel_btn = 2131296582;

    public static final int cancel_button = 2131296583;

    public static final int capture_layout = 2131296584;

    public static final int car_action_layout = 2131296585;

    public static final int car_action_layout2 = 2131296586;

    public static final int car_air_bg_image = 2131296587;

    public static final int car_air_bg_image_ani = 2131296588;

    public static final int car_all_layout = 2131296589;

    public static final int car_auth_layout = 2131296590;

    public static final int car_battery_btn = 2131296591;

    public static final int car_battery_btn2 = 2131296592;

    public static final int car_bind_date = 2131296593;

    public static final int car_bind_view = 2131296594;

    public static final int car_carid_book_date_layou = 2131296595;

    public static final int car_carid_book_photo_layou = 2131296596;

    public static final int car_cd_layout = 2131296597;

    public static final int car_code_tv = 2131296598;

    public static final int car_fcode_edit = 2131296599;

    public static final int car_fcode_edit_layou = 2131296600;

    public static final int car_idcar_photo_layou = 2131296601;

    public static final int car_image = 2131296602;

    public static final int car_image_scan = 2131296603;

    public static final int car_info_image = 2131296604;

    public static final int car_info_layout = 2131296605;

    public static final int car_info_layout1 = 2131296606;

    public static final int car_info_layout2 = 2131296607;

    public static final int car_info_updata_date = 2131296608;

    public static final int car_item_codeno = 2131296609;

    public static final int car_item_image = 2131296610;

    public static final int car_item_uninstll = 2131296611;

    public static final int car_loc_tv = 2131296612;

    public static final int car_loction = 2131296613;

    public static final int car_main_car_image = 2131296614;

    public static final int car_main_car_km_count = 2131296615;

    public static final int car_main_car_km_count_dw = 2131296616;

    public static final int car_main_car_km_count_layout = 2131296617;

    public static final int car_main_top_bg = 2131296618;

    public static final int car_main_updata_date = 2131296619;

    public static final int car_main_updata_stat = 2131296620;

    public static final int car_name = 2131296621;

    public static final int car_name_tv = 2131296622;

    public static final int car_nob_tv = 2131296623;

    public static final int car_nob_tv_layout = 2131296624;

    public static final int car_pager_view = 2131296625;

    public static final int car_right_image = 2131296626;

    public static final int car_server_layout = 2131296627;

    public static final int car_stat_line = 2131296628;

    public static final int car_stat_rv = 2131296629;

    public static final int car_stats_btn = 2131296630;

    public static final int car_vin_edit = 2131296631;

    public static final int car_vin_edit_layou = 2131296632;

    public static final int carlocation_tis_tv = 2131296633;

    public static final int cbBottomPlay = 2131296634;

    public static final int cb_original = 2131296635;

    public static final int cd_start_date = 2131296636;

    public static final int center = 2131296637;

    public static final int center_horizontal = 2131296638;

    public static final int center_vertical = 2131296639;

    public static final int chain = 2131296640;

    public static final int chains = 2131296641;

    public static final int charge_appoint_layout = 2131296642;

    public static final int charge_end_time = 2131296643;

    public static final int charge_start_time = 2131296644;

    public static final int charging_count = 2131296645;

    public static final int charging_diffuse_anim = 2131296646;

    public static final int charging_no_appoint = 2131296647;

    public static final int charging_plug = 2131296648;

    public static final int charging_quality = 2131296649;

    public static final int charging_rank_layout = 2131296650;

    public static final int charging_setting = 2131296651;

    public static final int charging_time_length = 2131296652;

    public static final int chat_menu_container = 2131296653;

    public static final int chat_rv = 2131296654;

    public static final int chat_user_item_iv = 2131296655;

    public static final int chatting_content_iv = 2131296656;

    public static final int chatting_length_iv = 2131296657;

    public static final int chatting_size_iv = 2131296658;

    public static final int chatting_status_btn = 2131296659;

    public static final int chatting_video_data_area = 2131296660;

    public static final int check = 2131296661;

    /**
     * checkBox (2131296662) and checkbox (2131296668) differ only in the case of one letter but
     * are six apart. Between them come check_content through check_status_container, because 'B'
     * (66) < '_' (95) < 'b' (98).
     */
    public static final int checkBox = 2131296662;

    public static final int check_content = 2131296663;

    public static final int check_in_my_btn = 2131296664;

    public static final int check_read_icon = 2131296665;

    public static final int check_scan = 2131296666;

    public static final int check_status_container = 2131296667;

    public static final int checkbox = 2131296668;

    public static final int checked = 2131296669;

    public static final int checkin_btn = 2131296670;

    public static final int chip = 2131296671;

    public static final int chip1 = 2131296672;

    public static final int chip2 = 2131296673;

    public static final int chip3 = 2131296674;

    public static final int chip_group = 2131296675;

    public static final int chronometer = 2131296676;

    public static final int circle = 2131296677;

    public static final int city_list_item = 2131296678;

    public static final int city_name = 2131296679;

    public static final int cl_user = 2131296680;

    public static final int clamp = 2131296681;

    public static final int clear_text = 2131296682;

    public static final int clip_horizontal = 2131296683;

    public static final int clip_vertical = 2131296684;

    public static final int close_btn = 2131296685;

    public static final int code_btn = 2131296686;

    public static final int code_edit = 2131296687;

    public static final int code_edit_icon = 2131296688;

    public static final int code_edit_layout = 2131296689;

    public static final int code_tv = 2131296690;

    public static final int collapseActionView = 2131296691;

    public static final int comment_line = 2131296692;

    public static final int commit_edit_layout = 2131296693;

    public static final int commit_edit_layouttv = 2131296694;

    public static final int commit_list = 2131296695;

    public static final int compatible = 2131296696;

    public static final int confirm_btn = 2131296697;

    public static final int confirm_button = 2131296698;

    public static final int contact_layout = 2131296699;

    public static final int contact_list = 2131296700;

    public static final int container = 2131296701;

    public static final int content = 2131296702;

    public static final int contentPanel = 2131296703;

    public static final int content_b_view = 2131296704;

    public static final int content_container = 2131296705;

    public static final int content_dialog = 2131296706;

    public static final int content_id = 2131296707;

    public static final int content_layout = 2131296708;

    public static final int content_layout2 = 2131296709;

    public static final int content_layout_s = 2131296710;

    public static final int content_tv = 2131296711;

    public static final int controlPlane = 2131296712;

    public static final int control_btn = 2131296713;

    public static final int controls_shadow = 2131296714;

    public static final int controls_wrapper = 2131296715;

    public static final int coordinator = 2131296716;

    public static final int cos = 2131296717;

    public static final int count0_layout = 2131296718;

    public static final int count_add = 2131296719;

    public static final int count_select_layout = 2131296720;

    public static final int count_sub = 2131296721;

    public static final int count_tv = 2131296722;

    public static final int cp_cancel = 2131296723;

    public static final int cp_city_recyclerview = 2131296724;

    public static final int cp_clear_all = 2131296725;

    public static final int cp_empty_view = 2131296726;

    public static final int cp_gird_item_name = 2131296727;

    public static final int cp_grid_item_layout = 2131296728;

    public static final int cp_hot_list = 2131296729;

    public static final int cp_list_item_location = 2131296730;

    public static final int cp_list_item_location_layout = 2131296731;

    public static final int cp_list_item_name = 2131296732;

    public static final int cp_no_result_icon = 2131296733;

    public static final int cp_no_result_text = 2131296734;

    public static final int cp_overlay = 2131296735;

    public static final int cp_search_box = 2131296736;

    public static final int cp_search_view = 2131296737;

    public static final int cp_side_index_bar = 2131296738;

    public static final int curr_seek_bar = 2131296739;

    public static final int curr_soc = 2131296740;

    public static final int current = 2131296741;

    public static final int current_version = 2131296742;

    public static final int custom = 2131296743;

    public static final int customPanel = 2131296744;

    public static final int cut = 2131296745;

    public static final int dash = 2131296746;

    public static final int dataBinding = 2131296747;

    public static final int data_layout = 2131296748;

    public static final int data_tv = 2131296749;

    public static final int date = 2131296750;

    public static final int date_picker_actions = 2131296751;

    public static final int date_tv = 2131296752;

    public static final int day = 2131296753;

    public static final int decelerate = 2131296754;

    public static final int decelerateAndComplete = 2131296755;

    public static final int decode = 2131296756;

    public static final int decode_failed = 2131296757;

    public static final int decode_succeeded = 2131296758;

    public static final int decor_content_parent = 2131296759;

    public static final int def_address_check = 2131296760;

    public static final int default_activity_button = 2131296761;

    public static final int default_ctl_item_list = 2131296762;

    public static final int degree_seek_bar = 2131296763;

    public static final int del_appoint = 2131296764;

    public static final int delete_btn = 2131296765;

    public static final int delete_tv_btn = 2131296766;

    public static final int deltaRelative = 2131296767;

    public static final int dependency_ordering = 2131296768;

    public static final int derline = 2131296769;

    public static final int desc = 2131296770;

    public static final int desc_edit = 2131296771;

    public static final int desc_edit2 = 2131296772;

    public static final int desc_edit2_title = 2131296773;

    public static final int desc_edit3 = 2131296774;

    public static final int desc_layout = 2131296775;

    public static final int desc_text = 2131296776;

    public static final int desc_title = 2131296777;

    public static final int desc_tv = 2131296778;

    public static final int design_bottom_sheet = 2131296779;

    public static final int design_menu_item_action_area = 2131296780;

    public static final int design_menu_item_action_area_stub = 2131296781;

    public static final int design_menu_item_text = 2131296782;

    public static final int design_navigation_view = 2131296783;

    public static final int detailstfollow_tv = 2131296784;

    public static final int detailstitle_tv = 2131296785;

    public static final int dialog_btn_1 = 2131296786;

    public static final int dialog_btn_2 = 2131296787;

    public static final int dialog_button = 2131296788;

    public static final int dialog_content = 2131296789;

    public static final int dialog_title = 2131296790;

    public static final int dimensions = 2131296791;

    public static final int direct = 2131296792;

    public static final int disableHome = 2131296793;

    public static final int disablePostScroll = 2131296794;

    public static final int disableScroll = 2131296795;

    public static final int distance = 2131296796;

    public static final int divide_ine = 2131296797;

    public static final int divide_line = 2131296798;

    public static final int diy_action = 2131296799;

    public static final int download_success_size = 2131296800;

    public static final int dragDown = 2131296801;

    public static final int dragEnd = 2131296802;

    public static final int dragLeft = 2131296803;

    public static final int dragRight = 2131296804;

    public static final int dragStart = 2131296805;

    public static final int dragUp = 2131296806;

    public static final int driving_license_pic_status = 2131296807;

    public static final int driving_mileage = 2131296808;

    public static final int driving_rank_layout = 2131296809;

    public static final int driving_time_length = 2131296810;

    public static final int driving_time_length_day = 2131296811;

    public static final int dropdown_menu = 2131296812;

    public static final int duration = 2131296813;

    public static final int easeIn = 2131296814;

    public static final int easeInOut = 2131296815;

    public static final int easeOut = 2131296816;

    public static final int edit_count = 2131296817;

    public static final int edit_icon = 2131296818;

    public static final int edit_post_content = 2131296819;

    public static final int edit_post_title = 2131296820;

    public static final int edit_query = 2131296821;

    public static final int edit_user_image_view = 2131296822;

    public static final int edit_view = 2131296823;

    public static final int edittext_layout = 2131296824;

    public static final int em_bigview_TextView = 2131296825;

    public static final int em_bigview_imageView = 2131296826;

    public static final int em_notification_content = 2131296827;

    public static final int em_notification_date = 2131296828;

    public static final int em_notification_icon = 2131296829;

    public static final int em_notification_style = 2131296830;

    public static final int em_notification_title = 2131296831;

    public static final int empty_desc = 2131296832;

    public static final int empty_icon = 2131296833;

    public static final int empty_layout = 2131296834;

    public static final int empty_tip = 2131296835;

    public static final int empty_title = 2131296836;

    public static final int ems_code = 2131296837;

    public static final int ems_info_list = 2131296838;

    public static final int ems_item_content = 2131296839;

    public static final int ems_item_date = 2131296840;

    public static final int ems_layout = 2131296841;

    public static final int ems_title = 2131296842;

    public static final int ems_tv_money = 2131296843;

    public static final int enclosure_tis_1 = 2131296844;

    public static final int enclosure_tis_2 = 2131296845;

    public static final int encode_failed = 2131296846;

    public static final int encode_succeeded = 2131296847;

    public static final int end = 2131296848;

    public static final int end_date_arrow = 2131296849;

    public static final int end_date_layout = 2131296850;

    public static final int end_date_layout_tv = 2131296851;

    public static final int end_date_tv = 2131296852;

    public static final int end_image = 2131296853;

    public static final int end_loc = 2131296854;

    public static final int end_loc_point = 2131296855;

    public static final int end_padder = 2131296856;

    public static final int end_soc = 2131296857;

    public static final int engine_status = 2131296858;

    public static final int enter = 2131296859;

    public static final int enterAlways = 2131296860;

    public static final int enterAlwaysCollapsed = 2131296861;

    public static final int erro_tv = 2131296862;

    public static final int erro_tv_tips = 2131296863;

    public static final int et = 2131296864;

    public static final int et_sendmessage = 2131296865;

    public static final int evp_player = 2131296866;

    public static final int exercise_item_date = 2131296867;

    public static final int exercise_item_image = 2131296868;

    public static final int exercise_item_title = 2131296869;

    public static final int exitUntilCollapsed = 2131296870;

    public static final int exo_artwork = 2131296871;

    public static final int exo_buffering = 2131296872;

    public static final int exo_content_frame = 2131296873;

    public static final int exo_controller = 2131296874;

    public static final int exo_controller_placeholder = 2131296875;

    public static final int exo_duration = 2131296876;

    public static final int exo_error_message = 2131296877;

    public static final int exo_ffwd = 2131296878;

    public static final int exo_next = 2131296879;

    public static final int exo_overlay = 2131296880;

    public static final int exo_pause = 2131296881;

    public static final int exo_play = 2131296882;

    public static final int exo_position = 2131296883;

    public static final int exo_prev = 2131296884;

    public static final int exo_progress = 2131296885;

    public static final int exo_repeat_toggle = 2131296886;

    public static final int exo_rew = 2131296887;

    public static final int exo_shuffle = 2131296888;

    public static final int exo_shutter = 2131296889;

    public static final int exo_subtitles = 2131296890;

    public static final int exo_track_selection_view = 2131296891;

    public static final int expand_activities_button = 2131296892;

    public static final int expanded_menu = 2131296893;

    public static final int extend_item_file = 2131296894;

    public static final int extend_item_location = 2131296895;

    public static final int extend_item_picture = 2131296896;

    public static final int extend_item_take_picture = 2131296897;

    public static final int extend_item_video = 2131296898;

    public static final int extend_menu_container = 2131296899;

    public static final int fab = 2131296900;

    public static final int fab_camera = 2131296901;

    public static final int fade = 2131296902;

    public static final int fail_retry = 2131296903;

    public static final int fans_count = 2131296904;

    public static final int fask_layout = 2131296905;

    public static final int favorite_icon = 2131296906;

    public static final int fd_add = 2131296907;

    public static final int fd_list = 2131296908;

    public static final int feed_back = 2131296909;

    public static final int fence_rang_tips = 2131296910;

    public static final int fill = 2131296911;

    public static final int fillCenter = 2131296912;

    public static final int fillEnd = 2131296913;

    public static final int fillStart = 2131296914;

    public static final int fill_horizontal = 2131296915;

    public static final int fill_vertical = 2131296916;

    public static final int filled = 2131296917;

    public static final int find_user_edit = 2131296918;

    public static final int find_veh = 2131296919;

    public static final int finish_appoint = 2131296920;

    public static final int firad_go = 2131296921;

    public static final int first_image = 2131296922;

    public static final int fit = 2131296923;

    public static final int fitCenter = 2131296924;

    public static final int fitEnd = 2131296925;

    public static final int fitStart = 2131296926;

    public static final int fitToContents = 2131296927;

    public static final int fitXY = 2131296928;

    public static final int fixed = 2131296929;

    public static final int fixed_height = 2131296930;

    public static final int fixed_width = 2131296931;

    public static final int fl_camera = 2131296932;

    public static final int fl_count = 2131296933;

    public static final int fl_fragment = 2131296934;

    public static final int fl_layout = 2131296935;

    public static final int fl_my_container = 2131296936;

    public static final int fl_zxing_container = 2131296937;

    public static final int flip = 2131296938;

    public static final int floating = 2131296939;

    public static final int floating_header = 2131296940;

    public static final int folder_list = 2131296941;

    public static final int for_city = 2131296942;

    public static final int for_city_line = 2131296943;

    public static final int for_date = 2131296944;

    public static final int for_user = 2131296945;

    public static final int forever = 2131296946;

    public static final int forget_btn = 2131296947;

    public static final int form_car_type_tv = 2131296948;

    public static final int form_city_tv = 2131296949;

    public static final int form_code_tv = 2131296950;

    public static final int form_edit = 2131296951;

    public static final int form_name_tv = 2131296952;

    public static final int form_phone_edit = 2131296953;

    public static final int form_phone_tv = 2131296954;

    public static final int form_shop_tv = 2131296955;

    public static final int form_time_tv = 2131296956;

    public static final int formcar_city_edit = 2131296957;

    public static final int formcar_shop_edit = 2131296958;

    public static final int formcar_time_edit = 2131296959;

    public static final int formcar_type_edit = 2131296960;

    public static final int fragment_container_view_tag = 2131296961;

    public static final int fragment_layout = 2131296962;

    public static final int fragment_preview = 2131296963;

    public static final int friad_reques_list = 2131296964;

    public static final int from_layout = 2131296965;

    public static final int front = 2131296966;

    public static final int fuel_consumption = 2131296967;

    public static final int fwq_icon = 2131296968;

    public static final int get_code_btn = 2131296969;

    public static final int ghost_view = 2131296970;

    public static final int ghost_view_holder = 2131296971;

    public static final int gif_loading = 2131296972;

    public static final int glide_custom_view_target_tag = 2131296973;

    public static final int go_bm_btn = 2131296974;

    public static final int go_calljiuyuan = 2131296975;

    public static final int go_my_follow = 2131296976;

    public static final int go_service = 2131296977;

    public static final int go_service_can = 2131296978;

    public static final int go_service_commit = 2131296979;

    public static final int go_service_look = 2131296980;

    public static final int go_shop_car = 2131296981;

    public static final int go_sms_pay = 2131296982;

    public static final int go_updata = 2131296983;

    public static final int go_user = 2131296984;

    public static final int go_user_line = 2131296985;

    public static final int go_weilan = 2131296986;

    public static final int go_yuyueshijia = 2131296987;

    public static final int gone = 2131296988;

    public static final int graph = 2131296989;

    public static final int graph_wrap = 2131296990;

    public static final int gray_layout = 2131296991;

    public static final int gridview = 2131296992;

    public static final int group_divider = 2131296993;

    public static final int group_list = 2131296994;

    public static final int group_name = 2131296995;

    public static final int grouping = 2131296996;

    public static final int groups = 2131296997;

    public static final int guideline = 2131296998;

    /**
     * The guideline fields show that the values keep going across digit boundaries with no gaps.
     * guideline is 2131296998, guideline2 is 2131296999 and guideline3 is 2131297000, each one
     * more than the last. No number is skipped or reserved at round values.
     */
    public static final int guideline2 = 2131296999;

    public static final int guideline3 = 2131297000;

    public static final int hand_brack_layout = 2131297001;

    public static final int hand_break_status = 2131297002;

    public static final int head_portrait = 2131297003;

    public static final int head_view = 2131297004;

    public static final int header = 2131297005;

    public static final int hideable = 2131297006;

    public static final int hold_view = 2131297007;

    public static final int home = 2131297008;

    public static final int homeAsUp = 2131297009;

    public static final int home_cat_page_layout = 2131297010;

    public static final int home_navigation = 2131297011;

    public static final int home_page_car = 2131297012;

    public static final int home_page_find = 2131297013;

    public static final int home_page_frind = 2131297014;

    public static final int home_page_me = 2131297015;

    public static final int home_page_shop = 2131297016;

    public static final int honorRequest = 2131297017;

    public static final int horizontal = 2131297018;

    public static final int hour = 2131297019;

    public static final int iamge_recy_info_view = 2131297020;

    public static final int ib_delete = 2131297021;

    public static final int icon = 2131297022;

    public static final int iconTitle = 2131297023;

    public static final int icon_delete = 2131297024;

    public static final int icon_group = 2131297025;

    public static final int id_recycler = 2131297026;

    public static final int id_stickynavlayout_topview = 2131297027;

    public static final int ifRoom = 2131297028;

    public static final int ignore = 2131297029;

    public static final int ignoreRequest = 2131297030;

    public static final int image = 2131297031;

    public static final int image_count = 2131297032;

    public static final int image_flash = 2131297033;

    public static final int image_layout = 2131297034;

    public static final int image_layout_1 = 2131297035;

    public static final int image_layout_2 = 2131297036;

    public static final int image_preview = 2131297037;

    public static final int image_switch = 2131297038;

    public static final int image_view_crop = 2131297039;

    public static final int image_view_logo = 2131297040;

    public static final int image_view_state_aspect_ratio = 2131297041;

    public static final int image_view_state_rotate = 2131297042;

    public static final int image_view_state_scale = 2131297043;

    public static final int img = 2131297044;

    public static final int imgOperation = 2131297045;

    public static final int imgRichpushBtnBack = 2131297046;

    public static final int imgView = 2131297047;

    public static final int immersion_fits_layout_overlap = 2131297048;

    public static final int immersion_navigation_bar_view = 2131297049;

    public static final int immersion_status_bar_view = 2131297050;

    public static final int indicator_view = 2131297051;

    public static final int info = 2131297052;

    public static final int info_title = 2131297053;

    public static final int input_edit = 2131297054;

    public static final int integral_tv = 2131297055;

    public static final int integral_tv_tis = 2131297056;

    public static final int invisible = 2131297057;

    public static final int is_follow = 2131297058;

    public static final int is_read_for = 2131297059;

    public static final int is_selece_view = 2131297060;

    public static final int is_up_car_date = 2131297061;

    public static final int is_up_car_image = 2131297062;

    public static final int is_up_id_image = 2131297063;

    public static final int italic = 2131297064;

    /**
     * item_2 (2131297065) and item_4 (2131297066) are adjacent. Gaps in a name's numeric suffix
     * leave no gap in the values, so the value can't be found from the suffix.
     */
    public static final int item_2 = 2131297065;

    public static final int item_4 = 2131297066;

    public static final int item_action_view = 2131297067;

    public static final int item_bg_layout = 2131297068;

    public static final int item_book_image = 2131297069;

    public static final int item_book_name = 2131297070;

    public static final int item_car_auth_sid = 2131297071;

    public static final int item_car_auth_vin = 2131297072;

    public static final int item_content = 2131297073;

    public static final int item_content_tv = 2131297074;

    public static final int item_count_add = 2131297075;

    public static final int item_count_sub = 2131297076;

    public static final int item_count_tv = 2131297077;

    public static final int item_date = 2131297078;

    public static final int item_date_tv = 2131297079;

    public static final int item_delete = 2131297080;

    public static final int item_divider = 2131297081;

    public static final int item_favorite = 2131297082;

    public static final int item_file_isload = 2131297083;

    public static final int item_file_name = 2131297084;

    public static final int item_file_noload = 2131297085;

    public static final int item_icon = 2131297086;

    public static final int item_image = 2131297087;

    public static final int item_image2 = 2131297088;

    public static final int item_index_str = 2131297089;

    /**
     * The six item_input icon fields take 2131297090 to 2131297095. With one-digit suffixes the
     * value for n is 2131297089 + n. That rule would fail once a two-digit suffix appeared, as
     * with the accessibility actions.
     */
    public static final int item_input_1_icon = 2131297090;

    public static final int item_input_2_icon = 2131297091;

    public static final int item_input_3_icon = 2131297092;

    public static final int item_input_4_icon = 2131297093;

    public static final int item_input_5_icon = 2131297094;

    public static final int item_input_6_icon = 2131297095;

    public static final int item_itenger_tv = 2131297096;

    public static final int item_layout = 2131297097;

    public static final int item_money = 2131297098;

    public static final int item_money_layout = 2131297099;

    public static final int item_name = 2131297100;

    public static final int item_rv = 2131297101;

    /**
     * Each main tab has three consecutive constants in the order container, _iv, _tv, because the
     * shorter name sorts first and "iv" < "tv". For tab n, the container is 2131297102 + 3·(n −
     * 1), _iv adds 1 and _tv adds 2. For tab 4 that gives 2131297111, 2131297112 and 2131297113.
     * The pattern covers tabs 1 to 5, ending at 2131297116.
     */
    public static final int item_tab_main_1 = 2131297102;

    public static final int item_tab_main_1_iv = 2131297103;

    public static final int item_tab_main_1_tv = 2131297104;

    public static final int item_tab_main_2 = 2131297105;

    public static final int item_tab_main_2_iv = 2131297106;

    public static final int item_tab_main_2_tv = 2131297107;

    public static final int item_tab_main_3 = 2131297108;

    public static final int item_tab_main_3_iv = 2131297109;

    public static final int item_tab_main_3_tv = 2131297110;

    public static final int item_tab_main_4 = 2131297111;

    public static final int item_tab_main_4_iv = 2131297112;

    public static final int item_tab_main_4_tv = 2131297113;

    /**
     * Tab 5 closes the set at 2131297114, 2131297115 and 2131297116. item_title follows at
     * 2131297117, because at the sixth character 'i' (105) < 't' (116).
     */
    public static final int item_tab_main_5 = 2131297114;

    public static final int item_tab_main_5_iv = 2131297115;

    public static final int item_tab_main_5_tv = 2131297116;

    public static final int item_title = 2131297117;

    public static final int item_title_tv = 2131297118;

    public static final int item_touch_helper_previous_elevation = 2131297119;

    public static final int item_type = 2131297120;

    public static final int item_view_pager = 2131297121;

    public static final int itemcount_layout = 2131297122;

    public static final int items_layout = 2131297123;

    public static final int items_listview = 2131297124;

    public static final int ivArrow = 2131297125;

    public static final int ivImage = 2131297126;

    public static final int ivLeft = 2131297127;

    public static final int ivPicture = 2131297128;

    public static final int ivPlay = 2131297129;

    public static final int ivRight = 2131297130;

    public static final int ivVolume = 2131297131;

    public static final int iv_action_icon = 2131297132;

    public static final int iv_album_cover = 2131297133;

    public static final int iv_album_items = 2131297134;

    public static final int iv_back = 2131297135;

    public static final int iv_black = 2131297136;

    public static final int iv_blue = 2131297137;

    public static final int iv_clear = 2131297138;

    public static final int iv_comment_postdate = 2131297139;

    public static final int iv_comment_user_avatar = 2131297140;

    public static final int iv_comment_user_name = 2131297141;

    public static final int iv_corner = 2131297142;

    public static final int iv_cover = 2131297143;

    public static final int iv_cover2 = 2131297144;

    public static final int iv_cover3 = 2131297145;

    public static final int iv_cover_layout = 2131297146;

    public static final int iv_cyan = 2131297147;

    public static final int iv_delete = 2131297148;

    public static final int iv_dot = 2131297149;

    public static final int iv_expression = 2131297150;

    public static final int iv_face_checked = 2131297151;

    public static final int iv_face_normal = 2131297152;

    public static final int iv_flip = 2131297153;

    public static final int iv_gray = 2131297154;

    public static final int iv_green = 2131297155;

    public static final int iv_icon = 2131297156;

    public static final int iv_long_photo = 2131297157;

    public static final int iv_mirror = 2131297158;

    public static final int iv_orange = 2131297159;

    public static final int iv_padding = 2131297160;

    public static final int iv_photo = 2131297161;

    public static final int iv_photo_view = 2131297162;

    public static final int iv_play = 2131297163;

    public static final int iv_purple = 2131297164;

    public static final int iv_red = 2131297165;

    public static final int iv_replace = 2131297166;

    public static final int iv_rotate = 2131297167;

    public static final int iv_second_menu = 2131297168;

    public static final int iv_selected = 2131297169;

    public static final int iv_selector = 2131297170;

    public static final int iv_slide = 2131297171;

    public static final int iv_tab_icon = 2131297172;

    public static final int iv_top_bg = 2131297173;

    public static final int iv_unread_voice = 2131297174;

    public static final int iv_userhead = 2131297175;

    public static final int iv_video = 2131297176;

    public static final int iv_voice = 2131297177;

    public static final int iv_white = 2131297178;

    public static final int iv_yellow = 2131297179;

    public static final int jad_action = 2131297180;

    public static final int jad_desc = 2131297181;

    public static final int jad_download_size = 2131297182;

    public static final int jad_download_status = 2131297183;

    public static final int jad_download_success = 2131297184;

    public static final int jad_download_success_status = 2131297185;

    public static final int jad_download_text = 2131297186;

    public static final int jad_icon = 2131297187;

    public static final int jad_root_view = 2131297188;

    public static final int jiage_line = 2131297189;

    public static final int jiage_tv = 2131297190;

    public static final int jiage_tv_tis = 2131297191;

    public static final int jine_tv = 2131297192;

    public static final int jumpToEnd = 2131297193;

    public static final int jumpToStart = 2131297194;

    public static final int key_pending_share_list = 2131297195;

    public static final int key_share_layout = 2131297196;

    public static final int key_shared_list = 2131297197;

    public static final int key_status = 2131297198;

    public static final int km_layout = 2131297199;

    public static final int km_tv = 2131297200;

    public static final int label = 2131297201;

    public static final int label_flow_layout = 2131297202;

    public static final int label_title = 2131297203;

    public static final int labeled = 2131297204;

    public static final int largeLabel = 2131297205;

    public static final int launch_product_query = 2131297206;

    public static final int layout = 2131297207;

    public static final int layout_aspect_ratio = 2131297208;

    public static final int layout_bg_image = 2131297209;

    public static final int layout_bottom = 2131297210;

    public static final int layout_chat = 2131297211;

    public static final int layout_chat_message = 2131297212;

    public static final int layout_menu = 2131297213;

    public static final int layout_rotate_wheel = 2131297214;

    public static final int layout_scale_wheel = 2131297215;

    public static final int layout_top = 2131297216;

    public static final int layout_version_2 = 2131297217;

    /**
     * The lowercase left (2131297218) is distinct from LEFT (2131296270), 948 lower. Each case
     * variant needs its own reference.
     */
    public static final int left = 2131297218;

    public static final int left_back = 2131297219;

    public static final int left_back_psi_layout = 2131297220;

    public static final int left_btn = 2131297221;

    public static final int left_front_door = 2131297222;

    public static final int left_front_psi_layout = 2131297223;

    public static final int left_front_window = 2131297224;

    public static final int left_image = 2131297225;

    public static final int left_layout = 2131297226;

    public static final int left_view = 2131297227;

    public static final int like_user_layout = 2131297228;

    /**
     * line1 and line3 are adjacent at 2131297229 and 2131297230, since there is no line2. The same
     * goes for main_item_1 and main_item_3 (2131297294 and 2131297295).
     */
    public static final int line1 = 2131297229;

    public static final int line3 = 2131297230;

    public static final int line_view = 2131297231;

    public static final int line_view_1 = 2131297232;

    public static final int line_view_2 = 2131297233;

    public static final int line_view_check = 2131297234;

    public static final int linear = 2131297235;

    public static final int linearLayout = 2131297236;

    public static final int listMode = 2131297237;

    public static final int list_conversation = 2131297238;

    public static final int list_itease_layout = 2131297239;

    public static final int list_item = 2131297240;

    public static final int list_view = 2131297241;

    public static final int llAlert = 2131297242;

    public static final int llOperation = 2131297243;

    public static final int llProgressTime = 2131297244;

    public static final int ll_color = 2131297245;

    public static final int ll_content = 2131297246;

    public static final int ll_face_container = 2131297247;

    public static final int ll_indicator = 2131297248;

    public static final int ll_loading = 2131297249;

    public static final int ll_menu = 2131297250;

    public static final int ll_root = 2131297251;

    public static final int ll_tap = 2131297252;

    public static final int loaction_layout = 2131297253;

    public static final int loaction_tv = 2131297254;

    public static final int load_more_load_complete_view = 2131297255;

    public static final int load_more_load_end_view = 2131297256;

    public static final int load_more_load_fail_view = 2131297257;

    public static final int load_more_loading_view = 2131297258;

    public static final int loading = 2131297259;

    public static final int loading_desc = 2131297260;

    public static final int loading_icon = 2131297261;

    public static final int loading_layout = 2131297262;

    public static final int loading_progress = 2131297263;

    public static final int loading_text = 2131297264;

    public static final int loading_tv = 2131297265;

    public static final int loc_detail = 2131297266;

    public static final int loc_icon = 2131297267;

    public static final int loc_layout = 2131297268;

    public static final int login_btn = 2131297269;

    public static final int login_web_layout = 2131297270;

    public static final int longImg = 2131297271;

    public static final int look_all = 2131297272;

    public static final int love_count = 2131297273;

    public static final int mDraggableImageViewPhotoView = 2131297274;

    public static final int mDraggableImageViewViewOProgressBar = 2131297275;

    public static final int mDraggableImageViewViewOriginImage = 2131297276;

    public static final int mImageGalleryViewOriginDownloadImg = 2131297277;

    public static final int mImageViewerProgress = 2131297278;

    public static final int mImageViewerTvIndicator = 2131297279;

    public static final int mImageViewerViewPage = 2131297280;

    public static final int m_back_line = 2131297281;

    public static final int m_bar_root_view = 2131297282;

    public static final int m_bottom_bar = 2131297283;

    public static final int m_bottom_layout = 2131297284;

    public static final int m_root_view = 2131297285;

    public static final int m_second_level_menu = 2131297286;

    public static final int m_seek_bar = 2131297287;

    public static final int m_selector = 2131297288;

    public static final int m_selector_root = 2131297289;

    public static final int m_tool_bar = 2131297290;

    public static final int m_tool_bar_bottom_line = 2131297291;

    public static final int m_top_bar = 2131297292;

    public static final int m_top_bar_layout = 2131297293;

    public static final int main_item_1 = 2131297294;

    public static final int main_item_3 = 2131297295;

    public static final int main_tab_layout = 2131297296;

    public static final int mainframe_error_container_id = 2131297297;

    public static final int mainframe_error_viewsub_id = 2131297298;

    public static final int maintenance_content = 2131297299;

    public static final int maintenance_time = 2131297300;

    public static final int make_shop_view = 2131297301;

    public static final int map = 2131297302;

    public static final int map_layout = 2131297303;

    public static final int map_view = 2131297304;

    public static final int masked = 2131297305;

    public static final int max_radius = 2131297306;

    public static final int max_speed = 2131297307;

    public static final int max_speed_day = 2131297308;

    public static final int me_activi = 2131297309;

    public static final int me_car_manage = 2131297310;

    public static final int me_code_control = 2131297311;

    public static final int me_code_control_swchi = 2131297312;

    public static final int me_collection = 2131297313;

    public static final int me_icon_advice = 2131297314;

    public static final int me_icon_setting = 2131297315;

    public static final int me_join = 2131297316;

    public static final int me_online_chat = 2131297317;

    public static final int media_actions = 2131297318;

    public static final int mentioned = 2131297319;

    public static final int menu_crop = 2131297320;

    public static final int menu_loader = 2131297321;

    public static final int message = 2131297322;

    public static final int message_list = 2131297323;

    public static final int mic_image = 2131297324;

    public static final int middle = 2131297325;

    public static final int middle_txt = 2131297326;

    public static final int min = 2131297327;

    public static final int min_radius = 2131297328;

    public static final int mini = 2131297329;

    public static final int mirror = 2131297330;

    public static final int mixed = 2131297331;

    public static final int mobile_navigation = 2131297332;

    public static final int modify_appoint_layout = 2131297333;

    public static final int monay_inte_money_tv = 2131297334;

    public static final int money_count = 2131297335;

    public static final int money_int_money_error_tv = 2131297336;

    public static final int money_tv = 2131297337;

    public static final int month = 2131297338;

    public static final int month_grid = 2131297339;

    public static final int month_navigation_bar = 2131297340;

    public static final int month_navigation_fragment_toggle = 2131297341;

    public static final int month_navigation_next = 2131297342;

    public static final int month_navigation_previous = 2131297343;

    public static final int month_title = 2131297344;

    public static final int more_item = 2131297345;

    public static final int motion_base = 2131297346;

    public static final int msg_content_tv = 2131297347;

    public static final int msg_count = 2131297348;

    public static final int msg_home_title_tv = 2131297349;

    public static final int msg_item_noread = 2131297350;

    public static final int msg_state = 2131297351;

    public static final int msg_status = 2131297352;

    public static final int mtrl_calendar_day_selector_frame = 2131297353;

    public static final int mtrl_calendar_days_of_week = 2131297354;

    public static final int mtrl_calendar_frame = 2131297355;

    public static final int mtrl_calendar_main_pane = 2131297356;

    public static final int mtrl_calendar_months = 2131297357;

    public static final int mtrl_calendar_selection_frame = 2131297358;

    public static final int mtrl_calendar_text_input_frame = 2131297359;

    public static final int mtrl_calendar_year_selector_frame = 2131297360;

    public static final int mtrl_card_checked_layer_id = 2131297361;

    public static final int mtrl_child_content_container = 2131297362;

    public static final int mtrl_internal_children_alpha_tag = 2131297363;

    public static final int mtrl_motion_snapshot_view = 2131297364;

    public static final int mtrl_picker_fullscreen = 2131297365;

    public static final int mtrl_picker_header = 2131297366;

    public static final int mtrl_picker_header_selection_text = 2131297367;

    public static final int mtrl_picker_header_title_and_selection = 2131297368;

    public static final int mtrl_picker_header_toggle = 2131297369;

    public static final int mtrl_picker_text_input_date = 2131297370;

    public static final int mtrl_picker_text_input_range_end = 2131297371;

    public static final int mtrl_picker_text_input_range_start = 2131297372;

    public static final int mtrl_picker_title_text = 2131297373;

    public static final int multiply = 2131297374;

    public static final int musicSeekBar = 2131297375;

    public static final int my_card_layout = 2131297376;

    public static final int my_data = 2131297377;

    /**
     * The three my_dialog_item fields run from suffix 0 at 2131297378 to suffix 2 at 2131297380,
     * so the value for suffix n is 2131297378 + n for n from 0 to 2.
     */
    public static final int my_dialog_item_0 = 2131297378;

    public static final int my_dialog_item_1 = 2131297379;

    public static final int my_dialog_item_2 = 2131297380;

    public static final int my_fans = 2131297381;

    public static final int my_insurance = 2131297382;

    public static final int my_integral = 2131297383;

    public static final int my_integral_jt = 2131297384;

    public static final int my_integral_tv = 2131297385;

    public static final int my_item_1 = 2131297386;

    public static final int my_item_2 = 2131297387;

    public static final int my_like = 2131297388;

    public static final int my_like2 = 2131297389;

    public static final int my_money_layout = 2131297390;

    public static final int my_oderlist = 2131297391;

    public static final int my_post = 2131297392;

    public static final int my_scrollview = 2131297393;

    public static final int my_tab = 2131297394;

    public static final int my_tabLine2 = 2131297395;

    public static final int my_tab_line = 2131297396;

    public static final int name = 2131297397;

    public static final int name_cert_desc = 2131297398;

    public static final int name_cert_raw_rule = 2131297399;

    public static final int name_edit = 2131297400;

    public static final int name_edit_layout = 2131297401;

    public static final int nav_controller_view_tag = 2131297402;

    public static final int nav_host_fragment_container = 2131297403;

    public static final int nav_layout = 2131297404;

    public static final int nav_view = 2131297405;

    public static final int navigation_header_container = 2131297406;

    public static final int never = 2131297407;

    public static final int next_btn = 2131297408;

    public static final int next_cert = 2131297409;

    public static final int noScroll = 2131297410;

    public static final int no_commint_lsit_view = 2131297411;

    public static final int no_data_layout = 2131297412;

    public static final int no_data_view = 2131297413;

    public static final int no_label = 2131297414;

    public static final int no_tag = 2131297415;

    public static final int nojetour_image = 2131297416;

    public static final int nojetour_layout = 2131297417;

    public static final int none = 2131297418;

    /**
     * normal (2131297419) and NORMAL (2131296274) are separate constants. Only the lowercase one
     * sits next to none (2131297418).
     */
    public static final int normal = 2131297419;

    public static final int not_support_check_layout = 2131297420;

    public static final int notification_background = 2131297421;

    public static final int notification_main_column = 2131297422;

    public static final int notification_main_column_container = 2131297423;

    public static final int now_cert = 2131297424;

    public static final int ntitle_tv = 2131297425;

    public static final int number = 2131297426;

    public static final int oder_addresss_tv = 2131297427;

    public static final int oder_code_tv = 2131297428;

    public static final int oder_desc_layout = 2131297429;

    public static final int oder_desc_tv = 2131297430;

    public static final int oder_phone_tv = 2131297431;

    public static final int oder_service_date_tv = 2131297432;

    public static final int oder_service_laction_tv = 2131297433;

    public static final int oder_service_to_date_tv = 2131297434;

    public static final int oder_service_tv = 2131297435;

    public static final int oder_str_tv = 2131297436;

    public static final int oder_str_tv2 = 2131297437;

    public static final int oder_str_tv3 = 2131297438;

    public static final int oder_str_tv4 = 2131297439;

    public static final int oder_type_tv = 2131297440;

    public static final int oder_username_tv = 2131297441;

    public static final int oder_wuliu_code_tv = 2131297442;

    public static final int off = 2131297443;

    public static final int official_icon = 2131297444;

    public static final int on = 2131297445;

    public static final int onAttachStateChangeListener = 2131297446;

    public static final int onDateChanged = 2131297447;

    public static final int one = 2131297448;

    public static final int options1 = 2131297449;

    public static final int options2 = 2131297450;

    public static final int options3 = 2131297451;

    public static final int optionspicker = 2131297452;

    public static final int order_address_layout = 2131297453;

    public static final int order_rv = 2131297454;

    public static final int order_select_address_layout = 2131297455;

    public static final int order_sum_integral_iv = 2131297456;

    public static final int order_sum_integral_tv = 2131297457;

    public static final int order_sum_money_tv = 2131297458;

    public static final int order_sum_send = 2131297459;

    public static final int order_sum_tv = 2131297460;

    public static final int order_sum_tvtv = 2131297461;

    public static final int other = 2131297462;

    public static final int out_btn = 2131297463;

    public static final int outline = 2131297464;

    public static final int outmost_container = 2131297465;

    public static final int oval = 2131297466;

    public static final int packed = 2131297467;

    public static final int pager_view = 2131297468;

    public static final int parallax = 2131297469;

    public static final int parent = 2131297470;

    public static final int parentLayout = 2131297471;

    public static final int parentPanel = 2131297472;

    public static final int parentRelative = 2131297473;

    public static final int parent_container = 2131297474;

    public static final int parent_matrix = 2131297475;

    public static final int password_edit = 2131297476;

    public static final int password_edit2 = 2131297477;

    public static final int password_edit_layout = 2131297478;

    public static final int password_edit_layout2 = 2131297479;

    public static final int password_icon = 2131297480;

    public static final int password_icon2 = 2131297481;

    public static final int password_toggle = 2131297482;

    public static final int password_updata = 2131297483;

    public static final int path = 2131297484;

    public static final int pathRelative = 2131297485;

    public static final int pay_order_expressfee_money = 2131297486;

    public static final int pay_order_info_integral = 2131297487;

    public static final int pay_order_info_integral_count = 2131297488;

    public static final int pay_order_info_iscount_count = 2131297489;

    public static final int pay_order_info_iscount_layout = 2131297490;

    public static final int pay_order_info_money = 2131297491;

    public static final int pay_order_info_money_count = 2131297492;

    public static final int pay_order_select_combination_edit = 2131297493;

    public static final int pay_order_select_combination_image = 2131297494;

    public static final int pay_order_select_integral_count = 2131297495;

    public static final int pay_order_select_integral_image = 2131297496;

    public static final int pay_order_select_integral_tis_tv = 2131297497;

    public static final int pay_order_select_money_count = 2131297498;

    public static final int pay_order_select_money_image = 2131297499;

    public static final int paytype_money_count_btm = 2131297500;

    public static final int paytype_money_count_top = 2131297501;

    public static final int paytype_money_layout = 2131297502;

    public static final int paytype_money_layout_tis = 2131297503;

    public static final int paytype_money_tv = 2131297504;

    public static final int paytype_money_tv_dx = 2131297505;

    public static final int paytype_money_tv_tis = 2131297506;

    public static final int paytype_send = 2131297507;

    public static final int paytype_type_alipay_image = 2131297508;

    public static final int paytype_type_alipay_layout = 2131297509;

    public static final int paytype_type_wx_image = 2131297510;

    public static final int paytype_type_wx_layout = 2131297511;

    public static final int pbOperation = 2131297512;

    public static final int pb_load_local = 2131297513;

    public static final int peekHeight = 2131297514;

    public static final int pending_invite = 2131297515;

    public static final int percent = 2131297516;

    public static final int percentage = 2131297517;

    public static final int performance = 2131297518;

    public static final int period_setting = 2131297519;

    public static final int phone = 2131297520;

    public static final int phone_edit = 2131297521;

    public static final int phone_edit_layout = 2131297522;

    public static final int pictureLeftBack = 2131297523;

    public static final int picture_id_preview = 2131297524;

    public static final int picture_recycler = 2131297525;

    public static final int picture_right = 2131297526;

    public static final int picture_title = 2131297527;

    public static final int picture_tv_cancel = 2131297528;

    public static final int picture_tv_ok = 2131297529;

    public static final int picture_tv_photo = 2131297530;

    public static final int picture_tv_video = 2131297531;

    public static final int pin = 2131297532;

    public static final int pl_item_image = 2131297533;

    public static final int place_holder = 2131297534;

    public static final int poi_desc = 2131297535;

    public static final int poi_icon = 2131297536;

    public static final int poi_list = 2131297537;

    public static final int poi_name = 2131297538;

    public static final int popLayoutId = 2131297539;

    public static final int pop_tip = 2131297540;

    public static final int position = 2131297541;

    public static final int postLayout = 2131297542;

    public static final int post_appontment = 2131297543;

    public static final int post_btn = 2131297544;

    public static final int post_count = 2131297545;

    public static final int post_service_commit = 2131297546;

    public static final int preview_image = 2131297547;

    public static final int preview_pager = 2131297548;

    public static final int preview_view = 2131297549;

    public static final int primary_menu_container = 2131297550;

    public static final int pro_tv = 2131297551;

    public static final int progress = 2131297552;

    public static final int progressBar = 2131297553;

    public static final int progressBarIndicator = 2131297554;

    public static final int progress_bar = 2131297555;

    public static final int progress_circular = 2131297556;

    public static final int progress_frame = 2131297557;

    public static final int progress_horizontal = 2131297558;

    public static final int progress_layout = 2131297559;

    public static final int progress_txt = 2131297560;

    public static final int protocol_btn = 2131297561;

    public static final int pushPrograssBar = 2131297562;

    public static final int push_notification_banner_icon = 2131297563;

    public static final int push_notification_banner_img = 2131297564;

    public static final int push_notification_banner_layout = 2131297565;

    public static final int push_notification_big_icon = 2131297566;

    public static final int push_notification_content = 2131297567;

    public static final int push_notification_content_one_line = 2131297568;

    public static final int push_notification_date = 2131297569;

    public static final int push_notification_dot = 2131297570;

    public static final int push_notification_fb_content = 2131297571;

    public static final int push_notification_fb_content_no_like1 = 2131297572;

    public static final int push_notification_fb_content_no_like2 = 2131297573;

    public static final int push_notification_fb_content_no_like3 = 2131297574;

    public static final int push_notification_fb_content_no_like4 = 2131297575;

    public static final int push_notification_for_bottom_margin = 2131297576;

    public static final int push_notification_header_expand = 2131297577;

    public static final int push_notification_header_neg_fb = 2131297578;

    public static final int push_notification_layout_lefttop = 2131297579;

    public static final int push_notification_layout_time = 2131297580;

    public static final int push_notification_main_layout = 2131297581;

    public static final int push_notification_null = 2131297582;

    public static final int push_notification_small_icon = 2131297583;

    public static final int push_notification_style_1 = 2131297584;

    public static final int push_notification_style_1_banner_icon = 2131297585;

    public static final int push_notification_style_1_big_icon = 2131297586;

    public static final int push_notification_style_1_content = 2131297587;

    public static final int push_notification_style_1_date = 2131297588;

    public static final int push_notification_style_1_main_layout = 2131297589;

    public static final int push_notification_style_1_title = 2131297590;

    public static final int push_notification_style_default = 2131297591;

    public static final int push_notification_sub_title = 2131297592;

    public static final int push_notification_title = 2131297593;

    public static final int push_root_view = 2131297594;

    public static final int puzzle = 2131297595;

    public static final int puzzle_view = 2131297596;

    public static final int pw_car_iamge = 2131297597;

    public static final int pw_cd_icon = 2131297598;

    public static final int pw_cd_layout = 2131297599;

    public static final int pw_date_tv = 2131297600;

    public static final int pw_have_layout = 2131297601;

    /**
     * The four pw_iamge fields take 2131297602 to 2131297605 in suffix order. Because of
     * single-digit suffixes, the value for n is 2131297601 + n.
     */
    public static final int pw_iamge_1 = 2131297602;

    public static final int pw_iamge_2 = 2131297603;

    public static final int pw_iamge_3 = 2131297604;

    public static final int pw_iamge_4 = 2131297605;

    public static final int pw_no_have = 2131297606;

    public static final int pw_value_tv = 2131297607;

    public static final int pwd_input_edit = 2131297608;

    public static final int pyq = 2131297609;

    public static final int quit = 2131297610;

    public static final int qunliao = 2131297611;

    public static final int radio = 2131297612;

    public static final int range = 2131297613;

    public static final int range_date_layout = 2131297614;

    public static final int range_date_layout_tv = 2131297615;

    public static final int range_seekbar = 2131297616;

    public static final int range_seekbar_title = 2131297617;

    public static final int rank_lv = 2131297618;

    public static final int rank_num = 2131297619;

    public static final int rank_title = 2131297620;

    public static final int rapid_acc = 2131297621;

    public static final int rapid_dcc = 2131297622;

    public static final int ratio = 2131297623;

    public static final int rczp_html = 2131297624;

    public static final int recording_hint = 2131297625;

    public static final int rectangle = 2131297626;

    public static final int rectangles = 2131297627;

    public static final int recycle_view = 2131297628;

    public static final int recycler_view = 2131297629;

    public static final int refreshLayout = 2131297630;

    public static final int refresh_layout = 2131297631;

    public static final int reg_btn = 2131297632;

    public static final int remain_mileage = 2131297633;

    public static final int remove_key = 2131297634;

    public static final int repeat = 2131297635;

    public static final int replay_content = 2131297636;

    public static final int replay_user_layout = 2131297637;

    public static final int report_charging_layout = 2131297638;

    public static final int report_charging_title = 2131297639;

    public static final int report_date = 2131297640;

    public static final int report_day = 2131297641;

    public static final int report_day_driving_layout = 2131297642;

    public static final int report_days_count = 2131297643;

    public static final int report_driving_layout = 2131297644;

    public static final int report_driving_statistics = 2131297645;

    public static final int report_driving_statistics_day = 2131297646;

    public static final int report_driving_title = 2131297647;

    public static final int report_month = 2131297648;

    public static final int report_year = 2131297649;

    public static final int reset_layout = 2131297650;

    public static final int restart_preview = 2131297651;

    public static final int return_scan_result = 2131297652;

    public static final int reverseSawtooth = 2131297653;

    /**
     * right (2131297654) is not RIGHT (2131296276). The lowercase right_ names that follow, from
     * right_back_psi_layout on, are ordered by the text after the underscore.
     */
    public static final int right = 2131297654;

    public static final int right_back_psi_layout = 2131297655;

    public static final int right_btn = 2131297656;

    public static final int right_front_door = 2131297657;

    public static final int right_front_psi_layout = 2131297658;

    public static final int right_front_window = 2131297659;

    public static final int right_icon = 2131297660;

    public static final int right_image = 2131297661;

    public static final int right_layout = 2131297662;

    public static final int right_menu = 2131297663;

    public static final int right_second_view = 2131297664;

    public static final int right_side = 2131297665;

    public static final int right_tv = 2131297666;

    public static final int right_view = 2131297667;

    public static final int rlAlbum = 2131297668;

    public static final int rlRichpushTitleBar = 2131297669;

    public static final int rlSeekBar = 2131297670;

    public static final int rl_bottom = 2131297671;

    public static final int rl_center = 2131297672;

    public static final int rl_center2 = 2131297673;

    public static final int rl_face = 2131297674;

    public static final int rl_permissions_view = 2131297675;

    public static final int rl_root = 2131297676;

    public static final int rl_slide = 2131297677;

    public static final int rl_special_content = 2131297678;

    public static final int rl_unread_right = 2131297679;

    public static final int root = 2131297680;

    public static final int rootView = 2131297681;

    public static final int rootViewBg = 2131297682;

    public static final int root_view_album_items = 2131297683;

    public static final int rotate_scroll_wheel = 2131297684;

    public static final int round = 2131297685;

    public static final int rounded = 2131297686;

    public static final int row_index_key = 2131297687;

    public static final int rtv_msg_tip = 2131297688;

    public static final int runing_cd_tv = 2131297689;

    public static final int rv_album_items = 2131297690;

    public static final int rv_conversation_list = 2131297691;

    public static final int rv_extend_menu = 2131297692;

    public static final int rv_gallery = 2131297693;

    public static final int rv_indicator = 2131297694;

    public static final int rv_menu_list = 2131297695;

    public static final int rv_photos = 2131297696;

    public static final int rv_preview_selected_photos = 2131297697;

    public static final int rv_puzzle_template = 2131297698;

    public static final int rv_topbar = 2131297699;

    public static final int rv_view = 2131297700;

    public static final int s51_bat_layout = 2131297701;

    public static final int safety_belt_status = 2131297702;

    public static final int salient_video_fullscreen_id = 2131297703;

    public static final int salient_video_tiny_id = 2131297704;

    public static final int save_count_tv = 2131297705;

    public static final int save_non_transition_alpha = 2131297706;

    public static final int save_overlay_view = 2131297707;

    public static final int save_tv_count = 2131297708;

    public static final int sawtooth = 2131297709;

    public static final int scale = 2131297710;

    public static final int scale_scroll_wheel = 2131297711;

    public static final int scan_icon = 2131297712;

    public static final int scan_login_image = 2131297713;

    public static final int scan_login_tv = 2131297714;

    public static final int score = 2131297715;

    public static final int score_rank = 2131297716;

    public static final int screen = 2131297717;

    public static final int scroll = 2131297718;

    public static final int scrollIndicatorDown = 2131297719;

    public static final int scrollIndicatorUp = 2131297720;

    public static final int scrollView = 2131297721;

    public static final int scroll_end = 2131297722;

    public static final int scroll_layout = 2131297723;

    public static final int scroll_start = 2131297724;

    public static final int scroll_view = 2131297725;

    public static final int scrollable = 2131297726;

    public static final int search_badge = 2131297727;

    public static final int search_bar = 2131297728;

    public static final int search_book_contents_failed = 2131297729;

    public static final int search_book_contents_succeeded = 2131297730;

    public static final int search_button = 2131297731;

    public static final int search_close_btn = 2131297732;

    public static final int search_edit_frame = 2131297733;

    public static final int search_go_btn = 2131297734;

    public static final int search_mag_icon = 2131297735;

    public static final int search_plate = 2131297736;

    public static final int search_src_text = 2131297737;

    public static final int search_voice_btn = 2131297738;

    public static final int second = 2131297739;

    public static final int seekbar = 2131297740;

    public static final int seeker = 2131297741;

    public static final int select_bar_layout = 2131297742;

    public static final int select_car_type = 2131297743;

    public static final int select_city_layout = 2131297744;

    public static final int select_dialog_listview = 2131297745;

    public static final int select_icon = 2131297746;

    public static final int select_image_view = 2131297747;

    public static final int select_make_image = 2131297748;

    public static final int select_make_layout = 2131297749;

    public static final int select_range_type = 2131297750;

    public static final int select_shop_layout = 2131297751;

    public static final int select_time_layout = 2131297752;

    public static final int selected = 2131297753;

    public static final int send_btn = 2131297754;

    public static final int send_post = 2131297755;

    public static final int sendjb_icon = 2131297756;

    public static final int service_center = 2131297757;

    public static final int set_control_phone = 2131297758;

    public static final int set_deft_car = 2131297759;

    public static final int set_fence = 2131297760;

    public static final int setting_account_del = 2131297761;

    public static final int setting_clear_money = 2131297762;

    public static final int setting_yszc_layout = 2131297763;

    public static final int shadow = 2131297764;

    public static final int share_btn = 2131297765;

    public static final int shop_btn_layout = 2131297766;

    public static final int shop_car_iv = 2131297767;

    public static final int shop_comment_layout = 2131297768;

    public static final int shop_count_tv = 2131297769;

    public static final int shop_go = 2131297770;

    public static final int shop_image_sku_view = 2131297771;

    public static final int shop_info_banna = 2131297772;

    public static final int shop_info_name = 2131297773;

    public static final int shop_jifen_tv = 2131297774;

    public static final int shop_money_layout = 2131297775;

    public static final int shop_money_tv = 2131297776;

    public static final int shop_pice_sku_view = 2131297777;

    public static final int shop_pro_list_view = 2131297778;

    public static final int shop_select_sku_view = 2131297779;

    public static final int shop_title_sku_view = 2131297780;

    public static final int shortcut = 2131297781;

    public static final int showCustom = 2131297782;

    public static final int showHome = 2131297783;

    public static final int showTitle = 2131297784;

    public static final int showWhenTouch = 2131297785;

    public static final int show_password_iv = 2131297786;

    public static final int show_password_iv2 = 2131297787;

    public static final int show_tis_iv = 2131297788;

    public static final int show_tv = 2131297789;

    public static final int side_bar_contact = 2131297790;

    public static final int signature = 2131297791;

    public static final int simpleRatingBar = 2131297792;

    public static final int sin = 2131297793;

    public static final int single = 2131297794;

    public static final int size = 2131297795;

    public static final int skin_btn = 2131297796;

    public static final int skipCollapsed = 2131297797;

    public static final int sku_content_tv = 2131297798;

    public static final int sku_count_tv = 2131297799;

    public static final int sku_dialog_layout = 2131297800;

    public static final int sku_dialog_layout_skm = 2131297801;

    public static final int sku_layout = 2131297802;

    public static final int sku_scrollview = 2131297803;

    public static final int slide = 2131297804;

    public static final int smallLabel = 2131297805;

    public static final int snack_bar = 2131297806;

    public static final int snack_desc = 2131297807;

    public static final int snack_exit = 2131297808;

    public static final int snackbar_action = 2131297809;

    public static final int snackbar_text = 2131297810;

    public static final int snap = 2131297811;

    public static final int snapMargins = 2131297812;

    public static final int sortlist = 2131297813;

    public static final int spacer = 2131297814;

    public static final int spline = 2131297815;

    public static final int split_action_bar = 2131297816;

    public static final int spread = 2131297817;

    public static final int spread_inside = 2131297818;

    public static final int square = 2131297819;

    public static final int src_atop = 2131297820;

    public static final int src_in = 2131297821;

    public static final int src_over = 2131297822;

    public static final int srl_classics_arrow = 2131297823;

    public static final int srl_classics_center = 2131297824;

    public static final int srl_classics_progress = 2131297825;

    public static final int srl_classics_title = 2131297826;

    public static final int srl_classics_update = 2131297827;

    public static final int srl_contact_refresh = 2131297828;

    public static final int srl_refresh = 2131297829;

    public static final int srl_tag = 2131297830;

    public static final int standard = 2131297831;

    public static final int start = 2131297832;

    public static final int startHorizontal = 2131297833;

    public static final int startVertical = 2131297834;

    public static final int start_count = 2131297835;

    public static final int start_count_day = 2131297836;

    public static final int start_date_arrow = 2131297837;

    public static final int start_date_layout = 2131297838;

    public static final int start_date_layout_tv = 2131297839;

    public static final int start_date_tv = 2131297840;

    public static final int start_layout = 2131297841;

    public static final int start_loc = 2131297842;

    public static final int start_loc_point = 2131297843;

    public static final int start_nav = 2131297844;

    public static final int start_soc = 2131297845;

    public static final int state_aspect_ratio = 2131297846;

    public static final int state_rotate = 2131297847;

    public static final int state_scale = 2131297848;

    public static final int staticLayout = 2131297849;

    public static final int staticPostLayout = 2131297850;

    public static final int status_bar_latest_event_content = 2131297851;

    public static final int status_bar_view = 2131297852;

    public static final int status_desc = 2131297853;

    public static final int status_icon = 2131297854;

    public static final int status_refresh = 2131297855;

    public static final int status_title = 2131297856;

    public static final int status_update_time = 2131297857;

    public static final int stl_discovery = 2131297858;

    public static final int stop = 2131297859;

    public static final int stop_cd_btn = 2131297860;

    public static final int stretch = 2131297861;

    public static final int submenuarrow = 2131297862;

    public static final int submit_area = 2131297863;

    public static final int submit_btn = 2131297864;

    public static final int surface_view = 2131297865;

    public static final int swipe_content = 2131297866;

    public static final int swipe_left = 2131297867;

    public static final int swipe_right = 2131297868;

    public static final int switch_image = 2131297869;

    public static final int sy_km_tv = 2131297870;

    public static final int sylc_layout = 2131297871;

    public static final int tabMode = 2131297872;

    public static final int tab_bar = 2131297873;

    public static final int tab_container = 2131297874;

    public static final int tab_layout = 2131297875;

    public static final int tab_layout2 = 2131297876;

    public static final int tab_layout22 = 2131297877;

    public static final int tab_top_line = 2131297878;

    public static final int tablayout = 2131297879;

    public static final int tabview_fragment_container = 2131297880;

    public static final int tabview_id = 2131297881;

    public static final int tag_accessibility_actions = 2131297882;

    public static final int tag_accessibility_clickable_spans = 2131297883;

    public static final int tag_accessibility_heading = 2131297884;

    public static final int tag_accessibility_pane_title = 2131297885;

    public static final int tag_screen_reader_focusable = 2131297886;

    public static final int tag_transition_group = 2131297887;

    public static final int tag_unhandled_key_event_manager = 2131297888;

    public static final int tag_unhandled_key_listeners = 2131297889;

    public static final int test_checkbox_android_button_tint = 2131297890;

    public static final int test_checkbox_app_button_tint = 2131297891;

    public static final int test_driving_btn = 2131297892;

    public static final int test_driving_image = 2131297893;

    public static final int test_driving_layout = 2131297894;

    public static final int test_radiobutton_android_button_tint = 2131297895;

    public static final int test_radiobutton_app_button_tint = 2131297896;

    public static final int test_tv = 2131297897;

    public static final int text = 2131297898;

    public static final int text2 = 2131297899;

    public static final int textEnd = 2131297900;

    public static final int textSpacerNoButtons = 2131297901;

    public static final int textSpacerNoTitle = 2131297902;

    public static final int textStart = 2131297903;

    public static final int textView = 2131297904;

    public static final int textWatcher = 2131297905;

    public static final int text_home = 2131297906;

    public static final int text_input_end_icon = 2131297907;

    public static final int text_input_start_icon = 2131297908;

    public static final int text_layout = 2131297909;

    public static final int text_notifications = 2131297910;

    public static final int text_view_crop = 2131297911;

    public static final int text_view_rotate = 2131297912;

    public static final int text_view_scale = 2131297913;

    public static final int textinput_counter = 2131297914;

    public static final int textinput_error = 2131297915;

    public static final int textinput_helper_text = 2131297916;

    public static final int textinput_placeholder = 2131297917;

    public static final int textinput_prefix_text = 2131297918;

    public static final int textinput_suffix_text = 2131297919;

    public static final int texture_view = 2131297920;

    public static final int time = 2131297921;

    public static final int time_setting = 2131297922;

    public static final int time_tv = 2131297923;

    public static final int timepicker = 2131297924;

    public static final int timestamp = 2131297925;

    public static final int tis_type_image = 2131297926;

    public static final int tis_type_image2 = 2131297927;

    public static final int title = 2131297928;

    public static final int titleBar = 2131297929;

    public static final int titleDividerNoCustom = 2131297930;

    public static final int titleIcon = 2131297931;

    public static final int title_banna_tv = 2131297932;

    public static final int title_bar = 2131297933;

    public static final int title_bar_map = 2131297934;

    public static final int title_bg = 2131297935;

    public static final int title_info_view = 2131297936;

    public static final int title_layout = 2131297937;

    public static final int title_layout_article = 2131297938;

    public static final int title_layout_content = 2131297939;

    public static final int title_layout_datee = 2131297940;

    public static final int title_name = 2131297941;

    /**
     * The five title_tab fields take 2131297942 to 2131297946 for suffixes 1 to 5, so the value
     * for n is 2131297941 + n. A sixth one-digit suffix could be added without breaking that rule,
     * but suffix 10 would sort before 2.
     */
    public static final int title_tab_tv1 = 2131297942;

    public static final int title_tab_tv2 = 2131297943;

    public static final int title_tab_tv3 = 2131297944;

    public static final int title_tab_tv4 = 2131297945;

    public static final int title_tab_tv5 = 2131297946;

    public static final int title_template = 2131297947;

    public static final int title_tv = 2131297948;

    public static final int title_tv_view = 2131297949;

    public static final int title_val = 2131297950;

    public static final int title_view = 2131297951;

    public static final int toggle = 2131297952;

    public static final int toolbar = 2131297953;

    public static final int toolbar_layout = 2131297954;

    public static final int toolbar_title = 2131297955;

    /**
     * The lowercase top (2131297956) is 844 above TOP (2131297112 is item_tab_main_4_iv, and TOP
     * is 2131296284), so the gap between them is 1672. Each is a separate constant that can be
     * used as a switch case label.
     */
    public static final int top = 2131297956;

    public static final int topPanel = 2131297957;

    public static final int top_bg = 2131297958;

    public static final int top_cardoor_iv = 2131297959;

    public static final int top_cardoor_iv2 = 2131297960;

    public static final int top_cardoor_p = 2131297961;

    public static final int top_cardoor_p2 = 2131297962;

    public static final int top_cardoor_tv = 2131297963;

    public static final int top_cardoor_tv2 = 2131297964;

    public static final int top_layout = 2131297965;

    public static final int top_line = 2131297966;

    public static final int total = 2131297967;

    public static final int total_mileage = 2131297968;

    public static final int touch_outside = 2131297969;

    public static final int transitionToEnd = 2131297970;

    public static final int transitionToStart = 2131297971;

    public static final int transition_current_scene = 2131297972;

    public static final int transition_layout_save = 2131297973;

    public static final int transition_position = 2131297974;

    public static final int transition_scene_layoutid_cache = 2131297975;

    public static final int transition_transform = 2131297976;

    /**
     * triangle (2131297977) and TRIANGLE (2131296287) both exist as distinct constants, 1690
     * apart.
     */
    public static final int triangle = 2131297977;

    public static final int tvAlert = 2131297978;

    public static final int tvCamera = 2131297979;

    public static final int tvCheck = 2131297980;

    public static final int tvConfirm = 2131297981;

    public static final int tvProgressTime = 2131297982;

    public static final int tvRichpushTitle = 2131297983;

    public static final int tvTitle = 2131297984;

    public static final int tv_PlayPause = 2131297985;

    public static final int tv_Quit = 2131297986;

    public static final int tv_Stop = 2131297987;

    public static final int tv_ack = 2131297988;

    public static final int tv_action_name = 2131297989;

    public static final int tv_album_items = 2131297990;

    public static final int tv_album_name = 2131297991;

    public static final int tv_album_photos_count = 2131297992;

    public static final int tv_back = 2131297993;

    public static final int tv_chatcontent = 2131297994;

    public static final int tv_clear = 2131297995;

    public static final int tv_cmt_count = 2131297996;

    public static final int tv_comment_item_date = 2131297997;

    public static final int tv_comment_user_name = 2131297998;

    public static final int tv_confirm = 2131297999;

    public static final int tv_content = 2131298000;

    public static final int tv_delivered = 2131298001;

    public static final int tv_done = 2131298002;

    public static final int tv_duration = 2131298003;

    public static final int tv_edit = 2131298004;

    public static final int tv_empty = 2131298005;

    public static final int tv_file_name = 2131298006;

    public static final int tv_file_size = 2131298007;

    public static final int tv_file_state = 2131298008;

    public static final int tv_folder_name = 2131298009;

    public static final int tv_gif = 2131298010;

    public static final int tv_gogogo = 2131298011;

    public static final int tv_hint = 2131298012;

    public static final int tv_isGif = 2131298013;

    public static final int tv_layout = 2131298014;

    public static final int tv_layout2 = 2131298015;

    public static final int tv_length = 2131298016;

    public static final int tv_like = 2131298017;

    public static final int tv_load_more_message = 2131298018;

    public static final int tv_location = 2131298019;

    public static final int tv_location_name = 2131298020;

    public static final int tv_long_chart = 2131298021;

    public static final int tv_media_num = 2131298022;

    public static final int tv_message = 2131298023;

    public static final int tv_msg = 2131298024;

    public static final int tv_musicStatus = 2131298025;

    public static final int tv_musicTime = 2131298026;

    public static final int tv_musicTotal = 2131298027;

    public static final int tv_name = 2131298028;

    public static final int tv_no_data = 2131298029;

    public static final int tv_number = 2131298030;

    public static final int tv_original = 2131298031;

    public static final int tv_permission = 2131298032;

    public static final int tv_preview = 2131298033;

    public static final int tv_prompt = 2131298034;

    public static final int tv_puzzle = 2131298035;

    public static final int tv_read_count = 2131298036;

    public static final int tv_reply_count = 2131298037;

    public static final int tv_sample = 2131298038;

    public static final int tv_selected = 2131298039;

    public static final int tv_selector = 2131298040;

    public static final int tv_sign = 2131298041;

    public static final int tv_tab_title = 2131298042;

    public static final int tv_template = 2131298043;

    public static final int tv_text_sticker = 2131298044;

    public static final int tv_title = 2131298045;

    public static final int tv_type = 2131298046;

    public static final int tv_userid = 2131298047;

    public static final int type_tv = 2131298048;

    public static final int ucrop = 2131298049;

    public static final int ucrop_frame = 2131298050;

    public static final int ucrop_photobox = 2131298051;

    public static final int unchecked = 2131298052;

    public static final int uniform = 2131298053;

    public static final int unit = 2131298054;

    public static final int unlabeled = 2131298055;

    public static final int unread_msg_number = 2131298056;

    public static final int unread_msg_number_right = 2131298057;

    public static final int up = 2131298058;

    public static final int updata_btn_layout = 2131298059;

    public static final int updata_date_iv = 2131298060;

    public static final int updata_date_tv = 2131298061;

    public static final int updata_pro_layout = 2131298062;

    public static final int updata_xxz_back = 2131298063;

    public static final int updata_xxz_front = 2131298064;

    public static final int update = 2131298065;

    public static final int upgrade_btn = 2131298066;

    public static final int upgrade_help = 2131298067;

    public static final int upgrade_in_progress_layout = 2131298068;

    public static final int upgrade_list_view = 2131298069;

    public static final int upgrade_progress = 2131298070;

    public static final int upgrade_progress_bar = 2131298071;

    public static final int upgrade_progress_title = 2131298072;

    public static final int upgrade_status_layout = 2131298073;

    public static final int upgrading_desc = 2131298074;

    public static final int upgrading_icon = 2131298075;

    public static final int upgrading_title = 2131298076;

    public static final int upload_btn = 2131298077;

    public static final int upload_logs = 2131298078;

    public static final int upload_time = 2131298079;

    public static final int url_tv = 2131298080;

    public static final int useLogo = 2131298081;

    public static final int user_action_layout = 2131298082;

    public static final int user_btn1 = 2131298083;

    public static final int user_btn2 = 2131298084;

    public static final int user_city_edit_layout = 2131298085;

    public static final int user_city_edit_view = 2131298086;

    public static final int user_comment_count = 2131298087;

    public static final int user_count_tv = 2131298088;

    public static final int user_date_edit_layout = 2131298089;

    public static final int user_date_edit_view = 2131298090;

    public static final int user_desc = 2131298091;

    public static final int user_dynamic_l = 2131298092;

    public static final int user_edit_layout = 2131298093;

    public static final int user_exersic_content = 2131298094;

    public static final int user_exersic_image = 2131298095;

    public static final int user_exersic_tis = 2131298096;

    public static final int user_id = 2131298097;

    public static final int user_image = 2131298098;

    public static final int user_image_tu = 2131298099;

    public static final int user_infocar_bg = 2131298100;

    public static final int user_infocar_car = 2131298101;

    public static final int user_infocar_name = 2131298102;

    public static final int user_infocar_title = 2131298103;

    public static final int user_laction = 2131298104;

    public static final int user_name = 2131298105;

    public static final int user_name_edit_layout = 2131298106;

    public static final int user_name_edit_view = 2131298107;

    public static final int user_one_desc = 2131298108;

    public static final int user_phone = 2131298109;

    public static final int user_phone_edit_layout = 2131298110;

    public static final int user_phone_edit_view = 2131298111;

    public static final int user_photo_layout = 2131298112;

    public static final int user_post_layout = 2131298113;

    public static final int user_sex_edit_layout = 2131298114;

    public static final int user_sex_edit_view = 2131298115;

    public static final int user_tips = 2131298116;

    public static final int user_title = 2131298117;

    public static final int user_title2 = 2131298118;

    public static final int user_type_image = 2131298119;

    /**
     * The six userimage fields take 2131298120 to 2131298125. userimage_max follows at 2131298126,
     * because 'm' (109) sorts after every digit.
     */
    public static final int userimage_1 = 2131298120;

    public static final int userimage_2 = 2131298121;

    public static final int userimage_3 = 2131298122;

    public static final int userimage_4 = 2131298123;

    public static final int userimage_5 = 2131298124;

    public static final int userimage_6 = 2131298125;

    public static final int userimage_max = 2131298126;

    public static final int username = 2131298127;

    public static final int utvBottomIconView = 2131298128;

    public static final int utvLeftIconView = 2131298129;

    public static final int utvRightIconView = 2131298130;

    public static final int utvTopIconView = 2131298131;

    public static final int v21 = 2131298132;

    public static final int v_selector = 2131298133;

    public static final int valid_date_title = 2131298134;

    public static final int valid_date_to = 2131298135;

    public static final int value = 2131298136;

    public static final int veh_air_anim = 2131298137;

    public static final int veh_air_bg = 2131298138;

    public static final int veh_battery_layout = 2131298139;

    public static final int veh_battery_status = 2131298140;

    public static final int veh_bg = 2131298141;

    public static final int veh_ctl_item_list = 2131298142;

    public static final int veh_ctrl_item_gv = 2131298143;

    public static final int veh_driving = 2131298144;

    public static final int veh_loc = 2131298145;

    public static final int veh_loc_layout = 2131298146;

    public static final int veh_loc_tv = 2131298147;

    public static final int veh_main_img = 2131298148;

    public static final int veh_model = 2131298149;

    public static final int veh_model_code = 2131298150;

    public static final int veh_model_name = 2131298151;

    public static final int veh_owner = 2131298152;

    public static final int veh_phone = 2131298153;

    public static final int veh_pwd_tips = 2131298154;

    public static final int veh_service_layout = 2131298155;

    public static final int veh_service_rv = 2131298156;

    public static final int veh_stop_layout = 2131298157;

    public static final int veh_top_bg = 2131298158;

    public static final int veh_use_info = 2131298159;

    public static final int veh_use_info_shadow = 2131298160;

    public static final int veh_vin = 2131298161;

    public static final int vehicle = 2131298162;

    public static final int vehicle_bg = 2131298163;

    public static final int vehicle_door_close_tv = 2131298164;

    public static final int vehicle_plate = 2131298165;

    public static final int vehicle_stats_btn = 2131298166;

    public static final int vehicle_type = 2131298167;

    public static final int vehicle_window_close_tv = 2131298168;

    public static final int version_desc = 2131298169;

    public static final int version_item = 2131298170;

    public static final int version_title = 2131298171;

    public static final int version_tv = 2131298172;

    public static final int vertical = 2131298173;

    public static final int video = 2131298174;

    public static final int video_cover = 2131298175;

    public static final int video_image_play = 2131298176;

    public static final int video_line = 2131298177;

    public static final int video_play_preview = 2131298178;

    public static final int video_view = 2131298179;

    public static final int viewBorder = 2131298180;

    public static final int viewClickMask = 2131298181;

    public static final int view_controo_item_icon = 2131298182;

    public static final int view_controo_item_title = 2131298183;

    public static final int view_count_tag = 2131298184;

    public static final int view_index_tag = 2131298185;

    public static final int view_offset_helper = 2131298186;

    public static final int view_overlay = 2131298187;

    public static final int view_pager = 2131298188;

    public static final int view_tag = 2131298189;

    public static final int view_upgrade_list = 2131298190;

    public static final int viewfinder_view = 2131298191;

    public static final int viewpage_user = 2131298192;

    public static final int vin_tv = 2131298193;

    public static final int vin_tv_layout = 2131298194;

    public static final int visible = 2131298195;

    public static final int visible_removing_fragment_view_tag = 2131298196;

    public static final int vivoWeb = 2131298197;

    public static final int voice_recorder = 2131298198;

    public static final int vscode_tv = 2131298199;

    public static final int webView = 2131298200;

    public static final int webView_vivo = 2131298201;

    public static final int web_parent_layout_id = 2131298202;

    public static final int web_simi_btn = 2131298203;

    public static final int web_user_btn = 2131298204;

    public static final int web_view = 2131298205;

    public static final int wechat = 2131298206;

    public static final int week_days = 2131298207;

    public static final int weeks = 2131298208;

    public static final int withText = 2131298209;

    public static final int withinBounds = 2131298210;

    public static final int wrap = 2131298211;

    public static final int wrap_content = 2131298212;

    public static final int wrapper_controls = 2131298213;

    public static final int wrapper_reset_rotate = 2131298214;

    public static final int wrapper_rotate_by_angle = 2131298215;

    public static final int wrapper_states = 2131298216;

    public static final int wuliu_code_layout = 2131298217;

    public static final int wvPopwin = 2131298218;

    public static final int wx_icon = 2131298219;

    public static final int xmy_item_1 = 2131298220;

    public static final int xmy_item_2 = 2131298221;

    public static final int xxz_layout = 2131298222;

    public static final int year = 2131298223;

    public static final int zero_corner_chip = 2131298224;

    public static final int zkm_tv = 2131298225;

    public static final int zoom = 2131298226;

    /**
     * This last field, at position 1971, has the value 2131296256 + 1971 = 2131298227. That is
     * 16,185,420 below Integer.MAX_VALUE (2147483647). Every value is positive and nonzero, and no
     * two are equal. So any two of them can appear together as case labels in one switch, and none
     * coincides with 0.
     */
    public static final int zsjm_html = 2131298227;
}
