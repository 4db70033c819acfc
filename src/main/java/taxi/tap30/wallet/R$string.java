/*
 * Maps string names to fixed int ids, so code can pass a name such as retry or wallet_label
 * wherever an Android string resource id is expected. Every member is a static final int, and the
 * class is final with a private constructor, so it holds no per-object state and needs no calls in
 * any order. The fields come in two lists. The first list gets literal values. The second list is
 * declared blank and filled in by the static initializer. Each list runs in ascending id order,
 * the two lists' values interleave, and no value appears twice across both.
 */
package taxi.tap30.wallet;

/**
 * Only a holder of constants: it is final and its one constructor is private, so it can never be
 * subclassed or instantiated. Every value lies between 2132017158 and 2132020023. Both bounds sit
 * inside the single block of 65536 that starts at 2132017152, so all ids here share their upper 16
 * bits. In an Android resource id those upper bits carry the package and type bytes, and only the
 * low 16 bits tell these entries apart.
 */
public final class R$string {
    /**
     * The only field whose name starts with a capital letter, and it holds the smallest value in
     * the class. Its first place fits both id order and character order, since upper-case letters
     * sort before lower-case ones. It is a separate entry from seen_label, 2132017158 against
     * 2132019525, so editing the text behind one never changes the other.
     */
    public static final int UnSeenLabel = 2132017158; // 0x7f1400c6
    /**
     * Ids are not contiguous. This one is 2132017160, two above UnSeenLabel's 2132017158, and
     * 2132017159 belongs to no field of this class. Callers must never derive one id from another
     * by adding an offset, and must always refer to the named field.
     */
    public static final int aban = 2132017160; // 0x7f1400c8
    /**
     * The abc_ entries from here through abc_toolbar_collapse_description run without a gap, 27
     * fields taking 2132017161 through 2132017187. Even so, each field is its own id and a
     * separate entry for the resource lookup.
     */
    public static final int abc_action_bar_home_description = 2132017161; // 0x7f1400c9
    public static final int abc_action_bar_up_description = 2132017162; // 0x7f1400ca
    public static final int abc_action_menu_overflow_description = 2132017163; // 0x7f1400cb
    public static final int abc_action_mode_done = 2132017164; // 0x7f1400cc
    public static final int abc_activity_chooser_view_see_all = 2132017165; // 0x7f1400cd
    public static final int abc_activitychooserview_choose_application = 2132017166; // 0x7f1400ce
    public static final int abc_capital_off = 2132017167; // 0x7f1400cf
    public static final int abc_capital_on = 2132017168; // 0x7f1400d0
    public static final int abc_menu_alt_shortcut_label = 2132017169; // 0x7f1400d1
    public static final int abc_menu_ctrl_shortcut_label = 2132017170; // 0x7f1400d2
    public static final int abc_menu_delete_shortcut_label = 2132017171; // 0x7f1400d3
    public static final int abc_menu_enter_shortcut_label = 2132017172; // 0x7f1400d4
    public static final int abc_menu_function_shortcut_label = 2132017173; // 0x7f1400d5
    public static final int abc_menu_meta_shortcut_label = 2132017174; // 0x7f1400d6
    public static final int abc_menu_shift_shortcut_label = 2132017175; // 0x7f1400d7
    public static final int abc_menu_space_shortcut_label = 2132017176; // 0x7f1400d8
    public static final int abc_menu_sym_shortcut_label = 2132017177; // 0x7f1400d9
    public static final int abc_prepend_shortcut_label = 2132017178; // 0x7f1400da
    public static final int abc_search_hint = 2132017179; // 0x7f1400db
    public static final int abc_searchview_description_clear = 2132017180; // 0x7f1400dc
    public static final int abc_searchview_description_query = 2132017181; // 0x7f1400dd
    public static final int abc_searchview_description_search = 2132017182; // 0x7f1400de
    public static final int abc_searchview_description_submit = 2132017183; // 0x7f1400df
    public static final int abc_searchview_description_voice = 2132017184; // 0x7f1400e0
    public static final int abc_shareactionprovider_share_with = 2132017185; // 0x7f1400e1
    public static final int abc_shareactionprovider_share_with_application = 2132017186; // 0x7f1400e2
    public static final int abc_toolbar_collapse_description = 2132017187; // 0x7f1400e3
    /**
     * This id is 2132017208, a jump of 21 past abc_toolbar_collapse_description. Its close
     * neighbours by value are activate_credit_promotion_text at 2132017210 and activate_label at
     * 2132017212, which are assigned in the static block. Similar names are therefore split across
     * both lists, and a lookup by name or value has to check both of them.
     */
    public static final int activate = 2132017208; // 0x7f1400f8
    public static final int add_destination = 2132017227; // 0x7f14010b
    public static final int add_discount_placeholder = 2132017231; // 0x7f14010f
    public static final int add_discount_title = 2132017232; // 0x7f140110
    public static final int add_favorite_title = 2132017239; // 0x7f140117
    public static final int afternoon = 2132017271; // 0x7f140137
    public static final int android_animations_lib_name = 2132017276; // 0x7f14013c
    public static final int androidx_startup = 2132017277; // 0x7f14013d
    public static final int appbar_scrolling_view_behavior = 2132017280; // 0x7f140140
    public static final int autofill = 2132017304; // 0x7f140158
    /**
     * The eight automatic_verification_ entries are consecutive, 2132017306 to 2132017313. The
     * next field, azar, continues the run at 2132017314, so contiguous values do not mean the
     * names belong together.
     */
    public static final int automatic_verification_default_error_message = 2132017306; // 0x7f14015a
    public static final int automatic_verification_error_title = 2132017307; // 0x7f14015b
    public static final int automatic_verification_lifecycle_error_message = 2132017308; // 0x7f14015c
    public static final int automatic_verification_no_initializer_message = 2132017309; // 0x7f14015d
    public static final int automatic_verification_not_started = 2132017310; // 0x7f14015e
    public static final int automatic_verification_started = 2132017311; // 0x7f14015f
    public static final int automatic_verification_success_message = 2132017312; // 0x7f140160
    public static final int automatic_verification_success_title = 2132017313; // 0x7f140161
    public static final int azar = 2132017314; // 0x7f140162
    public static final int badge_content_description = 2132017318; // 0x7f140166
    public static final int bahman = 2132017319; // 0x7f140167
    /**
     * The SSN label and its placeholder take the adjacent ids 2132017349 and 2132017350. They are
     * distinct entries, so a change to one string leaves the other as it is.
     */
    public static final int bnpl_registration_ssn = 2132017349; // 0x7f140185
    public static final int bnpl_registration_ssn_placeholder = 2132017350; // 0x7f140186
    public static final int bottom_sheet_behavior = 2132017354; // 0x7f14018a
    public static final int bottomsheet_action_expand_halfway = 2132017357; // 0x7f14018d
    public static final int call_driver = 2132017379; // 0x7f1401a3
    /**
     * The call_notification_ entries follow call_driver without a gap, 2132017380 through
     * 2132017386. Together with call_driver that makes eight consecutive ids before cancel jumps
     * to 2132017392.
     */
    public static final int call_notification_answer_action = 2132017380; // 0x7f1401a4
    public static final int call_notification_answer_video_action = 2132017381; // 0x7f1401a5
    public static final int call_notification_decline_action = 2132017382; // 0x7f1401a6
    public static final int call_notification_hang_up_action = 2132017383; // 0x7f1401a7
    public static final int call_notification_incoming_text = 2132017384; // 0x7f1401a8
    public static final int call_notification_ongoing_text = 2132017385; // 0x7f1401a9
    public static final int call_notification_screening_text = 2132017386; // 0x7f1401aa
    /**
     * A separate entry from dialog_cancel, 2132017392 against 2132017685. Code that shows one of
     * these strings is not affected by edits to the other, even where the two texts read the same.
     */
    public static final int cancel = 2132017392; // 0x7f1401b0
    /**
     * The four cancel_prebook_ entries take 2132017396 through 2132017399 in name order. Their
     * confirm_ and return_ counterparts sit far away by id, at 2132017505, 2132017506, 2132019267
     * and 2132019268.
     */
    public static final int cancel_prebook_description = 2132017396; // 0x7f1401b4
    public static final int cancel_prebook_ride_description = 2132017397; // 0x7f1401b5
    public static final int cancel_prebook_ride_title = 2132017398; // 0x7f1401b6
    public static final int cancel_prebook_title = 2132017399; // 0x7f1401b7
    /**
     * The three character_counter_ entries are consecutive, 2132017446 to 2132017448. The static
     * block's change_credit_ ids, 2132017430 and 2132017431, fall just before them in value.
     */
    public static final int character_counter_content_description = 2132017446; // 0x7f1401e6
    public static final int character_counter_overflowed_content_description = 2132017447; // 0x7f1401e7
    public static final int character_counter_pattern = 2132017448; // 0x7f1401e8
    public static final int charge_methods_title = 2132017451; // 0x7f1401eb
    public static final int charge_selection_title = 2132017452; // 0x7f1401ec
    public static final int chat_message_notification_my_name = 2132017453; // 0x7f1401ed
    public static final int chat_message_notification_reply_label = 2132017454; // 0x7f1401ee
    public static final int chat_message_notification_title = 2132017455; // 0x7f1401ef
    public static final int chat_with_driver = 2132017462; // 0x7f1401f6
    public static final int clear_text_end_icon_content_description = 2132017471; // 0x7f1401ff
    public static final int close = 2132017472; // 0x7f140200
    public static final int close_content_description = 2132017474; // 0x7f140202
    public static final int close_drawer = 2132017476; // 0x7f140204
    public static final int close_sheet = 2132017477; // 0x7f140205
    public static final int code_applied = 2132017478; // 0x7f140206
    public static final int colon = 2132017480; // 0x7f140208
    public static final int comma = 2132017482; // 0x7f14020a
    /**
     * From here through common_signin_button_text_long, 18 fields take 18 consecutive ids,
     * 2132017483 to 2132017500. The common_google_play_services_ entries fill 2132017483 to
     * 2132017497 and the other common_ entries continue straight on.
     */
    public static final int common_google_play_services_enable_button = 2132017483; // 0x7f14020b
    public static final int common_google_play_services_enable_text = 2132017484; // 0x7f14020c
    public static final int common_google_play_services_enable_title = 2132017485; // 0x7f14020d
    public static final int common_google_play_services_install_button = 2132017486; // 0x7f14020e
    public static final int common_google_play_services_install_text = 2132017487; // 0x7f14020f
    public static final int common_google_play_services_install_title = 2132017488; // 0x7f140210
    public static final int common_google_play_services_notification_channel_name = 2132017489; // 0x7f140211
    public static final int common_google_play_services_notification_ticker = 2132017490; // 0x7f140212
    public static final int common_google_play_services_unknown_issue = 2132017491; // 0x7f140213
    public static final int common_google_play_services_unsupported_text = 2132017492; // 0x7f140214
    public static final int common_google_play_services_update_button = 2132017493; // 0x7f140215
    public static final int common_google_play_services_update_text = 2132017494; // 0x7f140216
    public static final int common_google_play_services_update_title = 2132017495; // 0x7f140217
    public static final int common_google_play_services_updating_text = 2132017496; // 0x7f140218
    public static final int common_google_play_services_wear_update_text = 2132017497; // 0x7f140219
    public static final int common_open_on_phone = 2132017498; // 0x7f14021a
    public static final int common_signin_button_text = 2132017499; // 0x7f14021b
    public static final int common_signin_button_text_long = 2132017500; // 0x7f14021c
    /**
     * This id is 2132017503. The two confirm_cancel_prebook entries that follow skip 2132017504
     * and take 2132017505 and 2132017506.
     */
    public static final int confirm = 2132017503; // 0x7f14021f
    public static final int confirm_cancel_prebook = 2132017505; // 0x7f140221
    public static final int confirm_cancel_prebook_ride = 2132017506; // 0x7f140222
    /**
     * The content_description_ entries take 2132017520, 2132017521 and 2132017524. The credit_ ids
     * in the static block start right after this range, at 2132017540.
     */
    public static final int content_description_change_payment_method = 2132017520; // 0x7f140230
    public static final int content_description_disabled_call = 2132017521; // 0x7f140231
    public static final int content_description_safe_call_driver = 2132017524; // 0x7f140234
    /**
     * The eight crop_image_ entries run 2132017594 to 2132017601. currency and
     * current_credit_description_title_text_view_text continue the run at 2132017602 and
     * 2132017603, so ten consecutive ids cover two unrelated name groups.
     */
    public static final int crop_image_activity_no_permissions = 2132017594; // 0x7f14027a
    public static final int crop_image_activity_title = 2132017595; // 0x7f14027b
    public static final int crop_image_menu_crop = 2132017596; // 0x7f14027c
    public static final int crop_image_menu_flip = 2132017597; // 0x7f14027d
    public static final int crop_image_menu_flip_horizontally = 2132017598; // 0x7f14027e
    public static final int crop_image_menu_flip_vertically = 2132017599; // 0x7f14027f
    public static final int crop_image_menu_rotate_left = 2132017600; // 0x7f140280
    public static final int crop_image_menu_rotate_right = 2132017601; // 0x7f140281
    public static final int currency = 2132017602; // 0x7f140282
    public static final int current_credit_description_title_text_view_text = 2132017603; // 0x7f140283
    public static final int datepicker_prebook_selectdate = 2132017609; // 0x7f140289
    public static final int deactivate_tara = 2132017614; // 0x7f14028e
    public static final int decrease_content_description = 2132017617; // 0x7f140291
    /**
     * One of several distinct error-text entries. The others include error_unknown at 2132017950,
     * unknown_error at 2132019925, error_happened at 2132017942, and problem_occured_message and
     * generic_charge_failure_message in the static block. Each is a separate id, so changing one
     * string does not change the others.
     */
    public static final int default_error_message = 2132017623; // 0x7f140297
    public static final int default_popup_window_title = 2132017626; // 0x7f14029a
    public static final int default_price = 2132017627; // 0x7f14029b
    public static final int delete = 2132017629; // 0x7f14029d
    public static final int delete_destination_button_title = 2132017630; // 0x7f14029e
    public static final int dest_title = 2132017650; // 0x7f1402b2
    public static final int destination_item_title_descriptor = 2132017666; // 0x7f1402c2
    public static final int destination_marker_title = 2132017668; // 0x7f1402c4
    public static final int destination_marker_title_singular = 2132017669; // 0x7f1402c5
    public static final int dey = 2132017675; // 0x7f1402cb
    /**
     * dialog_cancel, dialog_ok and dialog_understood take 2132017685, 2132017686 and 2132017690.
     * The plain cancel and ok fields are separate entries at 2132017392 and 2132018838.
     */
    public static final int dialog_cancel = 2132017685; // 0x7f1402d5
    public static final int dialog_ok = 2132017686; // 0x7f1402d6
    public static final int dialog_understood = 2132017690; // 0x7f1402da
    /**
     * A camel-case name. Its capital P sorts before the underscore, which fits its place ahead of
     * the discount_ fields. Its value, 2132017817, leaves a gap of two before
     * discount_cannot_disable at 2132017820.
     */
    public static final int discountPercentage = 2132017817; // 0x7f140359
    public static final int discount_cannot_disable = 2132017820; // 0x7f14035c
    /**
     * The discount_ entries from here on, together with dismiss, are consecutive: 13 fields from
     * 2132017824 to 2132017836. discount_cannot_disable at 2132017820 stands apart, three below
     * the run.
     */
    public static final int discount_discount_is_active = 2132017824; // 0x7f140360
    public static final int discount_empty_description = 2132017825; // 0x7f140361
    public static final int discount_empty_title = 2132017826; // 0x7f140362
    public static final int discount_expired_day = 2132017827; // 0x7f140363
    public static final int discount_expired_today = 2132017828; // 0x7f140364
    public static final int discount_get_discount = 2132017829; // 0x7f140365
    public static final int discount_list_title = 2132017830; // 0x7f140366
    public static final int discount_price = 2132017831; // 0x7f140367
    public static final int discount_products_view = 2132017832; // 0x7f140368
    public static final int discount_submit_code_button_title = 2132017833; // 0x7f140369
    public static final int discount_usage_text = 2132017834; // 0x7f14036a
    public static final int discount_valid_until = 2132017835; // 0x7f14036b
    public static final int dismiss = 2132017836; // 0x7f14036c
    public static final int download = 2132017842; // 0x7f140372
    /**
     * The driver_ entries take 2132017853, 2132017855 and 2132017860 to 2132017862, with gaps
     * between. The static block's direct_debit_ ids, 2132017695 to 2132017759, all sit before
     * dialog-free values below these.
     */
    public static final int driver_contact = 2132017853; // 0x7f14037d
    public static final int driver_is_deaf_get_help_from_other_people = 2132017855; // 0x7f14037f
    public static final int driver_name_and_car_info_content_description = 2132017860; // 0x7f140384
    public static final int driver_name_content_description = 2132017861; // 0x7f140385
    public static final int driver_name_with_car_model = 2132017862; // 0x7f140386
    public static final int dropdown_menu = 2132017878; // 0x7f140396
    public static final int edit = 2132017893; // 0x7f1403a5
    public static final int edit_destination_button_title = 2132017895; // 0x7f1403a7
    public static final int edit_destination_title_descriptor = 2132017898; // 0x7f1403aa
    /**
     * The ordinal month names are placed by name, not by month. eighth_month is 2132017906 and
     * eleventh_month is 2132017907. first_month comes much later, at 2132018041, and twelfth_month
     * is 2132019918. A month ordinal cannot be turned into an id by arithmetic, so each must be
     * referenced by its field.
     */
    public static final int eighth_month = 2132017906; // 0x7f1403b2
    public static final int eleventh_month = 2132017907; // 0x7f1403b3
    public static final int email = 2132017908; // 0x7f1403b4
    public static final int embrace_verification_errors = 2132017916; // 0x7f1403bc
    /**
     * This id, 2132017918, is directly followed by empty_transaction_list_message at 2132017919 in
     * the static block, and then by enable at 2132017920 here. Three consecutive ids are split
     * across both lists.
     */
    public static final int empty_error_text_field = 2132017918; // 0x7f1403be
    public static final int enable = 2132017920; // 0x7f1403c0
    public static final int error_happened = 2132017942; // 0x7f1403d6
    public static final int error_icon_content_description = 2132017943; // 0x7f1403d7
    /**
     * This parser error entry and errorparser_internetconnectionerror, at 2132017947 and
     * 2132017952, are distinct from internet_connection_error at 2132018369. Which one a screen
     * shows depends on the field it passes.
     */
    public static final int error_parser_server_unknown_error = 2132017947; // 0x7f1403db
    public static final int error_unknown = 2132017950; // 0x7f1403de
    public static final int errorparser_internetconnectionerror = 2132017952; // 0x7f1403e0
    public static final int esfand = 2132017953; // 0x7f1403e1
    public static final int exposed_dropdown_menu_content_description = 2132017968; // 0x7f1403f0
    public static final int fab_transformation_scrim_behavior = 2132017971; // 0x7f1403f3
    public static final int fab_transformation_sheet_behavior = 2132017972; // 0x7f1403f4
    public static final int farvardin = 2132017979; // 0x7f1403fb
    /**
     * female at 2132018020 and male at 2132018580 are far apart because they are placed by name.
     * gender sits separately at 2132018062.
     */
    public static final int female = 2132018020; // 0x7f140424
    public static final int fifth_month = 2132018021; // 0x7f140425
    public static final int finding_multi_request_button_title = 2132018031; // 0x7f14042f
    public static final int first_last_name = 2132018040; // 0x7f140438
    public static final int first_month = 2132018041; // 0x7f140439
    public static final int first_name = 2132018042; // 0x7f14043a
    public static final int flex_price_stepper_label = 2132018044; // 0x7f14043c
    /**
     * The five font_ entries are consecutive, 2132018045 to 2132018049. flex_price_stepper_label
     * comes directly before them at 2132018044.
     */
    public static final int font_bold = 2132018045; // 0x7f14043d
    public static final int font_light = 2132018046; // 0x7f14043e
    public static final int font_medium = 2132018047; // 0x7f14043f
    public static final int font_regular = 2132018048; // 0x7f140440
    public static final int font_ultra_light = 2132018049; // 0x7f140441
    public static final int fourth_month = 2132018052; // 0x7f140444
    public static final int free = 2132018053; // 0x7f140445
    /**
     * The weekday names are likewise placed by name: friday is 2132018055, monday 2132018710 and
     * yesterday 2132020023. No id can be worked out from a day's position in the week.
     */
    public static final int friday = 2132018055; // 0x7f140447
    public static final int from = 2132018056; // 0x7f140448
    public static final int full_name = 2132018057; // 0x7f140449
    /**
     * This id, 2132018061, and the next two fields, gender at 2132018062 and get_discount at
     * 2132018066, sit right around generic_charge_failure_message at 2132018064 from the static
     * block.
     */
    public static final int gcm_fallback_notification_channel_label = 2132018061; // 0x7f14044d
    public static final int gender = 2132018062; // 0x7f14044e
    public static final int get_discount = 2132018066; // 0x7f140452
    public static final int got_it = 2132018081; // 0x7f140461
    public static final int guide = 2132018087; // 0x7f140467
    /**
     * The price postfix entries are all separate ids: the two here, the two milion_ ones at
     * 2132018696 and 2132018697, and toman_price_postfix at 2132019879. Picking a suffix means
     * picking the field, not deriving it from another.
     */
    public static final int hezar_price_postfix = 2132018097; // 0x7f140471
    public static final int hezar_toman_price_postfix = 2132018098; // 0x7f140472
    public static final int hide_bottom_view_on_scroll_behavior = 2132018099; // 0x7f140473
    /**
     * A gap of 206 values separates this id, 2132018305, from hide_bottom_view_on_scroll_behavior
     * at 2132018099. No field of this class takes any of the values in between.
     */
    public static final int hour = 2132018305; // 0x7f140541
    public static final int i_read_rules_and_agree = 2132018309; // 0x7f140545
    public static final int icon_content_description = 2132018310; // 0x7f140546
    public static final int in_progress = 2132018311; // 0x7f140547
    /**
     * The incentive_ entries take 2132018326, then 2132018328 to 2132018335, and 2132018327
     * belongs to no field here. The static block's increase_balance_ ids, 2132018336, 2132018337
     * and 2132018339, follow straight after incentive_xday_xmonth.
     */
    public static final int incentive_available_until_x_x = 2132018326; // 0x7f140556
    public static final int incentive_more_details = 2132018328; // 0x7f140558
    public static final int incentive_return_ride_dc_dialog_title = 2132018329; // 0x7f140559
    public static final int incentive_return_ride_departure_dc_dialog_desc = 2132018330; // 0x7f14055a
    public static final int incentive_return_ride_return_dc_dialog_desc = 2132018331; // 0x7f14055b
    public static final int incentive_return_to_origin = 2132018332; // 0x7f14055c
    public static final int incentive_today = 2132018333; // 0x7f14055d
    public static final int incentive_tomorrow = 2132018334; // 0x7f14055e
    public static final int incentive_xday_xmonth = 2132018335; // 0x7f14055f
    /**
     * This id is 2132018341. It comes after increase_balance_label at 2132018339 from the static
     * block, and 2132018340 is taken by neither list.
     */
    public static final int increase_content_description = 2132018341; // 0x7f140565
    public static final int indeterminate = 2132018343; // 0x7f140567
    /**
     * From here through intercity_bids_view_others, 17 fields take 17 consecutive ids, 2132018351
     * to 2132018367. The intercity_ names begin with accept at 2132018352.
     */
    public static final int insufficient_balance = 2132018351; // 0x7f14056f
    public static final int intercity_bid_accept = 2132018352; // 0x7f140570
    public static final int intercity_bid_eta_label = 2132018353; // 0x7f140571
    /**
     * The minute, minutes and minutes_to_origin variants are three separate entries, 2132018354 to
     * 2132018356. The singular and plural texts are chosen by field, not by a count passed to this
     * class.
     */
    public static final int intercity_bid_eta_minute = 2132018354; // 0x7f140572
    public static final int intercity_bid_eta_minutes = 2132018355; // 0x7f140573
    public static final int intercity_bid_eta_minutes_to_origin = 2132018356; // 0x7f140574
    public static final int intercity_bid_million_toman = 2132018357; // 0x7f140575
    public static final int intercity_bid_notification_title_new = 2132018358; // 0x7f140576
    public static final int intercity_bid_price_diff_percentage = 2132018359; // 0x7f140577
    public static final int intercity_bid_reject = 2132018360; // 0x7f140578
    public static final int intercity_bid_rejected_message = 2132018361; // 0x7f140579
    public static final int intercity_bid_vehicle_label = 2132018362; // 0x7f14057a
    public static final int intercity_bids_choose_driver = 2132018363; // 0x7f14057b
    public static final int intercity_bids_empty_description = 2132018364; // 0x7f14057c
    public static final int intercity_bids_empty_title = 2132018365; // 0x7f14057d
    public static final int intercity_bids_title = 2132018366; // 0x7f14057e
    public static final int intercity_bids_view_others = 2132018367; // 0x7f14057f
    /**
     * A separate id from errorparser_internetconnectionerror, 2132018369 against 2132017952, even
     * though both names refer to a connection error.
     */
    public static final int internet_connection_error = 2132018369; // 0x7f140581
    public static final int item_view_role_description = 2132018387; // 0x7f140593
    public static final int khordad = 2132018389; // 0x7f140595
    public static final int last_name = 2132018390; // 0x7f140596
    public static final int licence_plate_content_description = 2132018395; // 0x7f14059b
    public static final int load_error_title = 2132018417; // 0x7f1405b1
    public static final int loading_message = 2132018418; // 0x7f1405b2
    /**
     * The location_disabled_, location_noise_ and location_permission_ entries run 2132018420 to
     * 2132018425, then skip 2132018426 for the permission hint at 2132018427 and jump to
     * 2132018431 for the permission description.
     */
    public static final int location_disabled_hint_bold_part_title = 2132018420; // 0x7f1405b4
    public static final int location_disabled_hint_title = 2132018421; // 0x7f1405b5
    public static final int location_disabled_trouble_content_description = 2132018422; // 0x7f1405b6
    public static final int location_noise_hint_bold_part_title = 2132018423; // 0x7f1405b7
    public static final int location_noise_hint_title = 2132018424; // 0x7f1405b8
    public static final int location_noise_trouble_content_description = 2132018425; // 0x7f1405b9
    public static final int location_permission_hint_title = 2132018427; // 0x7f1405bb
    public static final int location_permission_trouble_content_description = 2132018431; // 0x7f1405bf
    /**
     * The m3_ entries take 2132018503 to 2132018507, skip six values, and end with 2132018514 and
     * 2132018515.
     */
    public static final int m3_ref_typeface_brand_medium = 2132018503; // 0x7f140607
    public static final int m3_ref_typeface_brand_regular = 2132018504; // 0x7f140608
    public static final int m3_ref_typeface_plain_medium = 2132018505; // 0x7f140609
    public static final int m3_ref_typeface_plain_regular = 2132018506; // 0x7f14060a
    public static final int m3_sys_motion_easing_emphasized = 2132018507; // 0x7f14060b
    public static final int m3_sys_motion_easing_linear = 2132018514; // 0x7f140612
    public static final int m3_sys_motion_easing_standard = 2132018515; // 0x7f140613
    /**
     * From here through mail, 57 fields take 57 consecutive ids, 2132018518 to 2132018574. These
     * are the m3c_ bottom sheet, date picker, time picker, dropdown, search, snackbar and tooltip
     * texts, with mail continuing the run.
     */
    public static final int m3c_bottom_sheet_collapse_description = 2132018518; // 0x7f140616
    public static final int m3c_bottom_sheet_dismiss_description = 2132018519; // 0x7f140617
    public static final int m3c_bottom_sheet_drag_handle_description = 2132018520; // 0x7f140618
    public static final int m3c_bottom_sheet_expand_description = 2132018521; // 0x7f140619
    public static final int m3c_bottom_sheet_pane_title = 2132018522; // 0x7f14061a
    public static final int m3c_date_input_headline = 2132018523; // 0x7f14061b
    public static final int m3c_date_input_headline_description = 2132018524; // 0x7f14061c
    public static final int m3c_date_input_invalid_for_pattern = 2132018525; // 0x7f14061d
    public static final int m3c_date_input_invalid_not_allowed = 2132018526; // 0x7f14061e
    public static final int m3c_date_input_invalid_year_range = 2132018527; // 0x7f14061f
    public static final int m3c_date_input_label = 2132018528; // 0x7f140620
    public static final int m3c_date_input_no_input_description = 2132018529; // 0x7f140621
    public static final int m3c_date_input_title = 2132018530; // 0x7f140622
    public static final int m3c_date_picker_headline = 2132018531; // 0x7f140623
    public static final int m3c_date_picker_headline_description = 2132018532; // 0x7f140624
    public static final int m3c_date_picker_navigate_to_year_description = 2132018533; // 0x7f140625
    public static final int m3c_date_picker_no_selection_description = 2132018534; // 0x7f140626
    public static final int m3c_date_picker_scroll_to_earlier_years = 2132018535; // 0x7f140627
    public static final int m3c_date_picker_scroll_to_later_years = 2132018536; // 0x7f140628
    public static final int m3c_date_picker_switch_to_calendar_mode = 2132018537; // 0x7f140629
    public static final int m3c_date_picker_switch_to_day_selection = 2132018538; // 0x7f14062a
    public static final int m3c_date_picker_switch_to_input_mode = 2132018539; // 0x7f14062b
    public static final int m3c_date_picker_switch_to_next_month = 2132018540; // 0x7f14062c
    public static final int m3c_date_picker_switch_to_previous_month = 2132018541; // 0x7f14062d
    public static final int m3c_date_picker_switch_to_year_selection = 2132018542; // 0x7f14062e
    public static final int m3c_date_picker_title = 2132018543; // 0x7f14062f
    public static final int m3c_date_picker_today_description = 2132018544; // 0x7f140630
    public static final int m3c_date_picker_year_picker_pane_title = 2132018545; // 0x7f140631
    public static final int m3c_date_range_input_invalid_range_input = 2132018546; // 0x7f140632
    public static final int m3c_date_range_input_title = 2132018547; // 0x7f140633
    public static final int m3c_date_range_picker_day_in_range = 2132018548; // 0x7f140634
    public static final int m3c_date_range_picker_end_headline = 2132018549; // 0x7f140635
    public static final int m3c_date_range_picker_scroll_to_next_month = 2132018550; // 0x7f140636
    public static final int m3c_date_range_picker_scroll_to_previous_month = 2132018551; // 0x7f140637
    public static final int m3c_date_range_picker_start_headline = 2132018552; // 0x7f140638
    public static final int m3c_date_range_picker_title = 2132018553; // 0x7f140639
    public static final int m3c_dialog = 2132018554; // 0x7f14063a
    public static final int m3c_dropdown_menu_collapsed = 2132018555; // 0x7f14063b
    public static final int m3c_dropdown_menu_expanded = 2132018556; // 0x7f14063c
    public static final int m3c_search_bar_search = 2132018557; // 0x7f14063d
    public static final int m3c_snackbar_dismiss = 2132018558; // 0x7f14063e
    public static final int m3c_suggestions_available = 2132018559; // 0x7f14063f
    public static final int m3c_time_picker_am = 2132018560; // 0x7f140640
    public static final int m3c_time_picker_hour = 2132018561; // 0x7f140641
    public static final int m3c_time_picker_hour_24h_suffix = 2132018562; // 0x7f140642
    public static final int m3c_time_picker_hour_selection = 2132018563; // 0x7f140643
    public static final int m3c_time_picker_hour_suffix = 2132018564; // 0x7f140644
    public static final int m3c_time_picker_hour_text_field = 2132018565; // 0x7f140645
    public static final int m3c_time_picker_minute = 2132018566; // 0x7f140646
    public static final int m3c_time_picker_minute_selection = 2132018567; // 0x7f140647
    public static final int m3c_time_picker_minute_suffix = 2132018568; // 0x7f140648
    public static final int m3c_time_picker_minute_text_field = 2132018569; // 0x7f140649
    public static final int m3c_time_picker_period_toggle_description = 2132018570; // 0x7f14064a
    public static final int m3c_time_picker_pm = 2132018571; // 0x7f14064b
    public static final int m3c_tooltip_long_press_label = 2132018572; // 0x7f14064c
    public static final int m3c_tooltip_pane_description = 2132018573; // 0x7f14064d
    public static final int mail = 2132018574; // 0x7f14064e
    public static final int male = 2132018580; // 0x7f140654
    /**
     * The mapbox_ entries are not contiguous. They take 2132018584 to 2132018592, then 2132018599,
     * 2132018601, 2132018606 to 2132018608, and 2132018618 to 2132018619.
     */
    public static final int mapbox_attributionErrorNoBrowser = 2132018584; // 0x7f140658
    public static final int mapbox_attributionTelemetryMessage = 2132018585; // 0x7f140659
    public static final int mapbox_attributionTelemetryNegative = 2132018586; // 0x7f14065a
    public static final int mapbox_attributionTelemetryNeutral = 2132018587; // 0x7f14065b
    public static final int mapbox_attributionTelemetryPositive = 2132018588; // 0x7f14065c
    public static final int mapbox_attributionTelemetryTitle = 2132018589; // 0x7f14065d
    public static final int mapbox_attribution_osm = 2132018590; // 0x7f14065e
    public static final int mapbox_attributionsDialogTitle = 2132018591; // 0x7f14065f
    public static final int mapbox_compassContentDescription = 2132018592; // 0x7f140660
    public static final int mapbox_myLocationViewContentDescription = 2132018599; // 0x7f140667
    public static final int mapbox_privacy_policy = 2132018601; // 0x7f140669
    public static final int mapbox_telemetryImproveMap = 2132018606; // 0x7f14066e
    public static final int mapbox_telemetryLink = 2132018607; // 0x7f14066f
    public static final int mapbox_telemetrySettings = 2132018608; // 0x7f140670
    public static final int mapbox_warning_attribution_disabled = 2132018618; // 0x7f14067a
    public static final int mapbox_warning_logo_disabled = 2132018619; // 0x7f14067b
    /**
     * The material_ entries run from 2132018623 to 2132018644, skipping 2132018625 and 2132018637.
     * max_credit_amount_provider from the static block fits into the next gap at 2132018646, just
     * before mc2_snackbar_pane_title at 2132018651.
     */
    public static final int material_clock_display_divider = 2132018623; // 0x7f14067f
    public static final int material_clock_toggle_content_description = 2132018624; // 0x7f140680
    public static final int material_hour_selection = 2132018626; // 0x7f140682
    public static final int material_hour_suffix = 2132018627; // 0x7f140683
    public static final int material_minute_selection = 2132018628; // 0x7f140684
    public static final int material_minute_suffix = 2132018629; // 0x7f140685
    public static final int material_motion_easing_accelerated = 2132018630; // 0x7f140686
    public static final int material_motion_easing_decelerated = 2132018631; // 0x7f140687
    public static final int material_motion_easing_emphasized = 2132018632; // 0x7f140688
    public static final int material_motion_easing_linear = 2132018633; // 0x7f140689
    public static final int material_motion_easing_standard = 2132018634; // 0x7f14068a
    public static final int material_slider_range_end = 2132018635; // 0x7f14068b
    public static final int material_slider_range_start = 2132018636; // 0x7f14068c
    public static final int material_timepicker_am = 2132018638; // 0x7f14068e
    public static final int material_timepicker_clock_mode_description = 2132018639; // 0x7f14068f
    public static final int material_timepicker_hour = 2132018640; // 0x7f140690
    public static final int material_timepicker_minute = 2132018641; // 0x7f140691
    public static final int material_timepicker_pm = 2132018642; // 0x7f140692
    public static final int material_timepicker_select_time = 2132018643; // 0x7f140693
    public static final int material_timepicker_text_input_mode_description = 2132018644; // 0x7f140694
    public static final int mc2_snackbar_pane_title = 2132018651; // 0x7f14069b
    /**
     * mehr and menu take the adjacent ids 2132018658 and 2132018659, and messages jumps to
     * 2132018693. Adjacent values carry no link between entries.
     */
    public static final int mehr = 2132018658; // 0x7f1406a2
    public static final int menu = 2132018659; // 0x7f1406a3
    public static final int messages = 2132018693; // 0x7f1406c5
    public static final int metrix_key = 2132018694; // 0x7f1406c6
    public static final int midnight = 2132018695; // 0x7f1406c7
    /**
     * milion_price_postfix and milion_toman_price_postfix take 2132018696 and 2132018697. They sit
     * apart from the hezar_ pair at 2132018097 and 2132018098 and from the toman_ entries near
     * 2132019879.
     */
    public static final int milion_price_postfix = 2132018696; // 0x7f1406c8
    public static final int milion_toman_price_postfix = 2132018697; // 0x7f1406c9
    public static final int minute = 2132018699; // 0x7f1406cb
    public static final int moments_before = 2132018709; // 0x7f1406d5
    public static final int monday = 2132018710; // 0x7f1406d6
    public static final int mordad = 2132018714; // 0x7f1406da
    public static final int more = 2132018715; // 0x7f1406db
    public static final int morning = 2132018721; // 0x7f1406e1
    /**
     * The mtrl_ entries scatter from 2132018724 to 2132018775, with gaps at 2132018725 to
     * 2132018735 and several single values. mtrl_timepicker_confirm then sits separately at
     * 2132018785.
     */
    public static final int mtrl_badge_numberless_content_description = 2132018724; // 0x7f1406e4
    public static final int mtrl_chip_close_icon_content_description = 2132018736; // 0x7f1406f0
    public static final int mtrl_exceed_max_badge_number_content_description = 2132018737; // 0x7f1406f1
    public static final int mtrl_exceed_max_badge_number_suffix = 2132018738; // 0x7f1406f2
    public static final int mtrl_picker_a11y_next_month = 2132018739; // 0x7f1406f3
    public static final int mtrl_picker_a11y_prev_month = 2132018740; // 0x7f1406f4
    public static final int mtrl_picker_announce_current_selection = 2132018742; // 0x7f1406f6
    public static final int mtrl_picker_cancel = 2132018744; // 0x7f1406f8
    public static final int mtrl_picker_confirm = 2132018745; // 0x7f1406f9
    public static final int mtrl_picker_date_header_selected = 2132018746; // 0x7f1406fa
    public static final int mtrl_picker_date_header_title = 2132018747; // 0x7f1406fb
    public static final int mtrl_picker_date_header_unselected = 2132018748; // 0x7f1406fc
    public static final int mtrl_picker_day_of_week_column_header = 2132018749; // 0x7f1406fd
    public static final int mtrl_picker_invalid_format = 2132018751; // 0x7f1406ff
    public static final int mtrl_picker_invalid_format_example = 2132018752; // 0x7f140700
    public static final int mtrl_picker_invalid_format_use = 2132018753; // 0x7f140701
    public static final int mtrl_picker_invalid_range = 2132018754; // 0x7f140702
    public static final int mtrl_picker_navigate_to_year_description = 2132018756; // 0x7f140704
    public static final int mtrl_picker_out_of_range = 2132018757; // 0x7f140705
    public static final int mtrl_picker_range_header_only_end_selected = 2132018758; // 0x7f140706
    public static final int mtrl_picker_range_header_only_start_selected = 2132018759; // 0x7f140707
    public static final int mtrl_picker_range_header_selected = 2132018760; // 0x7f140708
    public static final int mtrl_picker_range_header_title = 2132018761; // 0x7f140709
    public static final int mtrl_picker_range_header_unselected = 2132018762; // 0x7f14070a
    public static final int mtrl_picker_save = 2132018763; // 0x7f14070b
    public static final int mtrl_picker_text_input_date_hint = 2132018765; // 0x7f14070d
    public static final int mtrl_picker_text_input_date_range_end_hint = 2132018766; // 0x7f14070e
    public static final int mtrl_picker_text_input_date_range_start_hint = 2132018767; // 0x7f14070f
    public static final int mtrl_picker_text_input_day_abbr = 2132018768; // 0x7f140710
    public static final int mtrl_picker_text_input_month_abbr = 2132018769; // 0x7f140711
    public static final int mtrl_picker_text_input_year_abbr = 2132018770; // 0x7f140712
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132018772; // 0x7f140714
    public static final int mtrl_picker_toggle_to_day_selection = 2132018773; // 0x7f140715
    public static final int mtrl_picker_toggle_to_text_input_mode = 2132018774; // 0x7f140716
    public static final int mtrl_picker_toggle_to_year_selection = 2132018775; // 0x7f140717
    public static final int mtrl_timepicker_confirm = 2132018785; // 0x7f140721
    /**
     * This multi flex price entry, 2132018786, directly follows mtrl_timepicker_confirm at
     * 2132018785. flex_price_stepper_label is a separate entry at 2132018044.
     */
    public static final int multi_flex_price_decrease_not_allowed = 2132018786; // 0x7f140722
    public static final int my_location_button_content_description = 2132018789; // 0x7f140725
    public static final int nav_app_bar_navigate_up_description = 2132018791; // 0x7f140727
    public static final int nav_app_bar_open_drawer_description = 2132018792; // 0x7f140728
    public static final int navigate_back_content_description = 2132018793; // 0x7f140729
    public static final int navigation_menu = 2132018795; // 0x7f14072b
    public static final int night = 2132018802; // 0x7f140732
    public static final int ninth_month = 2132018803; // 0x7f140733
    public static final int no_chat_message = 2132018805; // 0x7f140735
    public static final int no_need_to_code = 2132018810; // 0x7f14073a
    public static final int noon = 2132018814; // 0x7f14073e
    public static final int not_selected = 2132018820; // 0x7f140744
    /**
     * A separate entry from dialog_ok, 2132018838 against 2132017686. Each can be edited on its
     * own.
     */
    public static final int ok = 2132018838; // 0x7f140756
    public static final int openstreetmap_attribution = 2132018858; // 0x7f14076a
    public static final int options_content_description = 2132018863; // 0x7f14076f
    public static final int ordibehesht = 2132018866; // 0x7f140772
    public static final int origin_format = 2132018870; // 0x7f140776
    public static final int origin_marker_title = 2132018875; // 0x7f14077b
    /**
     * The paid_ entries take 2132018890, 2132018891, 2132018894, 2132018896 and 2132018897, with
     * gaps at 2132018892, 2132018893 and 2132018895.
     */
    public static final int paid_by_bnpl = 2132018890; // 0x7f14078a
    public static final int paid_by_bnpl_provider = 2132018891; // 0x7f14078b
    public static final int paid_by_direct_debit = 2132018894; // 0x7f14078e
    public static final int paid_by_sollafen_wallet = 2132018896; // 0x7f140790
    public static final int paid_in_cash = 2132018897; // 0x7f140791
    public static final int password_toggle_content_description = 2132018904; // 0x7f140798
    public static final int path_password_eye = 2132018905; // 0x7f140799
    public static final int path_password_eye_mask_strike_through = 2132018906; // 0x7f14079a
    public static final int path_password_eye_mask_visible = 2132018907; // 0x7f14079b
    public static final int path_password_strike_through = 2132018908; // 0x7f14079c
    public static final int pay = 2132018909; // 0x7f14079d
    public static final int pay_by_credit = 2132018911; // 0x7f14079f
    public static final int pay_in_cash = 2132018917; // 0x7f1407a5
    /**
     * The static block's payment field is 2132018927, one below this id. payment_increase_credit,
     * at 2132018942, falls between payment_bnpl_services at 2132018935 and
     * payment_receipt_drop_down_content_description at 2132018961.
     */
    public static final int payment_activate_bnpl = 2132018928; // 0x7f1407b0
    public static final int payment_automaic_charge = 2132018930; // 0x7f1407b2
    public static final int payment_bnpl_balance = 2132018932; // 0x7f1407b4
    public static final int payment_bnpl_bill = 2132018933; // 0x7f1407b5
    public static final int payment_bnpl_card_title = 2132018934; // 0x7f1407b6
    public static final int payment_bnpl_services = 2132018935; // 0x7f1407b7
    public static final int payment_receipt_drop_down_content_description = 2132018961; // 0x7f1407d1
    public static final int payment_succeeded = 2132018971; // 0x7f1407db
    /**
     * Placed by id rather than by name. It follows payment_succeeded at 2132018971 even though its
     * name sorts earlier, so a scan of the list by alphabet alone can miss it.
     */
    public static final int payment_sollafen_wallet_balance = 2132018972; // 0x7f1407dc
    public static final int payment_sollafen_wallet_card_title = 2132018973; // 0x7f1407dd
    public static final int payment_tara_card_title = 2132018975; // 0x7f1407df
    public static final int payment_tara_settings = 2132018976; // 0x7f1407e0
    /**
     * This id is 2132018983. Two values later, penalized_credit_label from the static block takes
     * 2132018985, and person follows at 2132018990.
     */
    public static final int payment_your_payment = 2132018983; // 0x7f1407e7
    public static final int person = 2132018990; // 0x7f1407ee
    /**
     * person_count and person_count_formatted are separate entries, 2132018991 and 2132018992.
     * Code picks one by field, and each string can differ without affecting the other.
     */
    public static final int person_count = 2132018991; // 0x7f1407ef
    public static final int person_count_formatted = 2132018992; // 0x7f1407f0
    public static final int pick_image_intent_chooser_title = 2132019004; // 0x7f1407fc
    /**
     * The prebook_ entries take 2132019024 to 2132019028, 2132019031 to 2132019036, 2132019038 to
     * 2132019041 and 2132019043 to 2132019050. The prebookdatepicker_ fields, at 2132019048 to
     * 2132019050, continue that last run.
     */
    public static final int prebook_cancel_dismiss_button = 2132019024; // 0x7f140810
    public static final int prebook_cancel_request_toast = 2132019025; // 0x7f140811
    public static final int prebook_cancel_text = 2132019026; // 0x7f140812
    public static final int prebook_cancel_warning_description = 2132019027; // 0x7f140813
    public static final int prebook_cancel_warning_title = 2132019028; // 0x7f140814
    public static final int prebook_card_status = 2132019031; // 0x7f140817
    public static final int prebook_date_picker_wheel_title = 2132019032; // 0x7f140818
    public static final int prebook_history_remaining_time_hours_only = 2132019033; // 0x7f140819
    public static final int prebook_history_remaining_time_minutes_only = 2132019034; // 0x7f14081a
    public static final int prebook_history_remaining_time_titlle = 2132019035; // 0x7f14081b
    public static final int prebook_origin_fab_status = 2132019036; // 0x7f14081c
    public static final int prebook_reminder = 2132019038; // 0x7f14081e
    public static final int prebook_reminder_description = 2132019039; // 0x7f14081f
    public static final int prebook_reserved_toast_title = 2132019040; // 0x7f140820
    public static final int prebook_ride = 2132019041; // 0x7f140821
    public static final int prebook_terms_button_title = 2132019043; // 0x7f140823
    public static final int prebook_terms_checkbox_title = 2132019044; // 0x7f140824
    public static final int prebook_terms_link_text = 2132019045; // 0x7f140825
    public static final int prebook_wheel_calender_title = 2132019046; // 0x7f140826
    public static final int prebook_wheel_now_title = 2132019047; // 0x7f140827
    public static final int prebookdatepicker_submit = 2132019048; // 0x7f140828
    public static final int prebookdatepicker_today = 2132019049; // 0x7f140829
    public static final int prebookdatepicker_tomorrow = 2132019050; // 0x7f14082a
    public static final int prebooking_estimatedprice = 2132019052; // 0x7f14082c
    /**
     * Both preview_preebook_ entries keep their spelling as declared, at 2132019055 and
     * 2132019056. The preview_settings_ entries skip to 2132019059 and 2132019061.
     */
    public static final int preview_preebook_time_title = 2132019055; // 0x7f14082f
    public static final int preview_preebook_title = 2132019056; // 0x7f140830
    public static final int preview_settings_add_discount = 2132019059; // 0x7f140833
    public static final int preview_settings_edit_discount = 2132019061; // 0x7f140835
    /**
     * The three price_status_ entries are consecutive, 2132019133 to 2132019135.
     * problem_occured_message from the static block sits just after price_with_currency at
     * 2132019147, two past this group's 2132019139.
     */
    public static final int price_status_insufficient = 2132019133; // 0x7f14087d
    public static final int price_status_sufficient = 2132019134; // 0x7f14087e
    public static final int price_status_uncertain = 2132019135; // 0x7f14087f
    public static final int price_with_currency = 2132019139; // 0x7f140883
    /**
     * This id is 2132019149. It is bracketed by problem_occured_message at 2132019147 and
     * provider_credit_amount_label at 2132019160, both from the static block.
     */
    public static final int profile = 2132019149; // 0x7f14088d
    public static final int range_end = 2132019168; // 0x7f1408a0
    public static final int range_start = 2132019169; // 0x7f1408a1
    /**
     * The referral_ entries take 2132019216 and 2132019217, then 2132019220 to 2132019230 without
     * a gap. The two referer and referrer spellings are separate fields with separate ids.
     */
    public static final int referral_copy_button_title = 2132019216; // 0x7f1408d0
    public static final int referral_copy_link_toasst_title = 2132019217; // 0x7f1408d1
    public static final int referral_referee_quest_title = 2132019220; // 0x7f1408d4
    public static final int referral_referee_reward_add_to_credit = 2132019221; // 0x7f1408d5
    public static final int referral_referee_reward_title_with_cap = 2132019222; // 0x7f1408d6
    public static final int referral_referee_reward_title_without_cap = 2132019223; // 0x7f1408d7
    public static final int referral_referer_reward_add_to_credit = 2132019224; // 0x7f1408d8
    public static final int referral_referer_reward_title = 2132019225; // 0x7f1408d9
    public static final int referral_referrer_reward_title_with_cap = 2132019226; // 0x7f1408da
    public static final int referral_referrer_reward_title_without_cap = 2132019227; // 0x7f1408db
    public static final int referral_rules_title = 2132019228; // 0x7f1408dc
    public static final int referral_share_button_title = 2132019229; // 0x7f1408dd
    public static final int referral_share_message_title = 2132019230; // 0x7f1408de
    /**
     * This id, 2132019267, is one above retry at 2132019266 from the static block.
     * return_cancel_prebook_ride continues at 2132019268.
     */
    public static final int return_cancel_prebook = 2132019267; // 0x7f140903
    public static final int return_cancel_prebook_ride = 2132019268; // 0x7f140904
    public static final int return_to_previous_screen = 2132019275; // 0x7f14090b
    /**
     * rial and rials are separate entries, 2132019311 and 2132019312, as are toman and tomans
     * further down. Singular and plural are chosen by field.
     */
    public static final int rial = 2132019311; // 0x7f14092f
    public static final int rials = 2132019312; // 0x7f140930
    public static final int ride_cost = 2132019321; // 0x7f140939
    public static final int ride_preview_failed_sub_title = 2132019341; // 0x7f14094d
    public static final int ride_preview_failed_title = 2132019342; // 0x7f14094e
    public static final int ride_safety = 2132019367; // 0x7f140967
    public static final int ride_setting_option_waiting_time = 2132019376; // 0x7f140970
    public static final int ride_status_content_description = 2132019381; // 0x7f140975
    public static final int ride_suggestion_fab_content_description = 2132019385; // 0x7f140979
    /**
     * The two safety_in_progress_ entries are consecutive, 2132019456 and 2132019457. They are
     * distinct from ride_safety at 2132019367 and from the safety-center entry near 2132019778.
     */
    public static final int safety_in_progress_content_description = 2132019456; // 0x7f1409c0
    public static final int safety_in_progress_threedots = 2132019457; // 0x7f1409c1
    public static final int saturday = 2132019475; // 0x7f1409d3
    public static final int save = 2132019476; // 0x7f1409d4
    public static final int search_destination_hint_text = 2132019493; // 0x7f1409e5
    public static final int search_menu_title = 2132019500; // 0x7f1409ec
    public static final int search_origin_hint_text = 2132019508; // 0x7f1409f4
    public static final int searching = 2132019518; // 0x7f1409fe
    public static final int second_month = 2132019522; // 0x7f140a02
    /**
     * Distinct from UnSeenLabel at 2132017158. Because the two names differ in case and wording, a
     * search for either name alone does not show the other.
     */
    public static final int seen_label = 2132019525; // 0x7f140a05
    public static final int selected = 2132019545; // 0x7f140a19
    public static final int selected_location_content_description = 2132019547; // 0x7f140a1b
    public static final int selected_service_content_description = 2132019548; // 0x7f140a1c
    public static final int send_error_log = 2132019552; // 0x7f140a20
    public static final int sending_message_label = 2132019564; // 0x7f140a2c
    public static final int server_error_formatted = 2132019570; // 0x7f140a32
    public static final int service_quide_content_description = 2132019574; // 0x7f140a36
    public static final int setting_discount_code = 2132019579; // 0x7f140a3b
    public static final int setting_option = 2132019585; // 0x7f140a41
    public static final int settings = 2132019588; // 0x7f140a44
    public static final int seventh_month = 2132019613; // 0x7f140a5d
    public static final int shahrivar = 2132019615; // 0x7f140a5f
    public static final int share_ride = 2132019619; // 0x7f140a63
    public static final int show_discount = 2132019637; // 0x7f140a75
    public static final int sixth_month = 2132019649; // 0x7f140a81
    /**
     * The four smart_commute_ entries are consecutive, 2132019650 to 2132019653, following
     * sixth_month at 2132019649.
     */
    public static final int smart_commute_accept_button_title = 2132019650; // 0x7f140a82
    public static final int smart_commute_service_title = 2132019651; // 0x7f140a83
    public static final int smart_commute_snoozed_button_title = 2132019652; // 0x7f140a84
    public static final int smart_commute_snoozed_toast = 2132019653; // 0x7f140a85
    public static final int snackbar_pane_title = 2132019656; // 0x7f140a88
    /**
     * state_empty, state_off, state_on and status_bar_notification_info_overflow take four
     * consecutive ids, 2132019685 to 2132019688. stretched_toman from the static block lands
     * shortly after, at 2132019691.
     */
    public static final int state_empty = 2132019685; // 0x7f140aa5
    public static final int state_off = 2132019686; // 0x7f140aa6
    public static final int state_on = 2132019687; // 0x7f140aa7
    public static final int status_bar_notification_info_overflow = 2132019688; // 0x7f140aa8
    /**
     * The submit_ and submitprebook_ entries take 2132019697 and 2132019699 to 2132019701.
     * success_submit_prebook follows at 2132019704.
     */
    public static final int submit_prebook_cancelation_title = 2132019697; // 0x7f140ab1
    public static final int submitprebook_cancelation_description = 2132019699; // 0x7f140ab3
    public static final int submitprebook_cancelation_general_description = 2132019700; // 0x7f140ab4
    public static final int submitprebook_submit_text = 2132019701; // 0x7f140ab5
    public static final int success_submit_prebook = 2132019704; // 0x7f140ab8
    public static final int sunday = 2132019721; // 0x7f140ac9
    public static final int swipe_for_more_info = 2132019751; // 0x7f140ae7
    public static final int switch_role = 2132019752; // 0x7f140ae8
    public static final int tab = 2132019753; // 0x7f140ae9
    public static final int tap30retry_text = 2132019760; // 0x7f140af0
    /**
     * Placed by id rather than by name. This entry and the one on the next line sit among fields
     * starting with ta, at 2132019764 and 2132019778. The static block's sollafen_pay_ ids fill
     * the space between them.
     */
    public static final int sollafen_label = 2132019764; // 0x7f140af4
    public static final int sollafen_safety_center = 2132019778; // 0x7f140b02
    /**
     * This retry entry, 2132019790, and the static block's retry, 2132019266, are different ids. A
     * caller that passes one does not get the other's text.
     */
    public static final int tara_retry = 2132019790; // 0x7f140b0e
    public static final int template_percent = 2132019803; // 0x7f140b1b
    public static final int tenth_month = 2132019804; // 0x7f140b1c
    public static final int terms_and_conditions = 2132019805; // 0x7f140b1d
    public static final int third_month = 2132019811; // 0x7f140b23
    public static final int thursday = 2132019813; // 0x7f140b25
    public static final int tir = 2132019840; // 0x7f140b40
    /**
     * This id is 2132019874. to_label from the static block sits just below it at 2132019870, and
     * today and toman follow at 2132019875 and 2132019877.
     */
    public static final int toast_turn_on_gps = 2132019874; // 0x7f140b62
    public static final int today = 2132019875; // 0x7f140b63
    /**
     * Three consecutive ids are spread across both lists: toman here at 2132019877, toman_only in
     * the static block at 2132019878, and toman_price_postfix on the next line at 2132019879.
     * tomans then skips to 2132019881.
     */
    public static final int toman = 2132019877; // 0x7f140b65
    public static final int toman_price_postfix = 2132019879; // 0x7f140b67
    public static final int tomans = 2132019881; // 0x7f140b69
    /**
     * The tooltip_ entries take 2132019882 to 2132019884 and 2132019886. transactions_label from
     * the static block follows at 2132019899, just before tuesday at 2132019903.
     */
    public static final int tooltip_description = 2132019882; // 0x7f140b6a
    public static final int tooltip_guide = 2132019883; // 0x7f140b6b
    public static final int tooltip_label = 2132019884; // 0x7f140b6c
    public static final int tooltip_total = 2132019886; // 0x7f140b6e
    public static final int tuesday = 2132019903; // 0x7f140b7f
    public static final int tutorial_prebook_reserve_ridepreview = 2132019914; // 0x7f140b8a
    public static final int tutorialview_guide = 2132019917; // 0x7f140b8d
    /**
     * The last ordinal month by name order but not the largest id. Its 2132019918 is below twelve
     * later fields, the largest being yesterday at 2132020023.
     */
    public static final int twelfth_month = 2132019918; // 0x7f140b8e
    public static final int uncertain_price = 2132019920; // 0x7f140b90
    public static final int understand = 2132019922; // 0x7f140b92
    public static final int unknown_error = 2132019925; // 0x7f140b95
    public static final int update = 2132019928; // 0x7f140b98
    public static final int update_app = 2132019929; // 0x7f140b99
    public static final int uploadprofilepic_save_button = 2132019935; // 0x7f140b9f
    public static final int waiting_time_formatted_minute = 2132019980; // 0x7f140bcc
    /**
     * wednesday is 2132019989, directly after the static block's wallet_label at 2132019988. The
     * three wallet_ ids and this field form four consecutive values.
     */
    public static final int wednesday = 2132019989; // 0x7f140bd5
    public static final int without_stop = 2132020016; // 0x7f140bf0
    /**
     * The largest value in the class, 2132020023, and the last literal field. The blank finals
     * below all take smaller values, assigned in the static block.
     */
    public static final int yesterday = 2132020023; // 0x7f140bf7
    /**
     * The first of the blank finals. Each is declared without an initializer, so the compiler
     * requires exactly one assignment to it in the static block. Dropping its assignment line
     * there, or assigning it twice, fails to compile.
     */
    public static final int activate_credit_promotion_text;
    public static final int activate_label;
    /**
     * The two change_credit_ fields get 2132017430 and 2132017431 later. These fall between
     * cancel_prebook_title at 2132017399 and character_counter_content_description at 2132017446
     * in the first list.
     */
    public static final int change_credit_providers_label;
    public static final int change_credit_service_label;
    /**
     * The credit_ blank finals get 2132017540, 2132017563 and 2132017574 to 2132017576. That
     * places them between content_description_safe_call_driver at 2132017524 and
     * crop_image_activity_no_permissions at 2132017594.
     */
    public static final int credit_amount_label;
    public static final int credit_overdue_label;
    public static final int credit_provider_state_label;
    public static final int credit_providers_labels;
    public static final int credit_receipt_label;
    /**
     * The six direct_debit_ fields get values from 2132017695 to 2132017759. That spans the range
     * between dialog_understood at 2132017690 and discountPercentage at 2132017817, where the
     * first list has no entries.
     */
    public static final int direct_debit_active_label;
    public static final int direct_debit_daily_limit_label;
    public static final int direct_debit_expired_label;
    public static final int direct_debit_inactive_label;
    public static final int direct_debit_label;
    public static final int direct_debit_max_amount_label;
    public static final int empty_transaction_list_message;
    /**
     * Gets 2132017938, which falls between error strings of the first list: enable is 2132017920
     * and error_happened is 2132017942.
     */
    public static final int enter_wallet_amount_warning_message;
    public static final int generic_charge_failure_message;
    /**
     * The three increase_balance_ fields get 2132018336, 2132018337 and 2132018339. 2132018338
     * belongs to neither list.
     */
    public static final int increase_balance_amount_label;
    public static final int increase_balance_button_label;
    public static final int increase_balance_label;
    public static final int max_credit_amount_provider;
    /**
     * The bare payment field gets 2132018927, one below payment_activate_bnpl. It is unrelated to
     * any payment_ field of the first list except by its nearby value.
     */
    public static final int payment;
    public static final int payment_increase_credit;
    public static final int penalized_credit_label;
    public static final int problem_occured_message;
    public static final int provider_credit_amount_label;
    /**
     * Gets 2132019266. That is distinct from tara_retry at 2132019790 and tap30retry_text at
     * 2132019760 in the first list, which name different entries.
     */
    public static final int retry;
    public static final int stretched_toman;
    /**
     * These sollafen_pay_ fields have consecutive or nearly consecutive values from 2132019767 to
     * 2132019776. The values sit between sollafen_label = 2132019764 and sollafen_safety_center =
     * 2132019778 in the first group.
     */
    public static final int sollafen_pay_copy_tracking_code_action;
    /**
     * Pending and settled get 2132019770 and 2132019771, right after the copy action at
     * 2132019767. 2132019768 and 2132019769 belong to no field here.
     */
    public static final int sollafen_pay_pending_transactions_label;
    public static final int sollafen_pay_settled_transactions_label;
    public static final int sollafen_pay_suppot_label;
    public static final int sollafen_pay_tracking_code_copied_message;
    public static final int sollafen_pay_transaction_all_filter_label;
    public static final int sollafen_pay_transaction_credit_filter_label;
    public static final int sollafen_pay_transaction_debit_filter_label;
    /**
     * Gets 2132019870, which sits between tir at 2132019840 and toast_turn_on_gps at 2132019874 in
     * the first list.
     */
    public static final int to_label;
    public static final int toman_only;
    public static final int transactions_label;
    /**
     * The three wallet_ fields get 2132019986 to 2132019988 in declaration order. They form a
     * consecutive run that wednesday in the first list continues.
     */
    public static final int wallet_charged_success_message;
    public static final int wallet_header_label;
    public static final int wallet_label;

