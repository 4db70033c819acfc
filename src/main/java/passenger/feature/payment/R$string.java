/*
 * Defines one public static final int for each string resource reachable from this package, so
 * Java or Kotlin code can hand the number to Android calls such as Context.getString or
 * Resources.getString and get the text back. The class has no methods and no mutable state. Every
 * value is a literal fixed where it is declared, and the private constructor at the end stops
 * instances, so callers read the fields through the class name only. Each field carries
 * @StringRes, which lets Android lint check that the int is passed where a string resource ID is
 * expected.
 */
package passenger.feature.payment;

import androidx.annotation.StringRes;

/**
 * Marked final and given only static members, so it works purely as a namespace. Nothing can
 * extend it, and nothing outside can create one because its only constructor is private.
 */
public final class R$string {
  /**
   * Each field is a static final int with a literal initializer, which makes it a compile-time
   * constant. javac copies the number into every class that reads it, reading it does not trigger
   * initialization of this class, and it can appear as a case label in a switch. A class compiled
   * against an old value keeps using that old number until it is recompiled, so any change here
   * must be followed by rebuilding its users.
   */
  @StringRes
  public static final int UnSeenLabel = 2132017158;

  /**
   * The int is only a key. Resources.getString looks it up and returns the text chosen for the
   * current configuration, such as the locale, and throws Resources.NotFoundException if the
   * running app's resource table has no entry for the number. Two equal ints mean the same entry.
   * Two different ints say nothing about whether their texts differ.
   */
  @StringRes
  public static final int aban = 2132017160;

  /**
   * This run of fields takes unbroken values from 2132017161 to 2132017187, each one above the one
   * before. That is only how the numbers fell in this file, and no caller should step from one of
   * these IDs to the next by adding 1.
   */
  @StringRes
  public static final int abc_action_bar_home_description = 2132017161;

  @StringRes
  public static final int abc_action_bar_up_description = 2132017162;

  @StringRes
  public static final int abc_action_menu_overflow_description = 2132017163;

  @StringRes
  public static final int abc_action_mode_done = 2132017164;

  @StringRes
  public static final int abc_activity_chooser_view_see_all = 2132017165;

  @StringRes
  public static final int abc_activitychooserview_choose_application = 2132017166;

  @StringRes
  public static final int abc_capital_off = 2132017167;

  @StringRes
  public static final int abc_capital_on = 2132017168;

  @StringRes
  public static final int abc_menu_alt_shortcut_label = 2132017169;

  @StringRes
  public static final int abc_menu_ctrl_shortcut_label = 2132017170;

  @StringRes
  public static final int abc_menu_delete_shortcut_label = 2132017171;

  @StringRes
  public static final int abc_menu_enter_shortcut_label = 2132017172;

  @StringRes
  public static final int abc_menu_function_shortcut_label = 2132017173;

  @StringRes
  public static final int abc_menu_meta_shortcut_label = 2132017174;

  @StringRes
  public static final int abc_menu_shift_shortcut_label = 2132017175;

  @StringRes
  public static final int abc_menu_space_shortcut_label = 2132017176;

  @StringRes
  public static final int abc_menu_sym_shortcut_label = 2132017177;

  @StringRes
  public static final int abc_prepend_shortcut_label = 2132017178;

  /**
   * When a resource's text holds format specifiers, the caller supplies the arguments through
   * getString(id, args...). The int itself does not record how many arguments the text needs.
   */
  @StringRes
  public static final int abc_search_hint = 2132017179;

  @StringRes
  public static final int abc_searchview_description_clear = 2132017180;

  @StringRes
  public static final int abc_searchview_description_query = 2132017181;

  @StringRes
  public static final int abc_searchview_description_search = 2132017182;

  @StringRes
  public static final int abc_searchview_description_submit = 2132017183;

  @StringRes
  public static final int abc_searchview_description_voice = 2132017184;

  @StringRes
  public static final int abc_shareactionprovider_share_with = 2132017185;

  @StringRes
  public static final int abc_shareactionprovider_share_with_application = 2132017186;

  @StringRes
  public static final int abc_toolbar_collapse_description = 2132017187;

  /**
   * This value is 2132017208 and the field above is 2132017187, a jump of 21. Declared neighbours
   * are therefore not numeric neighbours, and no ID here can be derived from another by a fixed
   * offset.
   */
  @StringRes
  public static final int activate = 2132017208;

  @StringRes
  public static final int activation_of_credit_payment = 2132017213;

  @StringRes
  public static final int activation_of_tara_wallet = 2132017214;

  @StringRes
  public static final int activation_of_tara_wallet_description = 2132017215;

  @StringRes
  public static final int active_later = 2132017218;

  @StringRes
  public static final int add_destination = 2132017227;

  @StringRes
  public static final int add_discount_placeholder = 2132017231;

  @StringRes
  public static final int add_discount_title = 2132017232;

  @StringRes
  public static final int add_favorite_title = 2132017239;

  @StringRes
  public static final int addition = 2132017260;

  @StringRes
  public static final int afternoon = 2132017271;

  @StringRes
  public static final int android_animations_lib_name = 2132017276;

  @StringRes
  public static final int androidx_startup = 2132017277;

  @StringRes
  public static final int appbar_scrolling_view_behavior = 2132017280;

  @StringRes
  public static final int autofill = 2132017304;

  /**
   * The eight fields from here to automatic_verification_success_title take the unbroken values
   * 2132017306 through 2132017313. Each is still looked up on its own; none is reached by counting
   * from another.
   */
  @StringRes
  public static final int automatic_verification_default_error_message = 2132017306;

  @StringRes
  public static final int automatic_verification_error_title = 2132017307;

  @StringRes
  public static final int automatic_verification_lifecycle_error_message = 2132017308;

  @StringRes
  public static final int automatic_verification_no_initializer_message = 2132017309;

  @StringRes
  public static final int automatic_verification_not_started = 2132017310;

  @StringRes
  public static final int automatic_verification_started = 2132017311;

  @StringRes
  public static final int automatic_verification_success_message = 2132017312;

  @StringRes
  public static final int automatic_verification_success_title = 2132017313;

  @StringRes
  public static final int azar = 2132017314;

  @StringRes
  public static final int back = 2132017315;

  @StringRes
  public static final int badge_content_description = 2132017318;

  @StringRes
  public static final int bahman = 2132017319;

  @StringRes
  public static final int balance = 2132017320;

  @StringRes
  public static final int bank_card = 2132017322;

  /**
   * The fields sharing this prefix have the values 2132017336, 2132017337, 2132017341, 2132017343,
   * 2132017349, 2132017350 and 2132017352. A shared name prefix does not give a continuous block
   * of numbers.
   */
  @StringRes
  public static final int bnpl_balance = 2132017336;

  @StringRes
  public static final int bnpl_debt_error_description = 2132017337;

  @StringRes
  public static final int bnpl_insufficiency_error_description = 2132017341;

  @StringRes
  public static final int bnpl_paid = 2132017343;

  @StringRes
  public static final int bnpl_registration_ssn = 2132017349;

  @StringRes
  public static final int bnpl_registration_ssn_placeholder = 2132017350;

  @StringRes
  public static final int bnpl_title = 2132017352;

  @StringRes
  public static final int bottom_sheet_behavior = 2132017354;

  @StringRes
  public static final int bottomsheet_action_expand_halfway = 2132017357;

  @StringRes
  public static final int call_driver = 2132017379;

