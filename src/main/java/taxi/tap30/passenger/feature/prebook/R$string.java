/*
 * Holds only a table of named int constants: the class is final with a private constructor and no
 * methods, so nothing creates or extends it and callers read each member as a static field. Every
 * value is written in hex and begins with 0x7f12. Going down the file the values strictly rise
 * while the names run in plain character order, so no two names share a value. Because each field
 * is static final with a constant initializer, Java treats it as a compile-time constant that
 * using classes copy into their own code, so changing a value here needs those classes rebuilt.
 */
package taxi.tap30.passenger.feature.prebook;

/**
 * Reading one of these constants does not trigger initialization of this class, since Java
 * resolves constant variables at compile time; nothing here would run on load anyway, as there are
 * no static blocks or non-constant initializers.
 */
public final class R$string {
  /**
   * Sorts ahead of aban because a capital U precedes every lower-case letter in character order.
   * In decimal 0x7f120006 is 2131886086 (0x7f12 is 32530, times 65536 gives 2131886080, plus 6);
   * the top bit is clear, so every value in this file is a positive int.
   */
  public static final int UnSeenLabel = 0x7f120006;

  /**
   * The step from 0x7f120006 to 0x7f120008 leaves 0x7f120007 unused here, the first of many gaps,
   * so code must never compute one constant by adding an offset to another: 0x7f120006 plus 1
   * matches no name in this class.
   */
  public static final int aban = 0x7f120008;

  /**
   * Opens a run of 27 names sharing the abc_ prefix whose values are consecutive, 0x7f120009
   * through 0x7f120023 (0x23 minus 0x09 is 26, plus one); inside the run the values still follow
   * character order, e.g. abc_capital_off before abc_capital_on because f precedes n.
   */
  public static final int abc_action_bar_home_description = 0x7f120009;

  public static final int abc_action_bar_up_description = 0x7f12000a;

  public static final int abc_action_menu_overflow_description = 0x7f12000b;

  public static final int abc_action_mode_done = 0x7f12000c;

  public static final int abc_activity_chooser_view_see_all = 0x7f12000d;

  public static final int abc_activitychooserview_choose_application = 0x7f12000e;

  public static final int abc_capital_off = 0x7f12000f;

  public static final int abc_capital_on = 0x7f120010;

  public static final int abc_menu_alt_shortcut_label = 0x7f120011;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f120012;

  public static final int abc_menu_delete_shortcut_label = 0x7f120013;

  public static final int abc_menu_enter_shortcut_label = 0x7f120014;

  public static final int abc_menu_function_shortcut_label = 0x7f120015;

  public static final int abc_menu_meta_shortcut_label = 0x7f120016;

  public static final int abc_menu_shift_shortcut_label = 0x7f120017;

  public static final int abc_menu_space_shortcut_label = 0x7f120018;

  public static final int abc_menu_sym_shortcut_label = 0x7f120019;

  public static final int abc_prepend_shortcut_label = 0x7f12001a;

  public static final int abc_search_hint = 0x7f12001b;

  public static final int abc_searchview_description_clear = 0x7f12001c;

  public static final int abc_searchview_description_query = 0x7f12001d;

  public static final int abc_searchview_description_search = 0x7f12001e;

  public static final int abc_searchview_description_submit = 0x7f12001f;

  public static final int abc_searchview_description_voice = 0x7f120020;

  public static final int abc_shareactionprovider_share_with = 0x7f120021;

  public static final int abc_shareactionprovider_share_with_application = 0x7f120022;

  public static final int abc_toolbar_collapse_description = 0x7f120023;

  /**
   * Jumps from 0x7f120023 to 0x7f120038, a step of 0x15 or 21, so the 20 values between are not
   * defined here even though the names on either side are neighbours in sort order.
   */
  public static final int activate = 0x7f120038;

  public static final int afternoon = 0x7f120077;

  public static final int android_animations_lib_name = 0x7f12007c;

  public static final int androidx_startup = 0x7f12007d;

  public static final int appbar_scrolling_view_behavior = 0x7f120080;

  public static final int autofill = 0x7f120098;

  /**
   * The eight automatic_verification_ names take 0x7f12009a to 0x7f1200a1 without a break;
   * no_initializer_message sorts before not_started because underscore (0x5F) precedes t (0x74).
   */
  public static final int automatic_verification_default_error_message = 0x7f12009a;

  public static final int automatic_verification_error_title = 0x7f12009b;

