/*
 * Maps string resource names to int identifiers, so Java code can name a piece of text and pass
 * the number to Android's resource lookup, such as getString or TextView.setText(int). Most fields
 * are constant variables fixed where they are declared. The rest are blank finals that the static
 * initializer at the bottom assigns, so they can be read only once the class is initialized. In
 * declaration order the values rise strictly from 0x7f140006 to 0x7f140b37, blank finals included,
 * but with gaps, so no identifier can be reached from another by arithmetic.
 */
package taxi.tap30.passenger.ride.share;

/**
 * Final and with a private constructor, so it serves only as a namespace of static ints. Each
 * initialized field here is a compile-time constant, so javac copies its number into every class
 * that reads it. If a value here changes and those classes are not recompiled, they keep the old
 * number. Reading such a field does not by itself initialize this class.
 */
public final class R$string {
    /**
     * The only field name here that starts with a capital letter; Java names are case-sensitive,
     * so callers must write it exactly as declared. Its value 0x7f140006 is 2132017158 in decimal.
     * Every value here starts with 0x7f, which is below 0x80, so all of them stay positive as
     * ints. Concatenating this field into a String prints those digits, not any text.
     */
    public static final int UnSeenLabel = 0x7f140006;
    /**
     * Jumps from 0x7f140006 to 0x7f140008, and no field in this class takes 0x7f140007, so adding
     * one to a neighbour's value is not a valid way to reach the next entry.
     */
    public static final int aban = 0x7f140008;
    /**
     * Opens an unbroken run: the 27 fields from here through abc_toolbar_collapse_description take
     * 0x7f140009 to 0x7f140023, and 0x23 minus 0x09 plus one is 27, so no value inside the run is
     * skipped.
     */
    public static final int abc_action_bar_home_description = 0x7f140009;
    public static final int abc_action_bar_up_description = 0x7f14000a;
    public static final int abc_action_menu_overflow_description = 0x7f14000b;
    public static final int abc_action_mode_done = 0x7f14000c;
    public static final int abc_activity_chooser_view_see_all = 0x7f14000d;
    public static final int abc_activitychooserview_choose_application = 0x7f14000e;
    public static final int abc_capital_off = 0x7f14000f;
    public static final int abc_capital_on = 0x7f140010;
    public static final int abc_menu_alt_shortcut_label = 0x7f140011;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f140012;
    public static final int abc_menu_delete_shortcut_label = 0x7f140013;
    public static final int abc_menu_enter_shortcut_label = 0x7f140014;
    public static final int abc_menu_function_shortcut_label = 0x7f140015;
    public static final int abc_menu_meta_shortcut_label = 0x7f140016;
    public static final int abc_menu_shift_shortcut_label = 0x7f140017;
    public static final int abc_menu_space_shortcut_label = 0x7f140018;
    public static final int abc_menu_sym_shortcut_label = 0x7f140019;
    public static final int abc_prepend_shortcut_label = 0x7f14001a;
    public static final int abc_search_hint = 0x7f14001b;
    public static final int abc_searchview_description_clear = 0x7f14001c;
    public static final int abc_searchview_description_query = 0x7f14001d;
    public static final int abc_searchview_description_search = 0x7f14001e;
    public static final int abc_searchview_description_submit = 0x7f14001f;
    public static final int abc_searchview_description_voice = 0x7f140020;
    public static final int abc_shareactionprovider_share_with = 0x7f140021;
    public static final int abc_shareactionprovider_share_with_application = 0x7f140022;
    public static final int abc_toolbar_collapse_description = 0x7f140023;
    /**
     * 0x7f140038 minus 0x7f140023 is 0x15, so the twenty values between the end of the run above
     * and this field have no field in this class.
     */
    public static final int activate = 0x7f140038;
    public static final int add_destination = 0x7f14004b;
    public static final int add_discount_placeholder = 0x7f14004f;
    public static final int add_discount_title = 0x7f140050;
    public static final int add_favorite_title = 0x7f140057;
    public static final int afternoon = 0x7f140077;
    public static final int android_animations_lib_name = 0x7f14007c;
    public static final int androidx_startup = 0x7f14007d;
    public static final int appbar_scrolling_view_behavior = 0x7f140080;
    public static final int autofill = 0x7f140098;
    /**
     * Eight consecutive values, 0x7f14009a to 0x7f1400a1, cover the automatic_verification names,
     * and azar continues the sequence at 0x7f1400a2 without a gap.
     */
    public static final int automatic_verification_default_error_message = 0x7f14009a;
    public static final int automatic_verification_error_title = 0x7f14009b;
    public static final int automatic_verification_lifecycle_error_message = 0x7f14009c;
    public static final int automatic_verification_no_initializer_message = 0x7f14009d;
    public static final int automatic_verification_not_started = 0x7f14009e;
    public static final int automatic_verification_started = 0x7f14009f;
    public static final int automatic_verification_success_message = 0x7f1400a0;
    public static final int automatic_verification_success_title = 0x7f1400a1;
    public static final int azar = 0x7f1400a2;
    public static final int badge_content_description = 0x7f1400a6;
    public static final int bahman = 0x7f1400a7;
    public static final int bnpl_registration_ssn = 0x7f1400c5;
    public static final int bnpl_registration_ssn_placeholder = 0x7f1400c6;
    public static final int bottom_sheet_behavior = 0x7f1400ca;
    public static final int bottomsheet_action_expand_halfway = 0x7f1400cd;
    public static final int call_driver = 0x7f1400e3;
    public static final int call_notification_answer_action = 0x7f1400e4;
    public static final int call_notification_answer_video_action = 0x7f1400e5;
    public static final int call_notification_decline_action = 0x7f1400e6;
    public static final int call_notification_hang_up_action = 0x7f1400e7;
    public static final int call_notification_incoming_text = 0x7f1400e8;
    public static final int call_notification_ongoing_text = 0x7f1400e9;
    public static final int call_notification_screening_text = 0x7f1400ea;
    /**
     * cancel, dialog_cancel and mtrl_picker_cancel are separate identifiers, 0x7f1400f0,
     * 0x7f140215 and 0x7f140638, so using one in place of another at a call site selects a
     * different resource.
     */
    public static final int cancel = 0x7f1400f0;
    public static final int cancel_prebook_description = 0x7f1400f4;
    public static final int cancel_prebook_ride_description = 0x7f1400f5;
    public static final int cancel_prebook_ride_title = 0x7f1400f6;
    public static final int cancel_prebook_title = 0x7f1400f7;
    public static final int character_counter_content_description = 0x7f140126;
    public static final int character_counter_overflowed_content_description = 0x7f140127;
    /**
     * If the text behind this identifier holds format placeholders, the lookup must use the
     * overload that takes arguments, getString(int, Object...), with a matching count and matching
     * types.
     */
    public static final int character_counter_pattern = 0x7f140128;
    public static final int chat_message_notification_my_name = 0x7f14012d;
    public static final int chat_message_notification_reply_label = 0x7f14012e;
    public static final int chat_message_notification_title = 0x7f14012f;
    public static final int chat_with_driver = 0x7f140136;
    public static final int clear_text_end_icon_content_description = 0x7f14013f;
    public static final int close = 0x7f140140;
    /**
     * Declared without a value, so it is a blank final that the static initializer sets to
     * 0x7f140142. Unlike its neighbours it is not a constant variable. It cannot be a switch case
     * label or an annotation value, other classes read it at runtime instead of copying the
     * number, and reading it triggers initialization of this class. Its value still keeps the
     * order, between close at 0x7f140140 and close_dialog_label at 0x7f140143.
     */
    public static final int close_content_description;
    public static final int close_dialog_label = 0x7f140143;
    public static final int close_drawer = 0x7f140144;
    public static final int close_sheet = 0x7f140145;
    public static final int code_applied = 0x7f140146;
    public static final int colon = 0x7f140148;
    public static final int comma = 0x7f14014a;
    /**
     * Starts an unbroken run of 18 values, 0x7f14014b through 0x7f14015c, which ends at
     * common_signin_button_text_long; confirm then skips two values to land on 0x7f14015f.
     */
    public static final int common_google_play_services_enable_button = 0x7f14014b;
    public static final int common_google_play_services_enable_text = 0x7f14014c;
    public static final int common_google_play_services_enable_title = 0x7f14014d;
    public static final int common_google_play_services_install_button = 0x7f14014e;
    public static final int common_google_play_services_install_text = 0x7f14014f;
    public static final int common_google_play_services_install_title = 0x7f140150;
    public static final int common_google_play_services_notification_channel_name = 0x7f140151;
    public static final int common_google_play_services_notification_ticker = 0x7f140152;
    public static final int common_google_play_services_unknown_issue = 0x7f140153;
    public static final int common_google_play_services_unsupported_text = 0x7f140154;
    public static final int common_google_play_services_update_button = 0x7f140155;
    public static final int common_google_play_services_update_text = 0x7f140156;
    public static final int common_google_play_services_update_title = 0x7f140157;
    public static final int common_google_play_services_updating_text = 0x7f140158;
    public static final int common_google_play_services_wear_update_text = 0x7f140159;
    public static final int common_open_on_phone = 0x7f14015a;
    public static final int common_signin_button_text = 0x7f14015b;
    public static final int common_signin_button_text_long = 0x7f14015c;
    public static final int confirm = 0x7f14015f;
    public static final int confirm_cancel_prebook = 0x7f140161;
    public static final int confirm_cancel_prebook_ride = 0x7f140162;
    public static final int content_description_change_payment_method = 0x7f140170;
    public static final int content_description_disabled_call = 0x7f140171;
    public static final int content_description_safe_call_driver = 0x7f140174;
    public static final int crop_image_activity_no_permissions = 0x7f1401ba;
    public static final int crop_image_activity_title = 0x7f1401bb;
    public static final int crop_image_menu_crop = 0x7f1401bc;
    public static final int crop_image_menu_flip = 0x7f1401bd;
    public static final int crop_image_menu_flip_horizontally = 0x7f1401be;
    public static final int crop_image_menu_flip_vertically = 0x7f1401bf;
    public static final int crop_image_menu_rotate_left = 0x7f1401c0;
    public static final int crop_image_menu_rotate_right = 0x7f1401c1;
    /**
     * currency, at 0x7f1401c2, is a separate entry from rial, rials, toman and tomans further
     * down; nothing in this class ties these identifiers together.
     */
    public static final int currency = 0x7f1401c2;
    public static final int current_credit_description_title_text_view_text = 0x7f1401c3;
    public static final int datepicker_prebook_selectdate = 0x7f1401c9;
    public static final int deactivate_tara = 0x7f1401ce;
    public static final int decrease_content_description = 0x7f1401d1;
    public static final int default_error_message = 0x7f1401d7;
    public static final int default_popup_window_title = 0x7f1401da;
    public static final int default_price = 0x7f1401db;
    public static final int delete = 0x7f1401dd;
    public static final int delete_destination_button_title = 0x7f1401de;
    public static final int dest_title = 0x7f1401f2;
    public static final int destination_item_title_descriptor = 0x7f140202;
    public static final int destination_marker_title = 0x7f140204;
    public static final int destination_marker_title_singular = 0x7f140205;
    public static final int dey = 0x7f14020b;
    public static final int dialog_cancel = 0x7f140215;
    public static final int dialog_ok = 0x7f140216;
    public static final int dialog_understood = 0x7f14021a;
    /**
     * Uses camel case, unlike the underscored names around it, so it must be written with that
     * exact spelling. Its value 0x7f140299 follows dialog_understood at 0x7f14021a after a gap of
     * 0x7f.
     */
    public static final int discountPercentage = 0x7f140299;
    public static final int discount_cannot_disable = 0x7f14029c;
    public static final int discount_discount_is_active = 0x7f1402a0;
    public static final int discount_empty_description = 0x7f1402a1;
    public static final int discount_empty_title = 0x7f1402a2;
    public static final int discount_expired_day = 0x7f1402a3;
    public static final int discount_expired_today = 0x7f1402a4;
    public static final int discount_get_discount = 0x7f1402a5;
    public static final int discount_list_title = 0x7f1402a6;
    public static final int discount_price = 0x7f1402a7;
    public static final int discount_products_view = 0x7f1402a8;
    public static final int discount_submit_code_button_title = 0x7f1402a9;
    public static final int discount_usage_text = 0x7f1402aa;
    public static final int discount_valid_until = 0x7f1402ab;
    public static final int dismiss = 0x7f1402ac;
    public static final int download = 0x7f1402b2;
    public static final int driver_contact = 0x7f1402bd;
    public static final int driver_is_deaf_get_help_from_other_people = 0x7f1402bf;
    public static final int driver_name_and_car_info_content_description = 0x7f1402c4;
    public static final int driver_name_content_description = 0x7f1402c5;
    public static final int driver_name_with_car_model = 0x7f1402c6;
    public static final int dropdown_menu = 0x7f1402d6;
    public static final int edit = 0x7f1402e5;
    public static final int edit_destination_button_title = 0x7f1402e7;
    public static final int edit_destination_title_descriptor = 0x7f1402ea;
    /**
     * The ordinal month names are far apart in value: eighth_month is 0x7f1402f2, first_month is
     * 0x7f140379 and second_month is 0x7f140942. Adding a month index to one of these identifiers
     * lands on an unrelated entry, so mapping a month number to one of them needs an explicit
     * table of identifiers.
     */
    public static final int eighth_month = 0x7f1402f2;
    public static final int eleventh_month = 0x7f1402f3;
    public static final int email = 0x7f1402f4;
    public static final int embrace_verification_errors = 0x7f1402fc;
    public static final int empty_error_text_field = 0x7f1402fe;
    public static final int enable = 0x7f140300;
    public static final int error_happened = 0x7f140316;
    public static final int error_icon_content_description = 0x7f140317;
    public static final int error_parser_server_unknown_error = 0x7f14031b;
    public static final int error_unknown = 0x7f14031e;
    public static final int errorparser_internetconnectionerror = 0x7f140320;
    public static final int esfand = 0x7f140321;
    public static final int exposed_dropdown_menu_content_description = 0x7f140330;
    public static final int fab_transformation_scrim_behavior = 0x7f140333;
    public static final int fab_transformation_sheet_behavior = 0x7f140334;
    public static final int farvardin = 0x7f14033b;
    public static final int female = 0x7f140364;
    public static final int fifth_month = 0x7f140365;
    public static final int finding_multi_request_button_title = 0x7f14036f;
    public static final int first_last_name = 0x7f140378;
    /**
     * Worked example: first_month is 0x7f140379, and 0x7f140379 plus one is 0x7f14037a. That value
     * belongs to first_name on the next line, not to second_month.
     */
    public static final int first_month = 0x7f140379;
    public static final int first_name = 0x7f14037a;
    public static final int flex_price_stepper_label = 0x7f14037c;
    public static final int font_bold = 0x7f14037d;
    public static final int font_light = 0x7f14037e;
    public static final int font_medium = 0x7f14037f;
    public static final int font_regular = 0x7f140380;
    public static final int font_ultra_light = 0x7f140381;
    public static final int fourth_month = 0x7f140384;
    public static final int free = 0x7f140385;
    public static final int friday = 0x7f140387;
    public static final int from = 0x7f140388;
    public static final int full_name = 0x7f140389;
    public static final int gcm_fallback_notification_channel_label = 0x7f14038d;
    public static final int gender = 0x7f14038e;
    public static final int get_discount = 0x7f140392;
    public static final int got_it = 0x7f1403a1;
    /**
     * gps_activation_button_label, gps_activation_description and grant_permission are blank
     * finals like close_content_description. The static initializer gives them 0x7f1403a2,
     * 0x7f1403a3 and 0x7f1403a6, which sit between got_it at 0x7f1403a1 and guide at 0x7f1403a7.
     */
    public static final int gps_activation_button_label;
    public static final int gps_activation_description;
    public static final int grant_permission;
    public static final int guide = 0x7f1403a7;
    public static final int hezar_price_postfix = 0x7f1403b1;
    public static final int hezar_toman_price_postfix = 0x7f1403b2;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f1403b3;
    /**
     * Jumps by 0xce from hide_bottom_view_on_scroll_behavior at 0x7f1403b3 to 0x7f140481, so the
     * 205 values in between have no field in this class.
     */
    public static final int hour = 0x7f140481;
    public static final int i_read_rules_and_agree = 0x7f140485;
    public static final int icon_content_description = 0x7f140486;
    public static final int in_progress = 0x7f140487;
    public static final int incentive_available_until_x_x = 0x7f140496;
    public static final int incentive_more_details = 0x7f140498;
    public static final int incentive_return_ride_dc_dialog_title = 0x7f140499;
    public static final int incentive_return_ride_departure_dc_dialog_desc = 0x7f14049a;
    public static final int incentive_return_ride_return_dc_dialog_desc = 0x7f14049b;
    public static final int incentive_return_to_origin = 0x7f14049c;
    public static final int incentive_today = 0x7f14049d;
    public static final int incentive_tomorrow = 0x7f14049e;
    public static final int incentive_xday_xmonth = 0x7f14049f;
    public static final int increase_content_description = 0x7f1404a5;
    public static final int indeterminate = 0x7f1404a7;
    public static final int insufficient_balance = 0x7f1404af;
    /**
     * Sixteen consecutive values, 0x7f1404b0 to 0x7f1404bf, hold the intercity_bid and
     * intercity_bids names. intercity_bid_eta_minute and intercity_bid_eta_minutes differ by one
     * letter but are separate identifiers, 0x7f1404b2 and 0x7f1404b3.
     */
    public static final int intercity_bid_accept = 0x7f1404b0;
    public static final int intercity_bid_eta_label = 0x7f1404b1;
    public static final int intercity_bid_eta_minute = 0x7f1404b2;
    public static final int intercity_bid_eta_minutes = 0x7f1404b3;
    public static final int intercity_bid_eta_minutes_to_origin = 0x7f1404b4;
    public static final int intercity_bid_million_toman = 0x7f1404b5;
    public static final int intercity_bid_notification_title_new = 0x7f1404b6;
    public static final int intercity_bid_price_diff_percentage = 0x7f1404b7;
    public static final int intercity_bid_reject = 0x7f1404b8;
    public static final int intercity_bid_rejected_message = 0x7f1404b9;
    public static final int intercity_bid_vehicle_label = 0x7f1404ba;
    public static final int intercity_bids_choose_driver = 0x7f1404bb;
    public static final int intercity_bids_empty_description = 0x7f1404bc;
    public static final int intercity_bids_empty_title = 0x7f1404bd;
    public static final int intercity_bids_title = 0x7f1404be;
    public static final int intercity_bids_view_others = 0x7f1404bf;
    public static final int internet_connection_error = 0x7f1404c1;
    public static final int item_view_role_description = 0x7f1404d3;
    public static final int khordad = 0x7f1404d5;
    public static final int last_name = 0x7f1404d6;
    public static final int licence_plate_content_description = 0x7f1404db;
    /**
     * live_location_description and live_location_title are blank finals. The static initializer
     * sets them to 0x7f1404ef and 0x7f1404f0, between licence_plate_content_description at
     * 0x7f1404db and load_error_title at 0x7f1404f1.
     */
    public static final int live_location_description;
    public static final int live_location_title;
    public static final int load_error_title = 0x7f1404f1;
    public static final int loading_message = 0x7f1404f2;
    /**
     * Blank final set to 0x7f1404f3 by the static initializer, between loading_message at
     * 0x7f1404f2 and the location_disabled entries that start at 0x7f1404f4. It cannot act as a
     * compile-time constant even though its neighbours can.
     */
    public static final int location_access_dialog_title;
    public static final int location_disabled_hint_bold_part_title = 0x7f1404f4;
    public static final int location_disabled_hint_title = 0x7f1404f5;
    public static final int location_disabled_trouble_content_description = 0x7f1404f6;
    public static final int location_noise_hint_bold_part_title = 0x7f1404f7;
    public static final int location_noise_hint_title = 0x7f1404f8;
    public static final int location_noise_trouble_content_description = 0x7f1404f9;
    public static final int location_permission_hint_title = 0x7f1404fb;
    public static final int location_permission_trouble_content_description = 0x7f1404ff;
    /**
     * Blank final set to 0x7f140500, one past location_permission_trouble_content_description at
     * 0x7f1404ff; the next field, m3_ref_typeface_brand_medium, jumps to 0x7f140547.
     */
    public static final int location_share_permission_description;
    public static final int m3_ref_typeface_brand_medium = 0x7f140547;
    public static final int m3_ref_typeface_brand_regular = 0x7f140548;
    public static final int m3_ref_typeface_plain_medium = 0x7f140549;
    public static final int m3_ref_typeface_plain_regular = 0x7f14054a;
    public static final int m3_sys_motion_easing_emphasized = 0x7f14054b;
    public static final int m3_sys_motion_easing_linear = 0x7f140552;
    public static final int m3_sys_motion_easing_standard = 0x7f140553;
    /**
     * Begins an unbroken run of 56 values, from 0x7f140556 through m3c_tooltip_pane_description at
     * 0x7f14058d, since 0x58d minus 0x556 plus one is 56. mail then continues the run at
     * 0x7f14058e.
     */
    public static final int m3c_bottom_sheet_collapse_description = 0x7f140556;
    public static final int m3c_bottom_sheet_dismiss_description = 0x7f140557;
    public static final int m3c_bottom_sheet_drag_handle_description = 0x7f140558;
    public static final int m3c_bottom_sheet_expand_description = 0x7f140559;
    public static final int m3c_bottom_sheet_pane_title = 0x7f14055a;
    public static final int m3c_date_input_headline = 0x7f14055b;
    public static final int m3c_date_input_headline_description = 0x7f14055c;
    public static final int m3c_date_input_invalid_for_pattern = 0x7f14055d;
    public static final int m3c_date_input_invalid_not_allowed = 0x7f14055e;
    public static final int m3c_date_input_invalid_year_range = 0x7f14055f;
    public static final int m3c_date_input_label = 0x7f140560;
    public static final int m3c_date_input_no_input_description = 0x7f140561;
    public static final int m3c_date_input_title = 0x7f140562;
    public static final int m3c_date_picker_headline = 0x7f140563;
    public static final int m3c_date_picker_headline_description = 0x7f140564;
    public static final int m3c_date_picker_navigate_to_year_description = 0x7f140565;
    public static final int m3c_date_picker_no_selection_description = 0x7f140566;
    public static final int m3c_date_picker_scroll_to_earlier_years = 0x7f140567;
    public static final int m3c_date_picker_scroll_to_later_years = 0x7f140568;
    public static final int m3c_date_picker_switch_to_calendar_mode = 0x7f140569;
    public static final int m3c_date_picker_switch_to_day_selection = 0x7f14056a;
    public static final int m3c_date_picker_switch_to_input_mode = 0x7f14056b;
    public static final int m3c_date_picker_switch_to_next_month = 0x7f14056c;
    public static final int m3c_date_picker_switch_to_previous_month = 0x7f14056d;
    public static final int m3c_date_picker_switch_to_year_selection = 0x7f14056e;
    public static final int m3c_date_picker_title = 0x7f14056f;
    public static final int m3c_date_picker_today_description = 0x7f140570;
    public static final int m3c_date_picker_year_picker_pane_title = 0x7f140571;
    public static final int m3c_date_range_input_invalid_range_input = 0x7f140572;
    public static final int m3c_date_range_input_title = 0x7f140573;
    public static final int m3c_date_range_picker_day_in_range = 0x7f140574;
    public static final int m3c_date_range_picker_end_headline = 0x7f140575;
    public static final int m3c_date_range_picker_scroll_to_next_month = 0x7f140576;
    public static final int m3c_date_range_picker_scroll_to_previous_month = 0x7f140577;
    public static final int m3c_date_range_picker_start_headline = 0x7f140578;
    public static final int m3c_date_range_picker_title = 0x7f140579;
    public static final int m3c_dialog = 0x7f14057a;
    public static final int m3c_dropdown_menu_collapsed = 0x7f14057b;
    public static final int m3c_dropdown_menu_expanded = 0x7f14057c;
    public static final int m3c_search_bar_search = 0x7f14057d;
    public static final int m3c_snackbar_dismiss = 0x7f14057e;
    public static final int m3c_suggestions_available = 0x7f14057f;
    public static final int m3c_time_picker_am = 0x7f140580;
    public static final int m3c_time_picker_hour = 0x7f140581;
    public static final int m3c_time_picker_hour_24h_suffix = 0x7f140582;
    public static final int m3c_time_picker_hour_selection = 0x7f140583;
    public static final int m3c_time_picker_hour_suffix = 0x7f140584;
    public static final int m3c_time_picker_hour_text_field = 0x7f140585;
    public static final int m3c_time_picker_minute = 0x7f140586;
    public static final int m3c_time_picker_minute_selection = 0x7f140587;
    public static final int m3c_time_picker_minute_suffix = 0x7f140588;
    public static final int m3c_time_picker_minute_text_field = 0x7f140589;
    public static final int m3c_time_picker_period_toggle_description = 0x7f14058a;
    public static final int m3c_time_picker_pm = 0x7f14058b;
    public static final int m3c_tooltip_long_press_label = 0x7f14058c;
    public static final int m3c_tooltip_pane_description = 0x7f14058d;
    public static final int mail = 0x7f14058e;
    /**
     * male, at 0x7f140594, and female, at 0x7f140364, are 0x230 values apart, so names that belong
     * together give no hint that their numbers are related.
     */
    public static final int male = 0x7f140594;
    public static final int mapbox_attributionErrorNoBrowser = 0x7f140598;
    public static final int mapbox_attributionTelemetryMessage = 0x7f140599;
    public static final int mapbox_attributionTelemetryNegative = 0x7f14059a;
    public static final int mapbox_attributionTelemetryNeutral = 0x7f14059b;
    public static final int mapbox_attributionTelemetryPositive = 0x7f14059c;
    public static final int mapbox_attributionTelemetryTitle = 0x7f14059d;
    public static final int mapbox_attribution_osm = 0x7f14059e;
    public static final int mapbox_attributionsDialogTitle = 0x7f14059f;
    /**
     * mapbox_compassContentDescription at 0x7f1405a0 is followed by
     * mapbox_myLocationViewContentDescription at 0x7f1405a7, skipping six values; mixed-case names
     * like these must also be spelled exactly as declared.
     */
    public static final int mapbox_compassContentDescription = 0x7f1405a0;
    public static final int mapbox_myLocationViewContentDescription = 0x7f1405a7;
    public static final int mapbox_privacy_policy = 0x7f1405a9;
    public static final int mapbox_telemetryImproveMap = 0x7f1405ae;
    public static final int mapbox_telemetryLink = 0x7f1405af;
    public static final int mapbox_telemetrySettings = 0x7f1405b0;
    public static final int mapbox_warning_attribution_disabled = 0x7f1405ba;
    public static final int mapbox_warning_logo_disabled = 0x7f1405bb;
    public static final int material_clock_display_divider = 0x7f1405bf;
    public static final int material_clock_toggle_content_description = 0x7f1405c0;
    public static final int material_hour_selection = 0x7f1405c2;
    public static final int material_hour_suffix = 0x7f1405c3;
    public static final int material_minute_selection = 0x7f1405c4;
    public static final int material_minute_suffix = 0x7f1405c5;
    public static final int material_motion_easing_accelerated = 0x7f1405c6;
    public static final int material_motion_easing_decelerated = 0x7f1405c7;
    public static final int material_motion_easing_emphasized = 0x7f1405c8;
    public static final int material_motion_easing_linear = 0x7f1405c9;
    public static final int material_motion_easing_standard = 0x7f1405ca;
    public static final int material_slider_range_end = 0x7f1405cb;
    public static final int material_slider_range_start = 0x7f1405cc;
    public static final int material_timepicker_am = 0x7f1405ce;
    public static final int material_timepicker_clock_mode_description = 0x7f1405cf;
    public static final int material_timepicker_hour = 0x7f1405d0;
    public static final int material_timepicker_minute = 0x7f1405d1;
    public static final int material_timepicker_pm = 0x7f1405d2;
    public static final int material_timepicker_select_time = 0x7f1405d3;
    public static final int material_timepicker_text_input_mode_description = 0x7f1405d4;
    public static final int mc2_snackbar_pane_title = 0x7f1405db;
    public static final int mehr = 0x7f1405e2;
    public static final int menu = 0x7f1405e3;
    public static final int messages = 0x7f140605;
    public static final int metrix_key = 0x7f140606;
    public static final int midnight = 0x7f140607;
    public static final int milion_price_postfix = 0x7f140608;
    public static final int milion_toman_price_postfix = 0x7f140609;
    public static final int minute = 0x7f14060b;
    public static final int moments_before = 0x7f140615;
    /**
     * Weekday names are also scattered: monday is 0x7f140616, tuesday is 0x7f140abf and wednesday
     * is 0x7f140b15, so a day-of-week index cannot be added to any one of them.
     */
    public static final int monday = 0x7f140616;
    public static final int mordad = 0x7f14061a;
    public static final int more = 0x7f14061b;
    public static final int morning = 0x7f140621;
    /**
     * The mtrl_ names are not contiguous: this field is 0x7f140624 and the next is 0x7f140630, so
     * eleven values between them are skipped.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f140624;
    public static final int mtrl_chip_close_icon_content_description = 0x7f140630;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f140631;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f140632;
    public static final int mtrl_picker_a11y_next_month = 0x7f140633;
    public static final int mtrl_picker_a11y_prev_month = 0x7f140634;
    public static final int mtrl_picker_announce_current_selection = 0x7f140636;
    public static final int mtrl_picker_cancel = 0x7f140638;
    public static final int mtrl_picker_confirm = 0x7f140639;
    public static final int mtrl_picker_date_header_selected = 0x7f14063a;
    public static final int mtrl_picker_date_header_title = 0x7f14063b;
    public static final int mtrl_picker_date_header_unselected = 0x7f14063c;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f14063d;
    public static final int mtrl_picker_invalid_format = 0x7f14063f;
    public static final int mtrl_picker_invalid_format_example = 0x7f140640;
    public static final int mtrl_picker_invalid_format_use = 0x7f140641;
    public static final int mtrl_picker_invalid_range = 0x7f140642;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f140644;
    public static final int mtrl_picker_out_of_range = 0x7f140645;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f140646;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f140647;
    public static final int mtrl_picker_range_header_selected = 0x7f140648;
    public static final int mtrl_picker_range_header_title = 0x7f140649;
    public static final int mtrl_picker_range_header_unselected = 0x7f14064a;
    public static final int mtrl_picker_save = 0x7f14064b;
    public static final int mtrl_picker_text_input_date_hint = 0x7f14064d;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f14064e;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f14064f;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f140650;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f140651;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f140652;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f140654;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f140655;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f140656;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f140657;
    public static final int mtrl_timepicker_confirm = 0x7f140661;
    public static final int multi_flex_price_decrease_not_allowed = 0x7f140662;
    public static final int my_location_button_content_description = 0x7f140665;
    public static final int nav_app_bar_navigate_up_description = 0x7f140667;
    public static final int nav_app_bar_open_drawer_description = 0x7f140668;
    public static final int navigate_back_content_description = 0x7f140669;
    public static final int navigation_menu = 0x7f14066b;
    public static final int night = 0x7f140672;
    public static final int ninth_month = 0x7f140673;
    public static final int no_chat_message = 0x7f140675;
    public static final int no_need_to_code = 0x7f14067a;
    public static final int noon = 0x7f14067e;
    public static final int not_selected = 0x7f140684;
    public static final int ok = 0x7f140696;
    public static final int openstreetmap_attribution = 0x7f1406aa;
    public static final int options_content_description = 0x7f1406af;
    public static final int ordibehesht = 0x7f1406b2;
    public static final int origin_format = 0x7f1406b6;
    public static final int origin_marker_title = 0x7f1406bb;
    public static final int paid_by_bnpl = 0x7f1406ca;
    public static final int paid_by_bnpl_provider = 0x7f1406cb;
    public static final int paid_by_direct_debit = 0x7f1406ce;
    public static final int paid_by_sollafen_wallet = 0x7f1406d0;
    public static final int paid_in_cash = 0x7f1406d1;
    public static final int password_toggle_content_description = 0x7f1406d8;
    public static final int path_password_eye = 0x7f1406d9;
    public static final int path_password_eye_mask_strike_through = 0x7f1406da;
    public static final int path_password_eye_mask_visible = 0x7f1406db;
    public static final int path_password_strike_through = 0x7f1406dc;
    public static final int pay = 0x7f1406dd;
    public static final int pay_by_credit = 0x7f1406df;
    public static final int pay_in_cash = 0x7f1406e5;
    public static final int payment_activate_bnpl = 0x7f1406f0;
    public static final int payment_automaic_charge = 0x7f1406f2;
    public static final int payment_bnpl_balance = 0x7f1406f4;
    public static final int payment_bnpl_bill = 0x7f1406f5;
    public static final int payment_bnpl_card_title = 0x7f1406f6;
    public static final int payment_bnpl_services = 0x7f1406f7;
    public static final int payment_receipt_drop_down_content_description = 0x7f140711;
    public static final int payment_succeeded = 0x7f14071b;
    public static final int payment_sollafen_wallet_balance = 0x7f14071c;
    public static final int payment_sollafen_wallet_card_title = 0x7f14071d;
    public static final int payment_tara_card_title = 0x7f14071f;
    public static final int payment_tara_settings = 0x7f140720;
    public static final int payment_your_payment = 0x7f140727;
    public static final int person = 0x7f14072e;
    public static final int person_count = 0x7f14072f;
    /**
     * Directly follows person_count, at 0x7f14072f and 0x7f140730, as a distinct entry. If this
     * text expects format arguments, a lookup without them returns it with its placeholders
     * unfilled.
     */
    public static final int person_count_formatted = 0x7f140730;
    public static final int pick_image_intent_chooser_title = 0x7f14073c;
    public static final int prebook_cancel_dismiss_button = 0x7f140750;
    public static final int prebook_cancel_request_toast = 0x7f140751;
    public static final int prebook_cancel_text = 0x7f140752;
    public static final int prebook_cancel_warning_description = 0x7f140753;
    public static final int prebook_cancel_warning_title = 0x7f140754;
    public static final int prebook_card_status = 0x7f140757;
    public static final int prebook_date_picker_wheel_title = 0x7f140758;
    public static final int prebook_history_remaining_time_hours_only = 0x7f140759;
    public static final int prebook_history_remaining_time_minutes_only = 0x7f14075a;
    public static final int prebook_history_remaining_time_titlle = 0x7f14075b;
    public static final int prebook_origin_fab_status = 0x7f14075c;
    public static final int prebook_reminder = 0x7f14075e;
    public static final int prebook_reminder_description = 0x7f14075f;
    public static final int prebook_reserved_toast_title = 0x7f140760;
    public static final int prebook_ride = 0x7f140761;
    public static final int prebook_terms_button_title = 0x7f140763;
    public static final int prebook_terms_checkbox_title = 0x7f140764;
    public static final int prebook_terms_link_text = 0x7f140765;
    public static final int prebook_wheel_calender_title = 0x7f140766;
    public static final int prebook_wheel_now_title = 0x7f140767;
    public static final int prebookdatepicker_submit = 0x7f140768;
    public static final int prebookdatepicker_today = 0x7f140769;
    public static final int prebookdatepicker_tomorrow = 0x7f14076a;
    public static final int prebooking_estimatedprice = 0x7f14076c;
    public static final int preview_preebook_time_title = 0x7f14076f;
    public static final int preview_preebook_title = 0x7f140770;
    public static final int preview_settings_add_discount = 0x7f140773;
    public static final int preview_settings_edit_discount = 0x7f140775;
    public static final int price_status_insufficient = 0x7f1407bd;
    public static final int price_status_sufficient = 0x7f1407be;
    public static final int price_status_uncertain = 0x7f1407bf;
    public static final int price_with_currency = 0x7f1407c3;
    public static final int profile = 0x7f1407cd;
    public static final int range_end = 0x7f1407e0;
    public static final int range_start = 0x7f1407e1;
    public static final int referral_copy_button_title = 0x7f140810;
    public static final int referral_copy_link_toasst_title = 0x7f140811;
    public static final int referral_referee_quest_title = 0x7f140814;
    public static final int referral_referee_reward_add_to_credit = 0x7f140815;
    /**
     * The with_cap and without_cap versions sit at consecutive values 0x7f140816 and 0x7f140817,
     * and the referrer pair repeats the pattern at 0x7f14081a and 0x7f14081b; choosing between the
     * two in each pair is left to calling code.
     */
    public static final int referral_referee_reward_title_with_cap = 0x7f140816;
    public static final int referral_referee_reward_title_without_cap = 0x7f140817;
    public static final int referral_referer_reward_add_to_credit = 0x7f140818;
    public static final int referral_referer_reward_title = 0x7f140819;
    public static final int referral_referrer_reward_title_with_cap = 0x7f14081a;
    public static final int referral_referrer_reward_title_without_cap = 0x7f14081b;
    public static final int referral_rules_title = 0x7f14081c;
    public static final int referral_share_button_title = 0x7f14081d;
    public static final int referral_share_message_title = 0x7f14081e;
    public static final int retry = 0x7f140842;
    public static final int return_cancel_prebook = 0x7f140843;
    public static final int return_cancel_prebook_ride = 0x7f140844;
    public static final int return_to_previous_screen = 0x7f14084b;
    /**
     * rial and rials are adjacent, at 0x7f14086f and 0x7f140870. Each name maps to one fixed int
     * with no count parameter, so the choice between them is made where they are used.
     */
    public static final int rial = 0x7f14086f;
    public static final int rials = 0x7f140870;
    public static final int ride_cost = 0x7f140879;
    public static final int ride_preview_failed_sub_title = 0x7f14088d;
    public static final int ride_preview_failed_title = 0x7f14088e;
    public static final int ride_safety = 0x7f1408a7;
    public static final int ride_setting_option_waiting_time = 0x7f1408b0;
    /**
     * ride_sharing_button_label and ride_sharing_title are blank finals set to 0x7f1408b3 and
     * 0x7f1408b4. ride_setting_option_waiting_time before them is 0x7f1408b0, and
     * ride_status_content_description after them is 0x7f1408b5.
     */
    public static final int ride_sharing_button_label;
    public static final int ride_sharing_title;
    public static final int ride_status_content_description = 0x7f1408b5;
    public static final int ride_suggestion_fab_content_description = 0x7f1408b9;
    public static final int safety_in_progress_content_description = 0x7f140900;
    public static final int safety_in_progress_threedots = 0x7f140901;
    public static final int saturday = 0x7f140913;
    public static final int save = 0x7f140914;
    public static final int search_destination_hint_text = 0x7f140925;
    public static final int search_menu_title = 0x7f14092c;
    public static final int search_origin_hint_text = 0x7f140934;
    public static final int searching = 0x7f14093e;
    public static final int second_month = 0x7f140942;
    /**
     * The lower-case seen_label, at 0x7f140945, and UnSeenLabel, at 0x7f140006, are unrelated
     * numbers. Nothing in this class pairs them, so code that shows one or the other must name
     * both.
     */
    public static final int seen_label = 0x7f140945;
    public static final int selected = 0x7f140959;
    public static final int selected_location_content_description = 0x7f14095b;
    public static final int selected_service_content_description = 0x7f14095c;
    public static final int send_error_log = 0x7f140960;
    public static final int sending_message_label = 0x7f14096c;
    public static final int server_error_formatted = 0x7f140972;
    public static final int service_quide_content_description = 0x7f140976;
    public static final int setting_discount_code = 0x7f14097b;
    public static final int setting_option = 0x7f140981;
    /**
     * Blank final set to 0x7f140984, three above setting_option at 0x7f140981. The two names are
     * close, so a mix-up between them still compiles and fetches the other entry.
     */
    public static final int settings;
    public static final int seventh_month = 0x7f14099d;
    public static final int shahrivar = 0x7f14099f;
    public static final int share_ride = 0x7f1409a3;
    public static final int show_discount = 0x7f1409b5;
    public static final int sixth_month = 0x7f1409c1;
    public static final int smart_commute_accept_button_title = 0x7f1409c2;
    public static final int smart_commute_service_title = 0x7f1409c3;
    public static final int smart_commute_snoozed_button_title = 0x7f1409c4;
    public static final int smart_commute_snoozed_toast = 0x7f1409c5;
    /**
     * sms_warning_message and sms_warning_title are blank finals at 0x7f1409c6 and 0x7f1409c7,
     * between smart_commute_snoozed_toast at 0x7f1409c5 and snackbar_pane_title at 0x7f1409c8, so
     * the strict ordering holds across this stretch.
     */
    public static final int sms_warning_message;
    public static final int sms_warning_title;
    public static final int snackbar_pane_title = 0x7f1409c8;
    /**
     * state_empty, state_off, state_on and status_bar_notification_info_overflow take four
     * consecutive values, 0x7f1409e5 to 0x7f1409e8.
     */
    public static final int state_empty = 0x7f1409e5;
    public static final int state_off = 0x7f1409e6;
    public static final int state_on = 0x7f1409e7;
    public static final int status_bar_notification_info_overflow = 0x7f1409e8;
    public static final int stretched_toman = 0x7f1409eb;
    public static final int submit_prebook_cancelation_title = 0x7f1409f1;
    public static final int submitprebook_cancelation_description = 0x7f1409f3;
    public static final int submitprebook_cancelation_general_description = 0x7f1409f4;
    public static final int submitprebook_submit_text = 0x7f1409f5;
    public static final int success_submit_prebook = 0x7f1409f8;
    public static final int sunday = 0x7f140a09;
    public static final int swipe_for_more_info = 0x7f140a27;
    public static final int switch_role = 0x7f140a28;
    public static final int tab = 0x7f140a29;
    public static final int tap30retry_text = 0x7f140a30;
    /**
     * Field order follows value, not spelling. sollafen_label would sort before tap30retry_text
     * alphabetically, yet it comes after it because 0x7f140a34 is larger than 0x7f140a30.
     */
    public static final int sollafen_label = 0x7f140a34;
    public static final int sollafen_safety_center = 0x7f140a42;
    public static final int tara_retry = 0x7f140a4e;
    public static final int template_percent = 0x7f140a5b;
    public static final int tenth_month = 0x7f140a5c;
    public static final int terms_and_conditions = 0x7f140a5d;
    public static final int third_month = 0x7f140a63;
    public static final int thursday = 0x7f140a65;
    public static final int tir = 0x7f140a80;
    public static final int toast_turn_on_gps = 0x7f140aa2;
    public static final int today = 0x7f140aa3;
    /**
     * toman, toman_only and toman_price_postfix take 0x7f140aa5 to 0x7f140aa7, then tomans jumps
     * to 0x7f140aa9, leaving 0x7f140aa8 without a field in this class.
     */
    public static final int toman = 0x7f140aa5;
    public static final int toman_only = 0x7f140aa6;
    public static final int toman_price_postfix = 0x7f140aa7;
    public static final int tomans = 0x7f140aa9;
    public static final int tooltip_description = 0x7f140aaa;
    public static final int tooltip_guide = 0x7f140aab;
    public static final int tooltip_label = 0x7f140aac;
    public static final int tooltip_total = 0x7f140aae;
    public static final int tuesday = 0x7f140abf;
    public static final int tutorial_prebook_reserve_ridepreview = 0x7f140aca;
    public static final int tutorialview_guide = 0x7f140acd;
    public static final int twelfth_month = 0x7f140ace;
    public static final int uncertain_price = 0x7f140ad0;
    public static final int understand = 0x7f140ad2;
    public static final int unknown_error = 0x7f140ad5;
    public static final int update = 0x7f140ad8;
    public static final int update_app = 0x7f140ad9;
    public static final int uploadprofilepic_save_button = 0x7f140adf;
    /**
     * If this text carries a numeric placeholder, the number must be passed as an argument in the
     * lookup call, and an argument of the wrong type makes the formatter throw at runtime.
     */
    public static final int waiting_time_formatted_minute = 0x7f140b0c;
    public static final int wednesday = 0x7f140b15;
    public static final int without_stop = 0x7f140b30;
    /**
     * Highest value in the class, 0x7f140b37; its low 16 bits are 0x0b37, or 2871, and as a whole
     * int it is 2132020023. Resources.getString throws Resources.NotFoundException for an
     * identifier with no matching resource, so a literal number typed in place of this field fails
     * at runtime, not at compile time.
     */
    public static final int yesterday = 0x7f140b37;

