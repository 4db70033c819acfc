/*
 * Holds a flat table of named int constants, one per string entry, so other code can refer to each
 * entry by name instead of by its number. The class is final and has only a private constructor,
 * so it has no instances and no subclasses. Every field is a static final int set from a literal,
 * which makes each one a compile-time constant that javac copies into any class that reads it. A
 * changed value therefore reaches those classes only when they are recompiled. The values strictly
 * rise in declaration order from 2132017152 to 2132020040, so no two of the 1283 fields share a
 * value. No method runs and no state changes at runtime.
 */
package taxi.tap30.passenger.feature.superapp;

/**
 * Being final and holding only static constants, the class exists to be read by name. Because each
 * constant is a constant expression, callers may use it in switch case labels and annotation
 * values, where an ordinary field would not compile.
 */
public final class R$string {
    /**
     * This is the smallest value in the table, 2132017152, which is 0x7F140000 in hex. The
     * largest, 2132020040 at the end, is 2888 higher, at 0x7F140B48. So every field here has the
     * same upper sixteen bits, 0x7F14, and the fields differ only in the low bits.
     */
    public static final int Buy = 2132017152;

    /**
     * The values are not contiguous. This one is 6 above the previous 2132017152, and the next is
     * 2 above it, at 2132017160. A newly added name therefore cannot be given a value just by
     * adding one to its neighbour.
     */
    public static final int UnSeenLabel = 2132017158;

    public static final int aban = 2132017160;

    /**
     * This starts a run of 27 fields, ending with abc_toolbar_collapse_description. They hold the
     * 27 consecutive values 2132017161 to 2132017187 with no skips, because 2132017187 −
     * 2132017161 + 1 = 27.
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
     * After the abc_ run ends at 2132017187, the value skips 2132017188 and resumes at 2132017189.
     */
    public static final int ac_demand_error_toast = 2132017189;

    public static final int ac_demand_success_toast = 2132017190;

    /**
     * This field jumps from the previous 2132017190 to 2132017205, a step of 15. Names that sit
     * next to each other in the file can still hold values far apart.
     */
    public static final int access_location_buton_title = 2132017205;

    public static final int access_location_desctription = 2132017206;

    public static final int access_location_title = 2132017207;

    public static final int activate = 2132017208;

    public static final int activate_credit_promotion_text = 2132017210;

    public static final int activate_label = 2132017212;

    public static final int activation_of_credit_payment = 2132017213;

    public static final int activation_of_tara_wallet = 2132017214;

    public static final int activation_of_tara_wallet_description = 2132017215;

    public static final int active_later = 2132017218;

    /**
     * Seven fields with the activity_widget_ prefix take the consecutive values 2132017219 to
     * 2132017225.
     */
    public static final int activity_widget_driver_arrived = 2132017219;

    public static final int activity_widget_driver_arrived_for_rfo = 2132017220;

    public static final int activity_widget_finding_driver = 2132017221;

    public static final int activity_widget_line_waite_for_certain_price = 2132017222;

    public static final int activity_widget_minutes_until_arrival_of_driver = 2132017223;

    public static final int activity_widget_on_board_status = 2132017224;

    public static final int activity_widget_on_board_status_without_time = 2132017225;

    public static final int add_destination = 2132017227;

    public static final int add_destination_screen_title = 2132017229;

    public static final int add_discount_placeholder = 2132017231;

    public static final int add_discount_title = 2132017232;

    public static final int add_favorite_bottom_sheet_address_description = 2132017234;

    public static final int add_favorite_hint = 2132017235;

    public static final int add_favorite_select_title = 2132017237;

    public static final int add_favorite_title = 2132017239;

    /**
     * Between here and the neighbouring fields, the values step by 6 (2132017239 to 2132017245)
     * and then by 4 (to 2132017249). Sorting by name and sorting by value give the same order in
     * this stretch, but the numeric distance between neighbours varies.
     */
    public static final int add_ride_locations_to_fav_description = 2132017245;

    public static final int add_to_favorit_locations = 2132017249;

    public static final int add_to_favorits = 2132017250;

    public static final int add_waiting_time = 2132017251;

    public static final int add_waiting_time_short = 2132017252;

    public static final int add_waiting_time_title = 2132017253;

    public static final int addfavorite_title_home = 2132017258;

    public static final int addfavorite_title_work = 2132017259;

    public static final int addition = 2132017260;

    public static final int address_name = 2132017262;

    public static final int address_title = 2132017263;

    public static final int afternoon = 2132017271;

    public static final int all = 2132017272;

    public static final int android_animations_lib_name = 2132017276;

    public static final int androidx_startup = 2132017277;

    public static final int app_name = 2132017279;

    public static final int appbar_scrolling_view_behavior = 2132017280;

    public static final int are_you_sure_to_logout = 2132017284;

    public static final int around_location = 2132017285;

    public static final int arriving_soon_driver_arrival_time = 2132017289;

    public static final int assign_hadi = 2132017292;

    public static final int asynchronous_services_not_available = 2132017293;

    public static final int auto_update_approve_button_text = 2132017300;

    public static final int auto_update_message = 2132017302;

    public static final int auto_update_title = 2132017303;

    public static final int autofill = 2132017304;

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

    public static final int back_to_superapp = 2132017317;

    public static final int badge_content_description = 2132017318;

    public static final int bahman = 2132017319;

    public static final int balance = 2132017320;

    public static final int bank_card = 2132017322;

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
     * Eight cab_ fields hold 2132017370 to 2132017377 in a row. The next entry, call_driver, skips
     * 2132017378 and lands on 2132017379.
     */
    public static final int cab_arrive = 2132017370;

    public static final int cab_assign = 2132017371;

    public static final int cab_onboard = 2132017372;

    public static final int cab_provider_active_order = 2132017373;

    public static final int cab_ride_details_header = 2132017374;

    public static final int cab_ride_options_header = 2132017375;

    public static final int cab_rides = 2132017376;

    public static final int cab_waiting_time_suggestion_hint = 2132017377;

    public static final int call_driver = 2132017379;

    /**
     * Seven call_notification_ fields run from 2132017380 to 2132017386. They sit inside a longer
     * unbroken stretch from 2132017379 to 2132017389.
     */
    public static final int call_notification_answer_action = 2132017380;

    public static final int call_notification_answer_video_action = 2132017381;

    public static final int call_notification_decline_action = 2132017382;

    public static final int call_notification_hang_up_action = 2132017383;

    public static final int call_notification_incoming_text = 2132017384;

    public static final int call_notification_ongoing_text = 2132017385;

    public static final int call_notification_screening_text = 2132017386;

    public static final int call_support = 2132017387;

    public static final int call_support_super_app = 2132017388;

    public static final int call_sollafen_security_center = 2132017389;

    /**
     * The name cancel is not the only cancel-like entry. dialog_cancel is 2132017685 and
     * mtrl_picker_cancel is 2132018744. Each is a separate constant, so code must pick the exact
     * field it wants.
     */
    public static final int cancel = 2132017392;