  public static final int automatic_verification_lifecycle_error_message = 0x7f12009c;

  public static final int automatic_verification_no_initializer_message = 0x7f12009d;

  public static final int automatic_verification_not_started = 0x7f12009e;

  public static final int automatic_verification_started = 0x7f12009f;

  public static final int automatic_verification_success_message = 0x7f1200a0;

  public static final int automatic_verification_success_title = 0x7f1200a1;

  public static final int azar = 0x7f1200a2;

  public static final int bahman = 0x7f1200a7;

  public static final int bnpl_registration_ssn = 0x7f1200c5;

  public static final int bnpl_registration_ssn_placeholder = 0x7f1200c6;

  public static final int bottom_sheet_behavior = 0x7f1200ca;

  public static final int bottomsheet_action_expand_halfway = 0x7f1200cd;

  /**
   * call_driver and the seven call_notification_ names after it form one unbroken run of eight
   * values, 0x7f1200e3 to 0x7f1200ea; call_driver comes first since d precedes n.
   */
  public static final int call_driver = 0x7f1200e3;

  public static final int call_notification_answer_action = 0x7f1200e4;

  public static final int call_notification_answer_video_action = 0x7f1200e5;

  public static final int call_notification_decline_action = 0x7f1200e6;

  public static final int call_notification_hang_up_action = 0x7f1200e7;

  public static final int call_notification_incoming_text = 0x7f1200e8;

  public static final int call_notification_ongoing_text = 0x7f1200e9;

  public static final int call_notification_screening_text = 0x7f1200ea;

  /**
   * cancel gets 0x7f1200f0 and the four cancel_prebook_ names get 0x7f1200f4 to 0x7f1200f7; cancel
   * sorts first because a name that is a prefix of another sorts before it, and
   * cancel_prebook_description precedes cancel_prebook_ride_description since d precedes r.
   */
  public static final int cancel = 0x7f1200f0;

  public static final int cancel_prebook_description = 0x7f1200f4;

  public static final int cancel_prebook_ride_description = 0x7f1200f5;

  public static final int cancel_prebook_ride_title = 0x7f1200f6;

  public static final int cancel_prebook_title = 0x7f1200f7;

  /**
   * The three character_counter_ names take 0x7f120126 to 0x7f120128; the step from
   * cancel_prebook_title at 0x7f1200f7 is 0x2f, or 47.
   */
  public static final int character_counter_content_description = 0x7f120126;

  public static final int character_counter_overflowed_content_description = 0x7f120127;

  public static final int character_counter_pattern = 0x7f120128;

  public static final int chat_message_notification_my_name = 0x7f12012d;

  public static final int chat_message_notification_reply_label = 0x7f12012e;

  public static final int chat_message_notification_title = 0x7f12012f;

  public static final int clear_text_end_icon_content_description = 0x7f12013f;

  public static final int close = 0x7f120140;

  public static final int close_drawer = 0x7f120144;

  public static final int close_sheet = 0x7f120145;

  public static final int colon = 0x7f120148;

  public static final int comma = 0x7f12014a;

  /**
   * Starts a run of fifteen names with one shared prefix at 0x7f12014b to 0x7f120159, and the
   * three common_ names after it continue straight on to 0x7f12015c, giving eighteen values in a
   * row (0x15c minus 0x14b is 17, plus one).
   */
  public static final int common_google_play_services_enable_button = 0x7f12014b;

  public static final int common_google_play_services_enable_text = 0x7f12014c;

  public static final int common_google_play_services_enable_title = 0x7f12014d;

  public static final int common_google_play_services_install_button = 0x7f12014e;

  public static final int common_google_play_services_install_text = 0x7f12014f;

  public static final int common_google_play_services_install_title = 0x7f120150;

  public static final int common_google_play_services_notification_channel_name = 0x7f120151;

  public static final int common_google_play_services_notification_ticker = 0x7f120152;

  public static final int common_google_play_services_unknown_issue = 0x7f120153;

  public static final int common_google_play_services_unsupported_text = 0x7f120154;

  public static final int common_google_play_services_update_button = 0x7f120155;

  public static final int common_google_play_services_update_text = 0x7f120156;

  public static final int common_google_play_services_update_title = 0x7f120157;

  public static final int common_google_play_services_updating_text = 0x7f120158;

  public static final int common_google_play_services_wear_update_text = 0x7f120159;

  public static final int common_open_on_phone = 0x7f12015a;