    // Assigned at class initialization, so these ids are not inlined as compile-time constants
    static {
        // Runs once, in textual order, the first time the class is initialized. No assignment
        // reads another field, so reordering these lines gives the same values. The values keep
        // ascending, from 2132017210 here to 2132019988 at the end.
        activate_credit_promotion_text = 2132017210;
        activate_label = 2132017212;
        // Consecutive ids, 2132017430 and 2132017431, are assigned in name order. The same holds
        // for most runs in this block.
        change_credit_providers_label = 2132017430;
        change_credit_service_label = 2132017431;
        // credit_amount_label at 2132017540 jumps to credit_overdue_label at 2132017563. The
        // provider state, providers and receipt labels then run consecutively from 2132017574 to
        // 2132017576.
        credit_amount_label = 2132017540;
        credit_overdue_label = 2132017563;
        credit_provider_state_label = 2132017574;
        credit_providers_labels = 2132017575;
        credit_receipt_label = 2132017576;
        // The direct_debit_ values rise from 2132017695 to 2132017759 in name order. None of them
        // equals any literal in the first list, whose nearest values are 2132017690 and
        // 2132017817.
        direct_debit_active_label = 2132017695;
        direct_debit_daily_limit_label = 2132017719;
        direct_debit_expired_label = 2132017734;
        direct_debit_inactive_label = 2132017747;
        direct_debit_label = 2132017756;
        direct_debit_max_amount_label = 2132017759;
        // 2132017919 sits exactly between empty_error_text_field at 2132017918 and enable at
        // 2132017920. A new value placed anywhere in this block has to be checked against both
        // lists.
        empty_transaction_list_message = 2132017919;
        enter_wallet_amount_warning_message = 2132017938;
        generic_charge_failure_message = 2132018064;
        // 2132018336 directly follows incentive_xday_xmonth at 2132018335 in the first list.
        // increase_content_description at 2132018341 comes after the last of these three.
        increase_balance_amount_label = 2132018336;
        increase_balance_button_label = 2132018337;
        increase_balance_label = 2132018339;
        // 2132018646 falls in the gap between material_timepicker_text_input_mode_description at
        // 2132018644 and mc2_snackbar_pane_title at 2132018651.
        max_credit_amount_provider = 2132018646;
        // The bare payment id is 2132018927. payment_increase_credit follows at 2132018942, inside
        // the first list's payment_ range.
        payment = 2132018927;
        payment_increase_credit = 2132018942;
        penalized_credit_label = 2132018985;
        // 2132019147 and 2132019160 land just after price_with_currency at 2132019139 and around
        // profile at 2132019149.
        problem_occured_message = 2132019147;
        provider_credit_amount_label = 2132019160;
        // 2132019266 is one below return_cancel_prebook at 2132019267, so the adjacent values
        // belong to unrelated names in different lists.
        retry = 2132019266;
        // 2132019691 is three above status_bar_notification_info_overflow at 2132019688 and six
        // below submit_prebook_cancelation_title at 2132019697.
        stretched_toman = 2132019691;
        // The copy action takes 2132019767, three above sollafen_label at 2132019764. The pending
        // label resumes at 2132019770, leaving 2132019768 and 2132019769 unassigned by any field.
        sollafen_pay_copy_tracking_code_action = 2132019767;
        sollafen_pay_pending_transactions_label = 2132019770;
        sollafen_pay_settled_transactions_label = 2132019771;
        sollafen_pay_suppot_label = 2132019772;
        sollafen_pay_tracking_code_copied_message = 2132019773;
        sollafen_pay_transaction_all_filter_label = 2132019774;
        sollafen_pay_transaction_credit_filter_label = 2132019775;
        sollafen_pay_transaction_debit_filter_label = 2132019776;
        // 2132019870 and 2132019878 place to_label and toman_only next to the first list's
        // toast_turn_on_gps at 2132019874 and its toman entries at 2132019877 and 2132019879.
        to_label = 2132019870;
        toman_only = 2132019878;
        // 2132019899 sits between tooltip_total at 2132019886 and tuesday at 2132019903.
        transactions_label = 2132019899;
        // The last three assignments give 2132019986 to 2132019988, all below the first list's
        // maximum of 2132020023.
        wallet_charged_success_message = 2132019986;
        wallet_header_label = 2132019987;
        wallet_label = 2132019988;
    }

    /**
     * Private and empty, so code elsewhere can only reach this class through its static fields and
     * cannot create an instance of it.
     */
    private R$string() {
    }
}