    public static final int cancel_delivery_ride = 2132017393;

    public static final int cancel_prebook_description = 2132017396;

    public static final int cancel_prebook_ride_description = 2132017397;

    public static final int cancel_prebook_ride_title = 2132017398;

    public static final int cancel_prebook_title = 2132017399;

    public static final int cancel_ride = 2132017400;

    public static final int cancel_ride_penalty_back = 2132017401;

    public static final int cancel_ride_title = 2132017402;

    public static final int cancel_tip = 2132017403;

    public static final int cancelation_reason_content_description = 2132017406;

    public static final int cancellation_reason_question = 2132017408;

    public static final int cancelled = 2132017409;

    public static final int cash = 2132017419;

    public static final int cash_paid = 2132017421;

    public static final int cash_pay = 2132017422;

    public static final int cd_search = 2132017428;

    public static final int change_credit_providers_label = 2132017430;

    public static final int change_credit_service_label = 2132017431;

    public static final int change_favorite_description = 2132017433;

    public static final int change_payment_method = 2132017434;

    public static final int change_to_bnpl = 2132017436;

    public static final int change_to_cash = 2132017437;

    public static final int change_to_sollafen_wallet = 2132017439;

    public static final int change_to_tara_wallet = 2132017440;

    /**
     * Three character_counter_ fields hold 2132017446, 2132017447 and 2132017448. Without a break,
     * they lead into the chat_ values that continue to 2132017462.
     */
    public static final int character_counter_content_description = 2132017446;

    public static final int character_counter_overflowed_content_description = 2132017447;

    public static final int character_counter_pattern = 2132017448;

    public static final int charge_is_successful = 2132017449;

    public static final int charge_is_successful_with_pay_more = 2132017450;

    public static final int charge_methods_title = 2132017451;

    public static final int charge_selection_title = 2132017452;

    /**
     * Ten chat_ fields, from here down to chat_with_driver, hold the consecutive values 2132017453
     * to 2132017462: 2132017462 − 2132017453 + 1 = 10.
     */
    public static final int chat_message_notification_my_name = 2132017453;

    public static final int chat_message_notification_reply_label = 2132017454;

    public static final int chat_message_notification_title = 2132017455;

    public static final int chat_notification_driver_title = 2132017456;

    public static final int chat_notification_instructions = 2132017457;

    public static final int chat_notification_title = 2132017458;

    public static final int chat_page_title = 2132017459;

    public static final int chat_placeholder = 2132017460;

    public static final int chat_system_message = 2132017461;

    public static final int chat_with_driver = 2132017462;

    public static final int checked_content_description = 2132017464;

    public static final int choose_location = 2132017466;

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
     * Fifteen common_google_play_services_ fields hold the unbroken range 2132017483 to
     * 2132017497. The following common_open_on_phone and two common_signin_ fields continue the
     * run to 2132017500.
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

    public static final int confirm = 2132017503;

    public static final int confirmWithDriver = 2132017504;

    public static final int confirm_cancel_prebook = 2132017505;

    public static final int confirm_cancel_prebook_ride = 2132017506;

    public static final int contact_directions = 2132017518;

    public static final int content_description_change_payment_method = 2132017520;

    public static final int content_description_disabled_call = 2132017521;

    public static final int content_description_safe_call_driver = 2132017524;

    public static final int continue_request = 2132017528;

    public static final int coupon_copied = 2132017537;

    public static final int credit_amount_label = 2132017540;

    public static final int credit_overdue_label = 2132017563;

    public static final int credit_payment = 2132017569;

    public static final int credit_provider_state_label = 2132017574;

    public static final int credit_providers_labels = 2132017575;

    public static final int credit_receipt_label = 2132017576;

    public static final int credit_service_name_label = 2132017582;

    /**
     * Eight crop_image_ fields take the consecutive values 2132017594 to 2132017601. currency then
     * follows directly at 2132017602.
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

    public static final int customers_club = 2132017607;

    public static final int datepicker_prebook_selectdate = 2132017609;

    public static final int day = 2132017611;

    public static final int deactivate = 2132017612;

    public static final int deactivate_tara = 2132017614;

    public static final int decrease_content_description = 2132017617;

    public static final int default_banner_desctiption = 2132017621;

    public static final int default_banner_title = 2132017622;

    public static final int default_error_message = 2132017623;

    public static final int default_popup_window_title = 2132017626;

    public static final int default_price = 2132017627;

    public static final int delete = 2132017629;

    public static final int delete_destination_button_title = 2132017630;

    public static final int delete_user_account = 2132017635;

    public static final int deliver_to_suggestion_close = 2132017636;

    public static final int deliver_to_suggestion_title = 2132017637;

    public static final int delivery_ride_details_header = 2132017643;

    public static final int delivery_ride_options_header = 2132017644;

    public static final int delivery_waiting_time_suggestion_hint = 2132017645;

    public static final int description = 2132017647;

    public static final int desired_tip_text = 2132017649;

    public static final int dest_title = 2132017650;

    public static final int destination_edit_title_descriptor = 2132017662;

    public static final int destination_item_title_descriptor = 2132017666;

    public static final int destination_marker_title = 2132017668;

    public static final int destination_marker_title_singular = 2132017669;

    public static final int destination_template_history = 2132017674;

    public static final int dey = 2132017675;

    public static final int dialog_cancel = 2132017685;

    public static final int dialog_ok = 2132017686;

    public static final int dialog_safety_shake_danger_text = 2132017687;

    public static final int dialog_safety_shake_description_text = 2132017688;

    public static final int dialog_safety_shake_title_text = 2132017689;

    public static final int dialog_understood = 2132017690;

    /**
     * The direct_debit_ fields are widely spread: 2132017695, 2132017719, 2132017720, 2132017728,
     * and so on up to 2132017802. The largest step inside this group is 39, from 2132017762 to
     * 2132017801.
     */
    public static final int direct_debit_active_label = 2132017695;

    public static final int direct_debit_daily_limit_label = 2132017719;

    public static final int direct_debit_daily_limit_reached = 2132017720;

    public static final int direct_debit_description = 2132017728;

    public static final int direct_debit_expired_label = 2132017734;

    public static final int direct_debit_inactive_label = 2132017747;

    public static final int direct_debit_insfufficent = 2132017748;

    public static final int direct_debit_label = 2132017756;

    public static final int direct_debit_max_amount_label = 2132017759;

    public static final int direct_debit_method_description = 2132017762;

    public static final int direct_debit_status_subtitle_expired = 2132017801;

    public static final int direct_debit_status_subtitle_inactive = 2132017802;

    public static final int direct_pay = 2132017809;

    public static final int direct_reply_hint = 2132017810;

    public static final int direct_reply_title = 2132017811;

    public static final int disable_option_notice = 2132017814;