  public static final int common_signin_button_text = 0x7f12015b;

  public static final int common_signin_button_text_long = 0x7f12015c;

  /**
   * confirm at 0x7f12015f has 0x7f12015d, 0x7f12015e and 0x7f120160 unused around it;
   * confirm_cancel_prebook and confirm_cancel_prebook_ride follow at 0x7f120161 and 0x7f120162,
   * the shorter name first.
   */
  public static final int confirm = 0x7f12015f;

  public static final int confirm_cancel_prebook = 0x7f120161;

  public static final int confirm_cancel_prebook_ride = 0x7f120162;

  /**
   * The eight crop_image_ names are consecutive, 0x7f1201ba to 0x7f1201c1, and
   * crop_image_menu_flip sits before crop_image_menu_flip_horizontally because a prefix sorts
   * ahead of any longer name it starts.
   */
  public static final int crop_image_activity_no_permissions = 0x7f1201ba;

  public static final int crop_image_activity_title = 0x7f1201bb;

  public static final int crop_image_menu_crop = 0x7f1201bc;

  public static final int crop_image_menu_flip = 0x7f1201bd;

  public static final int crop_image_menu_flip_horizontally = 0x7f1201be;

  public static final int crop_image_menu_flip_vertically = 0x7f1201bf;

  public static final int crop_image_menu_rotate_left = 0x7f1201c0;

  public static final int crop_image_menu_rotate_right = 0x7f1201c1;

  /**
   * As constant variables these can serve as case labels in a switch over an int; a switch listing
   * two names with the same value would not compile, and the strictly rising values in this file
   * rule that out.
   */
  public static final int currency = 0x7f1201c2;

  public static final int current_credit_description_title_text_view_text = 0x7f1201c3;

  public static final int datepicker_prebook_selectdate = 0x7f1201c9;

  public static final int deactivate_tara = 0x7f1201ce;

  public static final int default_error_message = 0x7f1201d7;

  public static final int default_popup_window_title = 0x7f1201da;

  public static final int delete = 0x7f1201dd;

  public static final int delete_destination_button_title = 0x7f1201de;

  public static final int dest_title = 0x7f1201f2;

  public static final int destination_item_title_descriptor = 0x7f120202;

  public static final int dey = 0x7f12020b;

  public static final int dialog_cancel = 0x7f120215;

  public static final int dialog_ok = 0x7f120216;

  public static final int dialog_understood = 0x7f12021a;

  /**
   * discountPercentage keeps a capital P, yet its place after dialog_understood is set by the
   * third character: s comes after a, so 0x7f120299 follows 0x7f12021a, a step of 0x7f or 127.
   */
  public static final int discountPercentage = 0x7f120299;

  public static final int download = 0x7f1202b2;

  public static final int dropdown_menu = 0x7f1202d6;

  public static final int edit_destination_button_title = 0x7f1202e7;

  public static final int edit_destination_title_descriptor = 0x7f1202ea;

  public static final int eighth_month = 0x7f1202f2;

  public static final int eleventh_month = 0x7f1202f3;

  public static final int email = 0x7f1202f4;

  public static final int embrace_verification_errors = 0x7f1202fc;

  public static final int enable = 0x7f120300;

  public static final int error_happened = 0x7f120316;

  public static final int error_icon_content_description = 0x7f120317;

  public static final int error_parser_server_unknown_error = 0x7f12031b;

  public static final int error_unknown = 0x7f12031e;

  /**
   * errorparser_internetconnectionerror follows error_unknown because underscore (0x5F) sorts
   * before p (0x70); the value steps from 0x7f12031e to 0x7f120320, skipping 0x7f12031f.
   */
  public static final int errorparser_internetconnectionerror = 0x7f120320;

  public static final int esfand = 0x7f120321;

  public static final int exposed_dropdown_menu_content_description = 0x7f120330;

  public static final int fab_transformation_scrim_behavior = 0x7f120333;

  public static final int fab_transformation_sheet_behavior = 0x7f120334;

  public static final int farvardin = 0x7f12033b;

  public static final int female = 0x7f120364;

  public static final int fifth_month = 0x7f120365;

  public static final int finding_multi_request_button_title = 0x7f12036f;

  public static final int first_last_name = 0x7f120378;

  public static final int first_month = 0x7f120379;

  public static final int first_name = 0x7f12037a;

  /**
   * The five font_ names are one unbroken run, 0x7f12037d to 0x7f120381, in the order bold, light,
   * medium, regular, ultra_light.
   */
  public static final int font_bold = 0x7f12037d;

