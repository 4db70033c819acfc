/*
 * Declares a flat table of named int constants and nothing else: no method computes anything, no
 * field ever changes, and no call order matters. Each entry is public static final with a literal
 * initializer, which makes it a compile-time constant that javac copies into every class reading
 * it. Such a read neither initializes this class nor needs it at run time. The values lie between
 * 2132017152 (Buy) and 2132020040 (zero_balance) and are not packed, so each value must be taken
 * from its own field by name, never worked out from a neighbour or from where a field sits.
 */
package ir.sollafen.pickuproute;

/**
 * Final, and its one constructor is private, so outside code can neither subclass nor instantiate
 * it; with no instance fields or methods an instance would carry nothing. The $ in the name is an
 * ordinary identifier character, so code in this package writes the type as R$string and a field
 * as R$string.Buy.
 */
public final class R$string {

    /**
     * Nothing inside the class calls this, so this code never creates an instance of R$string.
     * Declaring it stops Java from adding the public no-argument constructor it would otherwise
     * supply.
     */
    private R$string() {
    }

    /**
     * Buy is 2132017152 and the next constant, UnSeenLabel, is 2132017158, a step of 6 with
     * nothing declared between them; aban follows at 2132017160, a step of 2. Because steps vary
     * like this, no value can be found by counting fields from Buy. Narrowing keeps only the low
     * 16 bits: (short) Buy is 0, (short) UnSeenLabel is 6 and (short) zero_balance is 2888, so
     * narrowed values collide with small unrelated numbers.
     */
    public static final int Buy = 2132017152;

    /**
     * A static final int with a literal initializer is a constant variable, so any class that
     * reads UnSeenLabel gets 2132017158 written into its own bytecode at compile time. Changing
     * the number here reaches only classes compiled afterwards; a class built earlier keeps
     * 2132017158. Java names are case-sensitive, so UnSeenLabel and seen_label (2132019525) are
     * separate fields whose values are 2367 apart.
     */
    public static final int UnSeenLabel = 2132017158;

    /**
     * Under the Java rules for constant variables, reading aban, like reading any field here, does
     * not count as a use that triggers class initialization, so it neither runs nor waits on that
     * step. The class also has no static initializer whose side effects a caller could depend on.
     */
    public static final int aban = 2132017160;

    /**
     * The 27 names from abc_action_bar_home_description to abc_toolbar_collapse_description hold
     * the unbroken run 2132017161 to 2132017187, one apart each. The run ends there, because
     * activate jumps to 2132017208. A contiguous stretch like this holds only inside itself, so an
     * offset measured in one run cannot be applied to another.
     */
    public static final int abc_action_bar_home_description = 2132017161;

    public static final int abc_action_bar_up_description = 2132017162;

    public static final int abc_action_menu_overflow_description = 2132017163;

    public static final int abc_action_mode_done = 2132017164;

    public static final int abc_activity_chooser_view_see_all = 2132017165;

    public static final int abc_activitychooserview_choose_application = 2132017166;

    public static final int abc_capital_off = 2132017167;

    public static final int abc_capital_on = 2132017168;

    public static final int abc_menu_alt_shortcut_label = 2132017169;

    public static final int abc_menu_ctrl_shortcut_label = 2132017170;

    public static final int abc_menu_delete_shortcut_label = 2132017171;

    public static final int abc_menu_enter_shortcut_label = 2132017172;

    public static final int abc_menu_function_shortcut_label = 2132017173;

    public static final int abc_menu_meta_shortcut_label = 2132017174;

    public static final int abc_menu_shift_shortcut_label = 2132017175;

    public static final int abc_menu_space_shortcut_label = 2132017176;

    public static final int abc_menu_sym_shortcut_label = 2132017177;

    public static final int abc_prepend_shortcut_label = 2132017178;

    public static final int abc_search_hint = 2132017179;

    public static final int abc_searchview_description_clear = 2132017180;

    public static final int abc_searchview_description_query = 2132017181;

    public static final int abc_searchview_description_search = 2132017182;

    public static final int abc_searchview_description_submit = 2132017183;

    public static final int abc_searchview_description_voice = 2132017184;

    public static final int abc_shareactionprovider_share_with = 2132017185;

    public static final int abc_shareactionprovider_share_with_application = 2132017186;

    public static final int abc_toolbar_collapse_description = 2132017187;

    /**
     * After the abc run the values skip 21 (2132017187 to 2132017208), then 5 more to
     * activation_of_credit_payment at 2132017213. They then advance by 1 to the two
     * activation_of_tara_wallet names at 2132017214 and 2132017215. Values lying in such gaps have
     * no field here, so no expression through R$string can name them.
     */
    public static final int activate = 2132017208;

    public static final int activation_of_credit_payment = 2132017213;

    public static final int activation_of_tara_wallet = 2132017214;

    public static final int activation_of_tara_wallet_description = 2132017215;

    public static final int active_later = 2132017218;

    public static final int add_destination = 2132017227;

    public static final int add_discount_placeholder = 2132017231;

    public static final int add_discount_title = 2132017232;

    public static final int add_favorite_title = 2132017239;

    public static final int addition = 2132017260;

    /**
     * afternoon is 2132017271, far below midnight 2132018695, morning 2132018721, night 2132018802
     * and noon 2132018814. Sorted by value these five come out as afternoon, midnight, morning,
     * night, noon, which follows the letters of the names, not the clock. Ordering periods of the
     * day by these numbers would therefore give a wrong sequence.
     */
    public static final int afternoon = 2132017271;

    public static final int android_animations_lib_name = 2132017276;

    public static final int androidx_startup = 2132017277;

    public static final int appbar_scrolling_view_behavior = 2132017280;

    public static final int autofill = 2132017304;

    /**
     * The eight automatic_verification_* names hold 2132017306 to 2132017313 without a gap, and
     * azar (2132017314) and back (2132017315) continue the same run. Adjacent values here only
     * reflect neighbouring places in this listing, not any link between the fields.
     */
    public static final int automatic_verification_default_error_message = 2132017306;

    public static final int automatic_verification_error_title = 2132017307;

    public static final int automatic_verification_lifecycle_error_message = 2132017308;

    public static final int automatic_verification_no_initializer_message = 2132017309;

    public static final int automatic_verification_not_started = 2132017310;

    public static final int automatic_verification_started = 2132017311;

    public static final int automatic_verification_success_message = 2132017312;

    public static final int automatic_verification_success_title = 2132017313;

    public static final int azar = 2132017314;

    public static final int back = 2132017315;

    public static final int badge_content_description = 2132017318;

    public static final int bahman = 2132017319;

    public static final int balance = 2132017320;

    public static final int bank_card = 2132017322;

    /**
     * The bnpl_ names show that a shared prefix does not give a contiguous block. bnpl_balance is
     * 2132017336 and bnpl_debt_error_description is 2132017337. Then come steps of 4, 2, 6, 1 and
     * 2 through bnpl_insufficiency_error_description 2132017341, bnpl_paid 2132017343,
     * bnpl_registration_ssn 2132017349, its _placeholder 2132017350 and bnpl_title 2132017352.
     */
    public static final int bnpl_balance = 2132017336;

    public static final int bnpl_debt_error_description = 2132017337;

    public static final int bnpl_insufficiency_error_description = 2132017341;

    public static final int bnpl_paid = 2132017343;

    public static final int bnpl_registration_ssn = 2132017349;

    public static final int bnpl_registration_ssn_placeholder = 2132017350;

    public static final int bnpl_title = 2132017352;

    public static final int bottom_sheet_behavior = 2132017354;

    public static final int bottomsheet_action_expand_halfway = 2132017357;