    /**
     * The discount fields skip 2132017818 and 2132017819, then 2132017822. From
     * discount_code_applied at 2132017823 to discount_valid_until at 2132017835, they run without
     * a break for 13 values.
     */
    public static final int discountPercentage = 2132017817;

    public static final int discount_cannot_disable = 2132017820;

    public static final int discount_center = 2132017821;

    public static final int discount_code_applied = 2132017823;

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

    /**
     * Five fields carry retry in their name, each with its own value: do_retry here at 2132017838,
     * retry at 2132019266, superappsearch_retry at 2132019737, tap30retry_text at 2132019760 and
     * tara_retry at 2132019790.
     */
    public static final int do_retry = 2132017838;

    public static final int download = 2132017842;

    public static final int download_apk_file = 2132017843;

    public static final int drier_will_arrive_in_few_minutes = 2132017846;

    public static final int driverArrived = 2132017847;

    public static final int driver_arrival_estimation_place_holder = 2132017848;

    public static final int driver_arrival_time = 2132017849;

    public static final int driver_arrived_and_is_waiting = 2132017851;

    public static final int driver_contact = 2132017853;

    public static final int driver_is_close = 2132017854;

    public static final int driver_is_deaf_get_help_from_other_people = 2132017855;

    public static final int driver_is_delivering_previous_passenger = 2132017856;

    public static final int driver_is_moving_towards_destination = 2132017857;

    public static final int driver_is_moving_towards_origin = 2132017858;

    public static final int driver_is_waiting_for_pack_delivery = 2132017859;

    public static final int driver_name_and_car_info_content_description = 2132017860;

    public static final int driver_name_content_description = 2132017861;

    public static final int driver_name_with_car_model = 2132017862;

    public static final int driver_not_found_message = 2132017864;

    public static final int driver_waiting_time = 2132017866;

    public static final int driver_will_arrive_at = 2132017868;

    public static final int driver_will_arrive_in_few_minutes = 2132017869;

    public static final int dropdown_menu = 2132017878;

    public static final int duplicated_favorite_title = 2132017886;

    public static final int earth = 2132017890;

    public static final int economy_peyk = 2132017892;

    public static final int edit = 2132017893;

    public static final int edit_delete_destination_title = 2132017894;

    public static final int edit_destination_button_title = 2132017895;

    public static final int edit_destination_ride_title = 2132017896;

    public static final int edit_destination_search_title = 2132017897;

    public static final int edit_destination_title_descriptor = 2132017898;

    public static final int eighth_month = 2132017906;

    public static final int eleventh_month = 2132017907;

    public static final int email = 2132017908;

    public static final int email_not_verified = 2132017911;

    public static final int email_validation_error = 2132017912;

    public static final int embrace_verification_errors = 2132017916;

    /**
     * empty holds 2132017917, and state_empty further down holds 2132019685. Two similar names
     * still give two distinct constants.
     */
    public static final int empty = 2132017917;

    public static final int empty_error_text_field = 2132017918;

    public static final int empty_transaction_list_message = 2132017919;

    public static final int enable = 2132017920;

    public static final int end_ride_tip_paid_format = 2132017926;

    public static final int enough_bnpl_balance = 2132017929;

    public static final int enough_credit_balance = 2132017930;

    public static final int enter_number = 2132017936;

    public static final int enter_wallet_amount_warning_message = 2132017938;

    public static final int error_happened = 2132017942;

    public static final int error_icon_content_description = 2132017943;

    public static final int error_in_connection_with_tara = 2132017944;

    public static final int error_message = 2132017945;

    public static final int error_message_with_value = 2132017946;

    public static final int error_parser_server_unknown_error = 2132017947;

    public static final int error_something_went_wrong_description = 2132017948;

    public static final int error_something_went_wrong_title = 2132017949;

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

    public static final int favorite_address = 2132017980;

    public static final int favorite_address_choose_icon = 2132017981;

    public static final int favorite_address_description = 2132017982;

    public static final int favorite_address_detail = 2132017983;

    public static final int favorite_address_details_title = 2132017984;

    public static final int favorite_address_title = 2132017985;

    public static final int favorite_change_text = 2132017986;

    public static final int favorite_delete_text = 2132017987;

    public static final int favorite_edit_text = 2132017989;

    public static final int favorite_edit_title = 2132017990;

    public static final int favorite_info = 2132017991;

    public static final int favorite_lis_add_description_text = 2132017992;

    public static final int favorite_lis_add_text = 2132017993;

    public static final int favorite_list_empty_error_text = 2132017996;

    public static final int favorite_select__add_description = 2132018003;

    public static final int favorite_select_add_title = 2132018004;

    public static final int favorite_select_update_description = 2132018005;

    public static final int favorite_select_update_title = 2132018006;

    public static final int favoritelocationsaveinfo_home = 2132018012;

    public static final int favoritelocationsaveinfo_optional = 2132018013;

    public static final int favoritelocationsaveinfo_work = 2132018014;

    public static final int favorites_list_title = 2132018015;

    public static final int fcm_fallback_notification_channel_label = 2132018019;

    public static final int female = 2132018020;

    public static final int fifth_month = 2132018021;

    public static final int finding_multi_request_button_title = 2132018031;

    public static final int finding_new_driver_message = 2132018034;

    public static final int first_last_name = 2132018040;

    public static final int first_month = 2132018041;

    public static final int first_name = 2132018042;

    public static final int first_name_validation_error = 2132018043;

    public static final int flex_price_stepper_label = 2132018044;

    /**
     * Five font_ fields take 2132018045 to 2132018049 in order. A lookup through any of them
     * yields a different value from the others.
     */
    public static final int font_bold = 2132018045;

    public static final int font_light = 2132018046;

    public static final int font_medium = 2132018047;

    public static final int font_regular = 2132018048;

    public static final int font_ultra_light = 2132018049;

    public static final int forward_ride_minute_format = 2132018051;

    public static final int fourth_month = 2132018052;

    public static final int free = 2132018053;

    public static final int friday = 2132018055;

    public static final int from = 2132018056;

    public static final int full_name = 2132018057;

    public static final int full_name_add_delivery_favorite = 2132018058;

    public static final int galaxy = 2132018059;

    public static final int gcm_fallback_notification_channel_label = 2132018061;

    public static final int gender = 2132018062;

    public static final int generalServerError = 2132018063;

    public static final int generic_charge_failure_message = 2132018064;

    public static final int get_discount = 2132018066;

    public static final int get_reward = 2132018067;

    public static final int give_tip = 2132018068;

    public static final int got_it = 2132018081;

    public static final int guide = 2132018087;

    public static final int header_search_bar = 2132018091;

    public static final int hearing_impaired_description = 2132018092;

    public static final int hearing_impaired_driver_notification = 2132018093;

    public static final int hearing_impaired_title = 2132018094;

    public static final int hearing_impairment = 2132018095;

    public static final int help_us_with_feedback_notification = 2132018096;

    public static final int hezar_price_postfix = 2132018097;