  public static final int font_light = 0x7f12037e;

  public static final int font_medium = 0x7f12037f;

  public static final int font_regular = 0x7f120380;

  public static final int font_ultra_light = 0x7f120381;

  public static final int fourth_month = 0x7f120384;

  public static final int friday = 0x7f120387;

  public static final int from = 0x7f120388;

  public static final int full_name = 0x7f120389;

  public static final int gcm_fallback_notification_channel_label = 0x7f12038d;

  public static final int gender = 0x7f12038e;

  public static final int got_it = 0x7f1203a1;

  public static final int guide = 0x7f1203a7;

  public static final int hezar_toman_price_postfix = 0x7f1203b2;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f1203b3;

  /**
   * hour at 0x7f120481 lies 0xce, or 206, above hide_bottom_view_on_scroll_behavior at 0x7f1203b3,
   * the largest jump between neighbours in this file, so no value between them belongs to any name
   * here.
   */
  public static final int hour = 0x7f120481;

  public static final int i_read_rules_and_agree = 0x7f120485;

  public static final int icon_content_description = 0x7f120486;

  public static final int in_progress = 0x7f120487;

  public static final int indeterminate = 0x7f1204a7;

  public static final int insufficient_balance = 0x7f1204af;

  /**
   * The sixteen intercity_ names fill 0x7f1204b0 to 0x7f1204bf exactly; intercity_bid_ names
   * precede intercity_bids_ ones because underscore sorts before s, and intercity_bid_eta_minute
   * precedes intercity_bid_eta_minutes as its prefix.
   */
  public static final int intercity_bid_accept = 0x7f1204b0;

  public static final int intercity_bid_eta_label = 0x7f1204b1;

  public static final int intercity_bid_eta_minute = 0x7f1204b2;

  public static final int intercity_bid_eta_minutes = 0x7f1204b3;

  public static final int intercity_bid_eta_minutes_to_origin = 0x7f1204b4;

  public static final int intercity_bid_million_toman = 0x7f1204b5;

  public static final int intercity_bid_notification_title_new = 0x7f1204b6;

  public static final int intercity_bid_price_diff_percentage = 0x7f1204b7;

  public static final int intercity_bid_reject = 0x7f1204b8;

  public static final int intercity_bid_rejected_message = 0x7f1204b9;

  public static final int intercity_bid_vehicle_label = 0x7f1204ba;

  public static final int intercity_bids_choose_driver = 0x7f1204bb;

  public static final int intercity_bids_empty_description = 0x7f1204bc;

  public static final int intercity_bids_empty_title = 0x7f1204bd;

  public static final int intercity_bids_title = 0x7f1204be;

  public static final int intercity_bids_view_others = 0x7f1204bf;

  public static final int internet_connection_error = 0x7f1204c1;

  public static final int item_view_role_description = 0x7f1204d3;

  public static final int khordad = 0x7f1204d5;

  public static final int last_name = 0x7f1204d6;

  public static final int load_error_title = 0x7f1204f1;

  public static final int loading_message = 0x7f1204f2;

  /**
   * The six location_disabled_ and location_noise_ names run 0x7f1204f4 to 0x7f1204f9; 0x7f1204fa
   * is then skipped before location_permission_hint_title, and three more values before
   * location_permission_trouble_content_description at 0x7f1204ff.
   */
  public static final int location_disabled_hint_bold_part_title = 0x7f1204f4;

  public static final int location_disabled_hint_title = 0x7f1204f5;

  public static final int location_disabled_trouble_content_description = 0x7f1204f6;

  public static final int location_noise_hint_bold_part_title = 0x7f1204f7;

  public static final int location_noise_hint_title = 0x7f1204f8;

  public static final int location_noise_trouble_content_description = 0x7f1204f9;

  public static final int location_permission_hint_title = 0x7f1204fb;

  public static final int location_permission_trouble_content_description = 0x7f1204ff;

  public static final int mail = 0x7f12058e;

  public static final int male = 0x7f120594;

  /**
   * These nine names sharing one prefix run 0x7f120598 to 0x7f1205a0; mixed case inside them still
   * orders by character code, e.g. attributionTelemetryTitle (T, 0x54) before attribution_osm
   * (underscore, 0x5F) before attributionsDialogTitle (s, 0x73).
   */
  public static final int mapbox_attributionErrorNoBrowser = 0x7f120598;

