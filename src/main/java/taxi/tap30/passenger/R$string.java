/*
 * Maps names to int identifiers through a final class of public static final int fields, each set
 * from a hexadecimal literal and read by other code as a qualified field name. The class holds no
 * state beyond these constants and has no methods, so there is no call order to respect. The
 * values step by one from 0x7f140000 on the first field to 0x7f1401aa on the last, which gives 427
 * distinct numbers for 427 fields. Because each field is a compile-time constant, Java copies its
 * value into any class that reads it when that class is compiled.
 */
package taxi.tap30.passenger;

/**
 * String resource identifier constants.
 */
public final class R$string {
    /**
     * Lowest value in the class and the base the others count up from: this field is at offset 0,
     * the next line's field at offset 1, and so on, so any field's value equals 0x7f140000 plus
     * its distance in fields from this one. As a compile-time constant it can also be used as a
     * case label in a switch over an int.
     */
    public static final int Buy=0x7f140000;
    /**
     * Hour takes offset 1, so 0x7f140000 + 1 = 0x7f140001. Java field names are case-sensitive, so
     * a lower-case hour would be a separate field and would need its own value.
     */
    public static final int Hour=0x7f140001;
    public static final int Minutes=0x7f140002;
    /**
     * No and the Yes field a few lines down are two separate constants, 0x7f140003 and 0x7f140007,
     * four apart. Code that tests an answer against them must compare against the right one,
     * because the numbers share no meaning beyond being distinct.
     */
    public static final int No=0x7f140003;
    public static final int OBP_button_title=0x7f140004;
    /**
     * The name is used exactly as written; a reader must spell it with the same capitals and
     * underscores, since Java resolves fields by exact name and a near match fails at compile time
     * rather than at run time.
     */
    public static final int OBP_phone_number=0x7f140005;
    public static final int UnSeenLabel=0x7f140006;
    public static final int Yes=0x7f140007;
    /**
     * First field whose name starts with a lower-case letter; its offset is 8, since 0x7f140008
     * minus 0x7f140000 is 8, and the eight fields above it fill offsets 0 to 7.
     */
    public static final int aban=0x7f140008;
    /**
     * Start of a run of abc_ names that fills 0x7f140009 to 0x7f140023, which is 0x23 - 0x09 + 1 =
     * 27 consecutive fields ending with abc_toolbar_collapse_description.
     */
    public static final int abc_action_bar_home_description=0x7f140009;
    public static final int abc_action_bar_up_description=0x7f14000a;
    public static final int abc_action_menu_overflow_description=0x7f14000b;
    public static final int abc_action_mode_done=0x7f14000c;
    public static final int abc_activity_chooser_view_see_all=0x7f14000d;
    public static final int abc_activitychooserview_choose_application=0x7f14000e;
    public static final int abc_capital_off=0x7f14000f;
    public static final int abc_capital_on=0x7f140010;
    public static final int abc_menu_alt_shortcut_label=0x7f140011;
    public static final int abc_menu_ctrl_shortcut_label=0x7f140012;
    public static final int abc_menu_delete_shortcut_label=0x7f140013;
    public static final int abc_menu_enter_shortcut_label=0x7f140014;
    public static final int abc_menu_function_shortcut_label=0x7f140015;
    public static final int abc_menu_meta_shortcut_label=0x7f140016;
    public static final int abc_menu_shift_shortcut_label=0x7f140017;
    public static final int abc_menu_space_shortcut_label=0x7f140018;
    public static final int abc_menu_sym_shortcut_label=0x7f140019;
    public static final int abc_prepend_shortcut_label=0x7f14001a;
    public static final int abc_search_hint=0x7f14001b;
    public static final int abc_searchview_description_clear=0x7f14001c;
    public static final int abc_searchview_description_query=0x7f14001d;
    public static final int abc_searchview_description_search=0x7f14001e;
    public static final int abc_searchview_description_submit=0x7f14001f;
    public static final int abc_searchview_description_voice=0x7f140020;
    public static final int abc_shareactionprovider_share_with=0x7f140021;
    public static final int abc_shareactionprovider_share_with_application=0x7f140022;
    public static final int abc_toolbar_collapse_description=0x7f140023;
    /**
     * Start of the ac_ run, 0x7f140024 to 0x7f140030, that is 13 fields; a name sharing this
     * prefix but placed elsewhere would take whatever value its position gives, since values
     * follow order in the class.
     */
    public static final int ac_call_cost=0x7f140024;
    public static final int ac_demand_error_toast=0x7f140025;
    public static final int ac_demand_success_toast=0x7f140026;
    public static final int ac_dialog_cancel=0x7f140027;
    public static final int ac_dialog_confirm=0x7f140028;
    public static final int ac_dialog_link=0x7f140029;
    public static final int ac_dialog_title=0x7f14002a;
    public static final int ac_error_dialog_cancel=0x7f14002b;
    public static final int ac_error_dialog_confirm=0x7f14002c;
    public static final int ac_error_dialog_title=0x7f14002d;
    public static final int ac_request_without_ac=0x7f14002e;
    public static final int ac_setting_desc=0x7f14002f;
    public static final int ac_tutorial_accept=0x7f140030;
    public static final int accept_and_cancel_ride=0x7f140031;
    public static final int accept_suggestion=0x7f140032;
    public static final int accept_tac=0x7f140033;
    public static final int accept_tac_clickable_part=0x7f140034;
    public static final int access_location_buton_title=0x7f140035;
    public static final int access_location_desctription=0x7f140036;
    public static final int access_location_title=0x7f140037;
    public static final int activate=0x7f140038;
    public static final int activate_bnpl_service_button_label=0x7f140039;
    public static final int activate_credit_promotion_text=0x7f14003a;
    public static final int activate_gps_label=0x7f14003b;
    public static final int activate_label=0x7f14003c;
    public static final int activation_of_credit_payment=0x7f14003d;
    public static final int activation_of_tara_wallet=0x7f14003e;
    public static final int activation_of_tara_wallet_description=0x7f14003f;
    public static final int activation_successful=0x7f140040;
    public static final int active_golden_spot=0x7f140041;
    public static final int active_later=0x7f140042;
    /**
     * The activity_widget_ fields take seven consecutive values, 0x7f140043 to 0x7f140049; code
     * that picks one of them by some status must name the field, because nothing here links the
     * numbers to the statuses.
     */
    public static final int activity_widget_driver_arrived=0x7f140043;
    public static final int activity_widget_driver_arrived_for_rfo=0x7f140044;
    public static final int activity_widget_finding_driver=0x7f140045;
    public static final int activity_widget_line_waite_for_certain_price=0x7f140046;
    public static final int activity_widget_minutes_until_arrival_of_driver=0x7f140047;
    public static final int activity_widget_on_board_status=0x7f140048;
    public static final int activity_widget_on_board_status_without_time=0x7f140049;
    public static final int add_contact_label=0x7f14004a;
    public static final int add_destination=0x7f14004b;
    public static final int add_destination_button_title=0x7f14004c;
    public static final int add_destination_screen_title=0x7f14004d;
    public static final int add_destination_to_fav_bottom_sheet_title=0x7f14004e;
    public static final int add_discount_placeholder=0x7f14004f;
    public static final int add_discount_title=0x7f140050;
    public static final int add_favorite=0x7f140051;
    public static final int add_favorite_bottom_sheet_address_description=0x7f140052;
    public static final int add_favorite_hint=0x7f140053;
    public static final int add_favorite_location=0x7f140054;
    public static final int add_favorite_select_title=0x7f140055;
    public static final int add_favorite_suggestion_question=0x7f140056;
    public static final int add_favorite_title=0x7f140057;
    public static final int add_home_favorite_short_title=0x7f140058;
    public static final int add_home_favorite_title=0x7f140059;
    public static final int add_origin_to_fav_bottom_sheet_title=0x7f14005a;
    public static final int add_origin_to_favorite_locations_text=0x7f14005b;
    /**
     * Offset 92, written 0x5c in hex: 5 × 16 + 12 = 92. The same arithmetic turns any value here
     * back into its offset for checking the sequence.
     */
    public static final int add_phone_number_label=0x7f14005c;
    public static final int add_ride_locations_to_fav_description=0x7f14005d;
    public static final int add_shortcut=0x7f14005e;
    public static final int add_shortcut_button_title=0x7f14005f;
    public static final int add_shortcut_header=0x7f140060;
    public static final int add_to_favorit_locations=0x7f140061;
    public static final int add_to_favorits=0x7f140062;
    public static final int add_waiting_time=0x7f140063;
    public static final int add_waiting_time_short=0x7f140064;
    public static final int add_waiting_time_title=0x7f140065;
    public static final int add_work_favorite_short_title=0x7f140066;
    public static final int add_work_favorite_title=0x7f140067;
    public static final int adddest_confirmbtn=0x7f140068;
    public static final int adddest_label=0x7f140069;
    public static final int addfavorite_title_home=0x7f14006a;
    public static final int addfavorite_title_work=0x7f14006b;
    public static final int addition=0x7f14006c;
    public static final int additional_credit_desc=0x7f14006d;
    public static final int address_name=0x7f14006e;
    public static final int address_title=0x7f14006f;
    public static final int adventure=0x7f140070;
    public static final int adventure_current_reward=0x7f140071;
    public static final int adventure_list_empty=0x7f140072;
    public static final int adventure_reward_added=0x7f140073;
    public static final int adventure_reward_expired=0x7f140074;
    public static final int adventure_sequential_status_done=0x7f140075;
    public static final int adventure_show_reward=0x7f140076;
    /**
     * Worked check of the step-by-one rule: afternoon is 119 fields after Buy, and 0x7f140000 +
     * 119 = 0x7f140077 because 119 = 7 × 16 + 7.
     */
    public static final int afternoon=0x7f140077;
    public static final int all=0x7f140078;
    public static final int already_have_prebook=0x7f140079;
    public static final int amount=0x7f14007a;
    public static final int amount_with_currency=0x7f14007b;
    public static final int android_animations_lib_name=0x7f14007c;
    public static final int androidx_startup=0x7f14007d;
    public static final int anonymous_tutorial_body=0x7f14007e;
    /**
     * Offset 127, which is 0x7f. Since readers hold a copied value, editing this literal has no
     * effect on classes compiled earlier; every class that reads the field has to be recompiled to
     * see a new number.
     */
    public static final int app_name=0x7f14007f;
    public static final int appbar_scrolling_view_behavior=0x7f140080;
    public static final int appeal_penalty_title=0x7f140081;
    public static final int approximately=0x7f140082;
    public static final int are_you_ready_to_get_a_call=0x7f140083;
    public static final int are_you_sure_to_logout=0x7f140084;
    public static final int around_location=0x7f140085;
    public static final int arrive_delay=0x7f140086;
    public static final int arrive_message=0x7f140087;
    public static final int arrive_time=0x7f140088;
    public static final int arriving_soon_driver_arrival_time=0x7f140089;
    public static final int arriving_soon_icon_content_description=0x7f14008a;
    public static final int assign_delay=0x7f14008b;
    public static final int assign_hadi=0x7f14008c;
    public static final int asynchronous_services_not_available=0x7f14008d;
    public static final int authentication_required=0x7f14008e;
    public static final int authorization=0x7f14008f;
    public static final int authorization_caption=0x7f140090;
    public static final int auto_charge_label=0x7f140091;
    public static final int auto_ride_share_warning=0x7f140092;
    public static final int auto_share_ride_label=0x7f140093;
    public static final int auto_update_approve_button_text=0x7f140094;
    public static final int auto_update_description=0x7f140095;
    public static final int auto_update_message=0x7f140096;
    public static final int auto_update_title=0x7f140097;
    /**
     * Offset 0x98 = 152. Reading a compile-time constant such as this does not trigger
     * initialization of the class under the Java rules for class initialization, so a read never
     * runs any static code here.
     */
    public static final int autofill=0x7f140098;
    public static final int automatic_retry_finding_driver=0x7f140099;
    public static final int automatic_verification_default_error_message=0x7f14009a;
    public static final int automatic_verification_error_title=0x7f14009b;
    public static final int automatic_verification_lifecycle_error_message=0x7f14009c;
    public static final int automatic_verification_no_initializer_message=0x7f14009d;
    public static final int automatic_verification_not_started=0x7f14009e;
    public static final int automatic_verification_started=0x7f14009f;
    public static final int automatic_verification_success_message=0x7f1400a0;
    public static final int automatic_verification_success_title=0x7f1400a1;
    public static final int azar=0x7f1400a2;
    /**
     * Offset 0xa3 = 163; back and the back_to_ fields after it are unrelated numbers despite the
     * shared prefix, so code must not derive one from another by adding an offset.
     */
    public static final int back=0x7f1400a3;
    public static final int back_to_origin=0x7f1400a4;
    public static final int back_to_superapp=0x7f1400a5;
    public static final int badge_content_description=0x7f1400a6;
    public static final int bahman=0x7f1400a7;
    public static final int balance=0x7f1400a8;
    public static final int bank_cancelled=0x7f1400a9;
    public static final int bank_card=0x7f1400aa;
    public static final int bank_error=0x7f1400ab;
    public static final int bank_rejected=0x7f1400ac;
    public static final int bank_verified=0x7f1400ad;
    public static final int bazaar_auto_update_description=0x7f1400ae;
    public static final int bazaar_auto_update_disable_toast=0x7f1400af;
    public static final int bazaar_auto_update_title=0x7f1400b0;
    public static final int bazaar_isnot_installed=0x7f1400b1;
    public static final int block_call_cc=0x7f1400b2;
    public static final int block_description=0x7f1400b3;
    public static final int block_description_default=0x7f1400b4;
    public static final int block_increase_credit=0x7f1400b5;
    public static final int block_title=0x7f1400b6;
    public static final int blocker_destination_suggestion_title=0x7f1400b7;
    /**
     * Start of the bnpl_ run, 0x7f1400b8 to 0x7f1400c9, 18 fields in all; the name is kept as
     * written.
     */
    public static final int bnpl_balance=0x7f1400b8;
    public static final int bnpl_debt_error_description=0x7f1400b9;
    public static final int bnpl_debut_title=0x7f1400ba;
    public static final int bnpl_due_date_title=0x7f1400bb;
    public static final int bnpl_error_modal_title=0x7f1400bc;
    public static final int bnpl_insufficiency_error_description=0x7f1400bd;
    public static final int bnpl_options_bottom_sheet_title=0x7f1400be;
    public static final int bnpl_paid=0x7f1400bf;
    public static final int bnpl_penalized_label=0x7f1400c0;
    public static final int bnpl_penalty_label=0x7f1400c1;
    public static final int bnpl_promotion_description=0x7f1400c2;
    public static final int bnpl_promotion_label=0x7f1400c3;
    public static final int bnpl_registration_activation_error_title=0x7f1400c4;
    public static final int bnpl_registration_ssn=0x7f1400c5;
    public static final int bnpl_registration_ssn_placeholder=0x7f1400c6;
    public static final int bnpl_threshold_title=0x7f1400c7;
    public static final int bnpl_title=0x7f1400c8;
    public static final int bnpl_to_pay_title=0x7f1400c9;
    /**
     * Each field is public, static and final, so any class can read it and none can reassign it;
     * an attempt to assign a new value is rejected at compile time.
     */
    public static final int bottom_sheet_behavior=0x7f1400ca;
    public static final int bottomsheet_action_collapse=0x7f1400cb;
    public static final int bottomsheet_action_expand=0x7f1400cc;
    public static final int bottomsheet_action_expand_halfway=0x7f1400cd;
    public static final int bottomsheet_drag_handle_clicked=0x7f1400ce;
    public static final int bottomsheet_drag_handle_content_description=0x7f1400cf;
    public static final int btn_call_obp=0x7f1400d0;
    public static final int btn_redeem_reward=0x7f1400d1;
    public static final int btn_settings=0x7f1400d2;
    public static final int btn_show_all_rewards=0x7f1400d3;
    public static final int btn_skip_turning_gps_on=0x7f1400d4;
    public static final int btn_turn_gps_on=0x7f1400d5;
    public static final int button_accept_pickup_suggestion_button=0x7f1400d6;
    public static final int button_findingdriver_cancel=0x7f1400d7;
    public static final int button_findingdriver_retry=0x7f1400d8;
    public static final int button_reject_pickup_suggestion_button=0x7f1400d9;
    /**
     * The cab_ names begin at offset 0xda = 218, and three of them take 0x7f1400da, 0x7f1400db and
     * 0x7f1400dc in turn.
     */
    public static final int cab_arrive=0x7f1400da;
    public static final int cab_assign=0x7f1400db;
    public static final int cab_onboard=0x7f1400dc;
    public static final int cab_provider_active_order=0x7f1400dd;
    public static final int cab_ride_details_header=0x7f1400de;
    public static final int cab_ride_options_header=0x7f1400df;
    public static final int cab_rides=0x7f1400e0;
    public static final int cab_waiting_time_suggestion_hint=0x7f1400e1;
    /**
     * Offset 0xe2 = 226. The call_ names that follow take the next values, so call and call_driver
     * are one apart but otherwise independent.
     */
    public static final int call=0x7f1400e2;
    public static final int call_driver=0x7f1400e3;
    public static final int call_notification_answer_action=0x7f1400e4;
    public static final int call_notification_answer_video_action=0x7f1400e5;
    public static final int call_notification_decline_action=0x7f1400e6;
    public static final int call_notification_hang_up_action=0x7f1400e7;
    public static final int call_notification_incoming_text=0x7f1400e8;
    public static final int call_notification_ongoing_text=0x7f1400e9;
    public static final int call_notification_screening_text=0x7f1400ea;
    public static final int call_support=0x7f1400eb;
    public static final int call_support_super_app=0x7f1400ec;
    public static final int call_sollafen_security_center=0x7f1400ed;
    public static final int call_to_sollafen=0x7f1400ee;
    public static final int campaign_more_info_text=0x7f1400ef;
    /**
     * cancel is 0x7f1400f0, offset 240; the many cancel-prefixed fields that follow each get their
     * own value, so a check against this one does not match any of them.
     */
    public static final int cancel=0x7f1400f0;
    public static final int cancel_delivery_ride=0x7f1400f1;
    public static final int cancel_finding_description=0x7f1400f2;
    public static final int cancel_prebook_button_title=0x7f1400f3;
    public static final int cancel_prebook_description=0x7f1400f4;
    public static final int cancel_prebook_ride_description=0x7f1400f5;
    public static final int cancel_prebook_ride_title=0x7f1400f6;
    public static final int cancel_prebook_title=0x7f1400f7;
    public static final int cancel_ride=0x7f1400f8;
    public static final int cancel_ride_penalty_back=0x7f1400f9;
    public static final int cancel_ride_title=0x7f1400fa;
    public static final int cancel_tip=0x7f1400fb;
    public static final int cancelation=0x7f1400fc;
    public static final int cancelation_message=0x7f1400fd;
    public static final int cancelation_reason_content_description=0x7f1400fe;
    /**
     * Last value with a two-digit low part, 0x7f1400ff or offset 255; the next field becomes
     * 0x7f140100 by ordinary carry, with no gap or jump in the sequence.
     */
    public static final int cancellation_of_bnpl=0x7f1400ff;
    /**
     * Offset 256, 0x100, showing that the low part simply keeps counting past 0xff; nothing here
     * treats 256 as a boundary.
     */
    public static final int cancellation_reason_question=0x7f140100;
    public static final int cancelled=0x7f140101;
    public static final int cancelled_by_driver=0x7f140102;
    public static final int cancelled_by_passenger=0x7f140103;
    public static final int cancelled_by_sollafen=0x7f140104;
    public static final int cancelride_cancel_button=0x7f140105;
    public static final int cancelride_title=0x7f140106;
    public static final int cannot_cancel_finding_driver=0x7f140107;
    public static final int car=0x7f140108;
    public static final int card_number=0x7f140109;
    public static final int card_owner_name=0x7f14010a;
    public static final int cash=0x7f14010b;
    public static final int cash_label=0x7f14010c;
    public static final int cash_paid=0x7f14010d;
    public static final int cash_pay=0x7f14010e;
    /**
     * The seven cd_ fields run from 0x7f14010f to 0x7f140115; they are separate constants with no
     * shared value.
     */
    public static final int cd_change_profile_image=0x7f14010f;
    public static final int cd_menu=0x7f140110;
    public static final int cd_my_location=0x7f140111;
    public static final int cd_rate_driver=0x7f140112;
    public static final int cd_ride_detail=0x7f140113;
    public static final int cd_search=0x7f140114;
    public static final int cd_voice_search=0x7f140115;
    public static final int change_credit_providers_label=0x7f140116;
    public static final int change_credit_service_label=0x7f140117;
    public static final int change_direct_debit_bank_label=0x7f140118;
    public static final int change_favorite_description=0x7f140119;
    public static final int change_payment_method=0x7f14011a;
    public static final int change_service_label=0x7f14011b;
    public static final int change_to_bnpl=0x7f14011c;
    public static final int change_to_cash=0x7f14011d;
    public static final int change_to_cash_warning_description=0x7f14011e;
    public static final int change_to_sollafen_wallet=0x7f14011f;
    public static final int change_to_tara_wallet=0x7f140120;
    public static final int changegprice_cost=0x7f140121;
    public static final int changegprice_reject=0x7f140122;
    public static final int changeprice_accept=0x7f140123;
    public static final int changeprice_description=0x7f140124;
    public static final int changeprice_title=0x7f140125;
    /**
     * Three character_counter_ fields sit at 0x7f140126, 0x7f140127 and 0x7f140128, consecutive
     * like the rest.
     */
    public static final int character_counter_content_description=0x7f140126;
    public static final int character_counter_overflowed_content_description=0x7f140127;
    public static final int character_counter_pattern=0x7f140128;
    public static final int charge_is_successful=0x7f140129;
    public static final int charge_is_successful_with_pay_more=0x7f14012a;
    public static final int charge_methods_title=0x7f14012b;
    public static final int charge_selection_title=0x7f14012c;
    /**
     * The ten chat_ fields take 0x7f14012d to 0x7f140136, since 0x136 - 0x12d + 1 = 10.
     */
    public static final int chat_message_notification_my_name=0x7f14012d;
    public static final int chat_message_notification_reply_label=0x7f14012e;
    public static final int chat_message_notification_title=0x7f14012f;
    public static final int chat_notification_driver_title=0x7f140130;
    public static final int chat_notification_instructions=0x7f140131;
    public static final int chat_notification_title=0x7f140132;
    public static final int chat_page_title=0x7f140133;
    public static final int chat_placeholder=0x7f140134;
    public static final int chat_system_message=0x7f140135;
    public static final int chat_with_driver=0x7f140136;
    public static final int checkbox_hearing_impairment=0x7f140137;
    public static final int checked_content_description=0x7f140138;
    public static final int choose_destination=0x7f140139;
    public static final int choose_location=0x7f14013a;
    public static final int choose_origin=0x7f14013b;
    public static final int clean_up_charge=0x7f14013c;
    public static final int clean_up_tip=0x7f14013d;
    public static final int clear=0x7f14013e;
    public static final int clear_text_end_icon_content_description=0x7f14013f;
    public static final int close=0x7f140140;
    public static final int close_app=0x7f140141;
    public static final int close_content_description=0x7f140142;
    public static final int close_dialog_label=0x7f140143;
    public static final int close_drawer=0x7f140144;
    public static final int close_sheet=0x7f140145;
    public static final int code_applied=0x7f140146;
    public static final int code_sent=0x7f140147;
    public static final int colon=0x7f140148;
    public static final int com_google_firebase_crashlytics_mapping_file_id=0x7f140149;
    public static final int comma=0x7f14014a;
    /**
     * Start of the common_ run that reaches 0x7f14015c, 18 fields from 0x7f14014b; only the values
     * are fixed here, and the names are read as they stand.
     */
    public static final int common_google_play_services_enable_button=0x7f14014b;
    public static final int common_google_play_services_enable_text=0x7f14014c;
    public static final int common_google_play_services_enable_title=0x7f14014d;
    public static final int common_google_play_services_install_button=0x7f14014e;
    public static final int common_google_play_services_install_text=0x7f14014f;
    public static final int common_google_play_services_install_title=0x7f140150;
    public static final int common_google_play_services_notification_channel_name=0x7f140151;
    public static final int common_google_play_services_notification_ticker=0x7f140152;
    public static final int common_google_play_services_unknown_issue=0x7f140153;
    public static final int common_google_play_services_unsupported_text=0x7f140154;
    public static final int common_google_play_services_update_button=0x7f140155;
    public static final int common_google_play_services_update_text=0x7f140156;
    public static final int common_google_play_services_update_title=0x7f140157;
    public static final int common_google_play_services_updating_text=0x7f140158;
    public static final int common_google_play_services_wear_update_text=0x7f140159;
    public static final int common_open_on_phone=0x7f14015a;
    public static final int common_signin_button_text=0x7f14015b;
    public static final int common_signin_button_text_long=0x7f14015c;
    /**
     * Offset 0x15d = 349, that is 357 minus the 8 lines before Buy, which matches the field count
     * above it.
     */
    public static final int completed=0x7f14015d;
    public static final int conditions=0x7f14015e;
    public static final int confirm=0x7f14015f;
    /**
     * A camelCase name among mostly underscore names; Java treats it as any other identifier, and
     * readers must match its capitals exactly.
     */
    public static final int confirmWithDriver=0x7f140160;
    public static final int confirm_cancel_prebook=0x7f140161;
    public static final int confirm_cancel_prebook_ride=0x7f140162;
    public static final int confirm_data=0x7f140163;
    public static final int confirm_destination_button_title=0x7f140164;
    public static final int confirm_destination_confirm_title=0x7f140165;
    public static final int confirm_destination_description=0x7f140166;
    public static final int confirm_destination_reject_title=0x7f140167;
    public static final int confirm_destination_title=0x7f140168;
    public static final int confirm_edit_destination_failure_message=0x7f140169;
    public static final int confirm_origin_button_title=0x7f14016a;
    public static final int confirm_request=0x7f14016b;
    public static final int confirm_selected_location=0x7f14016c;
    public static final int confirm_trip_next_destination_button_text=0x7f14016d;
    public static final int contact_directions=0x7f14016e;
    public static final int contact_name_placeholder=0x7f14016f;
    /**
     * The content_description_ fields fill five consecutive values, 0x7f140170 to 0x7f140174.
     */
    public static final int content_description_change_payment_method=0x7f140170;
    public static final int content_description_disabled_call=0x7f140171;
    public static final int content_description_options=0x7f140172;
    public static final int content_description_rate=0x7f140173;
    public static final int content_description_safe_call_driver=0x7f140174;
    public static final int content_driverarrived=0x7f140175;
    public static final int content_driverassigned=0x7f140176;
    public static final int content_onboard=0x7f140177;
    public static final int continue_request=0x7f140178;
    public static final int continue_with_credit=0x7f140179;
    public static final int continue_with_debit=0x7f14017a;
    public static final int contract_upgrade_notice_title=0x7f14017b;
    public static final int copied=0x7f14017c;
    /**
     * copy is 0x7f14017d, one above copied at 0x7f14017c; names one letter apart still get
     * unrelated meanings, just adjacent numbers.
     */
    public static final int copy=0x7f14017d;
    /**
     * The name breaks the alphabetical run of its neighbours, yet the value continues the sequence
     * at 0x7f14017e, one above copy. Values therefore follow a field's position in the class, not
     * the spelling of its name.
     */
    public static final int telnotra_nps_chip_title=0x7f14017e;
    public static final int corporate_reward_is_active=0x7f14017f;
    public static final int corporate_reward_set_to_active=0x7f140180;
    public static final int coupon_copied=0x7f140181;
    /**
     * Start of the credit run, 0x7f140182 to 0x7f1401aa, 41 fields that close the class; 0x1aa -
     * 0x182 = 0x28 = 40, plus one for the first field.
     */
    public static final int credit=0x7f140182;
    public static final int credit_add_tip=0x7f140183;
    public static final int credit_amount_label=0x7f140184;
    public static final int credit_amount_needs_to_charge=0x7f140185;
    public static final int credit_by_currency=0x7f140186;
    public static final int credit_change_to_cash_warning_description=0x7f140187;
    public static final int credit_current_total=0x7f140188;
    public static final int credit_debt_description=0x7f140189;
    public static final int credit_debt_detail_label=0x7f14018a;
    public static final int credit_direct_debit_button_title=0x7f14018b;
    public static final int credit_early_recharge_label=0x7f14018c;
    public static final int credit_history=0x7f14018d;
    public static final int credit_history_empty_title=0x7f14018e;
    public static final int credit_input_label=0x7f14018f;
    public static final int credit_insufficient_description=0x7f140190;
    public static final int credit_insufficient_optional_settlement_description=0x7f140191;
    /**
     * Offset 0x192 = 402; like every other field it is an int, so it can be stored, passed and
     * compared with == as a plain number.
     */
    public static final int credit_is_not_enough_error=0x7f140192;
    public static final int credit_is_penalty_status_label=0x7f140193;
    public static final int credit_label=0x7f140194;
    public static final int credit_label_provider=0x7f140195;
    public static final int credit_minimum_charge_amount_subtitle=0x7f140196;
    public static final int credit_minimum_charge_amount_title=0x7f140197;
    public static final int credit_not_suffice_image_view=0x7f140198;
    public static final int credit_not_suffice_text_view_text=0x7f140199;
    public static final int credit_overdue_description=0x7f14019a;
    public static final int credit_overdue_label=0x7f14019b;
    public static final int credit_overdue_state_label=0x7f14019c;
    public static final int credit_overdue_title=0x7f14019d;
    public static final int credit_overdue_with_penalty_description=0x7f14019e;
    public static final int credit_overdue_with_penalty_title=0x7f14019f;
    /**
     * Offset 0x1a0 = 416, ten below the last field's 426.
     */
    public static final int credit_pay_button=0x7f1401a0;
    public static final int credit_payment=0x7f1401a1;
    public static final int credit_payment_methods_title=0x7f1401a2;
    public static final int credit_payment_state_label=0x7f1401a3;
    public static final int credit_penalized_state_label=0x7f1401a4;
    public static final int credit_penalty_detail_label=0x7f1401a5;
    public static final int credit_provider_state_label=0x7f1401a6;
    public static final int credit_providers_labels=0x7f1401a7;
    public static final int credit_receipt_label=0x7f1401a8;
    public static final int credit_recharge_detail_label=0x7f1401a9;
    /**
     * Highest value, 0x7f1401aa, offset 426, well inside the positive int range that ends at
     * 0x7fffffff. A field added after it and kept in sequence would take 0x7f1401ab.
     */
    public static final int credit_recharge_label=0x7f1401aa;
}