    public static final int hezar_toman_price_postfix = 2132018098;

    public static final int hide_bottom_view_on_scroll_behavior = 2132018099;

    /**
     * This is the largest step anywhere in the table. The value jumps from 2132018099 on the line
     * above to 2132018305 here, a difference of 206. Every other step between neighbours is much
     * smaller.
     */
    public static final int hour = 2132018305;

    public static final int house_number = 2132018306;

    public static final int house_unit = 2132018307;

    public static final int i_got_it = 2132018308;

    public static final int i_read_rules_and_agree = 2132018309;

    public static final int icon_content_description = 2132018310;

    public static final int in_progress = 2132018311;

    public static final int in_ride_bottom_sheet_tip_to_driver = 2132018312;

    public static final int in_ride_setting_payer_selection_title = 2132018320;

    public static final int incentive_available_until_x_x = 2132018326;

    public static final int incentive_b2b_promotion_bottom_sheet_title = 2132018327;

    public static final int incentive_more_details = 2132018328;

    public static final int incentive_return_ride_dc_dialog_title = 2132018329;

    public static final int incentive_return_ride_departure_dc_dialog_desc = 2132018330;

    public static final int incentive_return_ride_return_dc_dialog_desc = 2132018331;

    public static final int incentive_return_to_origin = 2132018332;

    public static final int incentive_today = 2132018333;

    public static final int incentive_tomorrow = 2132018334;

    public static final int incentive_xday_xmonth = 2132018335;

    public static final int increase_balance_amount_label = 2132018336;

    public static final int increase_balance_button_label = 2132018337;

    public static final int increase_balance_label = 2132018339;

    public static final int increase_balance_with_external_wallet_label = 2132018340;

    public static final int increase_content_description = 2132018341;

    public static final int indeterminate = 2132018343;

    public static final int install_update_description = 2132018349;

    public static final int installing_update_title = 2132018350;

    public static final int insufficient_balance = 2132018351;

    /**
     * Sixteen intercity_bid fields, down to intercity_bids_view_others, hold the unbroken range
     * 2132018352 to 2132018367: 2132018367 − 2132018352 + 1 = 16.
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

    public static final int keyboard = 2132018388;

    public static final int khordad = 2132018389;

    public static final int last_name = 2132018390;

    public static final int last_name_validation_error = 2132018391;

    public static final int last_ride_date_template = 2132018392;

    public static final int learn_more = 2132018394;

    public static final int licence_plate_content_description = 2132018395;

    /**
     * Ten fields from here through line_onboard_time_place_holder take the consecutive values
     * 2132018402 to 2132018411. The value then skips 2132018412 before
     * line_price_certain_info_detail.
     */
    public static final int line_matched_driver_to_passenger_destination_highlight_text = 2132018402;

    public static final int line_matched_driver_to_passenger_destination_title = 2132018403;

    public static final int line_matched_driver_to_passenger_origin_highlight_text = 2132018404;

    public static final int line_matched_driver_to_passenger_origin_title = 2132018405;

    public static final int line_matched_driver_to_your_destination_highlight_text = 2132018406;

    public static final int line_matched_driver_to_your_destination_title = 2132018407;

    public static final int line_matched_driver_to_your_origin_highlight_text = 2132018408;

    public static final int line_matched_driver_to_your_origin_title = 2132018409;

    public static final int line_matched_waiting_time_title = 2132018410;

    public static final int line_onboard_time_place_holder = 2132018411;

    public static final int line_price_certain_info_detail = 2132018413;

    public static final int line_price_certain_info_title = 2132018414;

    public static final int load_error_title = 2132018417;

    public static final int loading_message = 2132018418;

    public static final int location_disabled_hint_bold_part_title = 2132018420;

    public static final int location_disabled_hint_title = 2132018421;

    public static final int location_disabled_trouble_content_description = 2132018422;

    public static final int location_noise_hint_bold_part_title = 2132018423;

    public static final int location_noise_hint_title = 2132018424;

    public static final int location_noise_trouble_content_description = 2132018425;

    public static final int location_permission_hint_title = 2132018427;

    public static final int location_permission_is_not_granted = 2132018428;

    public static final int location_permission_trouble_content_description = 2132018431;

    public static final int logout = 2132018439;

    public static final int logout_from_user_account = 2132018440;

    /**
     * This begins the longest unbroken prefix group. It has 58 loyalty_ fields holding every value
     * from 2132018444 to 2132018501, because 2132018501 − 2132018444 + 1 = 58 and no value in
     * between is skipped.
     */
    public static final int loyalty_club_score = 2132018444;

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
     * The four m3_ref_typeface_ fields hold 2132018503 to 2132018506. The m3_sys_motion_ fields
     * then take 2132018507, skip six values, and resume at 2132018514 and 2132018515.
     */
    public static final int m3_ref_typeface_brand_medium = 2132018503;

    public static final int m3_ref_typeface_brand_regular = 2132018504;

    public static final int m3_ref_typeface_plain_medium = 2132018505;

    public static final int m3_ref_typeface_plain_regular = 2132018506;

    public static final int m3_sys_motion_easing_emphasized = 2132018507;

    public static final int m3_sys_motion_easing_linear = 2132018514;

    public static final int m3_sys_motion_easing_standard = 2132018515;

    /**
     * Here begins a run of 56 m3c_ fields, ending at m3c_tooltip_pane_description. They cover
     * 2132018518 to 2132018573 with no skips, because 2132018573 − 2132018518 + 1 = 56. mail and
     * main_page then continue the run to 2132018575.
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

    public static final int main_page = 2132018575;

    public static final int male = 2132018580;

    /**
     * The mapbox_ fields step irregularly: 2132018584 to 2132018592 without a break, then
     * 2132018599, 2132018601, 2132018606 to 2132018608, and finally 2132018618 and 2132018619.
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

    public static final int mark_as_reqad_title = 2132018622;

    public static final int material_clock_display_divider = 2132018623;

    public static final int material_clock_toggle_content_description = 2132018624;

    public static final int material_hour_selection = 2132018626;

    public static final int material_hour_suffix = 2132018627;

    public static final int material_minute_selection = 2132018628;

    public static final int material_minute_suffix = 2132018629;

    /**
     * The five material_motion_easing_ fields hold 2132018630 to 2132018634. They sit inside a run
     * from 2132018626 to 2132018636 that is broken only before material_timepicker_am at
     * 2132018638.
     */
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

    public static final int max_credit_amount_provider = 2132018646;

    public static final int mc2_snackbar_pane_title = 2132018651;

    public static final int mehr = 2132018658;

    /**
     * Twenty-nine menu fields, from here to menu_sollafen_wallet, hold 2132018659 to 2132018687
     * with no skips. The message_ fields and milion_ fields that follow extend the run to
     * 2132018697 before 2132018698 is skipped.
     */
    public static final int menu = 2132018659;

    public static final int menu_component_preview = 2132018660;