  public static final int mapbox_attributionTelemetryMessage = 0x7f120599;

  public static final int mapbox_attributionTelemetryNegative = 0x7f12059a;

  public static final int mapbox_attributionTelemetryNeutral = 0x7f12059b;

  public static final int mapbox_attributionTelemetryPositive = 0x7f12059c;

  public static final int mapbox_attributionTelemetryTitle = 0x7f12059d;

  public static final int mapbox_attribution_osm = 0x7f12059e;

  public static final int mapbox_attributionsDialogTitle = 0x7f12059f;

  public static final int mapbox_compassContentDescription = 0x7f1205a0;

  public static final int mapbox_myLocationViewContentDescription = 0x7f1205a7;

  public static final int mapbox_privacy_policy = 0x7f1205a9;

  public static final int mapbox_telemetryImproveMap = 0x7f1205ae;

  public static final int mapbox_telemetryLink = 0x7f1205af;

  public static final int mapbox_telemetrySettings = 0x7f1205b0;

  public static final int mapbox_warning_attribution_disabled = 0x7f1205ba;

  public static final int mapbox_warning_logo_disabled = 0x7f1205bb;

  /**
   * The material_ names span 0x7f1205bf to 0x7f1205d4 with two holes, 0x7f1205c1 and 0x7f1205cd;
   * material_hour_selection sorts before material_hour_suffix since e precedes u.
   */
  public static final int material_clock_display_divider = 0x7f1205bf;

  public static final int material_clock_toggle_content_description = 0x7f1205c0;

  public static final int material_hour_selection = 0x7f1205c2;

  public static final int material_hour_suffix = 0x7f1205c3;

  public static final int material_minute_selection = 0x7f1205c4;

  public static final int material_minute_suffix = 0x7f1205c5;

  public static final int material_motion_easing_accelerated = 0x7f1205c6;

  public static final int material_motion_easing_decelerated = 0x7f1205c7;

  public static final int material_motion_easing_emphasized = 0x7f1205c8;

  public static final int material_motion_easing_linear = 0x7f1205c9;

  public static final int material_motion_easing_standard = 0x7f1205ca;

  public static final int material_slider_range_end = 0x7f1205cb;

  public static final int material_slider_range_start = 0x7f1205cc;

  /**
   * The seven material_timepicker_ names are consecutive from 0x7f1205ce to 0x7f1205d4; the am and
   * pm names are not adjacent because clock_mode_description, hour and minute sort between them.
   */
  public static final int material_timepicker_am = 0x7f1205ce;

  public static final int material_timepicker_clock_mode_description = 0x7f1205cf;

  public static final int material_timepicker_hour = 0x7f1205d0;

  public static final int material_timepicker_minute = 0x7f1205d1;

  public static final int material_timepicker_pm = 0x7f1205d2;

  public static final int material_timepicker_select_time = 0x7f1205d3;

  public static final int material_timepicker_text_input_mode_description = 0x7f1205d4;

  public static final int mc2_snackbar_pane_title = 0x7f1205db;

  public static final int mehr = 0x7f1205e2;

  public static final int messages = 0x7f120605;

  public static final int metrix_key = 0x7f120606;

  public static final int midnight = 0x7f120607;

  public static final int milion_toman_price_postfix = 0x7f120609;

  public static final int minute = 0x7f12060b;

  public static final int moments_before = 0x7f120615;

  public static final int monday = 0x7f120616;

  public static final int mordad = 0x7f12061a;

  public static final int more = 0x7f12061b;

  public static final int morning = 0x7f120621;