    /**
     * call_driver (2132017379) sits directly before the seven call_notification_* names, which
     * fill 2132017380 to 2132017386. A loop over 2132017380..2132017386 visits exactly those
     * seven, while a loop that starts at call_driver takes in one extra value.
     */
    public static final int call_driver = 2132017379;

    public static final int call_notification_answer_action = 2132017380;

    public static final int call_notification_answer_video_action = 2132017381;

    public static final int call_notification_decline_action = 2132017382;

    public static final int call_notification_hang_up_action = 2132017383;

    public static final int call_notification_incoming_text = 2132017384;

    public static final int call_notification_ongoing_text = 2132017385;

    public static final int call_notification_screening_text = 2132017386;

    /**
     * cancel is 2132017392, and the four cancel_prebook_* names follow at 2132017396 to
     * 2132017399. Similar names sit far away: confirm_cancel_prebook is at 2132017505 and
     * return_cancel_prebook at 2132019267, which is 1871 above cancel_prebook_description. The
     * values carry no relation a caller could test, so only the name chooses among them.
     */
    public static final int cancel = 2132017392;

    public static final int cancel_prebook_description = 2132017396;

    public static final int cancel_prebook_ride_description = 2132017397;

    public static final int cancel_prebook_ride_title = 2132017398;

    public static final int cancel_prebook_title = 2132017399;

    /**
     * cash is 2132017419, then cash_paid 2132017421 and cash_pay 2132017422. These two look alike
     * and differ by one, but that spacing is local, so neither of them can be reached from the
     * other or from cash by fixed arithmetic.
     */
    public static final int cash = 2132017419;

    public static final int cash_paid = 2132017421;

    public static final int cash_pay = 2132017422;

    public static final int cd_search = 2132017428;

    public static final int change_payment_method = 2132017434;

    /**
     * change_to_bnpl (2132017436), payment_change_to_bnpl (2132018936) and
     * message_payment_changed_to_bnpl (2132018690) are three separate values. Every field has the
     * plain type int, so the compiler accepts any of them, or any other int, wherever one is
     * expected. Only the name written at the use site picks the right one.
     */
    public static final int change_to_bnpl = 2132017436;

    public static final int change_to_cash = 2132017437;

    public static final int change_to_sollafen_wallet = 2132017439;

    public static final int change_to_tara_wallet = 2132017440;

    /**
     * character_counter_* fill 2132017446 to 2132017448, and the two charge_is_successful names
     * continue at 2132017449 and 2132017450. That makes five consecutive values across two
     * prefixes, so a range check such as 2132017446 <= v <= 2132017450 cannot tell the two groups
     * apart.
     */
    public static final int character_counter_content_description = 2132017446;

    public static final int character_counter_overflowed_content_description = 2132017447;

    public static final int character_counter_pattern = 2132017448;

    public static final int charge_is_successful = 2132017449;

    public static final int charge_is_successful_with_pay_more = 2132017450;

    public static final int chat_message_notification_my_name = 2132017453;

    public static final int chat_message_notification_reply_label = 2132017454;

    public static final int chat_message_notification_title = 2132017455;

    /**
     * Because the fields are public, reflection can read them by name;
     * R$string.class.getField("chat_with_driver").getInt(null) yields 2132017462.
     * Class.getDeclaredFields returns fields in no specified order, so code that walks this class
     * reflectively must not depend on the order written here.
     */
    public static final int chat_with_driver = 2132017462;

    public static final int clean_up_charge = 2132017468;

    public static final int clean_up_tip = 2132017469;

    public static final int clear_text_end_icon_content_description = 2132017471;

    public static final int close = 2132017472;

    public static final int close_content_description = 2132017474;

    public static final int close_drawer = 2132017476;

    public static final int close_sheet = 2132017477;

    public static final int code_applied = 2132017478;

    public static final int colon = 2132017480;

    public static final int comma = 2132017482;

    /**
     * The 18 names from common_google_play_services_enable_button to
     * common_signin_button_text_long occupy 2132017483 through 2132017500 with no gap. confirm
     * then jumps to 2132017503.
     */
    public static final int common_google_play_services_enable_button = 2132017483;

    public static final int common_google_play_services_enable_text = 2132017484;

    public static final int common_google_play_services_enable_title = 2132017485;

    public static final int common_google_play_services_install_button = 2132017486;

    public static final int common_google_play_services_install_text = 2132017487;

    public static final int common_google_play_services_install_title = 2132017488;

    public static final int common_google_play_services_notification_channel_name = 2132017489;

    public static final int common_google_play_services_notification_ticker = 2132017490;

    public static final int common_google_play_services_unknown_issue = 2132017491;

    public static final int common_google_play_services_unsupported_text = 2132017492;

    public static final int common_google_play_services_update_button = 2132017493;

    public static final int common_google_play_services_update_text = 2132017494;

    public static final int common_google_play_services_update_title = 2132017495;

    public static final int common_google_play_services_updating_text = 2132017496;

    public static final int common_google_play_services_wear_update_text = 2132017497;

    public static final int common_open_on_phone = 2132017498;

    public static final int common_signin_button_text = 2132017499;

    public static final int common_signin_button_text_long = 2132017500;

    /**
     * confirm is 2132017503. This lies far outside the -128 to 127 range that Integer.valueOf must
     * cache, so two boxings of confirm need not give the same object. Boxed values should be
     * compared with equals, or unboxed first and compared with ==.
     */
    public static final int confirm = 2132017503;

    public static final int confirm_cancel_prebook = 2132017505;

    public static final int confirm_cancel_prebook_ride = 2132017506;

    public static final int content_description_change_payment_method = 2132017520;

    public static final int content_description_disabled_call = 2132017521;

    public static final int content_description_safe_call_driver = 2132017524;

    public static final int continue_request = 2132017528;

    public static final int credit_payment = 2132017569;

    /**
     * From crop_image_activity_no_permissions (2132017594) through
     * current_credit_description_title_text_view_text (2132017603) lie ten values in a row. This
     * run spans the crop_image_*, currency and current_credit prefixes, so it does not map to any
     * single prefix.
     */
    public static final int crop_image_activity_no_permissions = 2132017594;

    public static final int crop_image_activity_title = 2132017595;

    public static final int crop_image_menu_crop = 2132017596;

    public static final int crop_image_menu_flip = 2132017597;

    public static final int crop_image_menu_flip_horizontally = 2132017598;

    public static final int crop_image_menu_flip_vertically = 2132017599;

    public static final int crop_image_menu_rotate_left = 2132017600;

    public static final int crop_image_menu_rotate_right = 2132017601;

    public static final int currency = 2132017602;

    public static final int current_credit_description_title_text_view_text = 2132017603;

    public static final int current_tier = 2132017606;

    public static final int datepicker_prebook_selectdate = 2132017609;

    public static final int day = 2132017611;

    public static final int deactivate = 2132017612;

    public static final int deactivate_tara = 2132017614;

    public static final int decrease_content_description = 2132017617;

    public static final int default_error_message = 2132017623;

    public static final int default_popup_window_title = 2132017626;

    public static final int default_price = 2132017627;

    public static final int delete = 2132017629;

    public static final int delete_destination_button_title = 2132017630;

    public static final int dest_title = 2132017650;

    public static final int destination_item_title_descriptor = 2132017666;

    public static final int destination_marker_title = 2132017668;

    public static final int destination_marker_title_singular = 2132017669;

    public static final int dey = 2132017675;

    public static final int dialog_cancel = 2132017685;

    public static final int dialog_ok = 2132017686;

    public static final int dialog_understood = 2132017690;