  /**
   * Seven fields here run from 2132017380 to 2132017386 with no gaps. Like every other field, each
   * is an independent key.
   */
  @StringRes
  public static final int call_notification_answer_action = 2132017380;

  @StringRes
  public static final int call_notification_answer_video_action = 2132017381;

  @StringRes
  public static final int call_notification_decline_action = 2132017382;

  @StringRes
  public static final int call_notification_hang_up_action = 2132017383;

  @StringRes
  public static final int call_notification_incoming_text = 2132017384;

  @StringRes
  public static final int call_notification_ongoing_text = 2132017385;

  @StringRes
  public static final int call_notification_screening_text = 2132017386;

  @StringRes
  public static final int cancel = 2132017392;

  @StringRes
  public static final int cancel_prebook_description = 2132017396;

  @StringRes
  public static final int cancel_prebook_ride_description = 2132017397;

  @StringRes
  public static final int cancel_prebook_ride_title = 2132017398;

  @StringRes
  public static final int cancel_prebook_title = 2132017399;

  /**
   * cash is 2132017419 and cash_paid is 2132017421, so no field in this class holds 2132017420.
   * Code that builds an ID by arithmetic could land on a number this class does not declare.
   */
  @StringRes
  public static final int cash = 2132017419;

  @StringRes
  public static final int cash_paid = 2132017421;

  @StringRes
  public static final int cash_pay = 2132017422;

  @StringRes
  public static final int change_payment_method = 2132017434;

  @StringRes
  public static final int change_to_bnpl = 2132017436;

  @StringRes
  public static final int change_to_cash = 2132017437;

  @StringRes
  public static final int change_to_sollafen_wallet = 2132017439;

  @StringRes
  public static final int change_to_tara_wallet = 2132017440;

  /**
   * The three character_counter fields hold 2132017446, 2132017447 and 2132017448. Any text they
   * resolve to that takes placeholders is filled in by the caller through the varargs form of
   * getString.
   */
  @StringRes
  public static final int character_counter_content_description = 2132017446;

  @StringRes
  public static final int character_counter_overflowed_content_description = 2132017447;

  @StringRes
  public static final int character_counter_pattern = 2132017448;

  @StringRes
  public static final int charge_is_successful = 2132017449;

  @StringRes
  public static final int charge_is_successful_with_pay_more = 2132017450;

  @StringRes
  public static final int chat_message_notification_my_name = 2132017453;

  @StringRes
  public static final int chat_message_notification_reply_label = 2132017454;

  @StringRes
  public static final int chat_message_notification_title = 2132017455;

  @StringRes
  public static final int chat_with_driver = 2132017462;

  @StringRes
  public static final int clean_up_charge = 2132017468;

  @StringRes
  public static final int clean_up_tip = 2132017469;

  @StringRes
  public static final int clear_text_end_icon_content_description = 2132017471;

  @StringRes
  public static final int close = 2132017472;

  @StringRes
  public static final int close_content_description = 2132017474;

  @StringRes
  public static final int close_drawer = 2132017476;

  @StringRes
  public static final int close_sheet = 2132017477;

  @StringRes
  public static final int code_applied = 2132017478;

  @StringRes
  public static final int colon = 2132017480;

  @StringRes
  public static final int comma = 2132017482;

  /**
   * The fields from here to common_signin_button_text_long form an unbroken run of 18 values,
   * 2132017483 through 2132017500. The run lets you check that none was dropped, but it gives no
   * reason to compute one from another.
   */
  @StringRes
  public static final int common_google_play_services_enable_button = 2132017483;

  @StringRes
  public static final int common_google_play_services_enable_text = 2132017484;

  @StringRes
  public static final int common_google_play_services_enable_title = 2132017485;

  @StringRes
  public static final int common_google_play_services_install_button = 2132017486;

  @StringRes
  public static final int common_google_play_services_install_text = 2132017487;

  @StringRes
  public static final int common_google_play_services_install_title = 2132017488;

  @StringRes
  public static final int common_google_play_services_notification_channel_name = 2132017489;

  @StringRes
  public static final int common_google_play_services_notification_ticker = 2132017490;

  @StringRes
  public static final int common_google_play_services_unknown_issue = 2132017491;

  @StringRes
  public static final int common_google_play_services_unsupported_text = 2132017492;

  @StringRes
  public static final int common_google_play_services_update_button = 2132017493;

  @StringRes
  public static final int common_google_play_services_update_text = 2132017494;

  @StringRes
  public static final int common_google_play_services_update_title = 2132017495;

  @StringRes
  public static final int common_google_play_services_updating_text = 2132017496;

  @StringRes
  public static final int common_google_play_services_wear_update_text = 2132017497;

  @StringRes
  public static final int common_open_on_phone = 2132017498;

  @StringRes
  public static final int common_signin_button_text = 2132017499;

  @StringRes
  public static final int common_signin_button_text_long = 2132017500;

  @StringRes
  public static final int confirm = 2132017503;

  @StringRes
  public static final int confirm_cancel_prebook = 2132017505;

  @StringRes
  public static final int confirm_cancel_prebook_ride = 2132017506;

  @StringRes
  public static final int content_description_change_payment_method = 2132017520;

  @StringRes
  public static final int content_description_disabled_call = 2132017521;

  @StringRes
  public static final int content_description_safe_call_driver = 2132017524;

  @StringRes
  public static final int credit_payment = 2132017569;

  @StringRes
  public static final int crop_image_activity_no_permissions = 2132017594;

  @StringRes
  public static final int crop_image_activity_title = 2132017595;

  @StringRes
  public static final int crop_image_menu_crop = 2132017596;

  @StringRes
  public static final int crop_image_menu_flip = 2132017597;

  @StringRes
  public static final int crop_image_menu_flip_horizontally = 2132017598;

  @StringRes
  public static final int crop_image_menu_flip_vertically = 2132017599;

  @StringRes
  public static final int crop_image_menu_rotate_left = 2132017600;

  @StringRes
  public static final int crop_image_menu_rotate_right = 2132017601;

  @StringRes
  public static final int currency = 2132017602;

  @StringRes
  public static final int current_credit_description_title_text_view_text = 2132017603;

  @StringRes
  public static final int datepicker_prebook_selectdate = 2132017609;

  @StringRes
  public static final int deactivate = 2132017612;

  @StringRes
  public static final int deactivate_tara = 2132017614;

  @StringRes
  public static final int decrease_content_description = 2132017617;

  /**
   * default_error_message, error_happened, error_unknown and unknown_error are four separate
   * fields with four different values (2132017623, 2132017942, 2132017950, 2132019925). Whether
   * their texts match can only be seen by resolving them.
   */
  @StringRes
  public static final int default_error_message = 2132017623;

  @StringRes
  public static final int default_popup_window_title = 2132017626;

  @StringRes
  public static final int default_price = 2132017627;

  @StringRes
  public static final int delete = 2132017629;

  @StringRes
  public static final int delete_destination_button_title = 2132017630;

  @StringRes
  public static final int dest_title = 2132017650;

  @StringRes
  public static final int destination_item_title_descriptor = 2132017666;

  @StringRes
  public static final int destination_marker_title = 2132017668;

  @StringRes
  public static final int destination_marker_title_singular = 2132017669;

  @StringRes
  public static final int dey = 2132017675;

  @StringRes
  public static final int dialog_cancel = 2132017685;

  @StringRes
  public static final int dialog_ok = 2132017686;

  @StringRes
  public static final int dialog_understood = 2132017690;

  @StringRes
  public static final int direct_debit_daily_limit_reached = 2132017720;