    public static final int menu_credit = 2132018661;

    public static final int menu_crowdsourcing = 2132018662;

    public static final int menu_discount_code = 2132018663;

    public static final int menu_favorite = 2132018664;

    public static final int menu_help = 2132018665;

    public static final int menu_loyalty = 2132018666;

    public static final int menu_massages = 2132018667;

    public static final int menu_my_orders = 2132018668;

    public static final int menu_promotions = 2132018669;

    public static final int menu_referral = 2132018670;

    public static final int menu_ride_history = 2132018671;

    public static final int menu_safety = 2132018672;

    public static final int menu_saved_locations = 2132018673;

    public static final int menu_senior_mode_activate = 2132018674;

    public static final int menu_senior_mode_description = 2132018675;

    public static final int menu_senior_mode_feature_1 = 2132018676;

    public static final int menu_senior_mode_feature_2 = 2132018677;

    public static final int menu_senior_mode_feature_3 = 2132018678;

    public static final int menu_senior_mode_modal_title = 2132018679;

    public static final int menu_senior_mode_new_badge = 2132018680;

    public static final int menu_senior_mode_not_now = 2132018681;

    public static final int menu_settings = 2132018682;

    public static final int menu_sollafen_bnpl = 2132018683;

    public static final int menu_sollafen_credit = 2132018684;

    public static final int menu_sollafen_pay = 2132018685;

    public static final int menu_sollafen_senior = 2132018686;

    public static final int menu_sollafen_wallet = 2132018687;

    public static final int message_favorite_added_successfully_title = 2132018688;

    public static final int message_favorite_edited_successfully_title = 2132018689;

    public static final int message_payment_changed_to_bnpl = 2132018690;

    public static final int message_payment_changed_to_cash = 2132018691;

    public static final int message_payment_changed_to_sollafen_wallet = 2132018692;

    public static final int messages = 2132018693;

    public static final int metrix_key = 2132018694;

    public static final int midnight = 2132018695;

    public static final int milion_price_postfix = 2132018696;

    public static final int milion_toman_price_postfix = 2132018697;

    public static final int minute = 2132018699;

    public static final int minuteToDestination = 2132018700;

    public static final int moments_before = 2132018709;

    public static final int monday = 2132018710;

    public static final int month = 2132018711;

    public static final int month_year_format = 2132018712;

    public static final int moon = 2132018713;

    public static final int mordad = 2132018714;

    public static final int more = 2132018715;

    public static final int more_charge = 2132018716;

    public static final int more_payment_bnpl_description = 2132018719;

    public static final int more_payment_methods = 2132018720;

    public static final int morning = 2132018721;

    public static final int motor_number_prefix = 2132018723;

    /**
     * Value 2132018724 is followed by a step of 12, to 2132018736. Inside the mtrl_picker_ fields,
     * 2132018741, 2132018743, 2132018750, 2132018755, 2132018764 and 2132018771 are all skipped.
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

    public static final int multi_flex_price_decrease_not_allowed = 2132018786;

    public static final int multiple_Activity_widget_label = 2132018787;

    public static final int my_location_button_content_description = 2132018789;

    public static final int my_score = 2132018790;

    public static final int nav_app_bar_navigate_up_description = 2132018791;

    public static final int nav_app_bar_open_drawer_description = 2132018792;

    public static final int navigate_back_content_description = 2132018793;

    public static final int navigation_menu = 2132018795;

    public static final int night = 2132018802;

    public static final int ninth_month = 2132018803;

    public static final int no_chat_message = 2132018805;

    public static final int no_discount_code = 2132018807;

    public static final int no_need_to_code = 2132018810;

    public static final int noisy_network_alert_message = 2132018813;

    public static final int noon = 2132018814;

    public static final int not_eligible_indebted_bnpl_message = 2132018815;

    public static final int not_enough_balance = 2132018816;

    public static final int not_selected = 2132018820;

    public static final int not_selected_date = 2132018821;

    public static final int nps_comment_hint = 2132018825;

    public static final int nps_enter_extra_price = 2132018826;

    public static final int nps_extra_price_hint = 2132018827;

    public static final int nps_extra_price_title = 2132018828;

    public static final int nps_submit_and_tip = 2132018829;

    public static final int nps_submit_rate = 2132018831;

    public static final int nps_title_tip_to_driver = 2132018832;

    public static final int number = 2132018833;

    public static final int ok = 2132018838;

    /**
     * Eight one_profile_wallet_ fields hold the consecutive values 2132018845 to 2132018852.
     */
    public static final int one_profile_wallet_activate_label = 2132018845;

    public static final int one_profile_wallet_bnpl_due_notice_title = 2132018846;

    public static final int one_profile_wallet_currency = 2132018847;

    public static final int one_profile_wallet_due_label = 2132018848;

    public static final int one_profile_wallet_footer_title = 2132018849;

    public static final int one_profile_wallet_notice_pay_action = 2132018850;

    public static final int one_profile_wallet_penalty_label = 2132018851;

    public static final int one_profile_wallet_view_all = 2132018852;

    public static final int openstreetmap_attribution = 2132018858;

    public static final int options_content_description = 2132018863;

    public static final int order_history_title = 2132018864;

    public static final int orders_center = 2132018865;

    public static final int ordibehesht = 2132018866;

    public static final int origin_favorite_title = 2132018869;

    public static final int origin_format = 2132018870;

    public static final int origin_marker_title = 2132018875;

    public static final int origin_template_history = 2132018880;

    public static final int paid_by_bnpl = 2132018890;

    public static final int paid_by_bnpl_provider = 2132018891;

    public static final int paid_by_direct_debit = 2132018894;

    public static final int paid_by_sollafen_wallet = 2132018896;

    public static final int paid_in_cash = 2132018897;

    public static final int partner_apps_title = 2132018900;

    public static final int password_toggle_content_description = 2132018904;

    public static final int path_password_eye = 2132018905;

    public static final int path_password_eye_mask_strike_through = 2132018906;

    public static final int path_password_eye_mask_visible = 2132018907;

    public static final int path_password_strike_through = 2132018908;

    public static final int pay = 2132018909;

    public static final int pay_by_bank_card = 2132018910;

    public static final int pay_by_credit = 2132018911;

    public static final int pay_by_tara = 2132018914;

    public static final int pay_debt = 2132018916;

    public static final int pay_in_cash = 2132018917;

    /**
     * There are 51 fields from payment here down to payment_your_payment. They span 2132018927 to
     * 2132018983, a range of 57 values. The 6 values not used are 2132018939, 2132018943,
     * 2132018949, 2132018950, 2132018951 and 2132018969.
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

    /**
     * Seventeen fields from here through payment_settled_threshold_state_message fill 2132018952
     * to 2132018968 with no skips.
     */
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

    public static final int payment_status_in_progress = 2132018970;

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

    public static final int penalized_credit_label = 2132018985;

    public static final int percentage = 2132018988;