    /**
     * The direct_debit_* names are widely spaced: 2132017720, then 2132017728 (+8), 2132017762
     * (+34), 2132017801 (+39) and 2132017802 (+1). direct_pay follows at 2132017809 (+7). Names
     * alone say nothing about how close their values are.
     */
    public static final int direct_debit_daily_limit_reached = 2132017720;

    public static final int direct_debit_description = 2132017728;

    public static final int direct_debit_method_description = 2132017762;

    public static final int direct_debit_status_subtitle_expired = 2132017801;

    public static final int direct_debit_status_subtitle_inactive = 2132017802;

    public static final int direct_pay = 2132017809;

    /**
     * discountPercentage (2132017817) is a separate field from discount_price (2132017831); the
     * two differ by 14. The twelve names from discount_discount_is_active to discount_valid_until
     * take 2132017824 to 2132017835 in a row, and dismiss continues at 2132017836.
     */
    public static final int discountPercentage = 2132017817;

    public static final int discount_cannot_disable = 2132017820;

    public static final int discount_discount_is_active = 2132017824;

    public static final int discount_empty_description = 2132017825;

    public static final int discount_empty_title = 2132017826;

    public static final int discount_expired_day = 2132017827;

    public static final int discount_expired_today = 2132017828;

    public static final int discount_get_discount = 2132017829;

    public static final int discount_list_title = 2132017830;

    public static final int discount_price = 2132017831;

    public static final int discount_products_view = 2132017832;

    public static final int discount_submit_code_button_title = 2132017833;

    public static final int discount_usage_text = 2132017834;

    public static final int discount_valid_until = 2132017835;

    public static final int dismiss = 2132017836;

    public static final int download = 2132017842;

    public static final int driver_contact = 2132017853;

    public static final int driver_is_deaf_get_help_from_other_people = 2132017855;

    public static final int driver_name_and_car_info_content_description = 2132017860;

    public static final int driver_name_content_description = 2132017861;

    public static final int driver_name_with_car_model = 2132017862;

    public static final int dropdown_menu = 2132017878;

    public static final int earth = 2132017890;

    public static final int edit = 2132017893;

    public static final int edit_destination_button_title = 2132017895;

    public static final int edit_destination_title_descriptor = 2132017898;

    /**
     * eighth_month (2132017906) and eleventh_month (2132017907) differ by only 1, a spacing that
     * comes from their places in this listing. It does not match the difference of the month
     * numbers in their names.
     */
    public static final int eighth_month = 2132017906;

    public static final int eleventh_month = 2132017907;

    public static final int email = 2132017908;

    public static final int embrace_verification_errors = 2132017916;

    public static final int empty = 2132017917;

    public static final int empty_error_text_field = 2132017918;

    public static final int enable = 2132017920;

    public static final int enough_bnpl_balance = 2132017929;

    public static final int enough_credit_balance = 2132017930;

    public static final int error_happened = 2132017942;

    public static final int error_icon_content_description = 2132017943;

    public static final int error_in_connection_with_tara = 2132017944;

    public static final int error_parser_server_unknown_error = 2132017947;

    public static final int error_unknown = 2132017950;

    public static final int errorparser_internetconnectionerror = 2132017952;

    public static final int esfand = 2132017953;

    public static final int expiration = 2132017965;

    public static final int exposed_dropdown_menu_content_description = 2132017968;

    public static final int fab_transformation_scrim_behavior = 2132017971;

    public static final int fab_transformation_sheet_behavior = 2132017972;

    public static final int failed_activation_of_tara_wallet = 2132017973;

    public static final int failed_tara_activation_description = 2132017974;

    public static final int failed_tara_purchase_error_message = 2132017975;

    public static final int farvardin = 2132017979;

    public static final int fcm_fallback_notification_channel_label = 2132018019;

    public static final int female = 2132018020;

    public static final int fifth_month = 2132018021;

    public static final int finding_multi_request_button_title = 2132018031;

    public static final int first_last_name = 2132018040;

    /**
     * The twelve ordinal month names are scattered: first 2132018041, second 2132019522, third
     * 2132019811, fourth 2132018052, fifth 2132018021, sixth 2132019649, seventh 2132019613,
     * eighth 2132017906, ninth 2132018803, tenth 2132019804, eleventh 2132017907, twelfth
     * 2132019918. Sorted by value they read eighth, eleventh, fifth, first, fourth, ninth, second,
     * seventh, sixth, tenth, third, twelfth. Turning a month number into a value therefore needs
     * an explicit per-month mapping, not first_month plus an offset.
     */
    public static final int first_month = 2132018041;

    public static final int first_name = 2132018042;

    public static final int flex_price_stepper_label = 2132018044;

    public static final int font_bold = 2132018045;

    public static final int font_light = 2132018046;

    public static final int font_medium = 2132018047;

    public static final int font_regular = 2132018048;

    public static final int font_ultra_light = 2132018049;

    public static final int fourth_month = 2132018052;

    public static final int free = 2132018053;

    /**
     * The seven weekday names hold friday 2132018055, monday 2132018710, saturday 2132019475,
     * sunday 2132019721, thursday 2132019813, tuesday 2132019903 and wednesday 2132019989. Value
     * order matches the alphabetical order of the names, not any order of days in a week.
     */
    public static final int friday = 2132018055;

    public static final int from = 2132018056;

    public static final int full_name = 2132018057;

    public static final int galaxy = 2132018059;

    public static final int gcm_fallback_notification_channel_label = 2132018061;

    public static final int gender = 2132018062;

    public static final int get_discount = 2132018066;

    public static final int give_tip = 2132018068;

    public static final int got_it = 2132018081;

    public static final int guide = 2132018087;

    /**
     * hezar_price_postfix (2132018097) and hezar_toman_price_postfix (2132018098) sit one apart,
     * as do milion_price_postfix (2132018696) and milion_toman_price_postfix (2132018697). The two
     * pairs are 599 apart, and toman_price_postfix lies a further 1183 above at 2132019879, so no
     * fixed step links the families.
     */
    public static final int hezar_price_postfix = 2132018097;

    public static final int hezar_toman_price_postfix = 2132018098;

    public static final int hide_bottom_view_on_scroll_behavior = 2132018099;

    /**
     * hour (2132018305) follows hide_bottom_view_on_scroll_behavior (2132018099) after a jump of
     * 206, one of the widest between neighbours in this table. Every value in that stretch has no
     * field in R$string.
     */
    public static final int hour = 2132018305;

    public static final int i_read_rules_and_agree = 2132018309;

    public static final int icon_content_description = 2132018310;

    public static final int in_progress = 2132018311;

    public static final int incentive_available_until_x_x = 2132018326;

    public static final int incentive_more_details = 2132018328;

    public static final int incentive_return_ride_dc_dialog_title = 2132018329;

    public static final int incentive_return_ride_departure_dc_dialog_desc = 2132018330;

    public static final int incentive_return_ride_return_dc_dialog_desc = 2132018331;

    public static final int incentive_return_to_origin = 2132018332;

    public static final int incentive_today = 2132018333;

    public static final int incentive_tomorrow = 2132018334;

    public static final int incentive_xday_xmonth = 2132018335;

    public static final int increase_balance_with_external_wallet_label = 2132018340;

    public static final int increase_content_description = 2132018341;

    public static final int indeterminate = 2132018343;

    public static final int insufficient_balance = 2132018351;

    /**
     * From insufficient_balance (2132018351) through intercity_bids_view_others (2132018367) runs
     * an unbroken block of 17 values. The block covers the bid and bids names alike, and
     * internet_connection_error follows after a gap of 2 at 2132018369.
     */
    public static final int intercity_bid_accept = 2132018352;

    public static final int intercity_bid_eta_label = 2132018353;