  @StringRes
  public static final int direct_debit_description = 2132017728;

  @StringRes
  public static final int direct_debit_method_description = 2132017762;

  @StringRes
  public static final int direct_debit_status_subtitle_expired = 2132017801;

  @StringRes
  public static final int direct_debit_status_subtitle_inactive = 2132017802;

  @StringRes
  public static final int direct_pay = 2132017809;

  /**
   * Field names here mix camelCase, as in this one, with snake_case. Java identifiers are
   * case-sensitive, so references must spell each name exactly as declared.
   */
  @StringRes
  public static final int discountPercentage = 2132017817;

  @StringRes
  public static final int discount_cannot_disable = 2132017820;

  @StringRes
  public static final int discount_discount_is_active = 2132017824;

  @StringRes
  public static final int discount_empty_description = 2132017825;

  @StringRes
  public static final int discount_empty_title = 2132017826;

  @StringRes
  public static final int discount_expired_day = 2132017827;

  @StringRes
  public static final int discount_expired_today = 2132017828;

  @StringRes
  public static final int discount_get_discount = 2132017829;

  @StringRes
  public static final int discount_list_title = 2132017830;

  @StringRes
  public static final int discount_price = 2132017831;

  @StringRes
  public static final int discount_products_view = 2132017832;

  @StringRes
  public static final int discount_submit_code_button_title = 2132017833;

  @StringRes
  public static final int discount_usage_text = 2132017834;

  @StringRes
  public static final int discount_valid_until = 2132017835;

  @StringRes
  public static final int dismiss = 2132017836;

  @StringRes
  public static final int download = 2132017842;

  @StringRes
  public static final int driver_contact = 2132017853;

  @StringRes
  public static final int driver_is_deaf_get_help_from_other_people = 2132017855;

  @StringRes
  public static final int driver_name_and_car_info_content_description = 2132017860;

  @StringRes
  public static final int driver_name_content_description = 2132017861;

  @StringRes
  public static final int driver_name_with_car_model = 2132017862;

  @StringRes
  public static final int dropdown_menu = 2132017878;

  @StringRes
  public static final int edit = 2132017893;

  @StringRes
  public static final int edit_destination_button_title = 2132017895;

  @StringRes
  public static final int edit_destination_title_descriptor = 2132017898;

  /**
   * eighth_month is 2132017906 and eleventh_month is 2132017907. In value order they sit next to
   * each other, far from first_month, so these numbers cannot be turned into an ordinal by
   * subtraction.
   */
  @StringRes
  public static final int eighth_month = 2132017906;

  @StringRes
  public static final int eleventh_month = 2132017907;

  @StringRes
  public static final int email = 2132017908;

  @StringRes
  public static final int embrace_verification_errors = 2132017916;

  @StringRes
  public static final int empty = 2132017917;

  @StringRes
  public static final int empty_error_text_field = 2132017918;

  @StringRes
  public static final int enable = 2132017920;

  @StringRes
  public static final int enough_bnpl_balance = 2132017929;

  @StringRes
  public static final int enough_credit_balance = 2132017930;

  @StringRes
  public static final int error_happened = 2132017942;

  @StringRes
  public static final int error_icon_content_description = 2132017943;

  @StringRes
  public static final int error_in_connection_with_tara = 2132017944;

  @StringRes
  public static final int error_parser_server_unknown_error = 2132017947;

  @StringRes
  public static final int error_unknown = 2132017950;

  @StringRes
  public static final int errorparser_internetconnectionerror = 2132017952;

  @StringRes
  public static final int esfand = 2132017953;

  @StringRes
  public static final int exposed_dropdown_menu_content_description = 2132017968;

  @StringRes
  public static final int fab_transformation_scrim_behavior = 2132017971;

  @StringRes
  public static final int fab_transformation_sheet_behavior = 2132017972;

  @StringRes
  public static final int failed_activation_of_tara_wallet = 2132017973;

  @StringRes
  public static final int failed_tara_activation_description = 2132017974;

  @StringRes
  public static final int failed_tara_purchase_error_message = 2132017975;

  @StringRes
  public static final int farvardin = 2132017979;

  @StringRes
  public static final int female = 2132018020;

  @StringRes
  public static final int fifth_month = 2132018021;

  @StringRes
  public static final int finding_multi_request_button_title = 2132018031;

  @StringRes
  public static final int first_last_name = 2132018040;

  /**
   * first_month is 2132018041, and adding 1 gives 2132018042, which is first_name. second_month is
   * 2132019522 and third_month is 2132019811. Code that maps a month index to one of these IDs
   * needs an explicit table or switch rather than first_month plus an offset.
   */
  @StringRes
  public static final int first_month = 2132018041;

  @StringRes
  public static final int first_name = 2132018042;

  @StringRes
  public static final int flex_price_stepper_label = 2132018044;

  /**
   * The font_ fields are ordinary string resource IDs like the rest of this class. Reading one
   * still means calling getString and working with the returned text.
   */
  @StringRes
  public static final int font_bold = 2132018045;

  @StringRes
  public static final int font_light = 2132018046;

  @StringRes
  public static final int font_medium = 2132018047;

  @StringRes
  public static final int font_regular = 2132018048;

  @StringRes
  public static final int font_ultra_light = 2132018049;

  @StringRes
  public static final int fourth_month = 2132018052;

  @StringRes
  public static final int free = 2132018053;

  /**
   * friday is 2132018055 and monday is 2132018710, while saturday, sunday, thursday, tuesday and
   * wednesday lie between 2132019475 and 2132019989. The numbers follow the declaration order, not
   * weekday order, so a day index must be mapped to these IDs through an explicit lookup.
   */
  @StringRes
  public static final int friday = 2132018055;

  @StringRes
  public static final int from = 2132018056;

  @StringRes
  public static final int full_name = 2132018057;

  @StringRes
  public static final int gcm_fallback_notification_channel_label = 2132018061;

  @StringRes
  public static final int gender = 2132018062;

  @StringRes
  public static final int get_discount = 2132018066;

  @StringRes
  public static final int give_tip = 2132018068;

  @StringRes
  public static final int got_it = 2132018081;

  @StringRes
  public static final int guide = 2132018087;

  /**
   * hezar_price_postfix (2132018097) and hezar_toman_price_postfix (2132018098) are separate
   * entries. Choosing one over the other is decided by the caller and is not enforced by any type.
   */
  @StringRes
  public static final int hezar_price_postfix = 2132018097;

  @StringRes
  public static final int hezar_toman_price_postfix = 2132018098;

  @StringRes
  public static final int hide_bottom_view_on_scroll_behavior = 2132018099;

  /**
   * hide_bottom_view_on_scroll_behavior above is 2132018099 and this field is 2132018305, a jump
   * of 206, the widest gap between neighbouring fields in this class.
   */
  @StringRes
  public static final int hour = 2132018305;

  @StringRes
  public static final int i_read_rules_and_agree = 2132018309;

  @StringRes
  public static final int icon_content_description = 2132018310;

  @StringRes
  public static final int in_progress = 2132018311;

  @StringRes
  public static final int incentive_available_until_x_x = 2132018326;

  @StringRes
  public static final int incentive_more_details = 2132018328;

  @StringRes
  public static final int incentive_return_ride_dc_dialog_title = 2132018329;

  @StringRes
  public static final int incentive_return_ride_departure_dc_dialog_desc = 2132018330;

  @StringRes
  public static final int incentive_return_ride_return_dc_dialog_desc = 2132018331;