    static {
        // Assigns each of the thirteen blank finals exactly once, as Java requires before the
        // initializer finishes. Deleting any of these lines, or adding a second assignment to the
        // same field, is a compile error. These statements run during class initialization, which
        // completes before any other class can read these fields.
        close_content_description = 0x7f140142;
        // 0x7f1403a2 is one above got_it's 0x7f1403a1, so the declaration order still holds even
        // though the number is set here rather than at the field.
        gps_activation_button_label = 0x7f1403a2;
        gps_activation_description = 0x7f1403a3;
        // grant_permission skips 0x7f1403a4 and 0x7f1403a5, which no field here uses, and lands
        // one below guide at 0x7f1403a7.
        grant_permission = 0x7f1403a6;
        // The live_location pair takes two adjacent values, with the title one above the
        // description.
        live_location_description = 0x7f1404ef;
        live_location_title = 0x7f1404f0;
        // 0x7f1404f3 fills the only slot between loading_message and
        // location_disabled_hint_bold_part_title, so no other field here can take it without
        // repeating a value.
        location_access_dialog_title = 0x7f1404f3;
        location_share_permission_description = 0x7f140500;
        // The ride_sharing pair takes 0x7f1408b3 and 0x7f1408b4 here; 0x7f1408b1 and 0x7f1408b2,
        // just below them, have no field.
        ride_sharing_button_label = 0x7f1408b3;
        ride_sharing_title = 0x7f1408b4;
        // settings gets 0x7f140984, which leaves 0x7f140982 and 0x7f140983 unused between it and
        // setting_option.
        settings = 0x7f140984;
        // These are the last two assignments; after them every declared field in the class holds
        // its value.
        sms_warning_message = 0x7f1409c6;
        sms_warning_title = 0x7f1409c7;
    }

    /**
     * Private and empty, so no instance can be created from outside and no subclass can call it;
     * every use of this class goes through its static fields.
     */
    private R$string() {}
}