  /**
   * Unlike most prefix groups, the mtrl_ names are not one run: 0x7f120624 jumps to 0x7f120630,
   * and 0x7f120635, 0x7f120637, 0x7f12063e, 0x7f120643, 0x7f12064c and 0x7f120653 are skipped
   * among the picker names, so 35 names cover a span of 52 values.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f120624;

  public static final int mtrl_chip_close_icon_content_description = 0x7f120630;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f120631;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f120632;

  public static final int mtrl_picker_a11y_next_month = 0x7f120633;

  public static final int mtrl_picker_a11y_prev_month = 0x7f120634;

  public static final int mtrl_picker_announce_current_selection = 0x7f120636;

  public static final int mtrl_picker_cancel = 0x7f120638;

  public static final int mtrl_picker_confirm = 0x7f120639;

  public static final int mtrl_picker_date_header_selected = 0x7f12063a;

  public static final int mtrl_picker_date_header_title = 0x7f12063b;

  public static final int mtrl_picker_date_header_unselected = 0x7f12063c;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f12063d;

  public static final int mtrl_picker_invalid_format = 0x7f12063f;

  public static final int mtrl_picker_invalid_format_example = 0x7f120640;

  public static final int mtrl_picker_invalid_format_use = 0x7f120641;

  public static final int mtrl_picker_invalid_range = 0x7f120642;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f120644;

  public static final int mtrl_picker_out_of_range = 0x7f120645;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f120646;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f120647;

  public static final int mtrl_picker_range_header_selected = 0x7f120648;

  public static final int mtrl_picker_range_header_title = 0x7f120649;

  public static final int mtrl_picker_range_header_unselected = 0x7f12064a;

  public static final int mtrl_picker_save = 0x7f12064b;

  public static final int mtrl_picker_text_input_date_hint = 0x7f12064d;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f12064e;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f12064f;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f120650;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f120651;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f120652;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f120654;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f120655;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f120656;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f120657;

  /**
   * multi_flex_price_decrease_not_allowed at 0x7f120662 follows
   * mtrl_picker_toggle_to_year_selection at 0x7f120657, a step of 11, because u sorts after t in
   * the second character.
   */
  public static final int multi_flex_price_decrease_not_allowed = 0x7f120662;

  public static final int my_location_button_content_description = 0x7f120665;

  public static final int nav_app_bar_navigate_up_description = 0x7f120667;

  public static final int nav_app_bar_open_drawer_description = 0x7f120668;

  public static final int navigate_back_content_description = 0x7f120669;

  public static final int navigation_menu = 0x7f12066b;

  public static final int night = 0x7f120672;

  public static final int ninth_month = 0x7f120673;

  public static final int no_chat_message = 0x7f120675;

  public static final int noon = 0x7f12067e;

  public static final int not_selected = 0x7f120684;

  public static final int ok = 0x7f120696;

  public static final int openstreetmap_attribution = 0x7f1206aa;

  public static final int ordibehesht = 0x7f1206b2;

  public static final int origin_format = 0x7f1206b6;

  public static final int paid_by_bnpl = 0x7f1206ca;

  public static final int paid_by_bnpl_provider = 0x7f1206cb;

  public static final int paid_by_direct_debit = 0x7f1206ce;

  /**
   * The paid_by_ names all precede paid_in_cash since b sorts before i; between them the values
   * skip 0x7f1206cc, 0x7f1206cd and 0x7f1206cf.
   */
  public static final int paid_by_sollafen_wallet = 0x7f1206d0;

  public static final int paid_in_cash = 0x7f1206d1;

  public static final int password_toggle_content_description = 0x7f1206d8;

  public static final int path_password_eye = 0x7f1206d9;

  public static final int path_password_eye_mask_strike_through = 0x7f1206da;

  public static final int path_password_eye_mask_visible = 0x7f1206db;

  public static final int path_password_strike_through = 0x7f1206dc;

  /**
   * pay, pay_by_credit and pay_in_cash take 0x7f1206dd, 0x7f1206df and 0x7f1206e5; pay follows the
   * path_password_ names' last value 0x7f1206dc because t sorts before y.
   */
  public static final int pay = 0x7f1206dd;

  public static final int pay_by_credit = 0x7f1206df;

  public static final int pay_in_cash = 0x7f1206e5;

  public static final int payment_succeeded = 0x7f12071b;

  /**
   * person, person_count and person_count_formatted are consecutive at 0x7f12072e to 0x7f120730,
   * each a prefix of the next, which sets their order.
   */
  public static final int person = 0x7f12072e;

  public static final int person_count = 0x7f12072f;

  public static final int person_count_formatted = 0x7f120730;

  public static final int pick_image_intent_chooser_title = 0x7f12073c;

  /**
   * The prebook_ names begin at 0x7f120750 with five prebook_cancel_ values in a row, then skip
   * 0x7f120755 and 0x7f120756 before prebook_card_status; later prebook_ride at 0x7f120761 sits
   * after prebook_reserved_toast_title since e precedes i.
   */
  public static final int prebook_cancel_dismiss_button = 0x7f120750;

  public static final int prebook_cancel_request_toast = 0x7f120751;

  public static final int prebook_cancel_text = 0x7f120752;

  public static final int prebook_cancel_warning_description = 0x7f120753;

  public static final int prebook_cancel_warning_title = 0x7f120754;