  @StringRes
  public static final int incentive_return_to_origin = 2132018332;

  @StringRes
  public static final int incentive_today = 2132018333;

  @StringRes
  public static final int incentive_tomorrow = 2132018334;

  @StringRes
  public static final int incentive_xday_xmonth = 2132018335;

  @StringRes
  public static final int increase_balance_with_external_wallet_label = 2132018340;

  @StringRes
  public static final int increase_content_description = 2132018341;

  @StringRes
  public static final int indeterminate = 2132018343;

  @StringRes
  public static final int insufficient_balance = 2132018351;

  @StringRes
  public static final int intercity_bid_accept = 2132018352;

  @StringRes
  public static final int intercity_bid_eta_label = 2132018353;

  /**
   * intercity_bid_eta_minute and intercity_bid_eta_minutes are two plain string entries,
   * 2132018354 and 2132018355. Because both sit in a string class, the calling code picks between
   * them, not the resource system.
   */
  @StringRes
  public static final int intercity_bid_eta_minute = 2132018354;

  @StringRes
  public static final int intercity_bid_eta_minutes = 2132018355;

  @StringRes
  public static final int intercity_bid_eta_minutes_to_origin = 2132018356;

  @StringRes
  public static final int intercity_bid_million_toman = 2132018357;

  @StringRes
  public static final int intercity_bid_notification_title_new = 2132018358;

  @StringRes
  public static final int intercity_bid_price_diff_percentage = 2132018359;

  @StringRes
  public static final int intercity_bid_reject = 2132018360;

  @StringRes
  public static final int intercity_bid_rejected_message = 2132018361;

  @StringRes
  public static final int intercity_bid_vehicle_label = 2132018362;

  @StringRes
  public static final int intercity_bids_choose_driver = 2132018363;

  @StringRes
  public static final int intercity_bids_empty_description = 2132018364;

  @StringRes
  public static final int intercity_bids_empty_title = 2132018365;

  @StringRes
  public static final int intercity_bids_title = 2132018366;

  @StringRes
  public static final int intercity_bids_view_others = 2132018367;

  @StringRes
  public static final int internet_connection_error = 2132018369;

  @StringRes
  public static final int ipg_pay = 2132018385;

  @StringRes
  public static final int item_view_role_description = 2132018387;

  @StringRes
  public static final int khordad = 2132018389;

  @StringRes
  public static final int last_name = 2132018390;

  @StringRes
  public static final int licence_plate_content_description = 2132018395;

  @StringRes
  public static final int load_error_title = 2132018417;

  @StringRes
  public static final int loading_message = 2132018418;

  @StringRes
  public static final int location_disabled_hint_bold_part_title = 2132018420;

  @StringRes
  public static final int location_disabled_hint_title = 2132018421;

  @StringRes
  public static final int location_disabled_trouble_content_description = 2132018422;

  @StringRes
  public static final int location_noise_hint_bold_part_title = 2132018423;

  @StringRes
  public static final int location_noise_hint_title = 2132018424;

  @StringRes
  public static final int location_noise_trouble_content_description = 2132018425;

  @StringRes
  public static final int location_permission_hint_title = 2132018427;

  @StringRes
  public static final int location_permission_trouble_content_description = 2132018431;

  /**
   * The m3_ fields here start at 2132018503. The next group begins at 2132018518 after an
   * out-of-place entry, so these values do not join that group numerically.
   */
  @StringRes
  public static final int m3_ref_typeface_brand_medium = 2132018503;

  @StringRes
  public static final int m3_ref_typeface_brand_regular = 2132018504;

  @StringRes
  public static final int m3_ref_typeface_plain_medium = 2132018505;

  @StringRes
  public static final int m3_ref_typeface_plain_regular = 2132018506;

  @StringRes
  public static final int m3_sys_motion_easing_emphasized = 2132018507;

  /**
   * m3_sys_motion_easing_emphasized is 2132018507 and this field is 2132018514, so the six values
   * in between have no field in this class.
   */
  @StringRes
  public static final int m3_sys_motion_easing_linear = 2132018514;

  @StringRes
  public static final int m3_sys_motion_easing_standard = 2132018515;

  /**
   * mtrl_picker_confirm holds 2132018745 but is declared between fields valued 2132018515 and
   * 2132018518. Declaration position therefore does not match numeric order, and any search that
   * assumes the fields, as listed, rise in value will miss entries.
   */
  @StringRes
  public static final int mtrl_picker_confirm = 2132018745;

  /**
   * From here to m3c_tooltip_pane_description there are 56 fields with the unbroken values
   * 2132018518 through 2132018573.
   */
  @StringRes
  public static final int m3c_bottom_sheet_collapse_description = 2132018518;

  @StringRes
  public static final int m3c_bottom_sheet_dismiss_description = 2132018519;

  @StringRes
  public static final int m3c_bottom_sheet_drag_handle_description = 2132018520;

  @StringRes
  public static final int m3c_bottom_sheet_expand_description = 2132018521;

  @StringRes
  public static final int m3c_bottom_sheet_pane_title = 2132018522;

  @StringRes
  public static final int m3c_date_input_headline = 2132018523;

  @StringRes
  public static final int m3c_date_input_headline_description = 2132018524;

  @StringRes
  public static final int m3c_date_input_invalid_for_pattern = 2132018525;

  @StringRes
  public static final int m3c_date_input_invalid_not_allowed = 2132018526;

  @StringRes
  public static final int m3c_date_input_invalid_year_range = 2132018527;

  @StringRes
  public static final int m3c_date_input_label = 2132018528;

  @StringRes
  public static final int m3c_date_input_no_input_description = 2132018529;

  @StringRes
  public static final int m3c_date_input_title = 2132018530;

  @StringRes
  public static final int m3c_date_picker_headline = 2132018531;

  @StringRes
  public static final int m3c_date_picker_headline_description = 2132018532;

  @StringRes
  public static final int m3c_date_picker_navigate_to_year_description = 2132018533;

  @StringRes
  public static final int m3c_date_picker_no_selection_description = 2132018534;

  @StringRes
  public static final int m3c_date_picker_scroll_to_earlier_years = 2132018535;

  @StringRes
  public static final int m3c_date_picker_scroll_to_later_years = 2132018536;

  @StringRes
  public static final int m3c_date_picker_switch_to_calendar_mode = 2132018537;

  @StringRes
  public static final int m3c_date_picker_switch_to_day_selection = 2132018538;

  @StringRes
  public static final int m3c_date_picker_switch_to_input_mode = 2132018539;

  @StringRes
  public static final int m3c_date_picker_switch_to_next_month = 2132018540;

  @StringRes
  public static final int m3c_date_picker_switch_to_previous_month = 2132018541;

  @StringRes
  public static final int m3c_date_picker_switch_to_year_selection = 2132018542;

  @StringRes
  public static final int m3c_date_picker_title = 2132018543;

  @StringRes
  public static final int m3c_date_picker_today_description = 2132018544;

  @StringRes
  public static final int m3c_date_picker_year_picker_pane_title = 2132018545;

  @StringRes
  public static final int m3c_date_range_input_invalid_range_input = 2132018546;

  @StringRes
  public static final int m3c_date_range_input_title = 2132018547;

  @StringRes
  public static final int m3c_date_range_picker_day_in_range = 2132018548;

  @StringRes
  public static final int m3c_date_range_picker_end_headline = 2132018549;

  @StringRes
  public static final int m3c_date_range_picker_scroll_to_next_month = 2132018550;

