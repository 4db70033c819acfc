/*
 * Holds one int constant per named string entry, declared in ascending name order, with values
 * that rise in that same order. Code elsewhere can pass a field such as settings or cancel where
 * an Android string resource id is expected, for example to Context.getString(int). The class has
 * no methods and no mutable state, and nothing has to run before a field is read, because every
 * value is a compile-time constant. The values are all distinct but not contiguous, so each field
 * must be used by its name and not reached by adding an offset to a neighbour.
 */
package taxi.tap30.passenger.feature.setting;

/**
 * The class is final and has only static members, so it is never subclassed and acts only as a
 * namespace for the constants below. The dollar sign is an ordinary character of this top-level
 * class name.
 */
public final class R$string {
  /**
   * As a public static final int with a constant initializer, this is a compile-time constant:
   * javac copies 0x7f130006 into each class that reads UnSeenLabel. Changing the value here
   * therefore has no effect on callers already compiled until they are rebuilt. This field sorts
   * first only because an uppercase U comes before every lowercase letter in character order.
   */
  public static final int UnSeenLabel = 0x7f130006;

  /**
   * The step from 0x7f130006 to 0x7f130008 skips one value. Gaps like this recur throughout, so a
   * field's position in this list cannot be turned into its value.
   */
  public static final int aban = 0x7f130008;

  /**
   * From here to abc_toolbar_collapse_description the values run with no gap, 0x7f130009 through
   * 0x7f130023: 0x23 minus 0x09 is 26, plus one gives 27 values for the 27 fields. Because every
   * value in the class is distinct, any of these fields can appear as a case label in the same
   * switch without a duplicate-label error.
   */
  public static final int abc_action_bar_home_description = 0x7f130009;

  public static final int abc_action_bar_up_description = 0x7f13000a;

  public static final int abc_action_menu_overflow_description = 0x7f13000b;

  public static final int abc_action_mode_done = 0x7f13000c;

  public static final int abc_activity_chooser_view_see_all = 0x7f13000d;

  public static final int abc_activitychooserview_choose_application = 0x7f13000e;

  public static final int abc_capital_off = 0x7f13000f;

  public static final int abc_capital_on = 0x7f130010;

  public static final int abc_menu_alt_shortcut_label = 0x7f130011;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f130012;

  public static final int abc_menu_delete_shortcut_label = 0x7f130013;

  public static final int abc_menu_enter_shortcut_label = 0x7f130014;

  public static final int abc_menu_function_shortcut_label = 0x7f130015;

  public static final int abc_menu_meta_shortcut_label = 0x7f130016;

  public static final int abc_menu_shift_shortcut_label = 0x7f130017;

  public static final int abc_menu_space_shortcut_label = 0x7f130018;

  public static final int abc_menu_sym_shortcut_label = 0x7f130019;

  public static final int abc_prepend_shortcut_label = 0x7f13001a;

  public static final int abc_search_hint = 0x7f13001b;

  public static final int abc_searchview_description_clear = 0x7f13001c;

  public static final int abc_searchview_description_query = 0x7f13001d;

  public static final int abc_searchview_description_search = 0x7f13001e;

  public static final int abc_searchview_description_submit = 0x7f13001f;

  public static final int abc_searchview_description_voice = 0x7f130020;

  public static final int abc_shareactionprovider_share_with = 0x7f130021;

  public static final int abc_shareactionprovider_share_with_application = 0x7f130022;

  public static final int abc_toolbar_collapse_description = 0x7f130023;

  /**
   * The value jumps here from 0x7f130023 to 0x7f130038, a difference of 21. Two fields being next
   * to each other in this file says nothing about how close their values are.
   */
  public static final int activate = 0x7f130038;

  public static final int afternoon = 0x7f130077;

  public static final int android_animations_lib_name = 0x7f13007c;

  public static final int androidx_startup = 0x7f13007d;

  public static final int appbar_scrolling_view_behavior = 0x7f130080;

  public static final int autofill = 0x7f130098;

  /**
   * These eight fields share a prefix and fill 0x7f13009a to 0x7f1300a1 in order. azar below takes
   * the next value, 0x7f1300a2, so a run of consecutive values can cross from one name prefix into
   * another.
   */
  public static final int automatic_verification_default_error_message = 0x7f13009a;

