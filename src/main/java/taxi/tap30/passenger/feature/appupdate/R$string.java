/*
 * Maps string resource names to the int IDs that the Android resource system uses to find their
 * text, so code can pass an ID such as R$string.retry to a Context or Resources lookup and get the
 * text at runtime. The class holds no text and no mutable state, only static int values. All
 * fields but one are compile-time constants, which javac copies straight into every class that
 * reads them. download_apk_file is set in the static initializer instead and is read from this
 * class at runtime.
 */
package taxi.tap30.passenger.feature.appupdate;

/**
 * Declared final and given only a private constructor, so it can neither be subclassed nor
 * instantiated; callers read its values only through static access such as R$string.ok, and no
 * instance state exists to share or synchronize.
 */
public final class R$string {
    /**
     * Each value shares the upper half 0x7F14 and differs in the low 16 bits. For example,
     * 0x7F140006 is 0x7F14 × 65536 + 6 = 2,132,017,158, a positive int because the top bit of 0x7F
     * is clear. UnSeenLabel sorts before aban because 'U' (0x55) precedes 'a' (0x61), and it also
     * holds the lowest value here. It is a separate key from seen_label, since Java names are
     * case-sensitive.
     */
    public static final int UnSeenLabel = 0x7F140006;
    /**
     * Because this field and the others like it are static final ints with constant initializers,
     * javac inlines the number into each class that reads it. If a value here changes, callers
     * compiled against the old value keep the old number until they are recompiled too.
     */
    public static final int aban = 0x7F140008;
    /**
     * The abc_ entries run 0x7F140009 through 0x7F140023 with no gaps: 0x23 − 0x09 + 1 = 27 values
     * for the 27 names on these lines, each one higher than the line above.
     */
    public static final int abc_action_bar_home_description = 0x7F140009;
    public static final int abc_action_bar_up_description = 0x7F14000A;
    public static final int abc_action_menu_overflow_description = 0x7F14000B;
    public static final int abc_action_mode_done = 0x7F14000C;
    public static final int abc_activity_chooser_view_see_all = 0x7F14000D;
    public static final int abc_activitychooserview_choose_application = 0x7F14000E;
    public static final int abc_capital_off = 0x7F14000F;
    public static final int abc_capital_on = 0x7F140010;
    public static final int abc_menu_alt_shortcut_label = 0x7F140011;
    public static final int abc_menu_ctrl_shortcut_label = 0x7F140012;
    public static final int abc_menu_delete_shortcut_label = 0x7F140013;
    public static final int abc_menu_enter_shortcut_label = 0x7F140014;
    public static final int abc_menu_function_shortcut_label = 0x7F140015;
    public static final int abc_menu_meta_shortcut_label = 0x7F140016;
    public static final int abc_menu_shift_shortcut_label = 0x7F140017;
    public static final int abc_menu_space_shortcut_label = 0x7F140018;
    public static final int abc_menu_sym_shortcut_label = 0x7F140019;
    public static final int abc_prepend_shortcut_label = 0x7F14001A;
    public static final int abc_search_hint = 0x7F14001B;
    public static final int abc_searchview_description_clear = 0x7F14001C;
    public static final int abc_searchview_description_query = 0x7F14001D;
    public static final int abc_searchview_description_search = 0x7F14001E;
    public static final int abc_searchview_description_submit = 0x7F14001F;
    public static final int abc_searchview_description_voice = 0x7F140020;
    public static final int abc_shareactionprovider_share_with = 0x7F140021;
    public static final int abc_shareactionprovider_share_with_application = 0x7F140022;
    public static final int abc_toolbar_collapse_description = 0x7F140023;
    /**
     * After abc_toolbar_collapse_description at 0x...23, activate jumps to 0x...38, a gap of 21.
     * Neighbouring names need not hold neighbouring values, so code must read the named field
     * rather than adding an offset to another ID.
     */
    public static final int activate = 0x7F140038;
    public static final int add_destination = 0x7F14004B;
    public static final int afternoon = 0x7F140077;
    public static final int android_animations_lib_name = 0x7F14007C;
    public static final int androidx_startup = 0x7F14007D;
    public static final int app_name = 0x7F14007F;
    public static final int appbar_scrolling_view_behavior = 0x7F140080;
    public static final int autofill = 0x7F140098;
    /**
     * The automatic_verification_ names take the eight consecutive values 0x...9A through 0x...A1.
     * Each is still a separate key, and none is derived from another at runtime.
     */
    public static final int automatic_verification_default_error_message = 0x7F14009A;
    public static final int automatic_verification_error_title = 0x7F14009B;
    public static final int automatic_verification_lifecycle_error_message = 0x7F14009C;
    public static final int automatic_verification_no_initializer_message = 0x7F14009D;
    public static final int automatic_verification_not_started = 0x7F14009E;
    public static final int automatic_verification_started = 0x7F14009F;
    public static final int automatic_verification_success_message = 0x7F1400A0;
    public static final int automatic_verification_success_title = 0x7F1400A1;
    public static final int azar = 0x7F1400A2;
    public static final int badge_content_description = 0x7F1400A6;
    public static final int bahman = 0x7F1400A7;
    /**
     * bnpl_registration_ssn and its _placeholder sibling sit one apart, 0x...C5 and 0x...C6. That
     * adjacency comes from the listing order, not from any link the code makes between them.
     */
    public static final int bnpl_registration_ssn = 0x7F1400C5;
    public static final int bnpl_registration_ssn_placeholder = 0x7F1400C6;
    public static final int bottom_sheet_behavior = 0x7F1400CA;
    public static final int bottomsheet_action_expand_halfway = 0x7F1400CD;
    /**
     * The call_notification_ entries fill 0x...E4 through 0x...EA, seven consecutive values.
     * call_driver just before them at 0x...E3 continues the run, so eight adjacent IDs begin here.
     */
    public static final int call_driver = 0x7F1400E3;
    public static final int call_notification_answer_action = 0x7F1400E4;
    public static final int call_notification_answer_video_action = 0x7F1400E5;
    public static final int call_notification_decline_action = 0x7F1400E6;
    public static final int call_notification_hang_up_action = 0x7F1400E7;
    public static final int call_notification_incoming_text = 0x7F1400E8;
    public static final int call_notification_ongoing_text = 0x7F1400E9;
    public static final int call_notification_screening_text = 0x7F1400EA;
    /**
     * cancel (0x...F0) and dialog_cancel (0x7F140215) are different keys with different values. A
     * caller that passes one where the other was meant still gets valid text, just from the other
     * entry, and no error is raised.
     */
    public static final int cancel = 0x7F1400F0;
    public static final int cancel_prebook_description = 0x7F1400F4;
    public static final int cancel_prebook_ride_description = 0x7F1400F5;
    public static final int cancel_prebook_ride_title = 0x7F1400F6;
    public static final int cancel_prebook_title = 0x7F1400F7;
    /**
     * The three character_counter_ entries are 0x...126, 0x...127 and 0x...128; the low half goes
     * past 0xFF here, which shows these numbers are 16-bit entry indexes and not single bytes.
     */
    public static final int character_counter_content_description = 0x7F140126;
    public static final int character_counter_overflowed_content_description = 0x7F140127;
    public static final int character_counter_pattern = 0x7F140128;
    public static final int chat_message_notification_my_name = 0x7F14012D;
    public static final int chat_message_notification_reply_label = 0x7F14012E;
    public static final int chat_message_notification_title = 0x7F14012F;
    public static final int chat_with_driver = 0x7F140136;
    public static final int clear_text_end_icon_content_description = 0x7F14013F;
    public static final int close = 0x7F140140;
    public static final int close_content_description = 0x7F140142;
    public static final int close_drawer = 0x7F140144;
    public static final int close_sheet = 0x7F140145;
    public static final int colon = 0x7F140148;
    public static final int comma = 0x7F14014A;
    /**
     * The common_ run covers 0x...14B to 0x...15C, eighteen consecutive values including
     * common_open_on_phone and the two signin entries. The block does not start on a round number,
     * so nothing can be computed from a base ID.
     */
    public static final int common_google_play_services_enable_button = 0x7F14014B;
    public static final int common_google_play_services_enable_text = 0x7F14014C;
    public static final int common_google_play_services_enable_title = 0x7F14014D;
    public static final int common_google_play_services_install_button = 0x7F14014E;
    public static final int common_google_play_services_install_text = 0x7F14014F;
    public static final int common_google_play_services_install_title = 0x7F140150;
    public static final int common_google_play_services_notification_channel_name = 0x7F140151;
    public static final int common_google_play_services_notification_ticker = 0x7F140152;
    public static final int common_google_play_services_unknown_issue = 0x7F140153;
    public static final int common_google_play_services_unsupported_text = 0x7F140154;
    public static final int common_google_play_services_update_button = 0x7F140155;
    public static final int common_google_play_services_update_text = 0x7F140156;
    public static final int common_google_play_services_update_title = 0x7F140157;
    public static final int common_google_play_services_updating_text = 0x7F140158;
    public static final int common_google_play_services_wear_update_text = 0x7F140159;
    public static final int common_open_on_phone = 0x7F14015A;
    public static final int common_signin_button_text = 0x7F14015B;
    public static final int common_signin_button_text_long = 0x7F14015C;
    public static final int confirm = 0x7F14015F;
    public static final int confirm_cancel_prebook = 0x7F140161;
    public static final int confirm_cancel_prebook_ride = 0x7F140162;
    public static final int content_description_change_payment_method = 0x7F140170;
    public static final int content_description_disabled_call = 0x7F140171;
    public static final int content_description_safe_call_driver = 0x7F140174;
    /**
     * crop_image_ names fill 0x...1BA to 0x...1C1, and currency and
     * current_credit_description_title_text_view_text follow at 0x...1C2 and 0x...1C3, so this
     * span of ten values has no gaps.
     */
    public static final int crop_image_activity_no_permissions = 0x7F1401BA;
    public static final int crop_image_activity_title = 0x7F1401BB;
    public static final int crop_image_menu_crop = 0x7F1401BC;
    public static final int crop_image_menu_flip = 0x7F1401BD;
    public static final int crop_image_menu_flip_horizontally = 0x7F1401BE;
    public static final int crop_image_menu_flip_vertically = 0x7F1401BF;
    public static final int crop_image_menu_rotate_left = 0x7F1401C0;
    public static final int crop_image_menu_rotate_right = 0x7F1401C1;
    public static final int currency = 0x7F1401C2;
    public static final int current_credit_description_title_text_view_text = 0x7F1401C3;
    public static final int datepicker_prebook_selectdate = 0x7F1401C9;
    public static final int deactivate_tara = 0x7F1401CE;
    public static final int decrease_content_description = 0x7F1401D1;
    public static final int default_error_message = 0x7F1401D7;
    public static final int default_popup_window_title = 0x7F1401DA;
    public static final int default_price = 0x7F1401DB;
    public static final int delete = 0x7F1401DD;
    public static final int delete_destination_button_title = 0x7F1401DE;
    public static final int dest_title = 0x7F1401F2;
    public static final int destination_item_title_descriptor = 0x7F140202;
    public static final int destination_marker_title = 0x7F140204;
    public static final int destination_marker_title_singular = 0x7F140205;
    public static final int dey = 0x7F14020B;
    /**
     * dialog_cancel and dialog_ok are adjacent (0x...215, 0x...216), but dialog_understood jumps
     * to 0x...21A. Code that iterates dialog IDs by incrementing would reach values not named
     * here.
     */
    public static final int dialog_cancel = 0x7F140215;
    public static final int dialog_ok = 0x7F140216;
    public static final int dialog_understood = 0x7F14021A;
    /**
     * discountPercentage uses camelCase among snake_case names and still sorts before
     * discount_price, because 'P' (0x50) comes before '_' (0x5F); its value 0x...299 is likewise
     * below 0x...2A7.
     */
    public static final int discountPercentage = 0x7F140299;
    public static final int discount_price = 0x7F1402A7;
    public static final int dismiss = 0x7F1402AC;
    public static final int download = 0x7F1402B2;
    /**
     * A blank final with no initializer here, so it is not a constant variable; javac requires
     * exactly one assignment, which the static block supplies. Reads compile to a field access
     * rather than an inlined number, so this field cannot appear as a switch case label. Its value
     * is fixed only once this class is initialized.
     */
    public static final int download_apk_file;
    public static final int driver_contact = 0x7F1402BD;
    public static final int driver_is_deaf_get_help_from_other_people = 0x7F1402BF;
    public static final int driver_name_and_car_info_content_description = 0x7F1402C4;
    public static final int driver_name_content_description = 0x7F1402C5;
    public static final int driver_name_with_car_model = 0x7F1402C6;
    public static final int dropdown_menu = 0x7F1402D6;
    public static final int edit = 0x7F1402E5;
    public static final int edit_destination_button_title = 0x7F1402E7;
    public static final int edit_destination_title_descriptor = 0x7F1402EA;
    /**
     * The _month names are scattered by spelling, not by month order: first_month is 0x7F140379
     * but second_month is 0x7F140942. The ID of month n therefore cannot be found by adding n to
     * first_month; a lookup table of these fields is needed.
     */
    public static final int eighth_month = 0x7F1402F2;
    public static final int eleventh_month = 0x7F1402F3;
    public static final int email = 0x7F1402F4;
    public static final int embrace_verification_errors = 0x7F1402FC;
    public static final int empty_error_text_field = 0x7F1402FE;
    public static final int enable = 0x7F140300;
    public static final int error_happened = 0x7F140316;
    public static final int error_icon_content_description = 0x7F140317;
    public static final int error_parser_server_unknown_error = 0x7F14031B;
    public static final int error_unknown = 0x7F14031E;
    public static final int errorparser_internetconnectionerror = 0x7F140320;
    public static final int esfand = 0x7F140321;
    public static final int exposed_dropdown_menu_content_description = 0x7F140330;
    public static final int fab_transformation_scrim_behavior = 0x7F140333;
    public static final int fab_transformation_sheet_behavior = 0x7F140334;
    public static final int farvardin = 0x7F14033B;
    public static final int female = 0x7F140364;
    public static final int fifth_month = 0x7F140365;
    public static final int finding_multi_request_button_title = 0x7F14036F;
    public static final int first_last_name = 0x7F140378;
    public static final int first_month = 0x7F140379;
    public static final int first_name = 0x7F14037A;
    /**
     * The five font_ names take 0x...37D through 0x...381 consecutively. They are string keys in
     * this class and not font resources, so they go to a string lookup and not a typeface lookup.
     */
    public static final int font_bold = 0x7F14037D;
    public static final int font_light = 0x7F14037E;
    public static final int font_medium = 0x7F14037F;
    public static final int font_regular = 0x7F140380;
    public static final int font_ultra_light = 0x7F140381;
    public static final int fourth_month = 0x7F140384;
    /**
     * Weekday names likewise sort by spelling: friday 0x...387, monday 0x...616, saturday
     * 0x...913, sunday 0xA09, thursday 0xA65, tuesday 0xABF, wednesday 0xB15. Code that needs
     * calendar order must list these fields in that order itself.
     */
    public static final int friday = 0x7F140387;
    public static final int from = 0x7F140388;
    public static final int full_name = 0x7F140389;
    public static final int gcm_fallback_notification_channel_label = 0x7F14038D;
    public static final int gender = 0x7F14038E;
    public static final int got_it = 0x7F1403A1;
    public static final int guide = 0x7F1403A7;
    public static final int hezar_toman_price_postfix = 0x7F1403B2;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7F1403B3;
    /**
     * hour at 0x...481 follows hide_bottom_view_on_scroll_behavior at 0x...3B3, a gap of 0x481 −
     * 0x3B3 = 206 values. Order and spacing cannot be used to tell which names exist.
     */
    public static final int hour = 0x7F140481;
    public static final int i_read_rules_and_agree = 0x7F140485;
    public static final int icon_content_description = 0x7F140486;
    public static final int in_progress = 0x7F140487;
    public static final int increase_content_description = 0x7F1404A5;
    public static final int indeterminate = 0x7F1404A7;
    public static final int insufficient_balance = 0x7F1404AF;
    /**
     * The intercity_bid and intercity_bids names run from 0x...4B0 to 0x...4BF, sixteen values for
     * sixteen lines with none skipped.
     */
    public static final int intercity_bid_accept = 0x7F1404B0;
    public static final int intercity_bid_eta_label = 0x7F1404B1;
    public static final int intercity_bid_eta_minute = 0x7F1404B2;
    public static final int intercity_bid_eta_minutes = 0x7F1404B3;
    public static final int intercity_bid_eta_minutes_to_origin = 0x7F1404B4;
    public static final int intercity_bid_million_toman = 0x7F1404B5;
    public static final int intercity_bid_notification_title_new = 0x7F1404B6;
    public static final int intercity_bid_price_diff_percentage = 0x7F1404B7;
    public static final int intercity_bid_reject = 0x7F1404B8;
    public static final int intercity_bid_rejected_message = 0x7F1404B9;
    public static final int intercity_bid_vehicle_label = 0x7F1404BA;
    public static final int intercity_bids_choose_driver = 0x7F1404BB;
    public static final int intercity_bids_empty_description = 0x7F1404BC;
    public static final int intercity_bids_empty_title = 0x7F1404BD;
    public static final int intercity_bids_title = 0x7F1404BE;
    public static final int intercity_bids_view_others = 0x7F1404BF;
    /**
     * internet_connection_error (0x...4C1) and errorparser_internetconnectionerror (0x...320) are
     * two distinct keys. Choosing one or the other selects a different resource entry even if the
     * texts match.
     */
    public static final int internet_connection_error = 0x7F1404C1;
    public static final int item_view_role_description = 0x7F1404D3;
    public static final int khordad = 0x7F1404D5;
    public static final int last_name = 0x7F1404D6;
    public static final int licence_plate_content_description = 0x7F1404DB;
    public static final int load_error_title = 0x7F1404F1;
    public static final int loading_message = 0x7F1404F2;
    public static final int location_disabled_hint_bold_part_title = 0x7F1404F4;
    public static final int location_disabled_hint_title = 0x7F1404F5;
    public static final int location_disabled_trouble_content_description = 0x7F1404F6;
    public static final int location_noise_hint_bold_part_title = 0x7F1404F7;
    public static final int location_noise_hint_title = 0x7F1404F8;
    public static final int location_noise_trouble_content_description = 0x7F1404F9;
    public static final int location_permission_hint_title = 0x7F1404FB;
    public static final int location_permission_trouble_content_description = 0x7F1404FF;
    /**
     * The m3_ entries run 0x...547 to 0x...54B and then jump to 0x...552, so the
     * m3_sys_motion_easing_ names are not contiguous even though they share a prefix.
     */
    public static final int m3_ref_typeface_brand_medium = 0x7F140547;
    public static final int m3_ref_typeface_brand_regular = 0x7F140548;
    public static final int m3_ref_typeface_plain_medium = 0x7F140549;
    public static final int m3_ref_typeface_plain_regular = 0x7F14054A;
    public static final int m3_sys_motion_easing_emphasized = 0x7F14054B;
    public static final int m3_sys_motion_easing_linear = 0x7F140552;
    public static final int m3_sys_motion_easing_standard = 0x7F140553;
    public static final int mail = 0x7F14058E;
    public static final int male = 0x7F140594;
    /**
     * Sixteen mapbox_ names range from 0x...598 to 0x...5BB with several gaps, for example
     * 0x...5A0 to 0x...5A7. Callers must always use the field, never the previous value plus one.
     */
    public static final int mapbox_attributionErrorNoBrowser = 0x7F140598;
    public static final int mapbox_attributionTelemetryMessage = 0x7F140599;
    public static final int mapbox_attributionTelemetryNegative = 0x7F14059A;
    public static final int mapbox_attributionTelemetryNeutral = 0x7F14059B;
    public static final int mapbox_attributionTelemetryPositive = 0x7F14059C;
    public static final int mapbox_attributionTelemetryTitle = 0x7F14059D;
    public static final int mapbox_attribution_osm = 0x7F14059E;
    public static final int mapbox_attributionsDialogTitle = 0x7F14059F;
    public static final int mapbox_compassContentDescription = 0x7F1405A0;
    public static final int mapbox_myLocationViewContentDescription = 0x7F1405A7;
    public static final int mapbox_privacy_policy = 0x7F1405A9;
    public static final int mapbox_telemetryImproveMap = 0x7F1405AE;
    public static final int mapbox_telemetryLink = 0x7F1405AF;
    public static final int mapbox_telemetrySettings = 0x7F1405B0;
    public static final int mapbox_warning_attribution_disabled = 0x7F1405BA;
    public static final int mapbox_warning_logo_disabled = 0x7F1405BB;
    /**
     * The material_ names start at 0x...5BF; material_clock_toggle_content_description (0x...5C0)
     * is followed by material_hour_selection at 0x...5C2, skipping one value inside the same
     * prefix.
     */
    public static final int material_clock_display_divider = 0x7F1405BF;
    public static final int material_clock_toggle_content_description = 0x7F1405C0;
    public static final int material_hour_selection = 0x7F1405C2;
    public static final int material_hour_suffix = 0x7F1405C3;
    public static final int material_minute_selection = 0x7F1405C4;
    public static final int material_minute_suffix = 0x7F1405C5;
    public static final int material_motion_easing_accelerated = 0x7F1405C6;
    public static final int material_motion_easing_decelerated = 0x7F1405C7;
    public static final int material_motion_easing_emphasized = 0x7F1405C8;
    public static final int material_motion_easing_linear = 0x7F1405C9;
    public static final int material_motion_easing_standard = 0x7F1405CA;
    public static final int material_slider_range_end = 0x7F1405CB;
    public static final int material_slider_range_start = 0x7F1405CC;
    public static final int material_timepicker_am = 0x7F1405CE;
    public static final int material_timepicker_clock_mode_description = 0x7F1405CF;
    public static final int material_timepicker_hour = 0x7F1405D0;
    public static final int material_timepicker_minute = 0x7F1405D1;
    public static final int material_timepicker_pm = 0x7F1405D2;
    public static final int material_timepicker_select_time = 0x7F1405D3;
    public static final int material_timepicker_text_input_mode_description = 0x7F1405D4;
    public static final int mc2_snackbar_pane_title = 0x7F1405DB;
    public static final int mehr = 0x7F1405E2;
    public static final int menu = 0x7F1405E3;
    public static final int messages = 0x7F140605;
    public static final int metrix_key = 0x7F140606;
    public static final int midnight = 0x7F140607;
    public static final int milion_toman_price_postfix = 0x7F140609;
    public static final int minute = 0x7F14060B;
    public static final int moments_before = 0x7F140615;
    public static final int monday = 0x7F140616;
    public static final int mordad = 0x7F14061A;
    public static final int more = 0x7F14061B;
    public static final int morning = 0x7F140621;
    /**
     * The mtrl_ names span 0x...624 to 0x...661. Within the mtrl_picker_ run, values skip in
     * places, such as 0x...634 to 0x...636 and 0x...63D to 0x...63F.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7F140624;
    public static final int mtrl_chip_close_icon_content_description = 0x7F140630;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7F140631;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7F140632;
    public static final int mtrl_picker_a11y_next_month = 0x7F140633;
    public static final int mtrl_picker_a11y_prev_month = 0x7F140634;
    public static final int mtrl_picker_announce_current_selection = 0x7F140636;
    public static final int mtrl_picker_cancel = 0x7F140638;
    public static final int mtrl_picker_confirm = 0x7F140639;
    public static final int mtrl_picker_date_header_selected = 0x7F14063A;
    public static final int mtrl_picker_date_header_title = 0x7F14063B;
    public static final int mtrl_picker_date_header_unselected = 0x7F14063C;
    public static final int mtrl_picker_day_of_week_column_header = 0x7F14063D;
    public static final int mtrl_picker_invalid_format = 0x7F14063F;
    public static final int mtrl_picker_invalid_format_example = 0x7F140640;
    public static final int mtrl_picker_invalid_format_use = 0x7F140641;
    public static final int mtrl_picker_invalid_range = 0x7F140642;
    public static final int mtrl_picker_navigate_to_year_description = 0x7F140644;
    public static final int mtrl_picker_out_of_range = 0x7F140645;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7F140646;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7F140647;
    public static final int mtrl_picker_range_header_selected = 0x7F140648;
    public static final int mtrl_picker_range_header_title = 0x7F140649;
    public static final int mtrl_picker_range_header_unselected = 0x7F14064A;
    public static final int mtrl_picker_save = 0x7F14064B;
    public static final int mtrl_picker_text_input_date_hint = 0x7F14064D;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7F14064E;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7F14064F;
    public static final int mtrl_picker_text_input_day_abbr = 0x7F140650;
    public static final int mtrl_picker_text_input_month_abbr = 0x7F140651;
    public static final int mtrl_picker_text_input_year_abbr = 0x7F140652;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7F140654;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7F140655;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7F140656;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7F140657;
    public static final int mtrl_timepicker_confirm = 0x7F140661;
    /**
     * multi_flex_price_decrease_not_allowed at 0x...662 comes right after mtrl_timepicker_confirm
     * at 0x...661, since "mu" sorts after "mt".
     */
    public static final int multi_flex_price_decrease_not_allowed = 0x7F140662;
    public static final int my_location_button_content_description = 0x7F140665;
    public static final int nav_app_bar_navigate_up_description = 0x7F140667;
    public static final int nav_app_bar_open_drawer_description = 0x7F140668;
    public static final int navigate_back_content_description = 0x7F140669;
    public static final int navigation_menu = 0x7F14066B;
    public static final int night = 0x7F140672;
    public static final int ninth_month = 0x7F140673;
    public static final int no_chat_message = 0x7F140675;
    public static final int noon = 0x7F14067E;
    public static final int not_selected = 0x7F140684;
    public static final int ok = 0x7F140696;
    public static final int openstreetmap_attribution = 0x7F1406AA;
    public static final int ordibehesht = 0x7F1406B2;
    public static final int origin_format = 0x7F1406B6;
    public static final int origin_marker_title = 0x7F1406BB;
    /**
     * The paid_ names take 0x...6CA, 0x...6CB, 0x...6CE, 0x...6D0 and 0x...6D1, with gaps between
     * them. Each payment label must be picked by its own field.
     */
    public static final int paid_by_bnpl = 0x7F1406CA;
    public static final int paid_by_bnpl_provider = 0x7F1406CB;
    public static final int paid_by_direct_debit = 0x7F1406CE;
    public static final int paid_by_sollafen_wallet = 0x7F1406D0;
    public static final int paid_in_cash = 0x7F1406D1;
    public static final int password_toggle_content_description = 0x7F1406D8;
    public static final int path_password_eye = 0x7F1406D9;
    public static final int path_password_eye_mask_strike_through = 0x7F1406DA;
    public static final int path_password_eye_mask_visible = 0x7F1406DB;
    public static final int path_password_strike_through = 0x7F1406DC;
    public static final int pay = 0x7F1406DD;
    public static final int pay_by_credit = 0x7F1406DF;
    public static final int pay_in_cash = 0x7F1406E5;
    /**
     * The payment_ names start at 0x...6F0 and jump from payment_bnpl_services (0x...6F7) to
     * payment_succeeded (0x...71B), a gap of 36 values.
     */
    public static final int payment_activate_bnpl = 0x7F1406F0;
    public static final int payment_automaic_charge = 0x7F1406F2;
    public static final int payment_bnpl_balance = 0x7F1406F4;
    public static final int payment_bnpl_bill = 0x7F1406F5;
    public static final int payment_bnpl_card_title = 0x7F1406F6;
    public static final int payment_bnpl_services = 0x7F1406F7;
    public static final int payment_succeeded = 0x7F14071B;
    public static final int payment_sollafen_wallet_balance = 0x7F14071C;
    public static final int payment_sollafen_wallet_card_title = 0x7F14071D;
    public static final int payment_tara_card_title = 0x7F14071F;
    public static final int payment_tara_settings = 0x7F140720;
    public static final int payment_your_payment = 0x7F140727;
    public static final int person = 0x7F14072E;
    public static final int person_count = 0x7F14072F;
    public static final int person_count_formatted = 0x7F140730;
    public static final int pick_image_intent_chooser_title = 0x7F14073C;
    /**
     * The prebook_ names run from 0x...750 upward, and prebookdatepicker_ names follow at
     * 0x...768. Names without an underscore after "prebook" sort after the underscored ones here,
     * as '_' (0x5F) precedes 'd' (0x64).
     */
    public static final int prebook_cancel_dismiss_button = 0x7F140750;
    public static final int prebook_cancel_request_toast = 0x7F140751;
    public static final int prebook_cancel_text = 0x7F140752;
    public static final int prebook_cancel_warning_description = 0x7F140753;
    public static final int prebook_cancel_warning_title = 0x7F140754;
    public static final int prebook_card_status = 0x7F140757;
    public static final int prebook_date_picker_wheel_title = 0x7F140758;
    public static final int prebook_history_remaining_time_hours_only = 0x7F140759;
    public static final int prebook_history_remaining_time_minutes_only = 0x7F14075A;
    public static final int prebook_history_remaining_time_titlle = 0x7F14075B;
    public static final int prebook_origin_fab_status = 0x7F14075C;
    public static final int prebook_reminder = 0x7F14075E;
    public static final int prebook_reminder_description = 0x7F14075F;
    public static final int prebook_reserved_toast_title = 0x7F140760;
    public static final int prebook_ride = 0x7F140761;
    public static final int prebook_terms_button_title = 0x7F140763;
    public static final int prebook_terms_checkbox_title = 0x7F140764;
    public static final int prebook_terms_link_text = 0x7F140765;
    public static final int prebook_wheel_calender_title = 0x7F140766;
    public static final int prebook_wheel_now_title = 0x7F140767;
    public static final int prebookdatepicker_submit = 0x7F140768;
    public static final int prebookdatepicker_today = 0x7F140769;
    public static final int prebookdatepicker_tomorrow = 0x7F14076A;
    public static final int prebooking_estimatedprice = 0x7F14076C;
    public static final int preview_preebook_time_title = 0x7F14076F;
    public static final int preview_preebook_title = 0x7F140770;
    public static final int preview_settings_add_discount = 0x7F140773;
    public static final int preview_settings_edit_discount = 0x7F140775;
    public static final int price_status_insufficient = 0x7F1407BD;
    public static final int price_status_uncertain = 0x7F1407BF;
    public static final int price_with_currency = 0x7F1407C3;
    /**
     * range_end (0x...7E0) sorts before range_start (0x...7E1). A caller that needs both ends must
     * name each field; it cannot assume start comes first in value.
     */
    public static final int range_end = 0x7F1407E0;
    public static final int range_start = 0x7F1407E1;
    /**
     * The referral_ names fill 0x...810 to 0x...81E with a single skip after 0x...811, giving
     * fourteen names over fifteen values.
     */
    public static final int referral_copy_button_title = 0x7F140810;
    public static final int referral_copy_link_toasst_title = 0x7F140811;
    public static final int referral_referee_quest_title = 0x7F140814;
    public static final int referral_referee_reward_add_to_credit = 0x7F140815;
    public static final int referral_referee_reward_title_with_cap = 0x7F140816;
    public static final int referral_referee_reward_title_without_cap = 0x7F140817;
    public static final int referral_referer_reward_add_to_credit = 0x7F140818;
    public static final int referral_referer_reward_title = 0x7F140819;
    public static final int referral_referrer_reward_title_with_cap = 0x7F14081A;
    public static final int referral_referrer_reward_title_without_cap = 0x7F14081B;
    public static final int referral_rules_title = 0x7F14081C;
    public static final int referral_share_button_title = 0x7F14081D;
    public static final int referral_share_message_title = 0x7F14081E;
    public static final int retry = 0x7F140842;
    public static final int return_cancel_prebook = 0x7F140843;
    public static final int return_cancel_prebook_ride = 0x7F140844;
    public static final int return_to_previous_screen = 0x7F14084B;
    /**
     * rial and rials, like toman and tomans further down, are separate keys with their own values.
     * Picking singular or plural is the caller's choice, made with a plain if rather than a plural
     * lookup.
     */
    public static final int rial = 0x7F14086F;
    public static final int rials = 0x7F140870;
    public static final int ride_cost = 0x7F140879;
    public static final int ride_preview_failed_sub_title = 0x7F14088D;
    public static final int ride_preview_failed_title = 0x7F14088E;
    public static final int ride_setting_option_waiting_time = 0x7F1408B0;
    public static final int ride_suggestion_fab_content_description = 0x7F1408B9;
    public static final int saturday = 0x7F140913;
    public static final int save = 0x7F140914;
    public static final int search_destination_hint_text = 0x7F140925;
    public static final int search_menu_title = 0x7F14092C;
    public static final int search_origin_hint_text = 0x7F140934;
    public static final int searching = 0x7F14093E;
    public static final int second_month = 0x7F140942;
    public static final int seen_label = 0x7F140945;
    public static final int selected = 0x7F140959;
    public static final int selected_location_content_description = 0x7F14095B;
    public static final int send_error_log = 0x7F140960;
    public static final int sending_message_label = 0x7F14096C;
    public static final int server_error_formatted = 0x7F140972;
    public static final int setting_discount_code = 0x7F14097B;
    public static final int setting_option = 0x7F140981;
    public static final int settings = 0x7F140984;
    public static final int seventh_month = 0x7F14099D;
    public static final int shahrivar = 0x7F14099F;
    public static final int sixth_month = 0x7F1409C1;
    /**
     * The smart_commute_ names take 0x...9C2 through 0x...9C5 consecutively, just after
     * sixth_month at 0x...9C1.
     */
    public static final int smart_commute_accept_button_title = 0x7F1409C2;
    public static final int smart_commute_service_title = 0x7F1409C3;
    public static final int smart_commute_snoozed_button_title = 0x7F1409C4;
    public static final int smart_commute_snoozed_toast = 0x7F1409C5;
    public static final int snackbar_pane_title = 0x7F1409C8;
    /**
     * state_empty, state_off and state_on are consecutive at 0x...9E5 to 0x...9E7, and
     * status_bar_notification_info_overflow continues the run at 0x...9E8.
     */
    public static final int state_empty = 0x7F1409E5;
    public static final int state_off = 0x7F1409E6;
    public static final int state_on = 0x7F1409E7;
    public static final int status_bar_notification_info_overflow = 0x7F1409E8;
    public static final int stretched_toman = 0x7F1409EB;
    public static final int submit_prebook_cancelation_title = 0x7F1409F1;
    public static final int submitprebook_cancelation_description = 0x7F1409F3;
    public static final int submitprebook_cancelation_general_description = 0x7F1409F4;
    public static final int submitprebook_submit_text = 0x7F1409F5;
    public static final int success_submit_prebook = 0x7F1409F8;
    public static final int sunday = 0x7F140A09;
    public static final int switch_role = 0x7F140A28;
    public static final int tab = 0x7F140A29;
    /**
     * tap30retry_text contains digits and sorts before tara_retry, because 'p' (0x70) comes before
     * 'r' (0x72); its value 0x...A30 is below tara_retry's 0x...A4E.
     */
    public static final int tap30retry_text = 0x7F140A30;
    public static final int tara_retry = 0x7F140A4E;
    public static final int template_percent = 0x7F140A5B;
    public static final int tenth_month = 0x7F140A5C;
    public static final int terms_and_conditions = 0x7F140A5D;
    public static final int third_month = 0x7F140A63;
    public static final int thursday = 0x7F140A65;
    public static final int tir = 0x7F140A80;
    public static final int toast_turn_on_gps = 0x7F140AA2;
    public static final int today = 0x7F140AA3;
    public static final int toman = 0x7F140AA5;
    public static final int toman_only = 0x7F140AA6;
    public static final int tomans = 0x7F140AA9;
    public static final int tooltip_description = 0x7F140AAA;
    public static final int tooltip_guide = 0x7F140AAB;
    public static final int tooltip_label = 0x7F140AAC;
    public static final int tooltip_total = 0x7F140AAE;
    public static final int tuesday = 0x7F140ABF;
    public static final int tutorial_prebook_reserve_ridepreview = 0x7F140ACA;
    public static final int tutorialview_guide = 0x7F140ACD;
    public static final int twelfth_month = 0x7F140ACE;
    public static final int uncertain_price = 0x7F140AD0;
    public static final int understand = 0x7F140AD2;
    public static final int unknown_error = 0x7F140AD5;
    public static final int uploadprofilepic_save_button = 0x7F140ADF;
    /**
     * waiting_time_formatted_minute sits at 0x...B0C, and wednesday follows at 0x...B15, a gap of
     * nine values between adjacent names.
     */
    public static final int waiting_time_formatted_minute = 0x7F140B0C;
    public static final int wednesday = 0x7F140B15;
    public static final int without_stop = 0x7F140B30;
    /**
     * yesterday holds the highest value in this class, 0x7F140B37. Its low half, 0x0B37 = 2871, is
     * still far below the 16-bit limit of 0xFFFF = 65535.
     */
    public static final int yesterday = 0x7F140B37;

    static {
        // Runs once, when the JVM initializes this class, for instance on the first read of
        // download_apk_file. Reads of the inlined constants from other classes do not trigger this
        // block, so before it runs the field holds 0.
        download_apk_file = 0x7F1402B3;
    }

    /**
     * Private and empty, so no instance can be created from outside and no instance state exists;
     * all access goes through the static fields.
     */
    private R$string() {
    }
}