  @StringRes
  public static final int m3c_date_range_picker_scroll_to_previous_month = 2132018551;

  @StringRes
  public static final int m3c_date_range_picker_start_headline = 2132018552;

  @StringRes
  public static final int m3c_date_range_picker_title = 2132018553;

  @StringRes
  public static final int m3c_dialog = 2132018554;

  @StringRes
  public static final int m3c_dropdown_menu_collapsed = 2132018555;

  @StringRes
  public static final int m3c_dropdown_menu_expanded = 2132018556;

  @StringRes
  public static final int m3c_search_bar_search = 2132018557;

  @StringRes
  public static final int m3c_snackbar_dismiss = 2132018558;

  @StringRes
  public static final int m3c_suggestions_available = 2132018559;

  @StringRes
  public static final int m3c_time_picker_am = 2132018560;

  @StringRes
  public static final int m3c_time_picker_hour = 2132018561;

  @StringRes
  public static final int m3c_time_picker_hour_24h_suffix = 2132018562;

  @StringRes
  public static final int m3c_time_picker_hour_selection = 2132018563;

  @StringRes
  public static final int m3c_time_picker_hour_suffix = 2132018564;

  @StringRes
  public static final int m3c_time_picker_hour_text_field = 2132018565;

  @StringRes
  public static final int m3c_time_picker_minute = 2132018566;

  @StringRes
  public static final int m3c_time_picker_minute_selection = 2132018567;

  @StringRes
  public static final int m3c_time_picker_minute_suffix = 2132018568;

  @StringRes
  public static final int m3c_time_picker_minute_text_field = 2132018569;

  @StringRes
  public static final int m3c_time_picker_period_toggle_description = 2132018570;

  @StringRes
  public static final int m3c_time_picker_pm = 2132018571;

  @StringRes
  public static final int m3c_tooltip_long_press_label = 2132018572;

  @StringRes
  public static final int m3c_tooltip_pane_description = 2132018573;

  @StringRes
  public static final int mail = 2132018574;

  @StringRes
  public static final int male = 2132018580;

  @StringRes
  public static final int mapbox_attributionErrorNoBrowser = 2132018584;

  @StringRes
  public static final int mapbox_attributionTelemetryMessage = 2132018585;

  @StringRes
  public static final int mapbox_attributionTelemetryNegative = 2132018586;

  @StringRes
  public static final int mapbox_attributionTelemetryNeutral = 2132018587;

  @StringRes
  public static final int mapbox_attributionTelemetryPositive = 2132018588;

  @StringRes
  public static final int mapbox_attributionTelemetryTitle = 2132018589;

  @StringRes
  public static final int mapbox_attribution_osm = 2132018590;

  @StringRes
  public static final int mapbox_attributionsDialogTitle = 2132018591;

  @StringRes
  public static final int mapbox_compassContentDescription = 2132018592;

  @StringRes
  public static final int mapbox_myLocationViewContentDescription = 2132018599;

  @StringRes
  public static final int mapbox_privacy_policy = 2132018601;

  @StringRes
  public static final int mapbox_telemetryImproveMap = 2132018606;

  @StringRes
  public static final int mapbox_telemetryLink = 2132018607;

  @StringRes
  public static final int mapbox_telemetrySettings = 2132018608;

  @StringRes
  public static final int mapbox_warning_attribution_disabled = 2132018618;

  @StringRes
  public static final int mapbox_warning_logo_disabled = 2132018619;

  @StringRes
  public static final int material_clock_display_divider = 2132018623;

  @StringRes
  public static final int material_clock_toggle_content_description = 2132018624;

  @StringRes
  public static final int material_hour_selection = 2132018626;

  @StringRes
  public static final int material_hour_suffix = 2132018627;

  @StringRes
  public static final int material_minute_selection = 2132018628;

  @StringRes
  public static final int material_minute_suffix = 2132018629;

  @StringRes
  public static final int material_motion_easing_accelerated = 2132018630;

  @StringRes
  public static final int material_motion_easing_decelerated = 2132018631;

  @StringRes
  public static final int material_motion_easing_emphasized = 2132018632;

  @StringRes
  public static final int material_motion_easing_linear = 2132018633;

  @StringRes
  public static final int material_motion_easing_standard = 2132018634;

  @StringRes
  public static final int material_slider_range_end = 2132018635;

  @StringRes
  public static final int material_slider_range_start = 2132018636;

  @StringRes
  public static final int material_timepicker_am = 2132018638;

  @StringRes
  public static final int material_timepicker_clock_mode_description = 2132018639;

  @StringRes
  public static final int material_timepicker_hour = 2132018640;

  @StringRes
  public static final int material_timepicker_minute = 2132018641;

  @StringRes
  public static final int material_timepicker_pm = 2132018642;

  @StringRes
  public static final int material_timepicker_select_time = 2132018643;

  @StringRes
  public static final int material_timepicker_text_input_mode_description = 2132018644;

  @StringRes
  public static final int mc2_snackbar_pane_title = 2132018651;

  @StringRes
  public static final int mehr = 2132018658;

  @StringRes
  public static final int menu = 2132018659;

  /**
   * The three message_payment_changed_to_ fields (2132018690 to 2132018692) are separate from the
   * change_to_ fields and the payment_change_to_ fields, so three parallel sets of names exist for
   * similar cases.
   */
  @StringRes
  public static final int message_payment_changed_to_bnpl = 2132018690;

  @StringRes
  public static final int message_payment_changed_to_cash = 2132018691;

  @StringRes
  public static final int message_payment_changed_to_sollafen_wallet = 2132018692;

  @StringRes
  public static final int messages = 2132018693;

  @StringRes
  public static final int metrix_key = 2132018694;

  @StringRes
  public static final int midnight = 2132018695;

  @StringRes
  public static final int milion_price_postfix = 2132018696;

  @StringRes
  public static final int milion_toman_price_postfix = 2132018697;

  @StringRes
  public static final int minute = 2132018699;

  @StringRes
  public static final int moments_before = 2132018709;

  @StringRes
  public static final int monday = 2132018710;

  @StringRes
  public static final int mordad = 2132018714;

  @StringRes
  public static final int more = 2132018715;

  @StringRes
  public static final int more_charge = 2132018716;

  @StringRes
  public static final int more_payment_bnpl_description = 2132018719;

  @StringRes
  public static final int more_payment_methods = 2132018720;

  @StringRes
  public static final int morning = 2132018721;

  @StringRes
  public static final int mtrl_badge_numberless_content_description = 2132018724;

  @StringRes
  public static final int mtrl_chip_close_icon_content_description = 2132018736;

  @StringRes
  public static final int mtrl_exceed_max_badge_number_content_description = 2132018737;

  @StringRes
  public static final int mtrl_exceed_max_badge_number_suffix = 2132018738;

  @StringRes
  public static final int mtrl_picker_a11y_next_month = 2132018739;

  @StringRes
  public static final int mtrl_picker_a11y_prev_month = 2132018740;

  @StringRes
  public static final int mtrl_picker_announce_current_selection = 2132018742;

  @StringRes
  public static final int mtrl_picker_cancel = 2132018744;

  @StringRes
  public static final int mtrl_picker_invalid_format = 2132018751;

  /**
   * This field holds 2132018746 and is declared after mtrl_picker_invalid_format, which holds
   * 2132018751. This is a second spot where listing order and value order part, so anything that
   * relies on sorted order must sort by value first.
   */
  @StringRes
  public static final int mtrl_picker_date_header_selected = 2132018746;