  public static final int automatic_verification_error_title = 0x7f13009b;

  public static final int automatic_verification_lifecycle_error_message = 0x7f13009c;

  public static final int automatic_verification_no_initializer_message = 0x7f13009d;

  public static final int automatic_verification_not_started = 0x7f13009e;

  public static final int automatic_verification_started = 0x7f13009f;

  public static final int automatic_verification_success_message = 0x7f1300a0;

  public static final int automatic_verification_success_title = 0x7f1300a1;

  public static final int azar = 0x7f1300a2;

  public static final int bahman = 0x7f1300a7;

  /**
   * The field and its _placeholder companion sit one apart, at 0x7f1300c5 and 0x7f1300c6, yet each
   * is an independent id and must be looked up on its own.
   */
  public static final int bnpl_registration_ssn = 0x7f1300c5;

  public static final int bnpl_registration_ssn_placeholder = 0x7f1300c6;

  public static final int bottom_sheet_behavior = 0x7f1300ca;

  /**
   * call_driver at 0x7f1300e3 and the seven call_notification fields after it form an unbroken run
   * of eight values, up to 0x7f1300ea.
   */
  public static final int call_driver = 0x7f1300e3;

  public static final int call_notification_answer_action = 0x7f1300e4;

  public static final int call_notification_answer_video_action = 0x7f1300e5;

  public static final int call_notification_decline_action = 0x7f1300e6;

  public static final int call_notification_hang_up_action = 0x7f1300e7;

  public static final int call_notification_incoming_text = 0x7f1300e8;

  public static final int call_notification_ongoing_text = 0x7f1300e9;

  public static final int call_notification_screening_text = 0x7f1300ea;

  public static final int cancel = 0x7f1300f0;

  public static final int cancel_prebook_description = 0x7f1300f4;

  public static final int cancel_prebook_ride_description = 0x7f1300f5;

  public static final int cancel_prebook_ride_title = 0x7f1300f6;

  public static final int cancel_prebook_title = 0x7f1300f7;

  public static final int character_counter_content_description = 0x7f130126;

  public static final int character_counter_overflowed_content_description = 0x7f130127;

  public static final int character_counter_pattern = 0x7f130128;

  public static final int chat_message_notification_my_name = 0x7f13012d;

  public static final int chat_message_notification_reply_label = 0x7f13012e;

  public static final int chat_message_notification_title = 0x7f13012f;

  public static final int clear_text_end_icon_content_description = 0x7f13013f;

  public static final int close = 0x7f130140;

  public static final int close_drawer = 0x7f130144;

  public static final int close_sheet = 0x7f130145;

  public static final int comma = 0x7f13014a;

  /**
   * These Google Play services fields run without a gap from 0x7f13014b to 0x7f13015c: 0x15c minus
   * 0x14b is 17, plus one gives 18 values for the 18 fields through
   * common_signin_button_text_long.
   */
  public static final int common_google_play_services_enable_button = 0x7f13014b;

  public static final int common_google_play_services_enable_text = 0x7f13014c;

  public static final int common_google_play_services_enable_title = 0x7f13014d;

  public static final int common_google_play_services_install_button = 0x7f13014e;

  public static final int common_google_play_services_install_text = 0x7f13014f;

  public static final int common_google_play_services_install_title = 0x7f130150;

  public static final int common_google_play_services_notification_channel_name = 0x7f130151;

  public static final int common_google_play_services_notification_ticker = 0x7f130152;

  public static final int common_google_play_services_unknown_issue = 0x7f130153;

  public static final int common_google_play_services_unsupported_text = 0x7f130154;

  public static final int common_google_play_services_update_button = 0x7f130155;

  public static final int common_google_play_services_update_text = 0x7f130156;

  public static final int common_google_play_services_update_title = 0x7f130157;

  public static final int common_google_play_services_updating_text = 0x7f130158;

  public static final int common_google_play_services_wear_update_text = 0x7f130159;

  public static final int common_open_on_phone = 0x7f13015a;

  public static final int common_signin_button_text = 0x7f13015b;

  public static final int common_signin_button_text_long = 0x7f13015c;

  public static final int confirm = 0x7f13015f;

  public static final int confirm_cancel_prebook = 0x7f130161;