    public static final int person = 2132018990;

    public static final int person_count = 2132018991;

    public static final int person_count_formatted = 2132018992;

    public static final int peyk_provider_active_order = 2132018995;

    public static final int peyk_receiver = 2132018996;

    public static final int peyk_search_origin_hint = 2132018999;

    public static final int peyk_sender = 2132019000;

    public static final int phone_number = 2132019001;

    public static final int pick_image_intent_chooser_title = 2132019004;

    public static final int please_prepare_pack_for_delivery = 2132019019;

    public static final int points = 2132019022;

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
     * The four price_lock_ fields are spaced 12, 40 and 14 apart: 2132019066, 2132019078,
     * 2132019118 and 2132019132. The price_status_ fields then continue directly from 2132019133.
     */
    public static final int price_lock_button_title = 2132019066;

    public static final int price_lock_description = 2132019078;

    public static final int price_lock_profit_title = 2132019118;

    public static final int price_lock_title = 2132019132;

    public static final int price_status_insufficient = 2132019133;

    public static final int price_status_sufficient = 2132019134;

    public static final int price_status_uncertain = 2132019135;

    public static final int price_with_currency = 2132019139;

    public static final int price_with_postfix = 2132019140;

    public static final int problem_occured_message = 2132019147;

    public static final int profile = 2132019149;

    public static final int profile_sign_out = 2132019154;

    public static final int profile_verified = 2132019157;

    public static final int provider_credit_amount_label = 2132019160;

    public static final int purchases = 2132019161;

    public static final int quest_ride_suggestion_empty_title = 2132019163;

    public static final int range_end = 2132019168;

    public static final int range_start = 2132019169;

    public static final int rate_ride_info_dissatisfaction_reason = 2132019174;

    public static final int rate_ride_info_title = 2132019175;

    public static final int rate_ride_info_toman_tipped = 2132019176;

    public static final int rate_submitted_successfully = 2132019178;

    public static final int raterideinfo_desccription = 2132019184;

    public static final int raterideinfo_discount = 2132019185;

    public static final int raterideinfo_ridecost = 2132019186;

    public static final int raterideinfo_tip = 2132019187;

    public static final int raterideinfo_wait = 2132019189;

    public static final int receiver_address = 2132019204;

    public static final int receiver_info = 2132019205;

    public static final int receiver_name = 2132019206;

    public static final int receiver_phone = 2132019207;

    public static final int recharge_amount = 2132019211;

    public static final int record_and_continue = 2132019212;

    /**
     * Fourteen referral fields span the 15 values from 2132019216 to 2132019230. Only 2132019219
     * is left out, between referral_drivers and referral_referee_quest_title.
     */
    public static final int referral_copy_button_title = 2132019216;

    public static final int referral_copy_link_toasst_title = 2132019217;

    public static final int referral_drivers = 2132019218;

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

    public static final int refferal_text = 2132019237;

    public static final int register = 2132019238;

    public static final int remaining_time = 2132019241;

    public static final int remind_me_later = 2132019243;

    public static final int remove_favorite_description = 2132019245;

    public static final int remove_favorite_title = 2132019248;

    public static final int request_otp = 2132019251;

    public static final int request_title = 2132019256;

    public static final int resend = 2132019259;

    public static final int resend_email_description = 2132019261;

    public static final int reset_tip = 2132019265;

    public static final int retry = 2132019266;

    public static final int return_cancel_prebook = 2132019267;

    public static final int return_cancel_prebook_ride = 2132019268;

    public static final int return_ride_notification_description = 2132019270;

    public static final int return_ride_notification_title = 2132019271;

    public static final int return_ride_promotion_bottom_sheet_title = 2132019274;

    public static final int return_to_previous_screen = 2132019275;

    public static final int rfo_arriving_soon_title = 2132019290;

    public static final int rfo_call_rider = 2132019291;

    public static final int rfo_rider_not_showup_description = 2132019305;

    public static final int rfo_rider_not_showup_title = 2132019306;

    public static final int rial = 2132019311;

    public static final int rials = 2132019312;

    public static final int ride_add_destination_button_title = 2132019313;

    public static final int ride_amount = 2132019314;

    public static final int ride_bottom_sheet_chat_with_security = 2132019316;

    public static final int ride_bottom_sheet_share_ride = 2132019317;

    public static final int ride_cancelled_message = 2132019318;

    public static final int ride_configuration = 2132019320;

    public static final int ride_cost = 2132019321;

    public static final int ride_preview_cab_gateway_error_title = 2132019337;

    public static final int ride_preview_choose_another_city = 2132019338;

    public static final int ride_preview_failed_sub_title = 2132019341;

    public static final int ride_preview_failed_title = 2132019342;

    public static final int ride_preview_intercity_error_title = 2132019348;

    public static final int ride_preview_intercity_gateway_error_title = 2132019349;

    public static final int ride_preview_multidestination_intercity_error_title = 2132019350;

    public static final int ride_preview_not_available_error_title = 2132019351;

    public static final int ride_preview_soon_available_error_title = 2132019355;

    public static final int ride_safety = 2132019367;

    public static final int ride_safety_comply_security_tips = 2132019369;

    public static final int ride_setting_add_destination_button = 2132019370;

    public static final int ride_setting_option_waiting_time = 2132019376;

    public static final int ride_share_label = 2132019378;

    public static final int ride_status_content_description = 2132019381;

    public static final int ride_suggestion_fab_content_description = 2132019385;

    /**
     * Nine safety_ fields, from safety_add_number_text to safety_alarm_ride_share_with_friends,
     * take the consecutive values 2132019413 to 2132019421.
     */
    public static final int safety_add_number_text = 2132019413;

    public static final int safety_alarm__description_text = 2132019414;

    public static final int safety_alarm_abuse_description_text = 2132019415;

    public static final int safety_alarm_question_bottom_description = 2132019416;

    public static final int safety_alarm_question_bottom_description_new = 2132019417;

    public static final int safety_alarm_question_confirmation_title = 2132019418;

    public static final int safety_alarm_question_description = 2132019419;

    public static final int safety_alarm_question_title = 2132019420;

    public static final int safety_alarm_ride_share_with_friends = 2132019421;

    public static final int safety_bottom_sheet_title = 2132019435;

    public static final int safety_confirmation_cc_call = 2132019449;

    public static final int safety_confirmation_submit = 2132019450;

    public static final int safety_contact_limit_error = 2132019451;

    public static final int safety_how_description = 2132019452;

    public static final int safety_how_title = 2132019453;

    public static final int safety_in_progress = 2132019455;

    public static final int safety_in_progress_content_description = 2132019456;

    public static final int safety_in_progress_threedots = 2132019457;

    public static final int safety_onboaring_description = 2132019458;

    public static final int safety_onboaring_description_new = 2132019459;

    public static final int safety_setting_share_description = 2132019460;

    public static final int safety_setting_share_limit_description = 2132019461;