  @StringRes
  public static final int mtrl_picker_date_header_title = 2132018747;

  @StringRes
  public static final int mtrl_picker_date_header_unselected = 2132018748;

  @StringRes
  public static final int mtrl_picker_day_of_week_column_header = 2132018749;

  @StringRes
  public static final int mtrl_picker_invalid_format_example = 2132018752;

  @StringRes
  public static final int mtrl_picker_invalid_format_use = 2132018753;

  @StringRes
  public static final int mtrl_picker_invalid_range = 2132018754;

  @StringRes
  public static final int mtrl_picker_navigate_to_year_description = 2132018756;

  @StringRes
  public static final int mtrl_picker_out_of_range = 2132018757;

  @StringRes
  public static final int mtrl_picker_range_header_only_end_selected = 2132018758;

  @StringRes
  public static final int mtrl_picker_range_header_only_start_selected = 2132018759;

  @StringRes
  public static final int mtrl_picker_range_header_selected = 2132018760;

  @StringRes
  public static final int mtrl_picker_range_header_title = 2132018761;

  @StringRes
  public static final int mtrl_picker_range_header_unselected = 2132018762;

  @StringRes
  public static final int mtrl_picker_save = 2132018763;

  @StringRes
  public static final int mtrl_picker_text_input_date_hint = 2132018765;

  @StringRes
  public static final int mtrl_picker_text_input_date_range_end_hint = 2132018766;

  @StringRes
  public static final int mtrl_picker_text_input_date_range_start_hint = 2132018767;

  @StringRes
  public static final int mtrl_picker_text_input_day_abbr = 2132018768;

  @StringRes
  public static final int mtrl_picker_text_input_month_abbr = 2132018769;

  @StringRes
  public static final int mtrl_picker_text_input_year_abbr = 2132018770;

  @StringRes
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132018772;

  @StringRes
  public static final int mtrl_picker_toggle_to_day_selection = 2132018773;

  @StringRes
  public static final int mtrl_picker_toggle_to_text_input_mode = 2132018774;

  @StringRes
  public static final int mtrl_picker_toggle_to_year_selection = 2132018775;

  @StringRes
  public static final int mtrl_timepicker_confirm = 2132018785;

  @StringRes
  public static final int multi_flex_price_decrease_not_allowed = 2132018786;

  @StringRes
  public static final int my_location_button_content_description = 2132018789;

  @StringRes
  public static final int nav_app_bar_navigate_up_description = 2132018791;

  @StringRes
  public static final int nav_app_bar_open_drawer_description = 2132018792;

  @StringRes
  public static final int navigate_back_content_description = 2132018793;

  @StringRes
  public static final int navigation_menu = 2132018795;

  @StringRes
  public static final int night = 2132018802;

  @StringRes
  public static final int ninth_month = 2132018803;

  @StringRes
  public static final int no_chat_message = 2132018805;

  @StringRes
  public static final int no_need_to_code = 2132018810;

  @StringRes
  public static final int noon = 2132018814;

  @StringRes
  public static final int not_eligible_indebted_bnpl_message = 2132018815;

  @StringRes
  public static final int not_enough_balance = 2132018816;

  @StringRes
  public static final int not_selected = 2132018820;

  @StringRes
  public static final int ok = 2132018838;

  @StringRes
  public static final int openstreetmap_attribution = 2132018858;

  @StringRes
  public static final int options_content_description = 2132018863;

  @StringRes
  public static final int ordibehesht = 2132018866;

  @StringRes
  public static final int origin_format = 2132018870;

  @StringRes
  public static final int origin_marker_title = 2132018875;

  @StringRes
  public static final int paid_by_bnpl = 2132018890;

  @StringRes
  public static final int paid_by_bnpl_provider = 2132018891;

  @StringRes
  public static final int paid_by_direct_debit = 2132018894;

  @StringRes
  public static final int paid_by_sollafen_wallet = 2132018896;

  @StringRes
  public static final int paid_in_cash = 2132018897;

  @StringRes
  public static final int password_toggle_content_description = 2132018904;

  @StringRes
  public static final int path_password_eye = 2132018905;

  @StringRes
  public static final int path_password_eye_mask_strike_through = 2132018906;

  @StringRes
  public static final int path_password_eye_mask_visible = 2132018907;

  @StringRes
  public static final int path_password_strike_through = 2132018908;

  @StringRes
  public static final int pay = 2132018909;

  @StringRes
  public static final int pay_by_bank_card = 2132018910;

  @StringRes
  public static final int pay_by_credit = 2132018911;

  @StringRes
  public static final int pay_by_tara = 2132018914;

  @StringRes
  public static final int pay_debt = 2132018916;

  @StringRes
  public static final int pay_in_cash = 2132018917;

  /**
   * The payment_ fields run from 2132018927 to 2132018983 with holes. For example,
   * payment_change_to_sollafen_wallet is 2132018938 and payment_discount_amount is 2132018940, so
   * prefix grouping cannot be read as a dense numeric range.
   */
  @StringRes
  public static final int payment = 2132018927;

  @StringRes
  public static final int payment_activate_bnpl = 2132018928;

  @StringRes
  public static final int payment_activate_tara = 2132018929;

  @StringRes
  public static final int payment_automaic_charge = 2132018930;

  @StringRes
  public static final int payment_balance = 2132018931;

  @StringRes
  public static final int payment_bnpl_balance = 2132018932;

  @StringRes
  public static final int payment_bnpl_bill = 2132018933;

  @StringRes
  public static final int payment_bnpl_card_title = 2132018934;

  @StringRes
  public static final int payment_bnpl_services = 2132018935;

  @StringRes
  public static final int payment_change_to_bnpl = 2132018936;

  @StringRes
  public static final int payment_change_to_cash = 2132018937;

  @StringRes
  public static final int payment_change_to_sollafen_wallet = 2132018938;

  @StringRes
  public static final int payment_discount_amount = 2132018940;

  @StringRes
  public static final int payment_formatted_ride_price = 2132018941;

  @StringRes
  public static final int payment_increase_credit = 2132018942;

  @StringRes
  public static final int payment_indebted_insufficient_threshold_state_message = 2132018944;

  @StringRes
  public static final int payment_insufficient_non_selectable_after_deadline_bnpl = 2132018945;

  @StringRes
  public static final int payment_insufficient_selected_bnpl_message = 2132018946;

  @StringRes
  public static final int payment_is_processing = 2132018947;

  @StringRes
  public static final int payment_method = 2132018948;

  @StringRes
  public static final int payment_non_selectable_optional_settlement_bnpl_content = 2132018952;

  @StringRes
  public static final int payment_paid_by_bnpl = 2132018953;

  @StringRes
  public static final int payment_paid_by_cash = 2132018954;

  @StringRes
  public static final int payment_paid_by_sollafen_wallet_message = 2132018955;

  @StringRes
  public static final int payment_paid_tara_message = 2132018956;

  @StringRes
  public static final int payment_pay_by_tara = 2132018957;

  @StringRes
  public static final int payment_pay_ride = 2132018958;

  @StringRes
  public static final int payment_payed_price = 2132018959;

  @StringRes
  public static final int payment_price_to_pay = 2132018960;

  @StringRes
  public static final int payment_receipt_drop_down_content_description = 2132018961;

  @StringRes
  public static final int payment_receipt_title = 2132018962;

  @StringRes
  public static final int payment_ride_price = 2132018963;

  @StringRes
  public static final int payment_selectable_bnpl_wallet_message = 2132018964;