  public static final int prebook_card_status = 0x7f120757;

  public static final int prebook_date_picker_wheel_title = 0x7f120758;

  public static final int prebook_history_remaining_time_hours_only = 0x7f120759;

  public static final int prebook_history_remaining_time_minutes_only = 0x7f12075a;

  public static final int prebook_history_remaining_time_titlle = 0x7f12075b;

  public static final int prebook_origin_fab_status = 0x7f12075c;

  public static final int prebook_reminder = 0x7f12075e;

  public static final int prebook_reminder_description = 0x7f12075f;

  public static final int prebook_reserved_toast_title = 0x7f120760;

  public static final int prebook_ride = 0x7f120761;

  public static final int prebook_terms_button_title = 0x7f120763;

  public static final int prebook_terms_checkbox_title = 0x7f120764;

  public static final int prebook_terms_link_text = 0x7f120765;

  public static final int prebook_wheel_calender_title = 0x7f120766;

  public static final int prebook_wheel_now_title = 0x7f120767;

  /**
   * prebookdatepicker_submit follows prebook_wheel_now_title because underscore (0x5F) sorts
   * before d, so every prebook_ name precedes the prebookd ones, and prebooking_estimatedprice at
   * 0x7f12076c comes after those since d precedes i.
   */
  public static final int prebookdatepicker_submit = 0x7f120768;

  public static final int prebookdatepicker_today = 0x7f120769;

  public static final int prebookdatepicker_tomorrow = 0x7f12076a;

  public static final int prebooking_estimatedprice = 0x7f12076c;

  public static final int preview_preebook_time_title = 0x7f12076f;

  public static final int preview_preebook_title = 0x7f120770;

  public static final int preview_settings_add_discount = 0x7f120773;

  public static final int preview_settings_edit_discount = 0x7f120775;

  public static final int price_status_insufficient = 0x7f1207bd;

  public static final int price_status_uncertain = 0x7f1207bf;

  public static final int price_with_currency = 0x7f1207c3;

  public static final int range_end = 0x7f1207e0;

  public static final int range_start = 0x7f1207e1;

  /**
   * The referral_ names span 0x7f120810 to 0x7f12081e but number 13, not 15: 0x7f120812 and
   * 0x7f120813 are skipped after referral_copy_link_toasst_title, so a name's place in the list
   * cannot be turned into its value by counting.
   */
  public static final int referral_copy_button_title = 0x7f120810;

  public static final int referral_copy_link_toasst_title = 0x7f120811;

  public static final int referral_referee_quest_title = 0x7f120814;

  public static final int referral_referee_reward_add_to_credit = 0x7f120815;

  public static final int referral_referee_reward_title_with_cap = 0x7f120816;

  public static final int referral_referee_reward_title_without_cap = 0x7f120817;

  public static final int referral_referer_reward_add_to_credit = 0x7f120818;

  public static final int referral_referer_reward_title = 0x7f120819;

  public static final int referral_referrer_reward_title_with_cap = 0x7f12081a;

  public static final int referral_referrer_reward_title_without_cap = 0x7f12081b;

  public static final int referral_rules_title = 0x7f12081c;

  public static final int referral_share_button_title = 0x7f12081d;

  public static final int referral_share_message_title = 0x7f12081e;

  public static final int return_cancel_prebook = 0x7f120843;

  public static final int return_cancel_prebook_ride = 0x7f120844;

  public static final int rial = 0x7f12086f;

  public static final int rials = 0x7f120870;

  public static final int ride_cost = 0x7f120879;

  public static final int ride_preview_failed_sub_title = 0x7f12088d;

  public static final int ride_preview_failed_title = 0x7f12088e;

  public static final int ride_setting_option_waiting_time = 0x7f1208b0;

  public static final int saturday = 0x7f120913;

  public static final int save = 0x7f120914;

  /**
   * search_menu_title at 0x7f12092c is 0x18, or 24, above save at 0x7f120914, another range that
   * maps to no name here.
   */
  public static final int search_menu_title = 0x7f12092c;

  public static final int second_month = 0x7f120942;

  public static final int seen_label = 0x7f120945;

  public static final int selected = 0x7f120959;

  public static final int send_error_log = 0x7f120960;

  public static final int server_error_formatted = 0x7f120972;

  public static final int setting_discount_code = 0x7f12097b;

  public static final int setting_option = 0x7f120981;