    public static final int intercity_bid_eta_minute = 2132018354;

    public static final int intercity_bid_eta_minutes = 2132018355;

    public static final int intercity_bid_eta_minutes_to_origin = 2132018356;

    public static final int intercity_bid_million_toman = 2132018357;

    public static final int intercity_bid_notification_title_new = 2132018358;

    public static final int intercity_bid_price_diff_percentage = 2132018359;

    public static final int intercity_bid_reject = 2132018360;

    public static final int intercity_bid_rejected_message = 2132018361;

    public static final int intercity_bid_vehicle_label = 2132018362;

    public static final int intercity_bids_choose_driver = 2132018363;

    public static final int intercity_bids_empty_description = 2132018364;

    public static final int intercity_bids_empty_title = 2132018365;

    public static final int intercity_bids_title = 2132018366;

    public static final int intercity_bids_view_others = 2132018367;

    public static final int internet_connection_error = 2132018369;

    public static final int ipg_pay = 2132018385;

    public static final int item_view_role_description = 2132018387;

    public static final int khordad = 2132018389;

    public static final int last_name = 2132018390;

    public static final int licence_plate_content_description = 2132018395;

    public static final int load_error_title = 2132018417;

    public static final int loading_message = 2132018418;

    public static final int location_disabled_hint_bold_part_title = 2132018420;

    public static final int location_disabled_hint_title = 2132018421;

    public static final int location_disabled_trouble_content_description = 2132018422;

    public static final int location_noise_hint_bold_part_title = 2132018423;

    public static final int location_noise_hint_title = 2132018424;

    public static final int location_noise_trouble_content_description = 2132018425;

    public static final int location_permission_hint_title = 2132018427;

    public static final int location_permission_trouble_content_description = 2132018431;

    /**
     * The 57 loyalty_* names from loyalty_confirm_purchase_back to loyalty_your_code take
     * 2132018445 through 2132018501 without a gap. This is the longest single-prefix run in the
     * table after the m3c_ block.
     */
    public static final int loyalty_confirm_purchase_back = 2132018445;

    public static final int loyalty_confirm_purchase_description = 2132018446;

    public static final int loyalty_confirm_purchase_yes = 2132018447;

    public static final int loyalty_expiration_date = 2132018448;

    public static final int loyalty_faq_answer = 2132018449;

    public static final int loyalty_guide = 2132018450;

    public static final int loyalty_guide_stars_counts = 2132018451;

    public static final int loyalty_guide_tier_expiration = 2132018452;

    public static final int loyalty_home_current_state = 2132018453;

    public static final int loyalty_home_header = 2132018454;

    public static final int loyalty_home_less = 2132018455;

    public static final int loyalty_home_more = 2132018456;

    public static final int loyalty_home_next_season = 2132018457;

    public static final int loyalty_home_show_levels = 2132018458;

    public static final int loyalty_insufficient_star = 2132018459;

    public static final int loyalty_intro_next = 2132018460;

    public static final int loyalty_less_item = 2132018461;

    public static final int loyalty_levels_title_text = 2132018462;

    public static final int loyalty_levels_toolbar_text = 2132018463;

    public static final int loyalty_number_of_ride = 2132018464;

    public static final int loyalty_purchase_date = 2132018465;

    public static final int loyalty_purchase_list = 2132018466;

    public static final int loyalty_purchase_list_empty = 2132018467;

    public static final int loyalty_purchase_title = 2132018468;

    public static final int loyalty_purchase_view = 2132018469;

    public static final int loyalty_purchased_date = 2132018470;

    public static final int loyalty_purchased_manual = 2132018471;

    public static final int loyalty_purchased_success = 2132018472;

    public static final int loyalty_signup = 2132018473;

    public static final int loyalty_signup_bithdate = 2132018474;

    public static final int loyalty_signup_desc = 2132018475;

    public static final int loyalty_signup_pagetitle = 2132018476;

    public static final int loyalty_signup_policy = 2132018477;

    public static final int loyalty_signup_policy_linkkeyword = 2132018478;

    public static final int loyalty_star_guide = 2132018479;

    public static final int loyalty_store_no_item = 2132018480;

    public static final int loyalty_store_suggestion = 2132018481;

    public static final int loyalty_store_title = 2132018482;

    public static final int loyalty_successful_purchase = 2132018483;

    public static final int loyalty_successful_purchase_back = 2132018484;

    public static final int loyalty_successful_purchase_show_item = 2132018485;

    public static final int loyalty_tier_galaxy_state_finished = 2132018486;

    public static final int loyalty_tier_state_active = 2132018487;

    public static final int loyalty_tier_state_finished = 2132018488;

    public static final int loyalty_tier_state_unfinished = 2132018489;

    public static final int loyalty_tier_upgrade_next = 2132018490;

    public static final int loyalty_tier_upgrade_title = 2132018491;

    public static final int loyalty_transaction_dateformat = 2132018492;

    public static final int loyalty_transaction_nodata = 2132018493;

    public static final int loyalty_transactions_starguide = 2132018494;

    public static final int loyalty_tutorial_currentstate = 2132018495;

    public static final int loyalty_tutorial_guide = 2132018496;

    public static final int loyalty_tutorial_level = 2132018497;

    public static final int loyalty_tutorial_purchase = 2132018498;

    public static final int loyalty_tutorial_score = 2132018499;

    public static final int loyalty_tutorial_store = 2132018500;

    public static final int loyalty_your_code = 2132018501;

    /**
     * The m3_ref_typeface_* names and m3_sys_motion_easing_emphasized fill 2132018503 to
     * 2132018507. m3_sys_motion_easing_linear then jumps 7 to 2132018514, and _standard follows at
     * 2132018515. The similarly named material_motion_easing_emphasized is 2132018632, which is
     * 125 away, so the two easing families cannot be swapped.
     */
    public static final int m3_ref_typeface_brand_medium = 2132018503;

    public static final int m3_ref_typeface_brand_regular = 2132018504;

    public static final int m3_ref_typeface_plain_medium = 2132018505;

    public static final int m3_ref_typeface_plain_regular = 2132018506;

    public static final int m3_sys_motion_easing_emphasized = 2132018507;

    public static final int m3_sys_motion_easing_linear = 2132018514;

    public static final int m3_sys_motion_easing_standard = 2132018515;

    /**
     * The 56 m3c_ names from m3c_bottom_sheet_collapse_description to m3c_tooltip_pane_description
     * occupy 2132018518 to 2132018573, one apart each. mail then continues at 2132018574, so the
     * run's end is not a prefix boundary in value terms.
     */
    public static final int m3c_bottom_sheet_collapse_description = 2132018518;

    public static final int m3c_bottom_sheet_dismiss_description = 2132018519;

    public static final int m3c_bottom_sheet_drag_handle_description = 2132018520;

    public static final int m3c_bottom_sheet_expand_description = 2132018521;

    public static final int m3c_bottom_sheet_pane_title = 2132018522;

    public static final int m3c_date_input_headline = 2132018523;

    public static final int m3c_date_input_headline_description = 2132018524;

    public static final int m3c_date_input_invalid_for_pattern = 2132018525;

    public static final int m3c_date_input_invalid_not_allowed = 2132018526;

    public static final int m3c_date_input_invalid_year_range = 2132018527;

    public static final int m3c_date_input_label = 2132018528;

    public static final int m3c_date_input_no_input_description = 2132018529;

    public static final int m3c_date_input_title = 2132018530;

    public static final int m3c_date_picker_headline = 2132018531;

    public static final int m3c_date_picker_headline_description = 2132018532;

    public static final int m3c_date_picker_navigate_to_year_description = 2132018533;