  @StringRes
  public static final int payment_selectable_sollafen_wallet_message = 2132018965;

  @StringRes
  public static final int payment_selected_bnpl_message = 2132018966;

  @StringRes
  public static final int payment_selected_sollafen_wallet_message = 2132018967;

  @StringRes
  public static final int payment_settled_threshold_state_message = 2132018968;

  @StringRes
  public static final int payment_succeeded = 2132018971;

  @StringRes
  public static final int payment_sollafen_wallet_balance = 2132018972;

  @StringRes
  public static final int payment_sollafen_wallet_card_title = 2132018973;

  @StringRes
  public static final int payment_sollafen_wallet_share = 2132018974;

  @StringRes
  public static final int payment_tara_card_title = 2132018975;

  @StringRes
  public static final int payment_tara_settings = 2132018976;

  @StringRes
  public static final int payment_tip = 2132018977;

  @StringRes
  public static final int payment_top_up = 2132018978;

  @StringRes
  public static final int payment_top_up_item = 2132018979;

  @StringRes
  public static final int payment_total_price = 2132018980;

  @StringRes
  public static final int payment_trip_price = 2132018981;

  @StringRes
  public static final int payment_unknown_balance_title = 2132018982;

  @StringRes
  public static final int payment_your_payment = 2132018983;

  /**
   * person (2132018990), person_count (2132018991) and person_count_formatted (2132018992) are
   * three keys. Any count shown through the formatted one is supplied by the caller as a format
   * argument.
   */
  @StringRes
  public static final int person = 2132018990;

  @StringRes
  public static final int person_count = 2132018991;

  @StringRes
  public static final int person_count_formatted = 2132018992;

  @StringRes
  public static final int phone_number = 2132019001;

  @StringRes
  public static final int pick_image_intent_chooser_title = 2132019004;

  @StringRes
  public static final int prebook_cancel_dismiss_button = 2132019024;

  @StringRes
  public static final int prebook_cancel_request_toast = 2132019025;

  @StringRes
  public static final int prebook_cancel_text = 2132019026;

  @StringRes
  public static final int prebook_cancel_warning_description = 2132019027;

  @StringRes
  public static final int prebook_cancel_warning_title = 2132019028;

  @StringRes
  public static final int prebook_card_status = 2132019031;

  @StringRes
  public static final int prebook_date_picker_wheel_title = 2132019032;

  @StringRes
  public static final int prebook_history_remaining_time_hours_only = 2132019033;

  @StringRes
  public static final int prebook_history_remaining_time_minutes_only = 2132019034;

  @StringRes
  public static final int prebook_history_remaining_time_titlle = 2132019035;

  @StringRes
  public static final int prebook_origin_fab_status = 2132019036;

  @StringRes
  public static final int prebook_reminder = 2132019038;

  @StringRes
  public static final int prebook_reminder_description = 2132019039;

  @StringRes
  public static final int prebook_reserved_toast_title = 2132019040;

  @StringRes
  public static final int prebook_ride = 2132019041;

  @StringRes
  public static final int prebook_terms_button_title = 2132019043;

  @StringRes
  public static final int prebook_terms_checkbox_title = 2132019044;

  @StringRes
  public static final int prebook_terms_link_text = 2132019045;

  @StringRes
  public static final int prebook_wheel_calender_title = 2132019046;

  @StringRes
  public static final int prebook_wheel_now_title = 2132019047;

  @StringRes
  public static final int prebookdatepicker_submit = 2132019048;

  @StringRes
  public static final int prebookdatepicker_today = 2132019049;

  @StringRes
  public static final int prebookdatepicker_tomorrow = 2132019050;

  @StringRes
  public static final int prebooking_estimatedprice = 2132019052;

  @StringRes
  public static final int preview_preebook_time_title = 2132019055;

  @StringRes
  public static final int preview_preebook_title = 2132019056;

  @StringRes
  public static final int preview_settings_add_discount = 2132019059;

  @StringRes
  public static final int preview_settings_edit_discount = 2132019061;

  @StringRes
  public static final int price_status_insufficient = 2132019133;

  @StringRes
  public static final int price_status_sufficient = 2132019134;

  @StringRes
  public static final int price_status_uncertain = 2132019135;

  /**
   * price_with_currency and price_with_postfix (2132019139, 2132019140) are distinct entries.
   * Which one a screen uses is fixed by the code that calls getString.
   */
  @StringRes
  public static final int price_with_currency = 2132019139;

  @StringRes
  public static final int price_with_postfix = 2132019140;

  @StringRes
  public static final int profile = 2132019149;

  @StringRes
  public static final int range_end = 2132019168;

  @StringRes
  public static final int range_start = 2132019169;

  @StringRes
  public static final int recharge_amount = 2132019211;

  @StringRes
  public static final int referral_copy_button_title = 2132019216;

  @StringRes
  public static final int referral_copy_link_toasst_title = 2132019217;

  @StringRes
  public static final int referral_referee_quest_title = 2132019220;

  @StringRes
  public static final int referral_referee_reward_add_to_credit = 2132019221;

  @StringRes
  public static final int referral_referee_reward_title_with_cap = 2132019222;

  @StringRes
  public static final int referral_referee_reward_title_without_cap = 2132019223;

  @StringRes
  public static final int referral_referer_reward_add_to_credit = 2132019224;

  @StringRes
  public static final int referral_referer_reward_title = 2132019225;

  @StringRes
  public static final int referral_referrer_reward_title_with_cap = 2132019226;

  @StringRes
  public static final int referral_referrer_reward_title_without_cap = 2132019227;

  @StringRes
  public static final int referral_rules_title = 2132019228;

  @StringRes
  public static final int referral_share_button_title = 2132019229;

  @StringRes
  public static final int referral_share_message_title = 2132019230;

  @StringRes
  public static final int request_otp = 2132019251;

  @StringRes
  public static final int retry = 2132019266;

  @StringRes
  public static final int return_cancel_prebook = 2132019267;

  @StringRes
  public static final int return_cancel_prebook_ride = 2132019268;

  @StringRes
  public static final int return_to_previous_screen = 2132019275;

  /**
   * rial and rials are separate string entries, not one quantity resource, so the caller selects
   * singular or plural wording itself.
   */
  @StringRes
  public static final int rial = 2132019311;

  @StringRes
  public static final int rials = 2132019312;

  @StringRes
  public static final int ride_amount = 2132019314;

  @StringRes
  public static final int ride_cost = 2132019321;

  @StringRes
  public static final int ride_preview_failed_sub_title = 2132019341;

  @StringRes
  public static final int ride_preview_failed_title = 2132019342;

  @StringRes
  public static final int ride_safety = 2132019367;

  @StringRes
  public static final int ride_setting_option_waiting_time = 2132019376;

  @StringRes
  public static final int ride_status_content_description = 2132019381;

  @StringRes
  public static final int ride_suggestion_fab_content_description = 2132019385;

  @StringRes
  public static final int safety_in_progress_content_description = 2132019456;

  @StringRes
  public static final int safety_in_progress_threedots = 2132019457;

  @StringRes
  public static final int saturday = 2132019475;

  @StringRes
  public static final int save = 2132019476;

  @StringRes
  public static final int search_destination_hint_text = 2132019493;

  @StringRes
  public static final int search_menu_title = 2132019500;

  @StringRes
  public static final int search_origin_hint_text = 2132019508;

  @StringRes
  public static final int searching = 2132019518;

  @StringRes
  public static final int second_month = 2132019522;