  public static final int confirm_cancel_prebook_ride = 0x7f130162;

  /**
   * The crop_image fields take 0x7f1301ba to 0x7f1301c1, and currency and
   * current_credit_description_title_text_view_text continue the run to 0x7f1301c3, which makes
   * ten consecutive values in all.
   */
  public static final int crop_image_activity_no_permissions = 0x7f1301ba;

  public static final int crop_image_activity_title = 0x7f1301bb;

  public static final int crop_image_menu_crop = 0x7f1301bc;

  public static final int crop_image_menu_flip = 0x7f1301bd;

  public static final int crop_image_menu_flip_horizontally = 0x7f1301be;

  public static final int crop_image_menu_flip_vertically = 0x7f1301bf;

  public static final int crop_image_menu_rotate_left = 0x7f1301c0;

  public static final int crop_image_menu_rotate_right = 0x7f1301c1;

  public static final int currency = 0x7f1301c2;

  public static final int current_credit_description_title_text_view_text = 0x7f1301c3;

  public static final int datepicker_prebook_selectdate = 0x7f1301c9;

  public static final int deactivate_tara = 0x7f1301ce;

  public static final int default_error_message = 0x7f1301d7;

  public static final int default_popup_window_title = 0x7f1301da;

  public static final int delete = 0x7f1301dd;

  public static final int delete_destination_button_title = 0x7f1301de;

  public static final int destination_item_title_descriptor = 0x7f130202;

  public static final int dey = 0x7f13020b;

  public static final int dialog_cancel = 0x7f130215;

  public static final int dialog_ok = 0x7f130216;

  public static final int dialog_understood = 0x7f13021a;

  /**
   * A camel-case name like this one still sorts by its leading characters, so it falls between
   * dialog_understood and download. Its value, 0x7f130299, likewise lies between their values,
   * 0x7f13021a and 0x7f1302b2.
   */
  public static final int discountPercentage = 0x7f130299;

  public static final int download = 0x7f1302b2;

  public static final int dropdown_menu = 0x7f1302d6;

  public static final int edit_destination_button_title = 0x7f1302e7;

  public static final int edit_destination_title_descriptor = 0x7f1302ea;

  public static final int eighth_month = 0x7f1302f2;

  public static final int eleventh_month = 0x7f1302f3;

  public static final int email = 0x7f1302f4;

  public static final int embrace_verification_errors = 0x7f1302fc;

  public static final int enable = 0x7f130300;

  public static final int error_happened = 0x7f130316;

  public static final int error_icon_content_description = 0x7f130317;

  public static final int error_parser_server_unknown_error = 0x7f13031b;

  public static final int error_unknown = 0x7f13031e;

  public static final int errorparser_internetconnectionerror = 0x7f130320;

  public static final int esfand = 0x7f130321;

  public static final int exposed_dropdown_menu_content_description = 0x7f130330;

  public static final int fab_transformation_scrim_behavior = 0x7f130333;

  public static final int fab_transformation_sheet_behavior = 0x7f130334;

  public static final int farvardin = 0x7f13033b;

  public static final int female = 0x7f130364;

  public static final int fifth_month = 0x7f130365;

  public static final int finding_multi_request_button_title = 0x7f13036f;

  public static final int first_last_name = 0x7f130378;

  public static final int first_month = 0x7f130379;

  public static final int first_name = 0x7f13037a;

  public static final int font_bold = 0x7f13037d;

  public static final int font_light = 0x7f13037e;

  public static final int font_medium = 0x7f13037f;

  public static final int font_regular = 0x7f130380;

  public static final int font_ultra_light = 0x7f130381;

  public static final int fourth_month = 0x7f130384;

  public static final int friday = 0x7f130387;

  public static final int from = 0x7f130388;

  public static final int full_name = 0x7f130389;

  public static final int gender = 0x7f13038e;

  public static final int got_it = 0x7f1303a1;

  public static final int guide = 0x7f1303a7;

  public static final int hezar_toman_price_postfix = 0x7f1303b2;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f1303b3;

  public static final int hour = 0x7f130481;

  public static final int i_read_rules_and_agree = 0x7f130485;

  public static final int icon_content_description = 0x7f130486;

  public static final int in_progress = 0x7f130487;