    public static final int m3c_date_picker_no_selection_description = 2132018534;

    public static final int m3c_date_picker_scroll_to_earlier_years = 2132018535;

    public static final int m3c_date_picker_scroll_to_later_years = 2132018536;

    public static final int m3c_date_picker_switch_to_calendar_mode = 2132018537;

    public static final int m3c_date_picker_switch_to_day_selection = 2132018538;

    public static final int m3c_date_picker_switch_to_input_mode = 2132018539;

    public static final int m3c_date_picker_switch_to_next_month = 2132018540;

    public static final int m3c_date_picker_switch_to_previous_month = 2132018541;

    public static final int m3c_date_picker_switch_to_year_selection = 2132018542;

    public static final int m3c_date_picker_title = 2132018543;

    public static final int m3c_date_picker_today_description = 2132018544;

    public static final int m3c_date_picker_year_picker_pane_title = 2132018545;

    public static final int m3c_date_range_input_invalid_range_input = 2132018546;

    public static final int m3c_date_range_input_title = 2132018547;

    public static final int m3c_date_range_picker_day_in_range = 2132018548;

    public static final int m3c_date_range_picker_end_headline = 2132018549;

    public static final int m3c_date_range_picker_scroll_to_next_month = 2132018550;

    public static final int m3c_date_range_picker_scroll_to_previous_month = 2132018551;

    public static final int m3c_date_range_picker_start_headline = 2132018552;

    public static final int m3c_date_range_picker_title = 2132018553;

    public static final int m3c_dialog = 2132018554;

    public static final int m3c_dropdown_menu_collapsed = 2132018555;

    public static final int m3c_dropdown_menu_expanded = 2132018556;

    public static final int m3c_search_bar_search = 2132018557;

    public static final int m3c_snackbar_dismiss = 2132018558;

    public static final int m3c_suggestions_available = 2132018559;

    public static final int m3c_time_picker_am = 2132018560;

    public static final int m3c_time_picker_hour = 2132018561;

    public static final int m3c_time_picker_hour_24h_suffix = 2132018562;

    public static final int m3c_time_picker_hour_selection = 2132018563;

    public static final int m3c_time_picker_hour_suffix = 2132018564;

    public static final int m3c_time_picker_hour_text_field = 2132018565;

    public static final int m3c_time_picker_minute = 2132018566;

    public static final int m3c_time_picker_minute_selection = 2132018567;

    public static final int m3c_time_picker_minute_suffix = 2132018568;

    public static final int m3c_time_picker_minute_text_field = 2132018569;

    public static final int m3c_time_picker_period_toggle_description = 2132018570;

    public static final int m3c_time_picker_pm = 2132018571;

    public static final int m3c_tooltip_long_press_label = 2132018572;

    public static final int m3c_tooltip_pane_description = 2132018573;

    public static final int mail = 2132018574;

    public static final int male = 2132018580;

    /**
     * The mapbox_ names break into several runs. The first nine, through
     * mapbox_compassContentDescription, take 2132018584 to 2132018592; then come 2132018599,
     * 2132018601, three telemetry names at 2132018606 to 2132018608, and the two warnings at
     * 2132018618 and 2132018619. Camel-case and snake-case parts of a name have no bearing on the
     * value.
     */
    public static final int mapbox_attributionErrorNoBrowser = 2132018584;

    public static final int mapbox_attributionTelemetryMessage = 2132018585;

    public static final int mapbox_attributionTelemetryNegative = 2132018586;

    public static final int mapbox_attributionTelemetryNeutral = 2132018587;

    public static final int mapbox_attributionTelemetryPositive = 2132018588;

    public static final int mapbox_attributionTelemetryTitle = 2132018589;

    public static final int mapbox_attribution_osm = 2132018590;

    public static final int mapbox_attributionsDialogTitle = 2132018591;

    public static final int mapbox_compassContentDescription = 2132018592;

    public static final int mapbox_myLocationViewContentDescription = 2132018599;

    public static final int mapbox_privacy_policy = 2132018601;

    public static final int mapbox_telemetryImproveMap = 2132018606;

    public static final int mapbox_telemetryLink = 2132018607;

    public static final int mapbox_telemetrySettings = 2132018608;

    public static final int mapbox_warning_attribution_disabled = 2132018618;

    public static final int mapbox_warning_logo_disabled = 2132018619;

    /**
     * material_ values run 2132018623 to 2132018624, skip to 2132018626 to 2132018636, then skip
     * again to 2132018638 to 2132018644. Each missing step (2132018625 and 2132018637) has no
     * field here.
     */
    public static final int material_clock_display_divider = 2132018623;

    public static final int material_clock_toggle_content_description = 2132018624;

    public static final int material_hour_selection = 2132018626;

    public static final int material_hour_suffix = 2132018627;

    public static final int material_minute_selection = 2132018628;

    public static final int material_minute_suffix = 2132018629;

    public static final int material_motion_easing_accelerated = 2132018630;

    public static final int material_motion_easing_decelerated = 2132018631;

    public static final int material_motion_easing_emphasized = 2132018632;

    public static final int material_motion_easing_linear = 2132018633;

    public static final int material_motion_easing_standard = 2132018634;

    public static final int material_slider_range_end = 2132018635;

    public static final int material_slider_range_start = 2132018636;

    public static final int material_timepicker_am = 2132018638;

    public static final int material_timepicker_clock_mode_description = 2132018639;

    public static final int material_timepicker_hour = 2132018640;

    public static final int material_timepicker_minute = 2132018641;

    public static final int material_timepicker_pm = 2132018642;

    public static final int material_timepicker_select_time = 2132018643;

    public static final int material_timepicker_text_input_mode_description = 2132018644;

    /**
     * Three snackbar pane names are separate values: m3c_snackbar_dismiss 2132018558,
     * mc2_snackbar_pane_title 2132018651 and snackbar_pane_title 2132019656. The last two differ
     * by 1005 despite ending in the same words.
     */
    public static final int mc2_snackbar_pane_title = 2132018651;

    public static final int mehr = 2132018658;

    public static final int menu = 2132018659;

    public static final int message_payment_changed_to_bnpl = 2132018690;

    public static final int message_payment_changed_to_cash = 2132018691;

    public static final int message_payment_changed_to_sollafen_wallet = 2132018692;

    public static final int messages = 2132018693;

    public static final int metrix_key = 2132018694;

    public static final int midnight = 2132018695;

    public static final int milion_price_postfix = 2132018696;

    public static final int milion_toman_price_postfix = 2132018697;

    public static final int minute = 2132018699;

    public static final int moments_before = 2132018709;

    public static final int monday = 2132018710;

    /**
     * month is 2132018711. These values cannot be changed at run time: Field.set on a static final
     * field throws IllegalAccessException. Even a changed field would not affect classes that have
     * already inlined the literal.
     */
    public static final int month = 2132018711;

    public static final int month_year_format = 2132018712;

    public static final int moon = 2132018713;

    public static final int mordad = 2132018714;

    public static final int more = 2132018715;

    public static final int more_charge = 2132018716;

    public static final int more_payment_bnpl_description = 2132018719;

    public static final int more_payment_methods = 2132018720;

    public static final int morning = 2132018721;

    /**
     * The mtrl_ names have many small holes. Their values are 2132018724, 2132018736 to
     * 2132018740, 2132018742, 2132018744 to 2132018749, 2132018751 to 2132018754, 2132018756 to
     * 2132018763, 2132018765 to 2132018770, 2132018772 to 2132018775, and finally 2132018785 for
     * mtrl_timepicker_confirm.
     */
    public static final int mtrl_badge_numberless_content_description = 2132018724;

    public static final int mtrl_chip_close_icon_content_description = 2132018736;