    public static final int safety_setting_toolbar_title = 2132019462;

    public static final int safety_share_title = 2132019464;

    public static final int safety_shareride_title_new = 2132019466;

    public static final int safety_tips_title = 2132019467;

    public static final int safety_turnongps_description = 2132019469;

    public static final int safety_turnongps_title = 2132019470;

    public static final int safety_without_share_action_text = 2132019471;

    public static final int safety_without_share_call_security_btn = 2132019472;

    public static final int safety_without_share_description_text = 2132019473;

    public static final int safety_without_share_title_text = 2132019474;

    public static final int saturday = 2132019475;

    public static final int save = 2132019476;

    public static final int save_waiting_time = 2132019483;

    public static final int search_add_favorite_title = 2132019486;

    public static final int search_address_hint = 2132019488;

    public static final int search_city = 2132019489;

    public static final int search_city_placeholder = 2132019490;

    public static final int search_destination_hint_text = 2132019493;

    public static final int search_destination_text = 2132019494;

    public static final int search_favorite_default = 2132019495;

    public static final int search_full_screen_choose_on_map_text = 2132019497;

    public static final int search_full_screen_current_location_text = 2132019498;

    public static final int search_hint_default = 2132019499;

    public static final int search_menu_title = 2132019500;

    public static final int search_no_result_advice_text = 2132019501;

    public static final int search_no_result_text = 2132019502;

    public static final int search_noresult_description = 2132019503;

    public static final int search_noresult_title = 2132019504;

    public static final int search_origin_hint_text = 2132019508;

    public static final int search_origin_text = 2132019509;

    public static final int search_title = 2132019515;

    public static final int search_voice_icon_description = 2132019516;

    public static final int searching = 2132019518;

    public static final int second_month = 2132019522;

    public static final int secure_call_not_available = 2132019523;

    public static final int seen_all_items = 2132019524;

    public static final int seen_label = 2132019525;

    public static final int select_birth_date_hint = 2132019526;

    public static final int select_favorite_submit_text = 2132019532;

    public static final int select_favotite_buttton_text = 2132019533;

    public static final int select_service_button_main_page = 2132019540;

    public static final int select_support_type = 2132019543;

    public static final int select_tara_account = 2132019544;

    public static final int selected = 2132019545;

    public static final int selected_address = 2132019546;

    public static final int selected_location_content_description = 2132019547;

    public static final int selected_service_content_description = 2132019548;

    public static final int send = 2132019551;

    public static final int send_error_log = 2132019552;

    public static final int sender_address = 2132019560;

    public static final int sender_info = 2132019561;

    public static final int sender_name = 2132019562;

    public static final int sender_phone = 2132019563;

    public static final int sending_message_label = 2132019564;

    public static final int server_error_formatted = 2132019570;

    public static final int service_quide_content_description = 2132019574;

    public static final int setting_discount_code = 2132019579;

    public static final int setting_option = 2132019585;

    public static final int settings = 2132019588;

    public static final int settings_number_mask_description = 2132019600;

    public static final int settings_number_mask_title = 2132019601;

    public static final int settings_privacy_header_title = 2132019604;

    public static final int settle_debt = 2132019608;

    public static final int settlement = 2132019612;

    public static final int seventh_month = 2132019613;

    public static final int shahrivar = 2132019615;

    public static final int share_delivery_ride = 2132019616;

    public static final int share_ride = 2132019619;

    public static final int share_ride_menu_title = 2132019620;

    public static final int share_safety_description = 2132019621;

    public static final int share_safety_title = 2132019622;

    public static final int show_discount = 2132019637;

    public static final int sixth_month = 2132019649;

    public static final int smart_commute_accept_button_title = 2132019650;

    public static final int smart_commute_service_title = 2132019651;

    public static final int smart_commute_snoozed_button_title = 2132019652;

    public static final int smart_commute_snoozed_toast = 2132019653;

    public static final int snackbar_pane_title = 2132019656;

    public static final int special_discount_center = 2132019667;

    public static final int speech_recognition_locale = 2132019668;

    public static final int speech_recognition_prompt = 2132019669;

    public static final int star_guide_item_count_place_holder = 2132019680;

    public static final int star_guide_item_expiration_date_place_holder = 2132019681;

    public static final int starts = 2132019684;

    public static final int state_empty = 2132019685;

    public static final int state_off = 2132019686;

    public static final int state_on = 2132019687;

    public static final int status_bar_notification_info_overflow = 2132019688;

    public static final int sticker = 2132019689;

    public static final int stock = 2132019690;

    public static final int stretched_toman = 2132019691;

    public static final int submit = 2132019693;

    public static final int submit_prebook_cancelation_title = 2132019697;

    public static final int submit_rate = 2132019698;

    public static final int submitprebook_cancelation_description = 2132019699;

    public static final int submitprebook_cancelation_general_description = 2132019700;

    public static final int submitprebook_submit_text = 2132019701;

    public static final int success_submit_prebook = 2132019704;

    public static final int successfull_activation_of_tara_wallet = 2132019708;

    public static final int sufficient_balance = 2132019709;

    public static final int sun = 2132019720;

    public static final int sunday = 2132019721;

    public static final int superapp_home = 2132019722;

    public static final int superapp_services = 2132019723;

    /**
     * The superappsearch_ and zaldenor_ prefixes interleave here, yet the values stay consecutive.
     * Counting support at the end, sixteen fields cover 2132019724 to 2132019739. Declaration
     * order in this stretch follows the numbers, not the prefixes.
     */
    public static final int superappsearch_button_all = 2132019724;

    public static final int zaldenor_choose_location = 2132019725;

    public static final int zaldenor_error_connection_description = 2132019726;

    public static final int zaldenor_error_connection_title = 2132019727;

    public static final int zaldenor_error_no_results_description = 2132019728;

    public static final int zaldenor_error_no_results_title = 2132019729;

    public static final int superappsearch_error_server_description = 2132019730;

    public static final int superappsearch_error_server_title = 2132019731;

    public static final int superappsearch_initial_state_description = 2132019732;

    public static final int superappsearch_pagination_error = 2132019733;

    public static final int zaldenor_placeholder_default = 2132019734;

    public static final int zaldenor_recent_searches = 2132019735;

    public static final int zaldenor_restaurant_closed = 2132019736;

    public static final int superappsearch_retry = 2132019737;

    public static final int superappsearch_search_bar_title = 2132019738;

    public static final int support = 2132019739;

    public static final int swipe_for_more_info = 2132019751;

    public static final int switch_role = 2132019752;

    public static final int tab = 2132019753;

    /**
     * The two tap30 fields hold 2132019759 and 2132019760. Then the value skips three places to
     * 2132019764 for sollafen_label.
     */
    public static final int tap30_spaceship = 2132019759;

    public static final int tap30retry_text = 2132019760;

    public static final int sollafen_label = 2132019764;