  public static final int indeterminate = 0x7f1304a7;

  public static final int insufficient_balance = 0x7f1304af;

  /**
   * The sixteen intercity fields fill 0x7f1304b0 to 0x7f1304bf with no gap: 0xbf minus 0xb0 is 15,
   * plus one gives 16.
   */
  public static final int intercity_bid_accept = 0x7f1304b0;

  public static final int intercity_bid_eta_label = 0x7f1304b1;

  /**
   * intercity_bid_eta_minute and the next field, intercity_bid_eta_minutes, are two separate ids
   * one value apart, 0x7f1304b2 and 0x7f1304b3. Choosing between them is up to the code that reads
   * them.
   */
  public static final int intercity_bid_eta_minute = 0x7f1304b2;

  public static final int intercity_bid_eta_minutes = 0x7f1304b3;

  public static final int intercity_bid_eta_minutes_to_origin = 0x7f1304b4;

  public static final int intercity_bid_million_toman = 0x7f1304b5;

  public static final int intercity_bid_notification_title_new = 0x7f1304b6;

  public static final int intercity_bid_price_diff_percentage = 0x7f1304b7;

  public static final int intercity_bid_reject = 0x7f1304b8;

  public static final int intercity_bid_rejected_message = 0x7f1304b9;

  public static final int intercity_bid_vehicle_label = 0x7f1304ba;

  public static final int intercity_bids_choose_driver = 0x7f1304bb;

  public static final int intercity_bids_empty_description = 0x7f1304bc;

  public static final int intercity_bids_empty_title = 0x7f1304bd;

  public static final int intercity_bids_title = 0x7f1304be;

  public static final int intercity_bids_view_others = 0x7f1304bf;

  public static final int internet_connection_error = 0x7f1304c1;

  public static final int item_view_role_description = 0x7f1304d3;

  public static final int khordad = 0x7f1304d5;

  public static final int last_name = 0x7f1304d6;

  public static final int load_error_title = 0x7f1304f1;

  public static final int loading_message = 0x7f1304f2;

  public static final int location_disabled_hint_bold_part_title = 0x7f1304f4;

  public static final int location_disabled_hint_title = 0x7f1304f5;

  public static final int location_disabled_trouble_content_description = 0x7f1304f6;

  public static final int location_noise_hint_bold_part_title = 0x7f1304f7;

  public static final int location_noise_hint_title = 0x7f1304f8;

  public static final int location_noise_trouble_content_description = 0x7f1304f9;

  public static final int location_permission_hint_title = 0x7f1304fb;

  public static final int location_permission_trouble_content_description = 0x7f1304ff;

  public static final int mail = 0x7f13058e;

  public static final int male = 0x7f130594;

  public static final int mapbox_attributionErrorNoBrowser = 0x7f130598;

  public static final int mapbox_attributionTelemetryMessage = 0x7f130599;

  public static final int mapbox_attributionTelemetryNegative = 0x7f13059a;

  public static final int mapbox_attributionTelemetryNeutral = 0x7f13059b;

  public static final int mapbox_attributionTelemetryPositive = 0x7f13059c;

  public static final int mapbox_attributionTelemetryTitle = 0x7f13059d;

  public static final int mapbox_attribution_osm = 0x7f13059e;

  public static final int mapbox_attributionsDialogTitle = 0x7f13059f;

  public static final int mapbox_compassContentDescription = 0x7f1305a0;

  public static final int mapbox_myLocationViewContentDescription = 0x7f1305a7;

  public static final int mapbox_privacy_policy = 0x7f1305a9;

  public static final int mapbox_telemetryImproveMap = 0x7f1305ae;

  public static final int mapbox_telemetryLink = 0x7f1305af;

  public static final int mapbox_telemetrySettings = 0x7f1305b0;

  public static final int mapbox_warning_attribution_disabled = 0x7f1305ba;

  public static final int mapbox_warning_logo_disabled = 0x7f1305bb;

  public static final int material_slider_range_end = 0x7f1305cb;

  public static final int material_slider_range_start = 0x7f1305cc;

  public static final int mc2_snackbar_pane_title = 0x7f1305db;

  public static final int mehr = 0x7f1305e2;

  public static final int messages = 0x7f130605;

  public static final int metrix_key = 0x7f130606;