    public static final int mtrl_exceed_max_badge_number_content_description = 2132018737;

    public static final int mtrl_exceed_max_badge_number_suffix = 2132018738;

    public static final int mtrl_picker_a11y_next_month = 2132018739;

    public static final int mtrl_picker_a11y_prev_month = 2132018740;

    public static final int mtrl_picker_announce_current_selection = 2132018742;

    public static final int mtrl_picker_cancel = 2132018744;

    public static final int mtrl_picker_confirm = 2132018745;

    public static final int mtrl_picker_date_header_selected = 2132018746;

    public static final int mtrl_picker_date_header_title = 2132018747;

    public static final int mtrl_picker_date_header_unselected = 2132018748;

    public static final int mtrl_picker_day_of_week_column_header = 2132018749;

    public static final int mtrl_picker_invalid_format = 2132018751;

    public static final int mtrl_picker_invalid_format_example = 2132018752;

    public static final int mtrl_picker_invalid_format_use = 2132018753;

    public static final int mtrl_picker_invalid_range = 2132018754;

    public static final int mtrl_picker_navigate_to_year_description = 2132018756;

    public static final int mtrl_picker_out_of_range = 2132018757;

    public static final int mtrl_picker_range_header_only_end_selected = 2132018758;

    public static final int mtrl_picker_range_header_only_start_selected = 2132018759;

    public static final int mtrl_picker_range_header_selected = 2132018760;

    public static final int mtrl_picker_range_header_title = 2132018761;

    public static final int mtrl_picker_range_header_unselected = 2132018762;

    public static final int mtrl_picker_save = 2132018763;

    public static final int mtrl_picker_text_input_date_hint = 2132018765;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2132018766;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2132018767;

    public static final int mtrl_picker_text_input_day_abbr = 2132018768;

    public static final int mtrl_picker_text_input_month_abbr = 2132018769;

    public static final int mtrl_picker_text_input_year_abbr = 2132018770;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132018772;

    public static final int mtrl_picker_toggle_to_day_selection = 2132018773;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2132018774;

    public static final int mtrl_picker_toggle_to_year_selection = 2132018775;

    public static final int mtrl_timepicker_confirm = 2132018785;

    /**
     * multi_flex_price_decrease_not_allowed is 2132018786. my_location_button_content_description
     * then skips 3 to 2132018789, and the names through navigate_back_content_description advance
     * by 1 up to 2132018793. navigation_menu skips to 2132018795.
     */
    public static final int multi_flex_price_decrease_not_allowed = 2132018786;

    public static final int my_location_button_content_description = 2132018789;

    public static final int my_score = 2132018790;

    public static final int nav_app_bar_navigate_up_description = 2132018791;

    public static final int nav_app_bar_open_drawer_description = 2132018792;

    public static final int navigate_back_content_description = 2132018793;

    public static final int navigation_menu = 2132018795;

    public static final int night = 2132018802;

    public static final int ninth_month = 2132018803;

    public static final int no_chat_message = 2132018805;

    public static final int no_need_to_code = 2132018810;

    public static final int noon = 2132018814;

    public static final int not_eligible_indebted_bnpl_message = 2132018815;

    public static final int not_enough_balance = 2132018816;

    public static final int not_selected = 2132018820;

    public static final int not_selected_date = 2132018821;

    /**
     * ok is 2132018838, distinct from dialog_ok (2132017686), got_it (2132018081), understand
     * (2132019922) and dialog_understood (2132017690). Because every field is a constant variable,
     * each can serve as a case label in a switch on int. A switch may list these five together,
     * since no two of them share a value.
     */
    public static final int ok = 2132018838;

    public static final int openstreetmap_attribution = 2132018858;

    public static final int options_content_description = 2132018863;

    public static final int ordibehesht = 2132018866;

    public static final int origin_format = 2132018870;

    public static final int origin_marker_title = 2132018875;

    public static final int paid_by_bnpl = 2132018890;

    public static final int paid_by_bnpl_provider = 2132018891;

    public static final int paid_by_direct_debit = 2132018894;

    public static final int paid_by_sollafen_wallet = 2132018896;

    public static final int paid_in_cash = 2132018897;

    public static final int password_toggle_content_description = 2132018904;

    public static final int path_password_eye = 2132018905;

    public static final int path_password_eye_mask_strike_through = 2132018906;

    public static final int path_password_eye_mask_visible = 2132018907;

    public static final int path_password_strike_through = 2132018908;

    /**
     * pay (2132018909) through pay_by_credit (2132018911) are consecutive. pay_by_tara then skips
     * to 2132018914, pay_debt to 2132018916 and pay_in_cash to 2132018917. payment follows ten
     * later at 2132018927.
     */
    public static final int pay = 2132018909;

    public static final int pay_by_bank_card = 2132018910;

    public static final int pay_by_credit = 2132018911;

    public static final int pay_by_tara = 2132018914;

    public static final int pay_debt = 2132018916;

    public static final int pay_in_cash = 2132018917;

    /**
     * The twelve names from payment to payment_change_to_sollafen_wallet fill 2132018927 to
     * 2132018938. After that the payment_ values continue in runs: 2132018940 to 2132018942,
     * 2132018944 to 2132018948, 2132018952 to 2132018968, and 2132018971 to 2132018983.
     */
    public static final int payment = 2132018927;

    public static final int payment_activate_bnpl = 2132018928;

    public static final int payment_activate_tara = 2132018929;

    public static final int payment_automaic_charge = 2132018930;

    public static final int payment_balance = 2132018931;

    public static final int payment_bnpl_balance = 2132018932;

    public static final int payment_bnpl_bill = 2132018933;

    public static final int payment_bnpl_card_title = 2132018934;

    public static final int payment_bnpl_services = 2132018935;

    public static final int payment_change_to_bnpl = 2132018936;

    public static final int payment_change_to_cash = 2132018937;

    public static final int payment_change_to_sollafen_wallet = 2132018938;

    public static final int payment_discount_amount = 2132018940;

    public static final int payment_formatted_ride_price = 2132018941;

    public static final int payment_increase_credit = 2132018942;

    public static final int payment_indebted_insufficient_threshold_state_message = 2132018944;

    public static final int payment_insufficient_non_selectable_after_deadline_bnpl = 2132018945;

    public static final int payment_insufficient_selected_bnpl_message = 2132018946;

    public static final int payment_is_processing = 2132018947;

    public static final int payment_method = 2132018948;

    public static final int payment_non_selectable_optional_settlement_bnpl_content = 2132018952;

    public static final int payment_paid_by_bnpl = 2132018953;

    public static final int payment_paid_by_cash = 2132018954;

    public static final int payment_paid_by_sollafen_wallet_message = 2132018955;

    public static final int payment_paid_tara_message = 2132018956;

    public static final int payment_pay_by_tara = 2132018957;

    public static final int payment_pay_ride = 2132018958;

    public static final int payment_payed_price = 2132018959;

    public static final int payment_price_to_pay = 2132018960;

    public static final int payment_receipt_drop_down_content_description = 2132018961;

    public static final int payment_receipt_title = 2132018962;

    public static final int payment_ride_price = 2132018963;

    public static final int payment_selectable_bnpl_wallet_message = 2132018964;

    public static final int payment_selectable_sollafen_wallet_message = 2132018965;

    public static final int payment_selected_bnpl_message = 2132018966;

    public static final int payment_selected_sollafen_wallet_message = 2132018967;

    public static final int payment_settled_threshold_state_message = 2132018968;

    public static final int payment_succeeded = 2132018971;

    public static final int payment_sollafen_wallet_balance = 2132018972;

    public static final int payment_sollafen_wallet_card_title = 2132018973;