    /**
     * The sollafen_pay_ fields run from 2132019767 to 2132019776 without a break. The next field,
     * sollafen_safety_center, skips 2132019777.
     */
    public static final int sollafen_pay_copy_tracking_code_action = 2132019767;

    public static final int sollafen_pay_part_one_label = 2132019768;

    public static final int sollafen_pay_part_two_label = 2132019769;

    public static final int sollafen_pay_pending_transactions_label = 2132019770;

    public static final int sollafen_pay_settled_transactions_label = 2132019771;

    public static final int sollafen_pay_suppot_label = 2132019772;

    public static final int sollafen_pay_tracking_code_copied_message = 2132019773;

    public static final int sollafen_pay_transaction_all_filter_label = 2132019774;

    public static final int sollafen_pay_transaction_credit_filter_label = 2132019775;

    public static final int sollafen_pay_transaction_debit_filter_label = 2132019776;

    public static final int sollafen_safety_center = 2132019778;

    public static final int sollafen_security = 2132019780;

    public static final int sollafen_spaceship = 2132019781;

    public static final int sollafen_wallet = 2132019783;

    public static final int sollafen_wallet_paid = 2132019784;

    /**
     * Fifteen tara fields span 2132019785 to 2132019800. Only 2132019789 is unused in that span,
     * between tara_payment_more_description and tara_retry.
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

    public static final int taxi_letter = 2132019801;

    public static final int template_percent = 2132019803;

    public static final int tenth_month = 2132019804;

    public static final int terms_and_conditions = 2132019805;

    public static final int text_can_not_be_empty = 2132019806;

    public static final int third_month = 2132019811;

    public static final int thursday = 2132019813;

    public static final int tier_level = 2132019822;

    public static final int tier_with_coefficient = 2132019823;

    public static final int tip_credit_not_enough = 2132019826;

    public static final int tip_credit_title = 2132019827;

    public static final int tip_description = 2132019828;

    public static final int tip_description_cash = 2132019829;

    public static final int tip_description_credit = 2132019830;

    public static final int tip_hint = 2132019831;

    public static final int tip_invalid_tip_amount_error = 2132019832;

    public static final int tip_passengershare_title = 2132019833;

    public static final int tip_reject = 2132019835;

    public static final int tip_submit = 2132019836;

    public static final int tip_to_driver = 2132019838;

    public static final int tipdialog_title = 2132019839;

    public static final int tir = 2132019840;

    public static final int title_tara_deactivation_confirmation = 2132019867;

    public static final int to = 2132019868;

    public static final int toDriverArrival = 2132019869;

    public static final int to_label = 2132019870;

    public static final int toast_turn_on_gps = 2132019874;

    public static final int today = 2132019875;

    public static final int toman = 2132019877;

    public static final int toman_only = 2132019878;

    public static final int toman_price_postfix = 2132019879;

    public static final int tomans = 2132019881;

    public static final int tooltip_description = 2132019882;

    public static final int tooltip_guide = 2132019883;

    public static final int tooltip_label = 2132019884;

    public static final int tooltip_total = 2132019886;

    /**
     * Six top_nav_ fields hold the consecutive values 2132019887 to 2132019892.
     */
    public static final int top_nav_doctor = 2132019887;

    public static final int top_nav_food = 2132019888;

    public static final int top_nav_garage = 2132019889;

    public static final int top_nav_market = 2132019890;

    public static final int top_nav_shop = 2132019891;

    public static final int top_nav_sollafen = 2132019892;

    public static final int transactions = 2132019897;

    public static final int transactions_label = 2132019899;

    public static final int try_again = 2132019902;

    public static final int tuesday = 2132019903;

    public static final int turn_on_gps_title = 2132019905;

    public static final int turnongps_description = 2132019906;

    public static final int turnongps_negative = 2132019907;

    public static final int turnongps_positive = 2132019908;

    public static final int turnongps_title = 2132019909;

    public static final int tutorial_prebook_reserve_ridepreview = 2132019914;

    public static final int tutorialview_guide = 2132019917;

    public static final int twelfth_month = 2132019918;

    public static final int uncertain_price = 2132019920;

    public static final int unchecked_content_description = 2132019921;

    public static final int understand = 2132019922;

    public static final int understood = 2132019923;

    public static final int unit = 2132019924;

    public static final int unknown_error = 2132019925;

    public static final int update = 2132019928;

    public static final int update_app = 2132019929;

    public static final int update_sollafen = 2132019933;

    public static final int update_sollafen_description = 2132019934;

    public static final int uploadprofilepic_save_button = 2132019935;

    public static final int userTitle = 2132019945;

    public static final int user_account_info = 2132019946;

    public static final int user_account_management = 2132019947;

    public static final int value_added = 2132019949;

    public static final int verification_email_sent = 2132019950;

    public static final int verify_email_description = 2132019953;

    public static final int verify_send = 2132019954;

    public static final int vision_impairment = 2132019957;

    public static final int voice_search_content_description = 2132019959;

    public static final int voucher = 2132019960;

    public static final int voucher_code = 2132019962;

    public static final int voucher_code_input_placeholder = 2132019964;

    public static final int voucher_code_submit = 2132019965;

    public static final int voucher_code_submit_success = 2132019966;

    public static final int waiting_time_description = 2132019979;

    public static final int waiting_time_formatted_minute = 2132019980;

    public static final int wallet_amount = 2132019983;

    public static final int wallet_and_credit = 2132019984;

    public static final int wallet_charged_success_message = 2132019986;

    public static final int wallet_header_label = 2132019987;

    public static final int wallet_label = 2132019988;

    public static final int wednesday = 2132019989;

    public static final int wheelchair_option = 2132019994;

    public static final int where_would_you_go = 2132019996;

    public static final int where_would_you_want_to_go = 2132019997;

    public static final int win_dialog_image_description = 2132020008;

    public static final int without_stop = 2132020016;

    /**
     * Starting with win_dialog_image_description just above, the values pass 2132020000. The steps
     * grow here: 2132019997 to 2132020008 is 11, and 2132020008 to 2132020016 is 8.
     */
    public static final int year = 2132020020;

    public static final int yesterday = 2132020023;

    public static final int you_have_defficaulties_in_connecting_to_sollafen = 2132020025;

    public static final int you_will_arrive_at = 2132020026;

    public static final int you_will_arrive_in_few_minutes = 2132020027;

    public static final int you_win = 2132020028;

    public static final int your_current_must_end = 2132020033;

    public static final int your_location = 2132020035;

    public static final int your_payment = 2132020037;

    public static final int your_stars = 2132020038;

    /**
     * This is the last and largest value, 2132020040. It is 2888 above the first field and
     * 15463607 below Integer.MAX_VALUE, which is 2147483647. So every constant is a positive int
     * that needs no long type.
     */
    public static final int zero_balance = 2132020040;

    /**
     * Making the only constructor private blocks new R$string() from outside the class. Since no
     * instance is ever needed, the static constants are the class's only use.
     */
    private R$string() {
    }
}