  public static final int midnight = 0x7f130607;

  public static final int milion_toman_price_postfix = 0x7f130609;

  public static final int minute = 0x7f13060b;

  public static final int moments_before = 0x7f130615;

  public static final int monday = 0x7f130616;

  public static final int mordad = 0x7f13061a;

  public static final int more = 0x7f13061b;

  public static final int morning = 0x7f130621;

  public static final int mtrl_badge_numberless_content_description = 0x7f130624;

  public static final int mtrl_chip_close_icon_content_description = 0x7f130630;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f130631;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f130632;

  /**
   * The 31 mtrl_picker fields span 0x7f130633 to 0x7f130657, which is 37 values. Six values inside
   * that span are not used here (0x635, 0x637, 0x63e, 0x643, 0x64c and 0x653 in the low bits), so
   * 37 minus 6 gives 31.
   */
  public static final int mtrl_picker_a11y_next_month = 0x7f130633;

  public static final int mtrl_picker_a11y_prev_month = 0x7f130634;

  public static final int mtrl_picker_announce_current_selection = 0x7f130636;

  public static final int mtrl_picker_cancel = 0x7f130638;

  public static final int mtrl_picker_confirm = 0x7f130639;

  public static final int mtrl_picker_date_header_selected = 0x7f13063a;

  public static final int mtrl_picker_date_header_title = 0x7f13063b;

  public static final int mtrl_picker_date_header_unselected = 0x7f13063c;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f13063d;

  public static final int mtrl_picker_invalid_format = 0x7f13063f;

  public static final int mtrl_picker_invalid_format_example = 0x7f130640;

  public static final int mtrl_picker_invalid_format_use = 0x7f130641;

  public static final int mtrl_picker_invalid_range = 0x7f130642;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f130644;

  public static final int mtrl_picker_out_of_range = 0x7f130645;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f130646;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f130647;

  public static final int mtrl_picker_range_header_selected = 0x7f130648;

  public static final int mtrl_picker_range_header_title = 0x7f130649;

  public static final int mtrl_picker_range_header_unselected = 0x7f13064a;

  public static final int mtrl_picker_save = 0x7f13064b;

  public static final int mtrl_picker_text_input_date_hint = 0x7f13064d;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f13064e;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f13064f;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f130650;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f130651;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f130652;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f130654;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f130655;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f130656;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f130657;

  public static final int multi_flex_price_decrease_not_allowed = 0x7f130662;

  public static final int my_location_button_content_description = 0x7f130665;

  public static final int nav_app_bar_navigate_up_description = 0x7f130667;

  public static final int nav_app_bar_open_drawer_description = 0x7f130668;

  public static final int navigate_back_content_description = 0x7f130669;

  public static final int navigation_menu = 0x7f13066b;

  public static final int night = 0x7f130672;

  public static final int ninth_month = 0x7f130673;

  public static final int no_chat_message = 0x7f130675;

  public static final int noon = 0x7f13067e;

  public static final int not_selected = 0x7f130684;

  public static final int ok = 0x7f130696;

  public static final int openstreetmap_attribution = 0x7f1306aa;

  public static final int ordibehesht = 0x7f1306b2;

  public static final int origin_format = 0x7f1306b6;

  public static final int paid_by_bnpl = 0x7f1306ca;

  public static final int paid_by_bnpl_provider = 0x7f1306cb;

  public static final int paid_by_direct_debit = 0x7f1306ce;

  public static final int paid_by_sollafen_wallet = 0x7f1306d0;

  public static final int paid_in_cash = 0x7f1306d1;

  public static final int password_toggle_content_description = 0x7f1306d8;

  public static final int path_password_eye = 0x7f1306d9;

  public static final int path_password_eye_mask_strike_through = 0x7f1306da;

  public static final int path_password_eye_mask_visible = 0x7f1306db;

  public static final int path_password_strike_through = 0x7f1306dc;

  public static final int pay = 0x7f1306dd;

  public static final int pay_by_credit = 0x7f1306df;

  public static final int pay_in_cash = 0x7f1306e5;

  public static final int payment_succeeded = 0x7f13071b;

  public static final int person = 0x7f13072e;

  public static final int person_count = 0x7f13072f;

  public static final int person_count_formatted = 0x7f130730;