    public static final int payment_sollafen_wallet_share = 2132018974;

    public static final int payment_tara_card_title = 2132018975;

    public static final int payment_tara_settings = 2132018976;

    public static final int payment_tip = 2132018977;

    public static final int payment_top_up = 2132018978;

    public static final int payment_top_up_item = 2132018979;

    public static final int payment_total_price = 2132018980;

    public static final int payment_trip_price = 2132018981;

    public static final int payment_unknown_balance_title = 2132018982;

    public static final int payment_your_payment = 2132018983;

    /**
     * percentage is 2132018988, while template_percent is 2132019803 (815 higher),
     * discountPercentage is 2132017817 and intercity_bid_price_diff_percentage is 2132018359.
     * Sharing a word in the name gives no shared range of values.
     */
    public static final int percentage = 2132018988;

    public static final int person = 2132018990;

    public static final int person_count = 2132018991;

    public static final int person_count_formatted = 2132018992;

    public static final int peyk_search_origin_hint = 2132018999;

    public static final int phone_number = 2132019001;

    public static final int pick_image_intent_chooser_title = 2132019004;

    /**
     * The prebook_ names come in runs of 2132019024 to 2132019028, 2132019031 to 2132019036,
     * 2132019038 to 2132019041 and 2132019043 to 2132019047. The prebookdatepicker_ names continue
     * the last run through 2132019050. prebooking_estimatedprice follows at 2132019052, and the
     * two preview_preebook names at 2132019055 and 2132019056.
     */
    public static final int prebook_cancel_dismiss_button = 2132019024;

    public static final int prebook_cancel_request_toast = 2132019025;

    public static final int prebook_cancel_text = 2132019026;

    public static final int prebook_cancel_warning_description = 2132019027;

    public static final int prebook_cancel_warning_title = 2132019028;

    public static final int prebook_card_status = 2132019031;

    public static final int prebook_date_picker_wheel_title = 2132019032;

    public static final int prebook_history_remaining_time_hours_only = 2132019033;

    public static final int prebook_history_remaining_time_minutes_only = 2132019034;

    public static final int prebook_history_remaining_time_titlle = 2132019035;

    public static final int prebook_origin_fab_status = 2132019036;

    public static final int prebook_reminder = 2132019038;

    public static final int prebook_reminder_description = 2132019039;

    public static final int prebook_reserved_toast_title = 2132019040;

    public static final int prebook_ride = 2132019041;

    public static final int prebook_terms_button_title = 2132019043;

    public static final int prebook_terms_checkbox_title = 2132019044;

    public static final int prebook_terms_link_text = 2132019045;

    public static final int prebook_wheel_calender_title = 2132019046;

    public static final int prebook_wheel_now_title = 2132019047;

    public static final int prebookdatepicker_submit = 2132019048;

    public static final int prebookdatepicker_today = 2132019049;

    public static final int prebookdatepicker_tomorrow = 2132019050;

    public static final int prebooking_estimatedprice = 2132019052;

    public static final int preview_preebook_time_title = 2132019055;

    public static final int preview_preebook_title = 2132019056;

    public static final int preview_settings_add_discount = 2132019059;

    public static final int preview_settings_edit_discount = 2132019061;

    /**
     * The three price_status_* names sit at 2132019133 to 2132019135, with price_with_currency and
     * price_with_postfix at 2132019139 and 2132019140. uncertain_price is 2132019920, which is 785
     * above price_status_uncertain, so the two are not interchangeable.
     */
    public static final int price_status_insufficient = 2132019133;

    public static final int price_status_sufficient = 2132019134;

    public static final int price_status_uncertain = 2132019135;

    public static final int price_with_currency = 2132019139;

    public static final int price_with_postfix = 2132019140;

    public static final int profile = 2132019149;

    public static final int purchases = 2132019161;

    public static final int range_end = 2132019168;

    public static final int range_start = 2132019169;

    /**
     * recharge_amount is 2132019211. The referral_ names start five later at 2132019216 and
     * 2132019217. The eleven from referral_referee_quest_title through
     * referral_share_message_title then fill 2132019220 to 2132019230.
     */
    public static final int recharge_amount = 2132019211;

    public static final int referral_copy_button_title = 2132019216;

    public static final int referral_copy_link_toasst_title = 2132019217;

    public static final int referral_referee_quest_title = 2132019220;

    public static final int referral_referee_reward_add_to_credit = 2132019221;

    public static final int referral_referee_reward_title_with_cap = 2132019222;

    public static final int referral_referee_reward_title_without_cap = 2132019223;

    public static final int referral_referer_reward_add_to_credit = 2132019224;

    public static final int referral_referer_reward_title = 2132019225;

    public static final int referral_referrer_reward_title_with_cap = 2132019226;

    public static final int referral_referrer_reward_title_without_cap = 2132019227;

    public static final int referral_rules_title = 2132019228;

    public static final int referral_share_button_title = 2132019229;

    public static final int referral_share_message_title = 2132019230;

    public static final int request_otp = 2132019251;

    public static final int retry = 2132019266;

    public static final int return_cancel_prebook = 2132019267;

    public static final int return_cancel_prebook_ride = 2132019268;

    public static final int return_to_previous_screen = 2132019275;

    /**
     * rial (2132019311) and rials (2132019312) differ by 1, but toman (2132019877) and tomans
     * (2132019881) differ by 4. A plural form therefore cannot be found by adding a fixed step to
     * the singular.
     */
    public static final int rial = 2132019311;

    public static final int rials = 2132019312;

    public static final int ride_amount = 2132019314;

    public static final int ride_cost = 2132019321;

    public static final int ride_preview_failed_sub_title = 2132019341;

    public static final int ride_preview_failed_title = 2132019342;

    public static final int ride_safety = 2132019367;

    public static final int ride_setting_option_waiting_time = 2132019376;

    public static final int ride_status_content_description = 2132019381;

    public static final int ride_suggestion_fab_content_description = 2132019385;

    public static final int safety_contact_limit_error = 2132019451;

    public static final int safety_in_progress_content_description = 2132019456;

    public static final int safety_in_progress_threedots = 2132019457;

    public static final int safety_setting_share_description = 2132019460;

    public static final int safety_turnongps_description = 2132019469;

    public static final int safety_turnongps_title = 2132019470;

    public static final int saturday = 2132019475;

    public static final int save = 2132019476;

    /**
     * search_add_favorite_title is 2132019486, while add_favorite_title is 2132017239, which is
     * 2247 lower. Likewise peyk_search_origin_hint (2132018999) is 509 below
     * search_origin_hint_text (2132019508). Near-identical names can lie anywhere in the range.
     */
    public static final int search_add_favorite_title = 2132019486;

    public static final int search_address_hint = 2132019488;

    public static final int search_city = 2132019489;

    public static final int search_city_placeholder = 2132019490;

    public static final int search_destination_hint_text = 2132019493;

    public static final int search_destination_text = 2132019494;

    public static final int search_full_screen_choose_on_map_text = 2132019497;

    public static final int search_full_screen_current_location_text = 2132019498;

    public static final int search_menu_title = 2132019500;

    public static final int search_no_result_advice_text = 2132019501;

    public static final int search_no_result_text = 2132019502;

    public static final int search_noresult_description = 2132019503;

    public static final int search_noresult_title = 2132019504;

    public static final int search_origin_hint_text = 2132019508;

    public static final int search_origin_text = 2132019509;

    /**
     * searching is 2132019518, nine above search_origin_text (2132019509). In between lie values
     * that no field here names, so code that scans the search_ values by counting up would hit
     * unnamed numbers.
     */
    public static final int searching = 2132019518;

