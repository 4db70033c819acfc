/*
 * Gives each named piece of display text an int key, which Android code passes to a resource
 * lookup such as Context.getString or TextView.setText to get the text for the current locale. The
 * class holds no state and runs no logic. Each member is a public static final int set from a
 * literal, so every field is a compile-time constant. Callers read the fields directly, and the
 * Java compiler copies the number into every class that uses one. The values only mean something
 * to the resource table that pairs each key with its text, so nothing here needs a call order or
 * setup.
 */
package taxi.tap30.passenger.feature.directdebit;

/**
 * Being final with a private constructor, the class can be neither subclassed nor instantiated
 * from outside, so every use is a static read such as R$string.cancel yielding 2132017392. Because
 * these are constant variables under Java rules, a class that uses one carries its own copy of the
 * number. Changing a value here therefore reaches a caller only after that caller is compiled
 * again.
 */
public final class R$string {
    /**
     * Field names are case-sensitive, so this capitalised name and the lowercase seen_label
     * further down are unrelated keys: 2132017158 here against 2132019525 there. Picking the wrong
     * one silently shows a different entry rather than failing to compile.
     */
    public static final int UnSeenLabel = 2132017158;
    /**
     * The values are not consecutive: 2132017158 is followed directly by 2132017160 here. Code
     * must never find a neighbouring entry by adding 1 to a key; it has to name the field it
     * wants.
     */
    public static final int aban = 2132017160;
    /**
     * This run of 27 names is one unbroken stretch of values, 2132017161 through 2132017187
     * (2132017187 − 2132017161 + 1 = 27). The next field jumps to 2132017208, so the stretch ends
     * there and no arithmetic across that boundary holds.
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
     * After the previous run stops at 2132017187, this value is 2132017208, a gap of 21. It shows
     * again that position in the list says nothing fixed about the distance between two keys.
     */
    public static final int activate = 2132017208;
    public static final int add_destination = 2132017227;
    public static final int add_discount_placeholder = 2132017231;
    public static final int add_discount_title = 2132017232;
    public static final int add_favorite_title = 2132017239;
    public static final int afternoon = 2132017271;
    public static final int android_animations_lib_name = 2132017276;
    public static final int androidx_startup = 2132017277;
    public static final int appbar_scrolling_view_behavior = 2132017280;
    /**
     * authorization (2132017295) and authorization_caption (2132017296) happen to be adjacent, but
     * that is a property of these two values only. A caller that needs the caption must still read
     * the caption field rather than deriving it from the title key.
     */
    public static final int authorization = 2132017295;
    public static final int authorization_caption = 2132017296;
    public static final int autofill = 2132017304;
    /**
     * The eight automatic_verification entries run unbroken from 2132017306 to 2132017313, and the
     * next field, at 2132017314, continues the count. Choosing among the success, error and
     * not-started texts has to be done by name, because the numbers carry no meaning about which
     * outcome they describe.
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
    public static final int badge_content_description = 2132017318;
    public static final int bahman = 2132017319;
    /**
     * The four bank_ outcome keys are 2132017321, 2132017323, 2132017324 and 2132017325, skipping
     * 2132017322. A table that indexes these outcomes by (key − 2132017321) would land on an empty
     * slot at index 1, so mapping an outcome to text needs an explicit per-name lookup.
     */
    public static final int bank_cancelled = 2132017321;
    public static final int bank_error = 2132017323;
    public static final int bank_rejected = 2132017324;
    public static final int bank_verified = 2132017325;
    /**
     * This key (2132017349) and direct_debit_registration_ssn (2132017793) are separate entries.
     * So is direct_debit_new_flow_registration_ssn_placeholder (2132017769). Editing the text
     * behind one key does not change what a screen using another shows, so each screen must
     * reference the field for its own flow.
     */
    public static final int bnpl_registration_ssn = 2132017349;
    public static final int bnpl_registration_ssn_placeholder = 2132017350;
    public static final int bottom_sheet_behavior = 2132017354;
    public static final int bottomsheet_action_expand_halfway = 2132017357;
    /**
     * call_driver and the seven call_notification_ entries form one unbroken run, 2132017379
     * through 2132017386. The answer, decline, hang-up, incoming, ongoing and screening labels
     * each need their own field when a caller builds notification actions.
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
     * At least three cancel keys exist with different values: cancel 2132017392, dialog_cancel
     * 2132017685 and mtrl_picker_cancel 2132018744. They are not interchangeable keys even if
     * their texts read alike, so swapping one for another changes which entry the resource lookup
     * returns.
     */
    public static final int cancel = 2132017392;
    public static final int cancel_prebook_description = 2132017396;
    public static final int cancel_prebook_ride_description = 2132017397;
    public static final int cancel_prebook_ride_title = 2132017398;
    public static final int cancel_prebook_title = 2132017399;
    /**
     * card_number (2132017417) and enter_card_number (2132017933) are separate keys. A field label
     * and an input prompt can therefore be changed independently.
     */
    public static final int card_number = 2132017417;
    public static final int card_owner_name = 2132017418;
    public static final int change_direct_debit_bank_label = 2132017432;
    public static final int character_counter_content_description = 2132017446;
    public static final int character_counter_overflowed_content_description = 2132017447;
    public static final int character_counter_pattern = 2132017448;
    /**
     * The three chat_message_notification_ keys are consecutive, 2132017453 to 2132017455, and
     * chat_with_driver jumps to 2132017462.
     */
    public static final int chat_message_notification_my_name = 2132017453;
    public static final int chat_message_notification_reply_label = 2132017454;
    public static final int chat_message_notification_title = 2132017455;
    public static final int chat_with_driver = 2132017462;
    /**
     * clear (2132017470) and clear_text_end_icon_content_description (2132017471) are adjacent.
     * close follows at 2132017472, but close_content_description sits at 2132017474, so a plain
     * label and its content-description key are not reliably one apart.
     */
    public static final int clear = 2132017470;
    public static final int clear_text_end_icon_content_description = 2132017471;
    public static final int close = 2132017472;
    public static final int close_content_description = 2132017474;
    public static final int close_drawer = 2132017476;
    public static final int close_sheet = 2132017477;
    public static final int code_applied = 2132017478;
    public static final int colon = 2132017480;
    public static final int comma = 2132017482;
    /**
     * The Play services entries, together with common_open_on_phone and both common_signin_ keys,
     * run unbroken for 18 values, 2132017483 to 2132017500. Code outside this package may look
     * these names up as well. Keys declared here are copies of the number only, so their values
     * must stay equal to the ones that code was compiled against.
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
     * confirm (2132017503), confirm_cancel_prebook (2132017505), confirm_cancel_prebook_ride
     * (2132017506), confirm_data (2132017507) and confirm_request (2132017515) are all distinct
     * keys. Which confirmation a dialog shows depends only on which field its caller passes.
     */
    public static final int confirm = 2132017503;
    public static final int confirm_cancel_prebook = 2132017505;
    public static final int confirm_cancel_prebook_ride = 2132017506;
    public static final int confirm_data = 2132017507;
    public static final int confirm_request = 2132017515;
    public static final int content_description_change_payment_method = 2132017520;
    public static final int content_description_disabled_call = 2132017521;
    public static final int content_description_safe_call_driver = 2132017524;
    public static final int contract_upgrade_notice_title = 2132017531;
    /**
     * The 21 credit_ keys spread over values 2132017539 to 2132017592, a span of 54. Most of the
     * values between them are not used by any credit_ name. Anything that needs the full set, such
     * as a screen listing wallet labels, must enumerate the fields by name.
     */
    public static final int credit_add_tip = 2132017539;
    public static final int credit_amount_needs_to_charge = 2132017541;
    public static final int credit_current_total = 2132017544;
    public static final int credit_direct_debit_button_title = 2132017547;
    public static final int credit_history = 2132017549;
    public static final int credit_history_empty_title = 2132017550;
    public static final int credit_input_label = 2132017551;
    public static final int credit_minimum_charge_amount_subtitle = 2132017558;
    public static final int credit_minimum_charge_amount_title = 2132017559;
    public static final int credit_pay_button = 2132017568;
    public static final int credit_payment_methods_title = 2132017570;
    public static final int credit_ride_price_label = 2132017579;
    public static final int credit_tip_label = 2132017583;
    public static final int credit_toolbar_title = 2132017585;
    public static final int credit_total_payable = 2132017586;
    public static final int credit_transactions = 2132017587;
    public static final int credit_transactions_button = 2132017588;
    public static final int credit_wallet_amount_label = 2132017589;
    public static final int credit_wallet_balance = 2132017590;
    public static final int credit_wallet_deposit_title = 2132017591;
    public static final int credit_wallet_withdraw_title = 2132017592;
    /**
     * The eight crop_image_ keys are consecutive, 2132017594 to 2132017601, and the unbroken run
     * continues through currency at 2132017602 and current_credit_description_title_text_view_text
     * at 2132017603.
     */
    public static final int crop_image_activity_no_permissions = 2132017594;
    public static final int crop_image_activity_title = 2132017595;
    public static final int crop_image_menu_crop = 2132017596;
    public static final int crop_image_menu_flip = 2132017597;
    public static final int crop_image_menu_flip_horizontally = 2132017598;
    public static final int crop_image_menu_flip_vertically = 2132017599;
    public static final int crop_image_menu_rotate_left = 2132017600;
    public static final int crop_image_menu_rotate_right = 2132017601;
    /**
     * currency is one of several money-unit keys, alongside rial, rials, toman, tomans, toman_only
     * and price_suffix further down. Each has its own value, so a formatter must choose the key
     * matching the unit and plural form it prints; the numbers give no hint of which is singular.
     */
    public static final int currency = 2132017602;
    public static final int current_credit_description_title_text_view_text = 2132017603;
    public static final int daily_withdraw_notice = 2132017608;
    public static final int datepicker_prebook_selectdate = 2132017609;
    public static final int deactivate_tara = 2132017614;
    public static final int decrease_content_description = 2132017617;
    /**
     * Several generic error keys coexist with different values: default_error_message 2132017623,
     * error_happened 2132017942, error_unknown 2132017950 and unknown_error 2132019925. Code that
     * falls back to a generic message must name one of these explicitly; none is marked as the
     * default by anything in this class.
     */
    public static final int default_error_message = 2132017623;
    public static final int default_popup_window_title = 2132017626;
    public static final int default_price = 2132017627;
    public static final int delete = 2132017629;
    public static final int delete_destination_button_title = 2132017630;
    public static final int deposit = 2132017646;
    public static final int dest_title = 2132017650;
    public static final int destination_item_title_descriptor = 2132017666;
    public static final int destination_marker_title = 2132017668;
    public static final int destination_marker_title_singular = 2132017669;
    public static final int dey = 2132017675;
    public static final int dialog_cancel = 2132017685;
    public static final int dialog_ok = 2132017686;
    public static final int dialog_understood = 2132017690;
    /**
     * The direct_debit_ keys run from 2132017691 to 2132017808, covering 102 names over a span of
     * 118 values. The span contains gaps, for example 2132017694 followed by 2132017696, and
     * 2132017718 followed by 2132017721. Activation, contract, registration and status texts are
     * only told apart by name.
     */
    public static final int direct_debit_activate = 2132017691;
    public static final int direct_debit_activate_button = 2132017692;
    public static final int direct_debit_activated_label = 2132017693;
    public static final int direct_debit_activation_title = 2132017694;
    public static final int direct_debit_auto_pay_label = 2132017696;
    public static final int direct_debit_auto_ride_pay_description = 2132017697;
    public static final int direct_debit_auto_ride_pay_label = 2132017698;
    public static final int direct_debit_automatic_pay_label = 2132017699;
    /**
     * This key (2132017700) and the _default variant below it (2132017701) are adjacent here. A
     * caller that shows the default when no bank name is known still has to read the second field
     * itself rather than adding 1.
     */
    public static final int direct_debit_bank_title_palceholder = 2132017700;
    public static final int direct_debit_bank_title_palceholder_default = 2132017701;
    public static final int direct_debit_changeBank_confirm_button = 2132017702;
    public static final int direct_debit_changeBank_description = 2132017703;
    public static final int direct_debit_change_bank_title = 2132017704;
    public static final int direct_debit_choose_bank_label = 2132017705;
    public static final int direct_debit_choose_bank_title = 2132017706;
    public static final int direct_debit_choose_max_daily_trx_label = 2132017707;
    public static final int direct_debit_confirmation_info_title = 2132017708;
    public static final int direct_debit_contract_description = 2132017709;
    public static final int direct_debit_contract_disabled_title = 2132017710;
    public static final int direct_debit_contract_duration_label = 2132017711;
    public static final int direct_debit_contract_enabled_title = 2132017712;
    public static final int direct_debit_contract_finish_label = 2132017713;
    public static final int direct_debit_contract_migrate_label = 2132017714;
    public static final int direct_debit_contract_settings_label = 2132017715;
    public static final int direct_debit_contract_title = 2132017716;
    public static final int direct_debit_credit_auto_charge_button = 2132017717;
    public static final int direct_debit_credit_register_button = 2132017718;
    /**
     * This label key (2132017721) is separate from
     * direct_debit_status_subtitle_daily_limit_reached (2132017800). A badge and a subtitle for
     * the same limit state can therefore carry different texts, and each screen must use the field
     * meant for its spot.
     */
    public static final int direct_debit_daily_limit_reached_label = 2132017721;
    public static final int direct_debit_deactivated_label = 2132017723;
    public static final int direct_debit_delete_button = 2132017724;
    public static final int direct_debit_delete_confirm_button = 2132017725;
    public static final int direct_debit_delete_description = 2132017726;
    public static final int direct_debit_delete_title = 2132017727;
    public static final int direct_debit_edit_button = 2132017730;
    public static final int direct_debit_expiration_label = 2132017732;
    public static final int direct_debit_expired_labedl = 2132017733;
    public static final int direct_debit_fullPage_button = 2132017736;
    public static final int direct_debit_fullPage_description = 2132017737;
    public static final int direct_debit_fullPage_title = 2132017738;
    public static final int direct_debit_hub_description_text = 2132017739;
    public static final int direct_debit_hub_description_title = 2132017740;
    public static final int direct_debit_hub_methods = 2132017741;
    public static final int direct_debit_hub_sollafen_direct_debit_title = 2132017742;
    /**
     * The four in-ride bullet keys are consecutive, 2132017743 to 2132017746. The next bullet set,
     * direct_debit_introduction_bulllet_1 to _3, restarts at 2132017750, and the
     * direct_debit_new_introduction_ set sits at 2132017771 to 2132017773. Code that renders the
     * nth bullet should map n to the named field of one set; computing first + (n − 1) only works
     * within a set whose values happen to be unbroken.
     */
    public static final int direct_debit_in_ride_introduction_bulllet_1 = 2132017743;
    public static final int direct_debit_in_ride_introduction_bulllet_2 = 2132017744;
    public static final int direct_debit_in_ride_introduction_bulllet_3 = 2132017745;
    public static final int direct_debit_in_ride_introduction_bulllet_4 = 2132017746;
    public static final int direct_debit_introduction_bulllet_1 = 2132017750;
    public static final int direct_debit_introduction_bulllet_2 = 2132017751;
    public static final int direct_debit_introduction_bulllet_3 = 2132017752;
    public static final int direct_debit_introduction_description = 2132017753;
    public static final int direct_debit_introduction_next_button = 2132017754;
    public static final int direct_debit_introduction_title = 2132017755;
    public static final int direct_debit_limit_toman_label = 2132017757;
    public static final int direct_debit_manual_pay_label = 2132017758;
    /**
     * The label (2132017760) and placeholder (2132017761) for the daily transaction count are
     * adjacent. The similar pair for the transaction amount, direct_debit_transaction_limit_label
     * and its placeholder, sits at 2132017804 and 2132017805.
     */
    public static final int direct_debit_max_daily_transactions_label = 2132017760;
    public static final int direct_debit_max_daily_transactions_palceholder = 2132017761;
    public static final int direct_debit_migrate_description = 2132017763;
    public static final int direct_debit_national_code_label = 2132017764;
    public static final int direct_debit_national_code_placeholder = 2132017765;
    public static final int direct_debit_new_flow_register_submit_button = 2132017767;
    public static final int direct_debit_new_flow_registration_auto_charge_description = 2132017768;
    public static final int direct_debit_new_flow_registration_ssn_placeholder = 2132017769;
    public static final int direct_debit_new_flow_registration_ssn_warning = 2132017770;
    public static final int direct_debit_new_introduction_bulllet_1 = 2132017771;
    public static final int direct_debit_new_introduction_bulllet_2 = 2132017772;
    public static final int direct_debit_new_introduction_bulllet_3 = 2132017773;
    public static final int direct_debit_new_name = 2132017774;
    public static final int direct_debit_payment_completed = 2132017775;
    public static final int direct_debit_promotion_auto_charge_accept = 2132017776;
    public static final int direct_debit_promotion_auto_charge_reject = 2132017777;
    public static final int direct_debit_promotion_auto_charge_title = 2132017778;
    public static final int direct_debit_registration_auto_charge_description = 2132017779;
    public static final int direct_debit_registration_auto_charge_label = 2132017780;
    public static final int direct_debit_registration_auto_charge_title = 2132017781;
    public static final int direct_debit_registration_bank_selection_dialog_title = 2132017782;
    /**
     * The registration confirmation keys (retry 2132017783, retry_button 2132017784, timer
     * 2132017785, title 2132017786) are consecutive. A timer or retry screen still selects each by
     * name, because nothing in the value says which role it plays.
     */
    public static final int direct_debit_registration_confirmation_retry = 2132017783;
    public static final int direct_debit_registration_confirmation_retry_button = 2132017784;
    public static final int direct_debit_registration_confirmation_timer = 2132017785;
    public static final int direct_debit_registration_confirmation_title = 2132017786;
    public static final int direct_debit_registration_duration_selection_dialog_title = 2132017787;
    public static final int direct_debit_registration_next_button = 2132017788;
    public static final int direct_debit_registration_payment_title = 2132017789;
    public static final int direct_debit_registration_phone_number = 2132017790;
    public static final int direct_debit_registration_phone_number_placeholder = 2132017791;
    public static final int direct_debit_registration_phone_registration_title = 2132017792;
    public static final int direct_debit_registration_ssn = 2132017793;
    public static final int direct_debit_registration_ssn_placeholder = 2132017794;
    public static final int direct_debit_registration_ssn_warning = 2132017795;
    public static final int direct_debit_registration_trx_count_selection_dialog_title = 2132017796;
    public static final int direct_debit_registration_trx_max_selection_dialog_title = 2132017797;
    public static final int direct_debit_setting_load_error = 2132017798;
    /**
     * The four status subtitle keys, 2132017799 to 2132017802, cover active, daily-limit-reached,
     * expired and inactive. A status-to-text mapping should list all four by name. A status with
     * no matching case would need its own fallback key, because nothing here supplies one.
     */
    public static final int direct_debit_status_subtitle_active = 2132017799;
    public static final int direct_debit_status_subtitle_daily_limit_reached = 2132017800;
    public static final int direct_debit_status_subtitle_expired = 2132017801;
    public static final int direct_debit_status_subtitle_inactive = 2132017802;
    public static final int direct_debit_sollafen_preference = 2132017803;
    public static final int direct_debit_transaction_limit_label = 2132017804;
    public static final int direct_debit_transaction_limit_palceholder = 2132017805;
    public static final int direct_debit_unregistered_description = 2132017806;
    public static final int direct_debit_update_contract_button = 2132017807;
    public static final int direct_debit_update_contract_title = 2132017808;
    /**
     * The discount keys start here with discountPercentage at 2132017817; the lowercase discount_
     * names begin at 2132017820. As with the capitalised name at the top of the class, case
     * matters: discountPercentage and any discount_percentage-style name would be different keys.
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
    /**
     * driver_contact (2132017853) and the three driver_name_ keys (2132017860 to 2132017862) are
     * separate, so the contact label and the name-with-car text can be changed without affecting
     * each other.
     */
    public static final int driver_contact = 2132017853;
    public static final int driver_is_deaf_get_help_from_other_people = 2132017855;
    public static final int driver_name_and_car_info_content_description = 2132017860;
    public static final int driver_name_content_description = 2132017861;
    public static final int driver_name_with_car_model = 2132017862;
    public static final int dropdown_menu = 2132017878;
    public static final int edit = 2132017893;
    public static final int edit_destination_button_title = 2132017895;
    public static final int edit_destination_title_descriptor = 2132017898;
    public static final int edit_direct_debit_price_label = 2132017899;
    /**
     * The month-ordinal keys are ordered by name, not by calendar position. eighth_month is
     * 2132017906, first_month 2132018041 and second_month 2132019522. Sorting or comparing these
     * keys numerically does not give month order; a calendar must list them explicitly from first
     * to twelfth.
     */
    public static final int eighth_month = 2132017906;
    public static final int eleventh_month = 2132017907;
    public static final int email = 2132017908;
    public static final int embrace_verification_errors = 2132017916;
    public static final int empty_error_text_field = 2132017918;
    public static final int enable = 2132017920;
    public static final int enter_amount = 2132017932;
    public static final int enter_card_number = 2132017933;
    public static final int error_happened = 2132017942;
    public static final int error_icon_content_description = 2132017943;
    public static final int error_parser_server_unknown_error = 2132017947;
    public static final int error_unknown = 2132017950;
    /**
     * This key (2132017952) and internet_connection_error (2132018369) are two different entries
     * for a connection failure. An error parser and a screen banner can show different texts
     * depending on which field each one passes.
     */
    public static final int errorparser_internetconnectionerror = 2132017952;
    public static final int esfand = 2132017953;
    public static final int exposed_dropdown_menu_content_description = 2132017968;
    public static final int fab_transformation_scrim_behavior = 2132017971;
    public static final int fab_transformation_sheet_behavior = 2132017972;
    public static final int failed_withdraw = 2132017977;
    public static final int farvardin = 2132017979;
    /**
     * female (2132018020), gender (2132018062) and male (2132018580) are not adjacent, so a gender
     * picker must list the two option keys explicitly.
     */
    public static final int female = 2132018020;
    public static final int fifth_month = 2132018021;
    public static final int finding_multi_request_button_title = 2132018031;
    public static final int first_last_name = 2132018040;
    public static final int first_month = 2132018041;
    public static final int first_name = 2132018042;
    public static final int flex_price_stepper_label = 2132018044;
    /**
     * The five font_ keys are consecutive, 2132018045 to 2132018049. Like every field here they
     * are ints, so code that applies a typeface must first resolve the key to its text through the
     * resource lookup.
     */
    public static final int font_bold = 2132018045;
    public static final int font_light = 2132018046;
    public static final int font_medium = 2132018047;
    public static final int font_regular = 2132018048;
    public static final int font_ultra_light = 2132018049;
    public static final int fourth_month = 2132018052;
    public static final int free = 2132018053;
    public static final int friday = 2132018055;
    public static final int from = 2132018056;
    public static final int full_name = 2132018057;
    public static final int gcm_fallback_notification_channel_label = 2132018061;
    public static final int gender = 2132018062;
    public static final int get_discount = 2132018066;
    public static final int got_it = 2132018081;
    public static final int guide = 2132018087;
    public static final int hezar_price_postfix = 2132018097;
    public static final int hezar_toman_price_postfix = 2132018098;
    public static final int hide_bottom_view_on_scroll_behavior = 2132018099;
    /**
     * hour (2132018305) and minute (2132018699) are separate keys, and the time-picker libraries
     * carry their own, such as m3c_time_picker_hour and material_timepicker_hour. A duration
     * formatter must name the key whose text it expects.
     */
    public static final int hour = 2132018305;
    public static final int i_read_rules_and_agree = 2132018309;
    public static final int icon_content_description = 2132018310;
    public static final int in_progress = 2132018311;
    public static final int in_ride_direct_debit_introduction_title = 2132018317;
    public static final int inc_balance = 2132018325;
    public static final int incentive_available_until_x_x = 2132018326;
    /**
     * incentive_more_details (2132018328) directly follows incentive_available_until_x_x
     * (2132018326) with 2132018327 skipped. The remaining incentive_ keys then run unbroken to
     * 2132018335.
     */
    public static final int incentive_more_details = 2132018328;
    public static final int incentive_return_ride_dc_dialog_title = 2132018329;
    public static final int incentive_return_ride_departure_dc_dialog_desc = 2132018330;
    public static final int incentive_return_ride_return_dc_dialog_desc = 2132018331;
    public static final int incentive_return_to_origin = 2132018332;
    public static final int incentive_today = 2132018333;
    public static final int incentive_tomorrow = 2132018334;
    public static final int incentive_xday_xmonth = 2132018335;
    public static final int increase_content_description = 2132018341;
    public static final int increase_credit = 2132018342;
    public static final int indeterminate = 2132018343;
    public static final int insufficient_balance = 2132018351;
    /**
     * The 16 intercity bid keys run unbroken from 2132018352 to 2132018367. The _minute, _minutes
     * and _minutes_to_origin variants are three keys, so code choosing singular or plural for an
     * ETA has to pick the field itself based on the count, for example minute for 1 and minutes
     * for 5.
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
    /**
     * The ten invest_ keys are consecutive, 2132018373 to 2132018382. invest_profit_description
     * and invest_profit_zero_title are separate entries, so a zero-profit case needs its own
     * branch that passes the second key.
     */
    public static final int invest_menu_help = 2132018373;
    public static final int invest_menu_help_and_support = 2132018374;
    public static final int invest_menu_history = 2132018375;
    public static final int invest_menu_title = 2132018376;
    public static final int invest_no_payment_notice_description = 2132018377;
    public static final int invest_no_payment_notice_title = 2132018378;
    public static final int invest_profit_description = 2132018379;
    public static final int invest_profit_zero_title = 2132018380;
    public static final int invest_signup_promotion_description = 2132018381;
    public static final int invest_signup_promotion_title = 2132018382;
    public static final int item_view_role_description = 2132018387;
    public static final int khordad = 2132018389;
    public static final int last_name = 2132018390;
    public static final int licence_plate_content_description = 2132018395;
    public static final int load_error_title = 2132018417;
    public static final int loading_message = 2132018418;
    /**
     * The location trouble keys run 2132018420 to 2132018425, then skip to 2132018427 and
     * 2132018431. The disabled and noise cases each have a title, a bold-part title and a content
     * description, three keys per case that must be passed together by name.
     */
    public static final int location_disabled_hint_bold_part_title = 2132018420;
    public static final int location_disabled_hint_title = 2132018421;
    public static final int location_disabled_trouble_content_description = 2132018422;
    public static final int location_noise_hint_bold_part_title = 2132018423;
    public static final int location_noise_hint_title = 2132018424;
    public static final int location_noise_trouble_content_description = 2132018425;
    public static final int location_permission_hint_title = 2132018427;
    public static final int location_permission_trouble_content_description = 2132018431;
    /**
     * The m3_ typeface and easing keys break after 2132018507 and resume at 2132018514, so the
     * seven names do not form one unbroken run.
     */
    public static final int m3_ref_typeface_brand_medium = 2132018503;
    public static final int m3_ref_typeface_brand_regular = 2132018504;
    public static final int m3_ref_typeface_plain_medium = 2132018505;
    public static final int m3_ref_typeface_plain_regular = 2132018506;
    public static final int m3_sys_motion_easing_emphasized = 2132018507;
    public static final int m3_sys_motion_easing_linear = 2132018514;
    public static final int m3_sys_motion_easing_standard = 2132018515;
    /**
     * The 56 m3c_ keys run unbroken from 2132018518 to 2132018573, and mail continues the count at
     * 2132018574. Library components that expect these names will only find the texts if the
     * values here match the ones those components were built with.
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
     * The map attribution and telemetry keys are spread over 2132018584 to 2132018619 with gaps,
     * for example 2132018592 followed by 2132018599. The dialog title, the message and the
     * positive, negative and neutral button texts are five separate keys.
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
     * The material_ clock keys start at 2132018623 and 2132018624, then skip to 2132018626.
     * material_slider_range_end and material_slider_range_start are distinct from the plain
     * range_end and range_start keys further down (2132019168 and 2132019169).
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
     * Three snackbar keys coexist: this one (2132018651), m3c_snackbar_dismiss (2132018558) and
     * snackbar_pane_title (2132019656). Which text a snackbar announces depends on which one its
     * code passes.
     */
    public static final int mc2_snackbar_pane_title = 2132018651;
    public static final int mehr = 2132018658;
    public static final int menu = 2132018659;
    public static final int menu_sollafen_wallet = 2132018687;
    public static final int messages = 2132018693;
    public static final int metrix_key = 2132018694;
    public static final int midnight = 2132018695;
    public static final int milion_price_postfix = 2132018696;
    public static final int milion_toman_price_postfix = 2132018697;
    public static final int minimum_credit_increase = 2132018698;
    public static final int minute = 2132018699;
    public static final int moments_before = 2132018709;
    /**
     * Weekday keys are ordered by name, not by week position: friday 2132018055, monday
     * 2132018710, saturday 2132019475, sunday 2132019721, thursday 2132019813, tuesday 2132019903,
     * wednesday 2132019989. A week view must list them in its own order rather than sorting by
     * value.
     */
    public static final int monday = 2132018710;
    public static final int mordad = 2132018714;
    public static final int more = 2132018715;
    public static final int morning = 2132018721;
    public static final int mtrl_badge_numberless_content_description = 2132018724;
    public static final int mtrl_chip_close_icon_content_description = 2132018736;
    public static final int mtrl_exceed_max_badge_number_content_description = 2132018737;
    public static final int mtrl_exceed_max_badge_number_suffix = 2132018738;
    /**
     * The mtrl_picker_ keys span 2132018739 to 2132018775 with gaps, for instance 2132018740
     * followed by 2132018742. The range header has four states (title, selected, unselected, only
     * start or only end), each its own key.
     */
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
    public static final int my_location_button_content_description = 2132018789;
    public static final int nav_app_bar_navigate_up_description = 2132018791;
    public static final int nav_app_bar_open_drawer_description = 2132018792;
    public static final int navigate_back_content_description = 2132018793;
    public static final int navigation_menu = 2132018795;
    public static final int night = 2132018802;
    public static final int ninth_month = 2132018803;
    public static final int no_chat_message = 2132018805;
    public static final int no_need_to_code = 2132018810;
    public static final int noon = 2132018814;
    public static final int not_now_label = 2132018819;
    public static final int not_selected = 2132018820;
    public static final int ok = 2132018838;
    public static final int openstreetmap_attribution = 2132018858;
    public static final int options = 2132018862;
    public static final int options_content_description = 2132018863;
    public static final int ordibehesht = 2132018866;
    public static final int origin_format = 2132018870;
    public static final int origin_marker_title = 2132018875;
    /**
     * The paid_by_ keys and paid_in_cash are 2132018890, 2132018891, 2132018894, 2132018896 and
     * 2132018897. A receipt that maps a payment method to text needs one explicit case per method.
     */
    public static final int paid_by_bnpl = 2132018890;
    public static final int paid_by_bnpl_provider = 2132018891;
    public static final int paid_by_direct_debit = 2132018894;
    public static final int paid_by_sollafen_wallet = 2132018896;
    public static final int paid_in_cash = 2132018897;
    public static final int password_toggle_content_description = 2132018904;
    /**
     * The four path_password_ keys are consecutive, 2132018905 to 2132018908, and the following
     * key, pay, continues the run at 2132018909.
     */
    public static final int path_password_eye = 2132018905;
    public static final int path_password_eye_mask_strike_through = 2132018906;
    public static final int path_password_eye_mask_visible = 2132018907;
    public static final int path_password_strike_through = 2132018908;
    public static final int pay = 2132018909;
    public static final int pay_by_credit = 2132018911;
    public static final int pay_in_cash = 2132018917;
    /**
     * The payment_ keys spread from 2132018928 to 2132018983 with many gaps. Balance, bill, card
     * title and settings texts for each payment option are each fetched by their own name.
     */
    public static final int payment_activate_bnpl = 2132018928;
    public static final int payment_automaic_charge = 2132018930;
    public static final int payment_bnpl_balance = 2132018932;
    public static final int payment_bnpl_bill = 2132018933;
    public static final int payment_bnpl_card_title = 2132018934;
    public static final int payment_bnpl_services = 2132018935;
    public static final int payment_increase_successful = 2132018943;
    public static final int payment_receipt_drop_down_content_description = 2132018961;
    public static final int payment_succeeded = 2132018971;
    public static final int payment_sollafen_wallet_balance = 2132018972;
    public static final int payment_sollafen_wallet_card_title = 2132018973;
    public static final int payment_tara_card_title = 2132018975;
    public static final int payment_tara_settings = 2132018976;
    public static final int payment_your_payment = 2132018983;
    public static final int person = 2132018990;
    public static final int person_count = 2132018991;
    public static final int person_count_formatted = 2132018992;
    public static final int pick_image_intent_chooser_title = 2132019004;
    /**
     * The prebook keys break into runs: 2132019024 to 2132019028, 2132019031 to 2132019036,
     * 2132019038 to 2132019041, 2132019043 to 2132019050, then 2132019052. Code walking a prebook
     * flow has to reference every step's key by name.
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
     * The three price_status_ keys are consecutive, 2132019133 to 2132019135, for insufficient,
     * sufficient and uncertain. A three-way status must map each case to its own field;
     * price_suffix at 2132019136 follows only by position.
     */
    public static final int price_status_insufficient = 2132019133;
    public static final int price_status_sufficient = 2132019134;
    public static final int price_status_uncertain = 2132019135;
    public static final int price_suffix = 2132019136;
    public static final int price_with_currency = 2132019139;
    public static final int profile = 2132019149;
    public static final int profit_transaction_history = 2132019158;
    public static final int range_end = 2132019168;
    public static final int range_start = 2132019169;
    public static final int redit_ipg_payment_subtitle = 2132019213;
    public static final int redit_ipg_payment_title = 2132019214;
    /**
     * The referral keys skip 2132019218 and 2132019219 between referral_copy_link_toasst_title and
     * referral_referee_quest_title. The with_cap and without_cap reward titles exist for both
     * referee and referrer, so a caller must pick the variant matching whether a cap applies.
     */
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
    public static final int requested_amound_alert = 2132019257;
    public static final int retry = 2132019266;
    public static final int return_cancel_prebook = 2132019267;
    public static final int return_cancel_prebook_ride = 2132019268;
    public static final int return_to_previous_screen = 2132019275;
    /**
     * rial (2132019311) and rials (2132019312) are adjacent but separate keys. A price formatter
     * chooses between them, or between toman and tomans further down, by the count it prints.
     */
    public static final int rial = 2132019311;
    public static final int rials = 2132019312;
    public static final int ride_cost = 2132019321;
    public static final int ride_preview_failed_sub_title = 2132019341;
    public static final int ride_preview_failed_title = 2132019342;
    public static final int ride_safety = 2132019367;
    public static final int ride_setting_option_waiting_time = 2132019376;
    public static final int ride_status_content_description = 2132019381;
    public static final int ride_suggestion_fab_content_description = 2132019385;
    public static final int safety_in_progress_content_description = 2132019456;
    public static final int safety_in_progress_threedots = 2132019457;
    public static final int saturday = 2132019475;
    public static final int save = 2132019476;
    public static final int sdsd = 2132019485;
    public static final int search_destination_hint_text = 2132019493;
    public static final int search_menu_title = 2132019500;
    public static final int search_origin_hint_text = 2132019508;
    public static final int searching = 2132019518;
    public static final int second_month = 2132019522;
    public static final int seen_label = 2132019525;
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
    public static final int seventh_month = 2132019613;
    public static final int shahrivar = 2132019615;
    public static final int share_ride = 2132019619;
    public static final int show_discount = 2132019637;
    public static final int sixth_month = 2132019649;
    /**
     * The four smart_commute_ keys are consecutive, 2132019650 to 2132019653, covering the accept
     * button, service title, snoozed button and snoozed toast.
     */
    public static final int smart_commute_accept_button_title = 2132019650;
    public static final int smart_commute_service_title = 2132019651;
    public static final int smart_commute_snoozed_button_title = 2132019652;
    public static final int smart_commute_snoozed_toast = 2132019653;
    public static final int snackbar_pane_title = 2132019656;
    public static final int ssn_number = 2132019679;
    public static final int start_activation = 2132019682;
    /**
     * The three state_ keys are consecutive, 2132019685 to 2132019687, for empty, off and on. An
     * accessibility description for a two-state toggle needs only the off and on keys; the empty
     * key is a separate case.
     */
    public static final int state_empty = 2132019685;
    public static final int state_off = 2132019686;
    public static final int state_on = 2132019687;
    public static final int status_bar_notification_info_overflow = 2132019688;
    public static final int stretched_toman = 2132019691;
    /**
     * The prebook cancellation confirmation keys sit at 2132019697, 2132019699, 2132019700 and
     * 2132019701. success_submit_prebook, at 2132019704, is a separate key from these, so a
     * submit-success message cannot be reached by stepping from them.
     */
    public static final int submit_prebook_cancelation_title = 2132019697;
    public static final int submitprebook_cancelation_description = 2132019699;
    public static final int submitprebook_cancelation_general_description = 2132019700;
    public static final int submitprebook_submit_text = 2132019701;
    public static final int succesful_withdraw = 2132019703;
    public static final int success_submit_prebook = 2132019704;
    public static final int successful_on_demand_withdraw = 2132019706;
    public static final int sunday = 2132019721;
    public static final int swipe_for_more_info = 2132019751;
    public static final int switch_role = 2132019752;
    public static final int tab = 2132019753;
    public static final int tap30retry_text = 2132019760;
    /**
     * This name breaks alphabetical order here, yet its value, 2132019764, still lies between its
     * neighbours 2132019760 and 2132019790. A maintainer searching for a key should search by
     * exact name rather than relying on name order within this list.
     */
    public static final int sollafen_label = 2132019764;
    public static final int sollafen_safety_center = 2132019778;
    public static final int tara_retry = 2132019790;
    public static final int template_percent = 2132019803;
    public static final int tenth_month = 2132019804;
    public static final int terms_and_conditions = 2132019805;
    public static final int the_payment = 2132019809;
    public static final int third_month = 2132019811;
    public static final int thursday = 2132019813;
    public static final int tir = 2132019840;
    public static final int toast_turn_on_gps = 2132019874;
    public static final int today = 2132019875;
    /**
     * toman (2132019877), toman_only (2132019878) and toman_price_postfix (2132019879) are
     * consecutive, while tomans skips to 2132019881. Any code formatting an amount picks one of
     * these four by name.
     */
    public static final int toman = 2132019877;
    public static final int toman_only = 2132019878;
    public static final int toman_price_postfix = 2132019879;
    public static final int tomans = 2132019881;
    public static final int tooltip_description = 2132019882;
    public static final int tooltip_guide = 2132019883;
    public static final int tooltip_label = 2132019884;
    public static final int tooltip_total = 2132019886;
    public static final int tranactions_history = 2132019894;
    public static final int tuesday = 2132019903;
    public static final int tutorial_prebook_reserve_ridepreview = 2132019914;
    public static final int tutorialview_guide = 2132019917;
    public static final int twelfth_month = 2132019918;
    public static final int uncertain_price = 2132019920;
    public static final int understand = 2132019922;
    public static final int unknown_error = 2132019925;
    /**
     * This key (2132019926) and unsuccessful_credit_increase (2132019927) are adjacent. update
     * (2132019928) and update_app (2132019929) follow in sequence, but
     * update_direct_debit_contract_label skips to 2132019931.
     */
    public static final int unregistered_direct_debit_enable_button = 2132019926;
    public static final int unsuccessful_credit_increase = 2132019927;
    public static final int update = 2132019928;
    public static final int update_app = 2132019929;
    public static final int update_direct_debit_contract_label = 2132019931;
    public static final int uploadprofilepic_save_button = 2132019935;
    public static final int waiting_time_formatted_minute = 2132019980;
    public static final int wednesday = 2132019989;
    /**
     * The withdraw group, together with without_stop, runs unbroken for eight values from
     * 2132020009 to 2132020016. Titles, descriptions, the amount label and the restriction notice
     * are each fetched by name.
     */
    public static final int witdraw_confirm_title = 2132020009;
    public static final int withdraw = 2132020010;
    public static final int withdraw_amount = 2132020011;
    public static final int withdraw_confirm_description = 2132020012;
    public static final int withdraw_request_caption = 2132020013;
    public static final int withdraw_requrement_description = 2132020014;
    public static final int withdraw_restriction = 2132020015;
    public static final int without_stop = 2132020016;
    /**
     * The last field holds the largest value in the class, 2132020023; the first holds 2132017158.
     * That span covers 2866 numbers, but the class names only 765 of them, so most numbers in the
     * range match no field here. Every value stays below Integer.MAX_VALUE, 2147483647, by
     * 15463624 at the top, so each key fits a signed int without becoming negative.
     */
    public static final int yesterday = 2132020023;

    /**
     * Making the only constructor private stops any outside code from creating an instance, and no
     * code in this class calls it. Reaching a key therefore needs no object, just a static read of
     * its field.
     */
    private R$string() {
    }
}