  /**
   * seen_label (2132019525) and UnSeenLabel (2132017158) differ in case style as well as value.
   * Searches for one name will not find the other.
   */
  @StringRes
  public static final int seen_label = 2132019525;

  @StringRes
  public static final int select_tara_account = 2132019544;

  @StringRes
  public static final int selected = 2132019545;

  @StringRes
  public static final int selected_location_content_description = 2132019547;

  @StringRes
  public static final int selected_service_content_description = 2132019548;

  @StringRes
  public static final int send_error_log = 2132019552;

  @StringRes
  public static final int sending_message_label = 2132019564;

  @StringRes
  public static final int server_error_formatted = 2132019570;

  @StringRes
  public static final int service_quide_content_description = 2132019574;

  @StringRes
  public static final int setting_discount_code = 2132019579;

  @StringRes
  public static final int setting_option = 2132019585;

  @StringRes
  public static final int settings = 2132019588;

  @StringRes
  public static final int settle_debt = 2132019608;

  @StringRes
  public static final int seventh_month = 2132019613;

  @StringRes
  public static final int shahrivar = 2132019615;

  @StringRes
  public static final int share_ride = 2132019619;

  @StringRes
  public static final int show_discount = 2132019637;

  @StringRes
  public static final int sixth_month = 2132019649;

  @StringRes
  public static final int smart_commute_accept_button_title = 2132019650;

  @StringRes
  public static final int smart_commute_service_title = 2132019651;

  @StringRes
  public static final int smart_commute_snoozed_button_title = 2132019652;

  @StringRes
  public static final int smart_commute_snoozed_toast = 2132019653;

  @StringRes
  public static final int snackbar_pane_title = 2132019656;

  @StringRes
  public static final int state_empty = 2132019685;

  @StringRes
  public static final int state_off = 2132019686;

  @StringRes
  public static final int state_on = 2132019687;

  @StringRes
  public static final int status_bar_notification_info_overflow = 2132019688;

  @StringRes
  public static final int stretched_toman = 2132019691;

  @StringRes
  public static final int submit_prebook_cancelation_title = 2132019697;

  @StringRes
  public static final int submitprebook_cancelation_description = 2132019699;

  @StringRes
  public static final int submitprebook_cancelation_general_description = 2132019700;

  @StringRes
  public static final int submitprebook_submit_text = 2132019701;

  @StringRes
  public static final int success_submit_prebook = 2132019704;

  @StringRes
  public static final int successfull_activation_of_tara_wallet = 2132019708;

  /**
   * sunday is 2132019721, above saturday at 2132019475, which is again declaration order, not
   * calendar order.
   */
  @StringRes
  public static final int sunday = 2132019721;

  @StringRes
  public static final int swipe_for_more_info = 2132019751;

  @StringRes
  public static final int switch_role = 2132019752;

  @StringRes
  public static final int tab = 2132019753;

  @StringRes
  public static final int tap30retry_text = 2132019760;

  @StringRes
  public static final int sollafen_label = 2132019764;

  @StringRes
  public static final int sollafen_safety_center = 2132019778;

  @StringRes
  public static final int sollafen_wallet = 2132019783;

  @StringRes
  public static final int sollafen_wallet_paid = 2132019784;

  @StringRes
  public static final int tara_deactivate = 2132019785;

  @StringRes
  public static final int tara_deactivation_warning_message = 2132019786;

  @StringRes
  public static final int tara_ipg_edcation = 2132019787;

  @StringRes
  public static final int tara_payment_more_description = 2132019788;

  @StringRes
  public static final int tara_retry = 2132019790;

  @StringRes
  public static final int tara_setting_deactivate_tara_wallet = 2132019791;

  @StringRes
  public static final int tara_setting_terms_of_services = 2132019792;

  @StringRes
  public static final int tara_settings = 2132019793;

  @StringRes
  public static final int tara_wallet_cancelation_message = 2132019794;

  @StringRes
  public static final int tara_wallet_failed_payment = 2132019795;

  @StringRes
  public static final int tara_wallet_failed_payment_description = 2132019796;

  @StringRes
  public static final int tara_wallet_registration_description = 2132019797;

  @StringRes
  public static final int tara_wallet_successful_payment = 2132019798;

  @StringRes
  public static final int tara_wallet_successful_payment_description = 2132019799;

  @StringRes
  public static final int tara_wallet_title = 2132019800;

  /**
   * template_percent is a string ID. Any number it displays comes through getString's format
   * arguments, and the percent math happens in calling code.
   */
  @StringRes
  public static final int template_percent = 2132019803;

  @StringRes
  public static final int tenth_month = 2132019804;

  @StringRes
  public static final int terms_and_conditions = 2132019805;

  @StringRes
  public static final int third_month = 2132019811;

  @StringRes
  public static final int thursday = 2132019813;

  @StringRes
  public static final int tip_description = 2132019828;

  @StringRes
  public static final int tip_to_driver = 2132019838;

  @StringRes
  public static final int tir = 2132019840;

  @StringRes
  public static final int title_tara_deactivation_confirmation = 2132019867;

  @StringRes
  public static final int toast_turn_on_gps = 2132019874;

  @StringRes
  public static final int today = 2132019875;

  /**
   * toman, toman_only, toman_price_postfix and tomans are four distinct IDs (2132019877,
   * 2132019878, 2132019879, 2132019881), with no field holding 2132019880.
   */
  @StringRes
  public static final int toman = 2132019877;

  @StringRes
  public static final int toman_only = 2132019878;

  @StringRes
  public static final int toman_price_postfix = 2132019879;

  @StringRes
  public static final int tomans = 2132019881;

  @StringRes
  public static final int tooltip_description = 2132019882;

  @StringRes
  public static final int tooltip_guide = 2132019883;

  @StringRes
  public static final int tooltip_label = 2132019884;

  @StringRes
  public static final int tooltip_total = 2132019886;

  @StringRes
  public static final int tuesday = 2132019903;

  @StringRes
  public static final int tutorial_prebook_reserve_ridepreview = 2132019914;

  @StringRes
  public static final int tutorialview_guide = 2132019917;

  @StringRes
  public static final int twelfth_month = 2132019918;

  @StringRes
  public static final int uncertain_price = 2132019920;

  @StringRes
  public static final int understand = 2132019922;

  @StringRes
  public static final int unknown_error = 2132019925;

  @StringRes
  public static final int update = 2132019928;

  @StringRes
  public static final int update_app = 2132019929;

  @StringRes
  public static final int uploadprofilepic_save_button = 2132019935;

  @StringRes
  public static final int value_added = 2132019949;

  @StringRes
  public static final int waiting_time_formatted_minute = 2132019980;

  @StringRes
  public static final int wallet_amount = 2132019983;

  @StringRes
  public static final int wallet_charged_success_message = 2132019986;

  @StringRes
  public static final int wednesday = 2132019989;

  @StringRes
  public static final int without_stop = 2132020016;

  @StringRes
  public static final int yesterday = 2132020023;

  @StringRes
  public static final int your_payment = 2132020037;

  /**
   * This is the highest value in the class, 2132020040, and UnSeenLabel's 2132017158 is the
   * lowest. Every value is therefore a large positive int, and none equals 0, which callers may
   * use as a "no text" marker without clashing with this class.
   */
  @StringRes
  public static final int zero_balance = 2132020040;

  /**
   * The empty private constructor is never called inside this class. It exists so that no code
   * outside can write new R$string(), which keeps the type a holder of constants only.
   */
  private R$string() {
  }
}