    public static final int second_month = 2132019522;

    public static final int seen_label = 2132019525;

    public static final int select_birth_date_hint = 2132019526;

    public static final int select_tara_account = 2132019544;

    public static final int selected = 2132019545;

    public static final int selected_location_content_description = 2132019547;

    public static final int selected_service_content_description = 2132019548;

    public static final int send_error_log = 2132019552;

    public static final int sending_message_label = 2132019564;

    public static final int server_error_formatted = 2132019570;

    public static final int service_quide_content_description = 2132019574;

    public static final int setting_discount_code = 2132019579;

    public static final int setting_option = 2132019585;

    public static final int settings = 2132019588;

    public static final int settle_debt = 2132019608;

    public static final int seventh_month = 2132019613;

    public static final int shahrivar = 2132019615;

    public static final int share_ride = 2132019619;

    public static final int show_discount = 2132019637;

    public static final int sixth_month = 2132019649;

    /**
     * The four smart_commute_* names take 2132019650 to 2132019653. snackbar_pane_title follows at
     * 2132019656, and sixth_month directly before them is 2132019649, so this run shares its
     * boundaries with unrelated names.
     */
    public static final int smart_commute_accept_button_title = 2132019650;

    public static final int smart_commute_service_title = 2132019651;

    public static final int smart_commute_snoozed_button_title = 2132019652;

    public static final int smart_commute_snoozed_toast = 2132019653;

    public static final int snackbar_pane_title = 2132019656;

    public static final int speech_recognition_locale = 2132019668;

    public static final int speech_recognition_prompt = 2132019669;

    public static final int star_guide_item_count_place_holder = 2132019680;

    public static final int star_guide_item_expiration_date_place_holder = 2132019681;

    public static final int starts = 2132019684;

    public static final int state_empty = 2132019685;

    public static final int state_off = 2132019686;

    public static final int state_on = 2132019687;

    public static final int status_bar_notification_info_overflow = 2132019688;

    public static final int stock = 2132019690;

    public static final int stretched_toman = 2132019691;

    public static final int submit_prebook_cancelation_title = 2132019697;

    public static final int submitprebook_cancelation_description = 2132019699;

    public static final int submitprebook_cancelation_general_description = 2132019700;

    public static final int submitprebook_submit_text = 2132019701;

    public static final int success_submit_prebook = 2132019704;

    public static final int successfull_activation_of_tara_wallet = 2132019708;

    public static final int sun = 2132019720;

    public static final int sunday = 2132019721;

    public static final int swipe_for_more_info = 2132019751;

    public static final int switch_role = 2132019752;

    public static final int tab = 2132019753;

    public static final int tap30_spaceship = 2132019759;

    public static final int tap30retry_text = 2132019760;

    /**
     * sollafen_label (2132019764) is declared after tap30retry_text (2132019760) and before
     * sollafen_safety_center (2132019778). A field's place in the declarations has no effect on
     * its value, which comes only from its literal.
     */
    public static final int sollafen_label = 2132019764;

    public static final int sollafen_safety_center = 2132019778;

    public static final int sollafen_wallet = 2132019783;

    public static final int sollafen_wallet_paid = 2132019784;

    /**
     * tara_deactivate (2132019785) is a different value from deactivate_tara (2132017614), 2171
     * apart. The tara_ names run 2132019785 to 2132019788, skip 2132019789, and then continue from
     * tara_retry at 2132019790 through tara_wallet_title at 2132019800.
     */
    public static final int tara_deactivate = 2132019785;

    public static final int tara_deactivation_warning_message = 2132019786;

    public static final int tara_ipg_edcation = 2132019787;

    public static final int tara_payment_more_description = 2132019788;

    public static final int tara_retry = 2132019790;

    public static final int tara_setting_deactivate_tara_wallet = 2132019791;

    public static final int tara_setting_terms_of_services = 2132019792;

    public static final int tara_settings = 2132019793;

    public static final int tara_wallet_cancelation_message = 2132019794;

    public static final int tara_wallet_failed_payment = 2132019795;

    public static final int tara_wallet_failed_payment_description = 2132019796;

    public static final int tara_wallet_registration_description = 2132019797;

    public static final int tara_wallet_successful_payment = 2132019798;

    public static final int tara_wallet_successful_payment_description = 2132019799;

    public static final int tara_wallet_title = 2132019800;

    public static final int template_percent = 2132019803;

    public static final int tenth_month = 2132019804;

    public static final int terms_and_conditions = 2132019805;

    public static final int third_month = 2132019811;

    public static final int thursday = 2132019813;

    public static final int tier_level = 2132019822;

    public static final int tier_with_coefficient = 2132019823;

    public static final int tip_description = 2132019828;

    public static final int tip_to_driver = 2132019838;

    public static final int tir = 2132019840;

    public static final int title_tara_deactivation_confirmation = 2132019867;

    public static final int toast_turn_on_gps = 2132019874;

    public static final int today = 2132019875;

    /**
     * toman (2132019877), toman_only (2132019878) and toman_price_postfix (2132019879) are
     * consecutive, and tomans follows at 2132019881. stretched_toman, at 2132019691, lies 186
     * below toman.
     */
    public static final int toman = 2132019877;

    public static final int toman_only = 2132019878;

    public static final int toman_price_postfix = 2132019879;

    public static final int tomans = 2132019881;

    public static final int tooltip_description = 2132019882;

    public static final int tooltip_guide = 2132019883;

    public static final int tooltip_label = 2132019884;

    public static final int tooltip_total = 2132019886;

    public static final int transactions = 2132019897;

    public static final int tuesday = 2132019903;

    public static final int turn_on_gps_title = 2132019905;

    public static final int turnongps_description = 2132019906;

    public static final int turnongps_negative = 2132019907;

    public static final int turnongps_positive = 2132019908;

    public static final int turnongps_title = 2132019909;

    /**
     * tutorial_prebook_reserve_ridepreview is 2132019914. tutorialview_guide jumps 3 to
     * 2132019917, and twelfth_month follows directly at 2132019918, so neighbouring values can
     * belong to names with nothing in common.
     */
    public static final int tutorial_prebook_reserve_ridepreview = 2132019914;

    public static final int tutorialview_guide = 2132019917;

    public static final int twelfth_month = 2132019918;

    public static final int uncertain_price = 2132019920;

    public static final int understand = 2132019922;

    public static final int unknown_error = 2132019925;

    public static final int update = 2132019928;

    public static final int update_app = 2132019929;

    public static final int uploadprofilepic_save_button = 2132019935;

    public static final int value_added = 2132019949;

    public static final int voice_search_content_description = 2132019959;

    /**
     * waiting_time_formatted_minute is 2132019980. wallet_amount, wallet_charged_success_message
     * and wednesday then follow in steps of 3 (2132019983, 2132019986, 2132019989), and
     * without_stop jumps 27 to 2132020016.
     */
    public static final int waiting_time_formatted_minute = 2132019980;

    public static final int wallet_amount = 2132019983;

    public static final int wallet_charged_success_message = 2132019986;

    public static final int wednesday = 2132019989;

    public static final int without_stop = 2132020016;

    public static final int year = 2132020020;

    public static final int yesterday = 2132020023;

    public static final int your_payment = 2132020037;

    public static final int your_stars = 2132020038;

    /**
     * zero_balance is 2132020040, only 15,463,607 below Integer.MAX_VALUE (2147483647). Int
     * arithmetic on these values overflows easily: Buy + Buy gives -30932992 instead of
     * 4264034304. Any sum or product of them has to be done in long, and a difference such as
     * zero_balance - Buy = 2888 stays in range.
     */
    public static final int zero_balance = 2132020040;

}
