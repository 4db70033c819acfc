/*
 * Holds one int constant per string resource: the ID that calls such as Context.getString or
 * Resources.getString take to load the text for the current locale. The values follow the standard
 * Android resource ID layout 0xPPTTEEEE, with a package byte, a type byte and a 16-bit entry
 * index. Every constant here shares the 0x7F14 prefix, and the entry index rises by exactly one
 * per field, from 0x0654 to 0x07EB, with no gaps. Nothing is computed at run time and the class
 * keeps no state, so callers need no call order.
 */
package taxi.tap30.passenger;

/**
 * Its only members are public static final int fields set from literals. These are compile-time
 * constants, so javac copies each value into every class that reads it. Editing a value here
 * therefore has no effect on callers that were already compiled until they are rebuilt. A value
 * with no matching entry in the app's resource table makes Resources.getString throw
 * Resources.NotFoundException.
 */
public final class R$string {
    /**
     * This is the lowest ID in the class. Split by the layout, 0x7F140654 gives package 0x7F, type
     * 0x14 and entry 0x0654, which is 1620 in decimal. Each following field adds one to the entry,
     * so mtrl_picker_toggle_to_day_selection on the next line is 0x0655.
     */
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7F140654;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7F140655;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7F140656;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7F140657;
    /**
     * The mtrl_switch_* IDs run from 0x0658 to 0x065F. As a worked offset, mtrl_switch_track_path
     * is 0x0654 + 11 = 0x065F because it is the twelfth field from the start. The IDs say nothing
     * about what text each holds.
     */
    public static final int mtrl_switch_thumb_group_name = 0x7F140658;
    public static final int mtrl_switch_thumb_path_checked = 0x7F140659;
    public static final int mtrl_switch_thumb_path_morphing = 0x7F14065A;
    public static final int mtrl_switch_thumb_path_name = 0x7F14065B;
    public static final int mtrl_switch_thumb_path_pressed = 0x7F14065C;
    public static final int mtrl_switch_thumb_path_unchecked = 0x7F14065D;
    public static final int mtrl_switch_track_decoration_path = 0x7F14065E;
    public static final int mtrl_switch_track_path = 0x7F14065F;
    /**
     * mtrl_timepicker_cancel (0x0660) and mtrl_timepicker_confirm (0x0661) differ by one only
     * because the names sit next to each other. Code that picks between the two buttons must name
     * each constant rather than add or subtract one.
     */
    public static final int mtrl_timepicker_cancel = 0x7F140660;
    public static final int mtrl_timepicker_confirm = 0x7F140661;
    public static final int multi_flex_price_decrease_not_allowed = 0x7F140662;
    /**
     * This field follows multi_flex_price_decrease_not_allowed because '_' (0x5F) sorts before 'p'
     * (0x70) in "multi_" versus "multip". The capital 'A' inside the name does not affect its ID
     * beyond where the name falls.
     */
    public static final int multiple_Activity_widget_label = 0x7F140663;
    public static final int multiple_request_activated = 0x7F140664;
    public static final int my_location_button_content_description = 0x7F140665;
    public static final int my_score = 0x7F140666;
    public static final int nav_app_bar_navigate_up_description = 0x7F140667;
    public static final int nav_app_bar_open_drawer_description = 0x7F140668;
    public static final int navigate_back_content_description = 0x7F140669;
    public static final int navigate_favorites_short_title = 0x7F14066A;
    public static final int navigation_menu = 0x7F14066B;
    public static final int need_waiting_time_button = 0x7F14066C;
    public static final int new_bnpl_label = 0x7F14066D;
    public static final int new_destination_default_hint = 0x7F14066E;
    public static final int new_driver_phone_number = 0x7F14066F;
    public static final int new_locked_route_is_added = 0x7F140670;
    /**
     * Short names such as next, night and noon share the same ID space as the long ones. A field
     * name is the only key, so two string resources can never share a name here: Java rejects two
     * fields with the same name in one class.
     */
    public static final int next = 0x7F140671;
    public static final int night = 0x7F140672;
    public static final int ninth_month = 0x7F140673;
    public static final int no_access_to_service_technical_problem = 0x7F140674;
    public static final int no_chat_message = 0x7F140675;
    public static final int no_connection = 0x7F140676;
    public static final int no_discount_code = 0x7F140677;
    public static final int no_enough_credit_label = 0x7F140678;
    public static final int no_internet_dialog_description = 0x7F140679;
    public static final int no_need_to_code = 0x7F14067A;
    public static final int noisy_location_dialog_description = 0x7F14067B;
    public static final int noisy_location_dialog_label = 0x7F14067C;
    public static final int noisy_network_alert_message = 0x7F14067D;
    public static final int noon = 0x7F14067E;
    public static final int not_eligible_indebted_bnpl_message = 0x7F14067F;
    public static final int not_enough_balance = 0x7F140680;
    public static final int not_enough_balance_badge_label = 0x7F140681;
    public static final int not_enough_credit_title = 0x7F140682;
    public static final int not_now_label = 0x7F140683;
    public static final int not_selected = 0x7F140684;
    public static final int not_selected_date = 0x7F140685;
    public static final int notice = 0x7F140686;
    public static final int noticed = 0x7F140687;
    public static final int nps_comment_header_title = 0x7F140688;
    public static final int nps_comment_hint = 0x7F140689;
    public static final int nps_enter_extra_price = 0x7F14068A;
    public static final int nps_extra_price_hint = 0x7F14068B;
    public static final int nps_extra_price_title = 0x7F14068C;
    public static final int nps_submit_and_tip = 0x7F14068D;
    public static final int nps_submit_comment = 0x7F14068E;
    public static final int nps_submit_rate = 0x7F14068F;
    public static final int nps_title_tip_to_driver = 0x7F140690;
    /**
     * number, obp, ok and the other single-word fields are plain ints like the rest. Reading the
     * field gives 0x7F140691 and so on, never the text. The text comes only from a Resources
     * lookup with this ID.
     */
    public static final int number = 0x7F140691;
    public static final int obp = 0x7F140692;
    public static final int obp_phone_display_number = 0x7F140693;
    public static final int obp_phone_number = 0x7F140694;
    public static final int offer_amount_label = 0x7F140695;
    public static final int ok = 0x7F140696;
    public static final int onboard_ontime_button = 0x7F140697;
    public static final int onboarding_tutorial_bottom_subtitle = 0x7F140698;
    public static final int onboarding_tutorial_main_title = 0x7F140699;
    public static final int onboarding_tutorial_top_title = 0x7F14069A;
    public static final int onborading_tutorial_bottom_title = 0x7F14069B;
    public static final int one_of_two = 0x7F14069C;
    public static final int one_profile_wallet_activate_label = 0x7F14069D;
    public static final int one_profile_wallet_bnpl_due_notice_title = 0x7F14069E;
    public static final int one_profile_wallet_currency = 0x7F14069F;
    public static final int one_profile_wallet_due_label = 0x7F1406A0;
    public static final int one_profile_wallet_footer_title = 0x7F1406A1;
    public static final int one_profile_wallet_notice_pay_action = 0x7F1406A2;
    public static final int one_profile_wallet_penalty_label = 0x7F1406A3;
    public static final int one_profile_wallet_view_all = 0x7F1406A4;
    public static final int online = 0x7F1406A5;
    public static final int online_payment = 0x7F1406A6;
    public static final int open_destination_search_page_accessibility_notice = 0x7F1406A7;
    public static final int open_favorite_search_page_accessibility_notice = 0x7F1406A8;
    public static final int open_origin_search_page_accessibility_notice = 0x7F1406A9;
    public static final int openstreetmap_attribution = 0x7F1406AA;
    public static final int optional_description = 0x7F1406AB;
    public static final int optional_update_install_new_version = 0x7F1406AC;
    public static final int optional_update_title = 0x7F1406AD;
    public static final int options = 0x7F1406AE;
    public static final int options_content_description = 0x7F1406AF;
    public static final int order_history_title = 0x7F1406B0;
    public static final int orders_center = 0x7F1406B1;
    public static final int ordibehesht = 0x7F1406B2;
    public static final int origin = 0x7F1406B3;
    /**
     * originColon gets 0x06B4, which places it between origin (0x06B3) and origin_favorite_title
     * (0x06B5). The capital 'C' (0x43) sorts ahead of '_' (0x5F). It and origin are separate
     * resources with separate IDs, so choosing one in place of the other loads different text.
     */
    public static final int originColon = 0x7F1406B4;
    public static final int origin_favorite_title = 0x7F1406B5;
    public static final int origin_format = 0x7F1406B6;
    public static final int origin_found = 0x7F1406B7;
    public static final int origin_hint = 0x7F1406B8;
    public static final int origin_label = 0x7F1406B9;
    public static final int origin_map_description = 0x7F1406BA;
    public static final int origin_marker_title = 0x7F1406BB;
    public static final int origin_pointer = 0x7F1406BC;
    public static final int origin_searchtitle = 0x7F1406BD;
    public static final int origin_suggestion = 0x7F1406BE;
    public static final int origin_suggestion_additional = 0x7F1406BF;
    public static final int origin_template_history = 0x7F1406C0;
    public static final int other_destinations_label = 0x7F1406C1;
    public static final int other_passenger_drop = 0x7F1406C2;
    public static final int other_passenger_pickup = 0x7F1406C3;
    public static final int overdue_badge_label = 0x7F1406C4;
    /**
     * package_name is an int resource ID (0x7F1406C5) like every other field. It is not a package
     * string. Code that needs its text must resolve it through Resources.getString.
     */
    public static final int package_name = 0x7F1406C5;
    public static final int package_type_screen_title = 0x7F1406C6;
    public static final int package_type_title = 0x7F1406C7;
    public static final int package_value_screen_title = 0x7F1406C8;
    public static final int package_value_title = 0x7F1406C9;
    public static final int paid_by_bnpl = 0x7F1406CA;
    public static final int paid_by_bnpl_provider = 0x7F1406CB;
    public static final int paid_by_credit_description = 0x7F1406CC;
    public static final int paid_by_debit_description = 0x7F1406CD;
    public static final int paid_by_direct_debit = 0x7F1406CE;
    public static final int paid_by_direct_debit_description = 0x7F1406CF;
    public static final int paid_by_sollafen_wallet = 0x7F1406D0;
    public static final int paid_in_cash = 0x7F1406D1;
    public static final int paid_successful_label = 0x7F1406D2;
    public static final int parameter_change_new_price_label = 0x7F1406D3;
    public static final int partner_apps_title = 0x7F1406D4;
    public static final int passenger_count_title = 0x7F1406D5;
    public static final int passenger_drop = 0x7F1406D6;
    public static final int passenger_pickup = 0x7F1406D7;
    public static final int password_toggle_content_description = 0x7F1406D8;
    public static final int path_password_eye = 0x7F1406D9;
    public static final int path_password_eye_mask_strike_through = 0x7F1406DA;
    public static final int path_password_eye_mask_visible = 0x7F1406DB;
    public static final int path_password_strike_through = 0x7F1406DC;
    /**
     * As a worked check of the spacing, pay is 0x06DD. 0x06DD − 0x0654 = 0x89 = 137, so pay is the
     * 138th constant in the class, and each of the 137 fields above it takes one entry.
     */
    public static final int pay = 0x7F1406DD;
    public static final int pay_by_bank_card = 0x7F1406DE;
    public static final int pay_by_credit = 0x7F1406DF;
    public static final int pay_by_debit_label = 0x7F1406E0;
    public static final int pay_by_direct_debit_description = 0x7F1406E1;
    public static final int pay_by_tara = 0x7F1406E2;
    public static final int pay_cash_description = 0x7F1406E3;
    public static final int pay_debt = 0x7F1406E4;
    public static final int pay_in_cash = 0x7F1406E5;
    public static final int pay_method_cash = 0x7F1406E6;
    public static final int pay_method_cash_des = 0x7F1406E7;
    public static final int pay_method_cash_dialog = 0x7F1406E8;
    public static final int pay_method_credit = 0x7F1406E9;
    public static final int pay_method_credit_des = 0x7F1406EA;
    public static final int pay_method_credit_dialog = 0x7F1406EB;
    public static final int pay_with_cash_description = 0x7F1406EC;
    public static final int payable_label = 0x7F1406ED;
    public static final int payer = 0x7F1406EE;
    /**
     * payment (0x06EF) comes before payment_activate_bnpl (0x06F0) because a name that is a prefix
     * of another sorts first. The same holds for payment_method (0x0704) ahead of
     * payment_method_bnpl (0x0705).
     */
    public static final int payment = 0x7F1406EF;
    public static final int payment_activate_bnpl = 0x7F1406F0;
    public static final int payment_activate_tara = 0x7F1406F1;
    public static final int payment_automaic_charge = 0x7F1406F2;
    public static final int payment_balance = 0x7F1406F3;
    public static final int payment_bnpl_balance = 0x7F1406F4;
    public static final int payment_bnpl_bill = 0x7F1406F5;
    public static final int payment_bnpl_card_title = 0x7F1406F6;
    public static final int payment_bnpl_services = 0x7F1406F7;
    public static final int payment_change_to_bnpl = 0x7F1406F8;
    public static final int payment_change_to_cash = 0x7F1406F9;
    public static final int payment_change_to_sollafen_wallet = 0x7F1406FA;
    public static final int payment_details_label = 0x7F1406FB;
    public static final int payment_discount_amount = 0x7F1406FC;
    public static final int payment_formatted_ride_price = 0x7F1406FD;
    public static final int payment_increase_credit = 0x7F1406FE;
    public static final int payment_increase_successful = 0x7F1406FF;
    public static final int payment_indebted_insufficient_threshold_state_message = 0x7F140700;
    public static final int payment_insufficient_non_selectable_after_deadline_bnpl = 0x7F140701;
    public static final int payment_insufficient_selected_bnpl_message = 0x7F140702;
    public static final int payment_is_processing = 0x7F140703;
    public static final int payment_method = 0x7F140704;
    public static final int payment_method_bnpl = 0x7F140705;
    /**
     * payment_method_cash, payment_method_bnpl and payment_method_sollafen_wallet are adjacent only
     * because their names sort together. Their order in the values (bnpl 0x705, cash 0x706,
     * sollafen_wallet 0x707) says nothing about how the payment methods relate.
     */
    public static final int payment_method_cash = 0x7F140706;
    /**
     * payment_method_sollafen_wallet is 0x0707, the last of the payment_method_* group. The next
     * field, payment_non_selectable_optional_settlement_bnpl_content, starts the payment_n* names
     * at 0x0708.
     */
    public static final int payment_method_sollafen_wallet = 0x7F140707;
    public static final int payment_non_selectable_optional_settlement_bnpl_content = 0x7F140708;
    public static final int payment_paid_by_bnpl = 0x7F140709;
    public static final int payment_paid_by_cash = 0x7F14070A;
    public static final int payment_paid_by_sollafen_wallet_message = 0x7F14070B;
    public static final int payment_paid_tara_message = 0x7F14070C;
    public static final int payment_pay_by_tara = 0x7F14070D;
    public static final int payment_pay_ride = 0x7F14070E;
    public static final int payment_payed_price = 0x7F14070F;
    public static final int payment_price_to_pay = 0x7F140710;
    public static final int payment_receipt_drop_down_content_description = 0x7F140711;
    public static final int payment_receipt_title = 0x7F140712;
    public static final int payment_ride_price = 0x7F140713;
    public static final int payment_selectable_bnpl_wallet_message = 0x7F140714;
    public static final int payment_selectable_sollafen_wallet_message = 0x7F140715;
    public static final int payment_selected_bnpl_message = 0x7F140716;
    public static final int payment_selected_sollafen_wallet_message = 0x7F140717;
    public static final int payment_settled_threshold_state_message = 0x7F140718;
    public static final int payment_state_label = 0x7F140719;
    public static final int payment_status_in_progress = 0x7F14071A;
    public static final int payment_succeeded = 0x7F14071B;
    /**
     * The sequence is not a strict name sort at this point. payment_sollafen_wallet_balance
     * (0x071C) and the two payment_sollafen_* fields below it come after payment_succeeded
     * (0x071B), although "so" sorts before "su". Code should not find a field's ID from its
     * alphabetical neighbours.
     */
    public static final int payment_sollafen_wallet_balance = 0x7F14071C;
    public static final int payment_sollafen_wallet_card_title = 0x7F14071D;
    public static final int payment_sollafen_wallet_share = 0x7F14071E;
    public static final int payment_tara_card_title = 0x7F14071F;
    public static final int payment_tara_settings = 0x7F140720;
    public static final int payment_tip = 0x7F140721;
    public static final int payment_top_up = 0x7F140722;
    public static final int payment_top_up_item = 0x7F140723;
    public static final int payment_total_price = 0x7F140724;
    public static final int payment_trip_price = 0x7F140725;
    public static final int payment_unknown_balance_title = 0x7F140726;
    public static final int payment_your_payment = 0x7F140727;
    /**
     * paymentgateways_title (0x0728) comes after payment_your_payment (0x0727) because '_' sorts
     * before 'g'. In the same way, every payment_* name comes before paymentgateways.
     */
    public static final int paymentgateways_title = 0x7F140728;
    public static final int penalized_credit_label = 0x7F140729;
    public static final int penalty_detail = 0x7F14072A;
    public static final int penalty_details_bottom_sheet_title = 0x7F14072B;
    public static final int percentage = 0x7F14072C;
    public static final int permission_required_grant_label = 0x7F14072D;
    public static final int person = 0x7F14072E;
    public static final int person_count = 0x7F14072F;
    public static final int person_count_formatted = 0x7F140730;
    public static final int peyk_favorite_submission_success_title = 0x7F140731;
    public static final int peyk_finding = 0x7F140732;
    public static final int peyk_provider_active_order = 0x7F140733;
    public static final int peyk_receiver = 0x7F140734;
    public static final int peyk_request_payer_description = 0x7F140735;
    public static final int peyk_search_destination_text = 0x7F140736;
    public static final int peyk_search_origin_hint = 0x7F140737;
    public static final int peyk_sender = 0x7F140738;
    public static final int phone_number = 0x7F140739;
    public static final int phone_number_hint = 0x7F14073A;
    public static final int pick_friends_for_share_ride_reminders = 0x7F14073B;
    public static final int pick_image_intent_chooser_title = 0x7F14073C;
    public static final int pickfavorite_defaultaddress = 0x7F14073D;
    public static final int pickup_location = 0x7F14073E;
    public static final int pickup_suggestion_bottom_sheet_title = 0x7F14073F;
    public static final int pickup_suggestion_description_text = 0x7F140740;
    public static final int pickup_suggestion_eta_title_text = 0x7F140741;
    public static final int pickup_suggestion_guide_description = 0x7F140742;
    public static final int pickup_suggestion_map_tootip_title = 0x7F140743;
    public static final int pickup_suggestion_price_title_text = 0x7F140744;
    public static final int pickup_suggestion_text = 0x7F140745;
    /**
     * pickup_time_format (0x0746) precedes pickupsuggestion_changeoriginsuggest (0x0747) because
     * '_' sorts ahead of 's'. In the same way, prebook_wheel_now_title precedes
     * prebookdatepicker_submit below.
     */
    public static final int pickup_time_format = 0x7F140746;
    public static final int pickupsuggestion_changeoriginsuggest = 0x7F140747;
    public static final int pin_select_destination_title = 0x7F140748;
    public static final int place_not_found = 0x7F140749;
    public static final int please_enter_number = 0x7F14074A;
    public static final int please_prepare_pack_for_delivery = 0x7F14074B;
    public static final int please_scroll_down_to_see_the_map = 0x7F14074C;
    public static final int poi_feedback_question = 0x7F14074D;
    public static final int points = 0x7F14074E;
    public static final int prebook_button_content_description = 0x7F14074F;
    public static final int prebook_cancel_dismiss_button = 0x7F140750;
    public static final int prebook_cancel_request_toast = 0x7F140751;
    public static final int prebook_cancel_text = 0x7F140752;
    public static final int prebook_cancel_warning_description = 0x7F140753;
    public static final int prebook_cancel_warning_title = 0x7F140754;
    public static final int prebook_cancellation_warning_description = 0x7F140755;
    public static final int prebook_cancellation_warning_title = 0x7F140756;
    public static final int prebook_card_status = 0x7F140757;
    public static final int prebook_date_picker_wheel_title = 0x7F140758;
    public static final int prebook_history_remaining_time_hours_only = 0x7F140759;
    public static final int prebook_history_remaining_time_minutes_only = 0x7F14075A;
    /**
     * Java field names here must match the resource names exactly. Renaming one field by hand,
     * without renaming the resource it stands for, leaves callers that use the new name without a
     * matching ID when the class is generated again.
     */
    public static final int prebook_history_remaining_time_titlle = 0x7F14075B;
    public static final int prebook_origin_fab_status = 0x7F14075C;
    public static final int prebook_price_template = 0x7F14075D;
    public static final int prebook_reminder = 0x7F14075E;
    public static final int prebook_reminder_description = 0x7F14075F;
    public static final int prebook_reserved_toast_title = 0x7F140760;
    public static final int prebook_ride = 0x7F140761;
    public static final int prebook_submit_date = 0x7F140762;
    public static final int prebook_terms_button_title = 0x7F140763;
    public static final int prebook_terms_checkbox_title = 0x7F140764;
    public static final int prebook_terms_link_text = 0x7F140765;
    public static final int prebook_wheel_calender_title = 0x7F140766;
    public static final int prebook_wheel_now_title = 0x7F140767;
    public static final int prebookdatepicker_submit = 0x7F140768;
    public static final int prebookdatepicker_today = 0x7F140769;
    public static final int prebookdatepicker_tomorrow = 0x7F14076A;
    public static final int prebooked_ride_heading = 0x7F14076B;
    public static final int prebooking_estimatedprice = 0x7F14076C;
    public static final int prefinding_tutorial_simpler_your_ride_description = 0x7F14076D;
    public static final int prefinding_tutorial_simpler_your_ride_title = 0x7F14076E;
    public static final int preview_preebook_time_title = 0x7F14076F;
    public static final int preview_preebook_title = 0x7F140770;
    public static final int preview_price_lock_onboarding_title = 0x7F140771;
    public static final int preview_setting_price_lock_edit_route_warning = 0x7F140772;
    public static final int preview_settings_add_discount = 0x7F140773;
    public static final int preview_settings_add_waiting_tim = 0x7F140774;
    public static final int preview_settings_edit_discount = 0x7F140775;
    public static final int price_in_toman = 0x7F140776;
    public static final int price_lock_add_origin_destination = 0x7F140777;
    public static final int price_lock_add_route_empty = 0x7F140778;
    public static final int price_lock_add_route_title = 0x7F140779;
    public static final int price_lock_button_title = 0x7F14077A;
    public static final int price_lock_center_empty_description = 0x7F14077B;
    public static final int price_lock_center_empty_title = 0x7F14077C;
    public static final int price_lock_center_error = 0x7F14077D;
    public static final int price_lock_center_history = 0x7F14077E;
    public static final int price_lock_center_loading = 0x7F14077F;
    public static final int price_lock_confirm_dialog_cancel = 0x7F140780;
    public static final int price_lock_confirm_dialog_confirm = 0x7F140781;
    public static final int price_lock_confirm_dialog_description = 0x7F140782;
    public static final int price_lock_confirm_dialog_title = 0x7F140783;
    public static final int price_lock_currency_thousand_toman = 0x7F140784;
    public static final int price_lock_currency_toman = 0x7F140785;
    public static final int price_lock_description = 0x7F140786;
    public static final int price_lock_faq_title = 0x7F140787;
    public static final int price_lock_header_add_new_route = 0x7F140788;
    public static final int price_lock_header_add_new_route_max_limit = 0x7F140789;
    public static final int price_lock_header_total_profit = 0x7F14078A;
    public static final int price_lock_history_empty_page_description = 0x7F14078B;
    public static final int price_lock_history_empty_page_title = 0x7F14078C;
    public static final int price_lock_location_destination = 0x7F14078D;
    public static final int price_lock_location_destination_placeholder = 0x7F14078E;
    public static final int price_lock_location_origin = 0x7F14078F;
    public static final int price_lock_location_origin_placeholder = 0x7F140790;
    public static final int price_lock_max_subscription_warning_title = 0x7F140791;
    public static final int price_lock_onboarding_button = 0x7F140792;
    public static final int price_lock_onboarding_button_non_free = 0x7F140793;
    public static final int price_lock_onboarding_description = 0x7F140794;
    /**
     * The onboarding rule IDs interleave: rule_1_description 0x0795, rule_1_title 0x0796,
     * rule_2_description 0x0797, and so on. As a worked example, rule N's title is 0x0796 + 2 × (N
     * − 1), so rule 3's title is 0x079A. That spacing holds only while no name sorts between them.
     */
    public static final int price_lock_onboarding_rule_1_description = 0x7F140795;
    public static final int price_lock_onboarding_rule_1_title = 0x7F140796;
    public static final int price_lock_onboarding_rule_2_description = 0x7F140797;
    public static final int price_lock_onboarding_rule_2_title = 0x7F140798;
    public static final int price_lock_onboarding_rule_3_description = 0x7F140799;
    public static final int price_lock_onboarding_rule_3_title = 0x7F14079A;
    public static final int price_lock_onboarding_title = 0x7F14079B;
    public static final int price_lock_preview_and_less = 0x7F14079C;
    public static final int price_lock_preview_confirm = 0x7F14079D;
    public static final int price_lock_preview_confirm_timeframe = 0x7F14079E;
    public static final int price_lock_preview_days_until_ceiling = 0x7F14079F;
    public static final int price_lock_preview_destination_default = 0x7F1407A0;
    public static final int price_lock_preview_origin_default = 0x7F1407A1;
    public static final int price_lock_preview_payable = 0x7F1407A2;
    public static final int price_lock_preview_price_ceiling = 0x7F1407A3;
    public static final int price_lock_preview_retry = 0x7F1407A4;
    public static final int price_lock_preview_route_format = 0x7F1407A5;
    public static final int price_lock_preview_selected_route = 0x7F1407A6;
    public static final int price_lock_preview_success_message = 0x7F1407A7;
    public static final int price_lock_preview_success_ok = 0x7F1407A8;
    public static final int price_lock_preview_success_title = 0x7F1407A9;
    public static final int price_lock_preview_timeframe = 0x7F1407AA;
    public static final int price_lock_preview_zero_price = 0x7F1407AB;
    public static final int price_lock_price_format = 0x7F1407AC;
    public static final int price_lock_price_thousands_format = 0x7F1407AD;
    public static final int price_lock_profit_title = 0x7F1407AE;
    /**
     * price_lock_rule_1 to price_lock_rule_3 are 0x07AF, 0x07B0 and 0x07B1, so rule N is 0x07AE +
     * N. Adding another rule, or another name that sorts between them, would shift these values,
     * so callers listing rules should name each constant.
     */
    public static final int price_lock_rule_1 = 0x7F1407AF;
    public static final int price_lock_rule_2 = 0x7F1407B0;
    public static final int price_lock_rule_3 = 0x7F1407B1;
    /**
     * The price_lock_subscription_* values run in name order: days_remaining, expiration_date,
     * next_hour, remaining_credit, request_sollafen, unlimited. Any caller that needs a display order
     * must state it explicitly rather than sorting by ID.
     */
    public static final int price_lock_subscription_days_remaining = 0x7F1407B2;
    public static final int price_lock_subscription_expiration_date = 0x7F1407B3;
    public static final int price_lock_subscription_next_hour = 0x7F1407B4;
    public static final int price_lock_subscription_remaining_credit = 0x7F1407B5;
    public static final int price_lock_subscription_request_sollafen = 0x7F1407B6;
    public static final int price_lock_subscription_unlimited = 0x7F1407B7;
    public static final int price_lock_timeframe_confirm = 0x7F1407B8;
    public static final int price_lock_timeframe_home = 0x7F1407B9;
    public static final int price_lock_timeframe_title = 0x7F1407BA;
    public static final int price_lock_timeframe_work = 0x7F1407BB;
    public static final int price_lock_title = 0x7F1407BC;
    /**
     * The three price_status_* IDs run insufficient (0x07BD), sufficient (0x07BE) and uncertain
     * (0x07BF), in alphabetical order. Comparing these ints says nothing about which status ranks
     * higher.
     */
    public static final int price_status_insufficient = 0x7F1407BD;
    public static final int price_status_sufficient = 0x7F1407BE;
    public static final int price_status_uncertain = 0x7F1407BF;
    public static final int price_suffix = 0x7F1407C0;
    public static final int price_surge_description = 0x7F1407C1;
    public static final int price_surge_title = 0x7F1407C2;
    public static final int price_with_currency = 0x7F1407C3;
    public static final int price_with_postfix = 0x7F1407C4;
    /**
     * The pricechangedialog_* fields come after price_with_postfix because "price_" sorts before
     * "pricec". Their IDs, 0x07C5 to 0x07C8, run accept, decline, description, title by name
     * alone.
     */
    public static final int pricechangedialog_accept = 0x7F1407C5;
    public static final int pricechangedialog_decline = 0x7F1407C6;
    public static final int pricechangedialog_description = 0x7F1407C7;
    public static final int pricechangedialog_title = 0x7F1407C8;
    public static final int privacy_policy = 0x7F1407C9;
    public static final int prize = 0x7F1407CA;
    public static final int problem_occured_message = 0x7F1407CB;
    public static final int product_information_cell_photo = 0x7F1407CC;
    public static final int profile = 0x7F1407CD;
    public static final int profile_first_name = 0x7F1407CE;
    public static final int profile_last_name = 0x7F1407CF;
    public static final int profile_mail = 0x7F1407D0;
    public static final int profile_phone_number = 0x7F1407D1;
    public static final int profile_sign_out = 0x7F1407D2;
    public static final int profile_title = 0x7F1407D3;
    public static final int profile_updated_successfuly = 0x7F1407D4;
    public static final int profile_verified = 0x7F1407D5;
    public static final int profit_transaction_history = 0x7F1407D6;
    /**
     * project_id is a resource ID (0x7F1407D7), not an identifier value itself. Passing the int
     * where the identifier text is expected would use the number 2131036119, not the stored
     * string.
     */
    public static final int project_id = 0x7F1407D7;
    public static final int provider_credit_amount_label = 0x7F1407D8;
    public static final int purchases = 0x7F1407D9;
    public static final int quest_progress_text = 0x7F1407DA;
    public static final int quest_ride_suggestion_empty_title = 0x7F1407DB;
    public static final int quest_status_done = 0x7F1407DC;
    public static final int quest_status_expire = 0x7F1407DD;
    public static final int quest_status_inprogress = 0x7F1407DE;
    public static final int quest_status_todo = 0x7F1407DF;
    /**
     * range_end (0x07E0) has a lower ID than range_start (0x07E1) because 'e' sorts before 's'.
     * The ID order is the reverse of the start-then-end order the names suggest.
     */
    public static final int range_end = 0x7F1407E0;
    public static final int range_start = 0x7F1407E1;
    public static final int rate = 0x7F1407E2;
    /**
     * rateRide (0x07E3) and rate_ride (0x07E4) are two separate resources. 'R' (0x52) sorts before
     * '_' (0x5F), so the camel-case name gets the lower ID. Using one where the other is meant
     * loads a different string without any error.
     */
    public static final int rateRide = 0x7F1407E3;
    public static final int rate_ride = 0x7F1407E4;
    public static final int rate_ride_co_rider_title = 0x7F1407E5;
    public static final int rate_ride_info_dissatisfaction_reason = 0x7F1407E6;
    public static final int rate_ride_info_title = 0x7F1407E7;
    public static final int rate_ride_info_toman_tipped = 0x7F1407E8;
    public static final int rate_ride_main_title = 0x7F1407E9;
    public static final int rate_submitted_successfully = 0x7F1407EA;
    /**
     * This is the highest ID in the class, with entry 0x07EB, which is 2027. 2027 − 1620 + 1 =
     * 408, which matches the 408 fields declared here, one per entry with none skipped.
     */
    public static final int rate_text = 0x7F1407EB;
}