  /**
   * settings sorts after setting_option because underscore sorts before s, and
   * setting_discount_code precedes both; their values 0x7f12097b, 0x7f120981 and 0x7f120984 rise
   * in the same order.
   */
  public static final int settings = 0x7f120984;

  public static final int seventh_month = 0x7f12099d;

  public static final int shahrivar = 0x7f12099f;

  public static final int sixth_month = 0x7f1209c1;

  /**
   * The four smart_commute_ names are consecutive, 0x7f1209c2 to 0x7f1209c5, starting right after
   * sixth_month at 0x7f1209c1 because i sorts before m.
   */
  public static final int smart_commute_accept_button_title = 0x7f1209c2;

  public static final int smart_commute_service_title = 0x7f1209c3;

  public static final int smart_commute_snoozed_button_title = 0x7f1209c4;

  public static final int smart_commute_snoozed_toast = 0x7f1209c5;

  public static final int snackbar_pane_title = 0x7f1209c8;

  /**
   * state_empty, state_off, state_on and status_bar_notification_info_overflow fill 0x7f1209e5 to
   * 0x7f1209e8 in one run; status_ follows state_ because e sorts before u at the fifth character.
   */
  public static final int state_empty = 0x7f1209e5;

  public static final int state_off = 0x7f1209e6;

  public static final int state_on = 0x7f1209e7;

  public static final int status_bar_notification_info_overflow = 0x7f1209e8;

  /**
   * submit_prebook_cancelation_title precedes the three submitprebook_ names because underscore
   * sorts before p; the values skip 0x7f1209f2 between the two forms.
   */
  public static final int submit_prebook_cancelation_title = 0x7f1209f1;

  public static final int submitprebook_cancelation_description = 0x7f1209f3;

  public static final int submitprebook_cancelation_general_description = 0x7f1209f4;

  public static final int submitprebook_submit_text = 0x7f1209f5;

  public static final int success_submit_prebook = 0x7f1209f8;

  public static final int sunday = 0x7f120a09;

  public static final int switch_role = 0x7f120a28;

  public static final int tab = 0x7f120a29;

  public static final int tap30retry_text = 0x7f120a30;

  public static final int tara_retry = 0x7f120a4e;

  /**
   * template_percent, tenth_month and terms_and_conditions take the consecutive values 0x7f120a5b
   * to 0x7f120a5d.
   */
  public static final int template_percent = 0x7f120a5b;

  public static final int tenth_month = 0x7f120a5c;

  public static final int terms_and_conditions = 0x7f120a5d;

  public static final int third_month = 0x7f120a63;

  public static final int thursday = 0x7f120a65;

  public static final int tir = 0x7f120a80;

  public static final int toast_turn_on_gps = 0x7f120aa2;

  public static final int today = 0x7f120aa3;

  public static final int toman = 0x7f120aa5;

  public static final int toman_only = 0x7f120aa6;

  public static final int tomans = 0x7f120aa9;

  /**
   * The tooltip_ names take 0x7f120aaa to 0x7f120aac and then 0x7f120aae, skipping 0x7f120aad, so
   * tooltip_total is not tooltip_label plus one.
   */
  public static final int tooltip_description = 0x7f120aaa;

  public static final int tooltip_guide = 0x7f120aab;

  public static final int tooltip_label = 0x7f120aac;

  public static final int tooltip_total = 0x7f120aae;

  public static final int tuesday = 0x7f120abf;

  public static final int tutorial_prebook_reserve_ridepreview = 0x7f120aca;

  public static final int tutorialview_guide = 0x7f120acd;

  public static final int twelfth_month = 0x7f120ace;

  public static final int uncertain_price = 0x7f120ad0;

  public static final int understand = 0x7f120ad2;

  public static final int unknown_error = 0x7f120ad5;

  public static final int uploadprofilepic_save_button = 0x7f120adf;

  public static final int waiting_time_formatted_minute = 0x7f120b0c;

  public static final int wednesday = 0x7f120b15;

  public static final int without_stop = 0x7f120b30;

  /**
   * Holds the highest value, 0x7f120b37 or 2131888951. With the lowest at 0x7f120006, the range
   * spans 2866 values (0xb37 minus 0x006 is 2865, plus one) while this file defines 426 names, so
   * most values in that range have no name here.
   */
  public static final int yesterday = 0x7f120b37;

  /**
   * The only constructor; declaring it private also keeps Java from adding the public no-argument
   * constructor it gives a class that declares none.
   */
  private R$string() {}
}
