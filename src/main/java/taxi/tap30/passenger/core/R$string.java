/*
 * Holds int constants that identify string resources, so Android code can refer to text by a fixed
 * number instead of by literal text. The class has no state, no methods and no instances. Callers
 * only read its static fields and hand the numbers to resource lookups such as
 * Resources.getString. In the list shown, every value is distinct, and the values rise in step
 * with the constant names sorted by character code, uppercase before lowercase.
 */
package taxi.tap30.passenger.core;

/**
 * A final class with only a private constructor cannot be subclassed or instantiated, so its
 * fields are reached only statically. Because every field is static final with a constant
 * initializer, each is a compile-time constant. Java copies such values into any class that reads
 * them, so a changed value here reaches a caller only once that caller is built again.
 */
public final class R$string {
    /**
     * UnSeenLabel sorts first because uppercase letters come before lowercase ones, and it has the
     * smallest value, 2132017158. It is a separate entry from seen_label (2132019484), so the two
     * must not be swapped when choosing a label.
     */
    public static final int UnSeenLabel = 2132017158;
    /**
     * Entries with the abc_ prefix run in one contiguous block, each value one more than the last.
     * For example, abc_action_bar_home_description is 2132017161 and abc_action_bar_up_description
     * is 2132017162. Where the names sort next to each other, the values are consecutive.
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
     * The values are not contiguous across the whole class. abc_toolbar_collapse_description is
     * 2132017187, but androidx_startup is 2132017274. Code must never work out one id by adding an
     * offset to another; each constant has to be named directly.
     */
    public static final int androidx_startup = 2132017274;
    public static final int appbar_scrolling_view_behavior = 2132017277;
    public static final int autofill = 2132017301;
    public static final int bottom_sheet_behavior = 2132017345;
    /**
     * call_driver and the call_notification_ entries are independent ids, 2132017370 through
     * 2132017377. Picking a notification string means choosing the exact constant, since no shared
     * base value is exposed.
     */
    public static final int call_driver = 2132017370;
    public static final int call_notification_answer_action = 2132017371;
    public static final int call_notification_answer_video_action = 2132017372;
    public static final int call_notification_decline_action = 2132017373;
    public static final int call_notification_hang_up_action = 2132017374;
    public static final int call_notification_incoming_text = 2132017375;
    public static final int call_notification_ongoing_text = 2132017376;
    public static final int call_notification_screening_text = 2132017377;
    /**
     * These are general-purpose labels such as cancel, close, confirm and delete. Because they are
     * plain ints, a wrong constant still compiles and only shows the wrong text at runtime.
     */
    public static final int cancel = 2132017383;
    public static final int character_counter_content_description = 2132017432;
    public static final int character_counter_overflowed_content_description = 2132017433;
    public static final int character_counter_pattern = 2132017434;
    public static final int chat_message_notification_my_name = 2132017437;
    public static final int chat_message_notification_reply_label = 2132017438;
    public static final int chat_message_notification_title = 2132017439;
    public static final int clear_text_end_icon_content_description = 2132017453;
    public static final int close = 2132017454;
    public static final int close_drawer = 2132017458;
    public static final int close_sheet = 2132017459;
    /**
     * The common_ entries form one run from 2132017465 to 2132017482 in name order. A lookup that
     * expects one of them gets exactly that entry and never a neighbour.
     */
    public static final int common_google_play_services_enable_button = 2132017465;
    public static final int common_google_play_services_enable_text = 2132017466;
    public static final int common_google_play_services_enable_title = 2132017467;
    public static final int common_google_play_services_install_button = 2132017468;
    public static final int common_google_play_services_install_text = 2132017469;
    public static final int common_google_play_services_install_title = 2132017470;
    public static final int common_google_play_services_notification_channel_name = 2132017471;
    public static final int common_google_play_services_notification_ticker = 2132017472;
    public static final int common_google_play_services_unknown_issue = 2132017473;
    public static final int common_google_play_services_unsupported_text = 2132017474;
    public static final int common_google_play_services_update_button = 2132017475;
    public static final int common_google_play_services_update_text = 2132017476;
    public static final int common_google_play_services_update_title = 2132017477;
    public static final int common_google_play_services_updating_text = 2132017478;
    public static final int common_google_play_services_wear_update_text = 2132017479;
    public static final int common_open_on_phone = 2132017480;
    public static final int common_signin_button_text = 2132017481;
    public static final int common_signin_button_text_long = 2132017482;
    public static final int confirm = 2132017485;
    public static final int default_error_message = 2132017604;
    public static final int default_popup_window_title = 2132017607;
    public static final int delete = 2132017610;
    public static final int delete_destination_button_title = 2132017611;
    public static final int destination_item_title_descriptor = 2132017647;
    public static final int dialog_understood = 2132017671;
    public static final int dropdown_menu = 2132017854;
    public static final int edit_destination_button_title = 2132017871;
    public static final int edit_destination_title_descriptor = 2132017874;
    public static final int error_icon_content_description = 2132017919;
    public static final int exposed_dropdown_menu_content_description = 2132017943;
    public static final int fab_transformation_scrim_behavior = 2132017946;
    public static final int fab_transformation_sheet_behavior = 2132017947;
    public static final int female = 2132017992;
    public static final int finding_multi_request_button_title = 2132018003;
    public static final int first_last_name = 2132018012;
    public static final int from = 2132018028;
    public static final int full_name = 2132018029;
    public static final int gender = 2132018034;
    /**
     * hezar_toman_price_postfix (2132018070) and milion_toman_price_postfix (2132018671) are two
     * distinct constants. The second is spelled exactly as shown, and any reference must use that
     * exact identifier.
     */
    public static final int hezar_toman_price_postfix = 2132018070;
    public static final int hide_bottom_view_on_scroll_behavior = 2132018071;
    public static final int hour = 2132018282;
    public static final int icon_content_description = 2132018287;
    public static final int in_progress = 2132018288;
    public static final int indeterminate = 2132018318;
    public static final int insufficient_balance = 2132018326;
    /**
     * The intercity_bid_ entries run consecutively from 2132018327 to 2132018337, and the
     * intercity_bids_ entries follow from 2132018338 to 2132018342. The singular and plural names
     * are different constants: intercity_bid_eta_minute is 2132018329 and
     * intercity_bid_eta_minutes is 2132018330.
     */
    public static final int intercity_bid_accept = 2132018327;
    public static final int intercity_bid_eta_label = 2132018328;
    public static final int intercity_bid_eta_minute = 2132018329;
    public static final int intercity_bid_eta_minutes = 2132018330;
    public static final int intercity_bid_eta_minutes_to_origin = 2132018331;
    public static final int intercity_bid_million_toman = 2132018332;
    public static final int intercity_bid_notification_title_new = 2132018333;
    public static final int intercity_bid_price_diff_percentage = 2132018334;
    public static final int intercity_bid_reject = 2132018335;
    public static final int intercity_bid_rejected_message = 2132018336;
    public static final int intercity_bid_vehicle_label = 2132018337;
    public static final int intercity_bids_choose_driver = 2132018338;
    public static final int intercity_bids_empty_description = 2132018339;
    public static final int intercity_bids_empty_title = 2132018340;
    public static final int intercity_bids_title = 2132018341;
    public static final int intercity_bids_view_others = 2132018342;
    public static final int item_view_role_description = 2132018361;
    public static final int load_error_title = 2132018391;
    public static final int male = 2132018554;
    /**
     * The mapbox_ entries are a run of ids from 2132018558 to 2132018593, with jumps where
     * intervening names are absent from this class. Their order still follows the names, for
     * example mapbox_attribution_osm 2132018564 before mapbox_attributionsDialogTitle 2132018565.
     * This holds because underscore sorts before lowercase s.
     */
    public static final int mapbox_attributionErrorNoBrowser = 2132018558;
    public static final int mapbox_attributionTelemetryMessage = 2132018559;
    public static final int mapbox_attributionTelemetryNegative = 2132018560;
    public static final int mapbox_attributionTelemetryNeutral = 2132018561;
    public static final int mapbox_attributionTelemetryPositive = 2132018562;
    public static final int mapbox_attributionTelemetryTitle = 2132018563;
    public static final int mapbox_attribution_osm = 2132018564;
    public static final int mapbox_attributionsDialogTitle = 2132018565;
    public static final int mapbox_compassContentDescription = 2132018566;
    public static final int mapbox_myLocationViewContentDescription = 2132018573;
    public static final int mapbox_privacy_policy = 2132018575;
    public static final int mapbox_telemetryImproveMap = 2132018580;
    public static final int mapbox_telemetryLink = 2132018581;
    public static final int mapbox_telemetrySettings = 2132018582;
    public static final int mapbox_warning_attribution_disabled = 2132018592;
    public static final int mapbox_warning_logo_disabled = 2132018593;
    /**
     * material_slider_range_end and material_slider_range_start are separate from range_end
     * (2132019129) and range_start (2132019130). Each pair has its own values, so one cannot be
     * used in place of the other without changing the shown text.
     */
    public static final int material_slider_range_end = 2132018609;
    public static final int material_slider_range_start = 2132018610;
    public static final int mc2_snackbar_pane_title = 2132018625;
    public static final int messages = 2132018667;
    public static final int milion_toman_price_postfix = 2132018671;
    public static final int minute = 2132018673;
    public static final int moments_before = 2132018683;
    /**
     * The mtrl_ entries are consecutive in places but not throughout. For example,
     * mtrl_picker_a11y_prev_month is 2132018711 and the next one shown,
     * mtrl_picker_announce_current_selection, is 2132018713. Only the named constants are valid
     * here.
     */
    public static final int mtrl_badge_numberless_content_description = 2132018695;
    public static final int mtrl_chip_close_icon_content_description = 2132018707;
    public static final int mtrl_exceed_max_badge_number_content_description = 2132018708;
    public static final int mtrl_exceed_max_badge_number_suffix = 2132018709;
    public static final int mtrl_picker_a11y_next_month = 2132018710;
    public static final int mtrl_picker_a11y_prev_month = 2132018711;
    public static final int mtrl_picker_announce_current_selection = 2132018713;
    public static final int mtrl_picker_cancel = 2132018715;
    public static final int mtrl_picker_confirm = 2132018716;
    public static final int mtrl_picker_date_header_selected = 2132018717;
    public static final int mtrl_picker_date_header_title = 2132018718;
    public static final int mtrl_picker_date_header_unselected = 2132018719;
    public static final int mtrl_picker_day_of_week_column_header = 2132018720;
    public static final int mtrl_picker_invalid_format = 2132018722;
    public static final int mtrl_picker_invalid_format_example = 2132018723;
    public static final int mtrl_picker_invalid_format_use = 2132018724;
    public static final int mtrl_picker_invalid_range = 2132018725;
    public static final int mtrl_picker_navigate_to_year_description = 2132018727;
    public static final int mtrl_picker_out_of_range = 2132018728;
    public static final int mtrl_picker_range_header_only_end_selected = 2132018729;
    public static final int mtrl_picker_range_header_only_start_selected = 2132018730;
    public static final int mtrl_picker_range_header_selected = 2132018731;
    public static final int mtrl_picker_range_header_title = 2132018732;
    public static final int mtrl_picker_range_header_unselected = 2132018733;
    public static final int mtrl_picker_save = 2132018734;
    public static final int mtrl_picker_text_input_date_hint = 2132018736;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2132018737;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2132018738;
    public static final int mtrl_picker_text_input_day_abbr = 2132018739;
    public static final int mtrl_picker_text_input_month_abbr = 2132018740;
    public static final int mtrl_picker_text_input_year_abbr = 2132018741;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132018743;
    public static final int mtrl_picker_toggle_to_day_selection = 2132018744;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2132018745;
    public static final int mtrl_picker_toggle_to_year_selection = 2132018746;
    public static final int multi_flex_price_decrease_not_allowed = 2132018757;
    public static final int navigate_back_content_description = 2132018764;
    public static final int navigation_menu = 2132018766;
    public static final int no_chat_message = 2132018776;
    public static final int not_selected = 2132018791;
    public static final int openstreetmap_attribution = 2132018829;
    public static final int origin_format = 2132018841;
    /**
     * Each payment-method label has its own constant, from paid_by_bnpl 2132018861 to paid_in_cash
     * 2132018868. Code that chooses a label per method must map each case to one of these names
     * explicitly.
     */
    public static final int paid_by_bnpl = 2132018861;
    public static final int paid_by_bnpl_provider = 2132018862;
    public static final int paid_by_direct_debit = 2132018865;
    public static final int paid_by_sollafen_wallet = 2132018867;
    public static final int paid_in_cash = 2132018868;
    public static final int password_toggle_content_description = 2132018875;
    public static final int path_password_eye = 2132018876;
    public static final int path_password_eye_mask_strike_through = 2132018877;
    public static final int path_password_eye_mask_visible = 2132018878;
    public static final int path_password_strike_through = 2132018879;
    public static final int pay_by_credit = 2132018881;
    public static final int pay_in_cash = 2132018885;
    public static final int payment_succeeded = 2132018934;
    public static final int person = 2132018951;
    /**
     * person, person_count and person_count_formatted are three consecutive but distinct ids,
     * 2132018951, 2132018952 and 2132018953. Choosing the formatted one or the plain one is a
     * decision made at the call site.
     */
    public static final int person_count = 2132018952;
    public static final int person_count_formatted = 2132018953;
    /**
     * The prebook_ names are used exactly as spelled, including
     * prebook_history_remaining_time_titlle (2132018996) and prebook_wheel_calender_title
     * (2132019007). Renaming one here without renaming its users would break the build for every
     * reference.
     */
    public static final int prebook_cancel_dismiss_button = 2132018985;
    public static final int prebook_cancel_request_toast = 2132018986;
    public static final int prebook_cancel_text = 2132018987;
    public static final int prebook_cancel_warning_description = 2132018988;
    public static final int prebook_cancel_warning_title = 2132018989;
    public static final int prebook_card_status = 2132018992;
    public static final int prebook_date_picker_wheel_title = 2132018993;
    public static final int prebook_history_remaining_time_hours_only = 2132018994;
    public static final int prebook_history_remaining_time_minutes_only = 2132018995;
    public static final int prebook_history_remaining_time_titlle = 2132018996;
    public static final int prebook_origin_fab_status = 2132018997;
    public static final int prebook_reserved_toast_title = 2132019001;
    public static final int prebook_terms_button_title = 2132019004;
    public static final int prebook_terms_checkbox_title = 2132019005;
    public static final int prebook_terms_link_text = 2132019006;
    public static final int prebook_wheel_calender_title = 2132019007;
    public static final int prebook_wheel_now_title = 2132019008;
    /**
     * preview_preebook_time_title and preview_preebook_title keep the spelling shown. They sit
     * apart from the prebook_ block because preview_ sorts after prebook_ in name order.
     */
    public static final int preview_preebook_time_title = 2132019016;
    public static final int preview_preebook_title = 2132019017;
    public static final int preview_settings_add_discount = 2132019020;
    public static final int preview_settings_edit_discount = 2132019022;
    public static final int price_status_insufficient = 2132019094;
    public static final int price_status_uncertain = 2132019096;
    public static final int range_end = 2132019129;
    public static final int range_start = 2132019130;
    /**
     * referral_referer_reward_add_to_credit (2132019185) and referral_referer_reward_title
     * (2132019186) are different constants from referral_referrer_reward_title_with_cap
     * (2132019187). The spellings referer and referrer both occur, so each reference has to match
     * the intended spelling exactly. referral_copy_link_toasst_title also keeps its spelling as
     * shown.
     */
    public static final int referral_copy_button_title = 2132019177;
    public static final int referral_copy_link_toasst_title = 2132019178;
    public static final int referral_referee_quest_title = 2132019181;
    public static final int referral_referee_reward_add_to_credit = 2132019182;
    public static final int referral_referee_reward_title_with_cap = 2132019183;
    public static final int referral_referee_reward_title_without_cap = 2132019184;
    public static final int referral_referer_reward_add_to_credit = 2132019185;
    public static final int referral_referer_reward_title = 2132019186;
    public static final int referral_referrer_reward_title_with_cap = 2132019187;
    public static final int referral_referrer_reward_title_without_cap = 2132019188;
    public static final int referral_rules_title = 2132019189;
    public static final int referral_share_button_title = 2132019190;
    public static final int referral_share_message_title = 2132019191;
    public static final int retry = 2132019226;
    /**
     * rial (2132019271), toman (2132019818) and toman_only (2132019819) are separate ids. A price
     * display picks among them by constant, and nothing in this class relates one to another.
     */
    public static final int rial = 2132019271;
    public static final int ride_cost = 2132019280;
    public static final int ride_preview_failed_sub_title = 2132019300;
    public static final int ride_preview_failed_title = 2132019301;
    public static final int ride_setting_option_waiting_time = 2132019335;
    public static final int search_menu_title = 2132019459;
    public static final int seen_label = 2132019484;
    public static final int selected = 2132019503;
    public static final int setting_discount_code = 2132019537;
    public static final int setting_option = 2132019543;
    public static final int settings = 2132019546;
    /**
     * The smart_commute_ entries are consecutive, from 2132019607 to 2132019610. They sort by
     * their full names, so smart_commute_snoozed_button_title comes before
     * smart_commute_snoozed_toast.
     */
    public static final int smart_commute_accept_button_title = 2132019607;
    public static final int smart_commute_service_title = 2132019608;
    public static final int smart_commute_snoozed_button_title = 2132019609;
    public static final int smart_commute_snoozed_toast = 2132019610;
    public static final int snackbar_pane_title = 2132019613;
    /**
     * state_empty, state_off and state_on run consecutively from 2132019642 to 2132019644. Any
     * code that maps a state to a label must name each one, because nothing ties these ids to
     * state values.
     */
    public static final int state_empty = 2132019642;
    public static final int state_off = 2132019643;
    public static final int state_on = 2132019644;
    public static final int status_bar_notification_info_overflow = 2132019645;
    public static final int switch_role = 2132019713;
    public static final int tab = 2132019714;
    /**
     * template_percent is a single id whose text is looked up at runtime. Any formatting arguments
     * it expects cannot be checked against this constant when the code is compiled.
     */
    public static final int template_percent = 2132019747;
    public static final int toman = 2132019818;
    public static final int toman_only = 2132019819;
    public static final int tooltip_description = 2132019823;
    public static final int tooltip_guide = 2132019824;
    public static final int tooltip_label = 2132019825;
    public static final int tooltip_total = 2132019827;
    public static final int understand = 2132019863;
    public static final int waiting_time_formatted_minute = 2132019920;
    /**
     * without_stop is the last entry and has the largest value, 2132019956. That is below
     * Integer.MAX_VALUE, 2147483647, so every value in the class is a positive int.
     */
    public static final int without_stop = 2132019956;

    /**
     * The private constructor is the only constructor. No code outside the class can create an
     * instance, and the class itself never does.
     */
    private R$string() {
    }
}