  public static final int pick_image_intent_chooser_title = 0x7f13073c;

  /**
   * The prebook fields from here to prebookdatepicker_tomorrow span 0x7f130750 to 0x7f13076a,
   * which is 27 values. Four of them (0x755, 0x756, 0x75d and 0x762 in the low bits) are skipped,
   * leaving 23 fields.
   */
  public static final int prebook_cancel_dismiss_button = 0x7f130750;

  public static final int prebook_cancel_request_toast = 0x7f130751;

  public static final int prebook_cancel_text = 0x7f130752;

  public static final int prebook_cancel_warning_description = 0x7f130753;

  public static final int prebook_cancel_warning_title = 0x7f130754;

  public static final int prebook_card_status = 0x7f130757;

  public static final int prebook_date_picker_wheel_title = 0x7f130758;

  public static final int prebook_history_remaining_time_hours_only = 0x7f130759;

  public static final int prebook_history_remaining_time_minutes_only = 0x7f13075a;

  /**
   * Every reference uses this exact spelling of the field name. Renaming it shows up as a compile
   * error at each reader, not as a failure at run time, and the value stays the same whatever the
   * name is.
   */
  public static final int prebook_history_remaining_time_titlle = 0x7f13075b;

  public static final int prebook_origin_fab_status = 0x7f13075c;

  public static final int prebook_reminder = 0x7f13075e;

  public static final int prebook_reminder_description = 0x7f13075f;

  public static final int prebook_reserved_toast_title = 0x7f130760;

  public static final int prebook_ride = 0x7f130761;

  public static final int prebook_terms_button_title = 0x7f130763;

  public static final int prebook_terms_checkbox_title = 0x7f130764;

  public static final int prebook_terms_link_text = 0x7f130765;

  public static final int prebook_wheel_calender_title = 0x7f130766;

  public static final int prebook_wheel_now_title = 0x7f130767;

  public static final int prebookdatepicker_submit = 0x7f130768;

  public static final int prebookdatepicker_today = 0x7f130769;

  public static final int prebookdatepicker_tomorrow = 0x7f13076a;

  public static final int prebooking_estimatedprice = 0x7f13076c;

  public static final int preview_preebook_time_title = 0x7f13076f;

  public static final int preview_preebook_title = 0x7f130770;

  public static final int preview_settings_add_discount = 0x7f130773;

  public static final int preview_settings_edit_discount = 0x7f130775;

  public static final int price_status_insufficient = 0x7f1307bd;

  public static final int price_status_uncertain = 0x7f1307bf;

  public static final int price_with_currency = 0x7f1307c3;

  public static final int range_end = 0x7f1307e0;

  public static final int range_start = 0x7f1307e1;

  /**
   * The referral fields span 0x7f130810 to 0x7f13081e, which is 15 values. Two of them, 0x812 and
   * 0x813 in the low bits, are skipped, giving the 13 fields through referral_share_message_title.
   */
  public static final int referral_copy_button_title = 0x7f130810;

  public static final int referral_copy_link_toasst_title = 0x7f130811;

  public static final int referral_referee_quest_title = 0x7f130814;

  public static final int referral_referee_reward_add_to_credit = 0x7f130815;

  public static final int referral_referee_reward_title_with_cap = 0x7f130816;

  public static final int referral_referee_reward_title_without_cap = 0x7f130817;

  public static final int referral_referer_reward_add_to_credit = 0x7f130818;

  public static final int referral_referer_reward_title = 0x7f130819;

  public static final int referral_referrer_reward_title_with_cap = 0x7f13081a;

  public static final int referral_referrer_reward_title_without_cap = 0x7f13081b;

  public static final int referral_rules_title = 0x7f13081c;

  public static final int referral_share_button_title = 0x7f13081d;

  public static final int referral_share_message_title = 0x7f13081e;

  public static final int return_cancel_prebook = 0x7f130843;

  public static final int return_cancel_prebook_ride = 0x7f130844;

  /**
   * rial and rials take adjacent values, 0x7f13086f and 0x7f130870, but only because nothing here
   * sorts between the two names.
   */
  public static final int rial = 0x7f13086f;

  public static final int rials = 0x7f130870;

  public static final int ride_cost = 0x7f130879;

  public static final int ride_preview_failed_sub_title = 0x7f13088d;

  public static final int ride_preview_failed_title = 0x7f13088e;

  public static final int ride_setting_option_waiting_time = 0x7f1308b0;

  public static final int saturday = 0x7f130913;

  public static final int save = 0x7f130914;

  public static final int search_menu_title = 0x7f13092c;

  public static final int second_month = 0x7f130942;

  public static final int seen_label = 0x7f130945;

  public static final int selected = 0x7f130959;

  public static final int send_error_log = 0x7f130960;

  public static final int server_error_formatted = 0x7f130972;

  public static final int setting_discount_code = 0x7f13097b;

  public static final int setting_option = 0x7f130981;

  public static final int settings = 0x7f130984;

  public static final int seventh_month = 0x7f13099d;

  public static final int shahrivar = 0x7f13099f;

  public static final int sixth_month = 0x7f1309c1;

  public static final int smart_commute_accept_button_title = 0x7f1309c2;

  public static final int smart_commute_service_title = 0x7f1309c3;

  public static final int smart_commute_snoozed_button_title = 0x7f1309c4;

  public static final int smart_commute_snoozed_toast = 0x7f1309c5;

  public static final int snackbar_pane_title = 0x7f1309c8;

  public static final int state_empty = 0x7f1309e5;

  public static final int state_off = 0x7f1309e6;

  public static final int state_on = 0x7f1309e7;

  public static final int status_bar_notification_info_overflow = 0x7f1309e8;

  public static final int submit_prebook_cancelation_title = 0x7f1309f1;

  public static final int submitprebook_cancelation_description = 0x7f1309f3;

  public static final int submitprebook_cancelation_general_description = 0x7f1309f4;

  public static final int submitprebook_submit_text = 0x7f1309f5;

  public static final int success_submit_prebook = 0x7f1309f8;

  public static final int sunday = 0x7f130a09;

  public static final int switch_role = 0x7f130a28;

  public static final int tab = 0x7f130a29;

  public static final int tap30retry_text = 0x7f130a30;

  public static final int tara_retry = 0x7f130a4e;

  public static final int template_percent = 0x7f130a5b;

  public static final int tenth_month = 0x7f130a5c;

  public static final int terms_and_conditions = 0x7f130a5d;

  public static final int third_month = 0x7f130a63;

  public static final int thursday = 0x7f130a65;

  public static final int tir = 0x7f130a80;

  public static final int toast_turn_on_gps = 0x7f130aa2;

  public static final int today = 0x7f130aa3;

  /**
   * toman is 0x7f130aa5 and tomans is 0x7f130aa9, four apart, with toman_only at 0x7f130aa6 in
   * between. rial and rials, by contrast, are exactly one apart. Singular and plural pairs
   * therefore have no fixed offset, and each must be read by its own field.
   */
  public static final int toman = 0x7f130aa5;

  public static final int toman_only = 0x7f130aa6;

  public static final int tomans = 0x7f130aa9;

  public static final int tooltip_description = 0x7f130aaa;

  public static final int tooltip_guide = 0x7f130aab;

  public static final int tooltip_label = 0x7f130aac;

  public static final int tooltip_total = 0x7f130aae;

  public static final int tuesday = 0x7f130abf;

  public static final int tutorial_prebook_reserve_ridepreview = 0x7f130aca;

  public static final int tutorialview_guide = 0x7f130acd;

  public static final int twelfth_month = 0x7f130ace;

  public static final int uncertain_price = 0x7f130ad0;

  public static final int understand = 0x7f130ad2;

  public static final int unknown_error = 0x7f130ad5;

  public static final int uploadprofilepic_save_button = 0x7f130adf;

  public static final int waiting_time_formatted_minute = 0x7f130b0c;

  public static final int wednesday = 0x7f130b15;

  public static final int without_stop = 0x7f130b30;

  /**
   * This is the last and highest value. Every constant in the class lies between 0x7f130006 and
   * 0x7f130b37, and since the top byte 0x7f is below 0x80, all of them are positive ints that none
   * of them equals zero.
   */
  public static final int yesterday = 0x7f130b37;

  /**
   * The only constructor is private and nothing in the class calls it, so no instance is ever
   * created and the fields are reached only through the class name.
   */
  private R$string() {}
}
