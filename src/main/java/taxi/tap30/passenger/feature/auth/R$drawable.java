/*
 * Maps drawable names to fixed int resource identifiers, which Android resource APIs take in place
 * of the names. Each field is a public static final int with a constant initializer, so Java folds
 * every reference into the calling class as a literal number. A caller compiled against an older
 * value keeps that value until it is recompiled. The class holds no mutable state and has no
 * methods, so no call order applies. The values rise strictly in the order they are declared, so
 * no two names share an identifier.
 */
package taxi.tap30.passenger.feature.auth;

/**
 * The class is final and its only constructor is private, so it serves purely as a namespace of
 * constants reached as R$drawable.name. A value resolves to a drawable only against the resource
 * table built together with this class. Handing Resources a number from a different build can
 * yield a different drawable or throw Resources.NotFoundException.
 */
public final class R$drawable {
    /**
     * A worked split of 0x7F080051 under Android's packed resource ID layout gives 0x7F in the top
     * byte (package), 0x08 in the next byte (type) and 0x0051, which is 81, in the low 16 bits
     * (entry). Every constant here carries the same 0x7F and 0x08 bytes, so they differ only in
     * the entry, which runs from 0x0051 up to 0x06CF (1743) on the last field. As a decimal int
     * this value is 0x7F080000 (2131230720) plus 81, or 2131230801.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7F080051;
    public static final int abc_action_bar_item_background_material = 0x7F080052;
    public static final int abc_btn_borderless_material = 0x7F080053;
    public static final int abc_btn_check_material = 0x7F080054;
    public static final int abc_btn_check_material_anim = 0x7F080055;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7F080056;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7F080057;
    public static final int abc_btn_colored_material = 0x7F080058;
    public static final int abc_btn_default_mtrl_shape = 0x7F080059;
    public static final int abc_btn_radio_material = 0x7F08005A;
    public static final int abc_btn_radio_material_anim = 0x7F08005B;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7F08005C;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7F08005D;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7F08005E;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7F08005F;
    public static final int abc_cab_background_internal_bg = 0x7F080060;
    public static final int abc_cab_background_top_material = 0x7F080061;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7F080062;
    public static final int abc_control_background_material = 0x7F080063;
    public static final int abc_dialog_material_background = 0x7F080064;
    public static final int abc_edit_text_material = 0x7F080065;
    public static final int abc_ic_ab_back_material = 0x7F080066;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7F080067;
    public static final int abc_ic_clear_material = 0x7F080068;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7F080069;
    public static final int abc_ic_go_search_api_material = 0x7F08006A;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7F08006B;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7F08006C;
    public static final int abc_ic_menu_overflow_material = 0x7F08006D;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7F08006E;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7F08006F;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7F080070;
    public static final int abc_ic_search_api_material = 0x7F080071;
    public static final int abc_ic_voice_search_api_material = 0x7F080072;
    public static final int abc_item_background_holo_dark = 0x7F080073;
    public static final int abc_item_background_holo_light = 0x7F080074;
    public static final int abc_list_divider_material = 0x7F080075;
    public static final int abc_list_divider_mtrl_alpha = 0x7F080076;
    public static final int abc_list_focused_holo = 0x7F080077;
    public static final int abc_list_longpressed_holo = 0x7F080078;
    public static final int abc_list_pressed_holo_dark = 0x7F080079;
    public static final int abc_list_pressed_holo_light = 0x7F08007A;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7F08007B;
    public static final int abc_list_selector_background_transition_holo_light = 0x7F08007C;
    public static final int abc_list_selector_disabled_holo_dark = 0x7F08007D;
    public static final int abc_list_selector_disabled_holo_light = 0x7F08007E;
    public static final int abc_list_selector_holo_dark = 0x7F08007F;
    public static final int abc_list_selector_holo_light = 0x7F080080;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7F080081;
    public static final int abc_popup_background_mtrl_mult = 0x7F080082;
    public static final int abc_ratingbar_indicator_material = 0x7F080083;
    public static final int abc_ratingbar_material = 0x7F080084;
    public static final int abc_ratingbar_small_material = 0x7F080085;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7F080086;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F080087;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F080088;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7F080089;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7F08008A;
    public static final int abc_seekbar_thumb_material = 0x7F08008B;
    public static final int abc_seekbar_tick_mark_material = 0x7F08008C;
    public static final int abc_seekbar_track_material = 0x7F08008D;
    public static final int abc_spinner_mtrl_am_alpha = 0x7F08008E;
    public static final int abc_spinner_textfield_background_material = 0x7F08008F;
    public static final int abc_star_black_48dp = 0x7F080090;
    public static final int abc_star_half_black_48dp = 0x7F080091;
    public static final int abc_switch_thumb_material = 0x7F080092;
    public static final int abc_switch_track_mtrl_alpha = 0x7F080093;
    public static final int abc_tab_indicator_material = 0x7F080094;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7F080095;
    public static final int abc_text_cursor_material = 0x7F080096;
    public static final int abc_text_select_handle_left_mtrl = 0x7F080097;
    public static final int abc_text_select_handle_middle_mtrl = 0x7F080098;
    public static final int abc_text_select_handle_right_mtrl = 0x7F080099;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7F08009A;
    public static final int abc_textfield_default_mtrl_alpha = 0x7F08009B;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7F08009C;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7F08009D;
    public static final int abc_textfield_search_material = 0x7F08009E;
    public static final int abc_vector_test = 0x7F08009F;
    /**
     * The values jump here from 0x7F08009F to 0x7F0800A3, so 0xA0 to 0xA2 are not used by any name
     * in this class. The sequence rises but has gaps, so an identifier cannot be found by adding
     * an offset to a neighbour's value. Look it up by its field name instead.
     */
    public static final int artwork_car_default = 0x7F0800A3;
    public static final int artwork_car_light = 0x7F0800A4;
    public static final int artwork_emergency_safety = 0x7F0800A6;
    public static final int artwork_showup_banner_big = 0x7F0800A9;
    public static final int artwork_showup_banner_small = 0x7F0800AA;
    public static final int avd_hide_password = 0x7F0800AB;
    public static final int avd_show_password = 0x7F0800AC;
    public static final int aw_bnpl_clock = 0x7F0800AD;
    public static final int aw_credit_card_deadline = 0x7F0800AF;
    public static final int aw_credit_card_double_card = 0x7F0800B0;
    public static final int aw_credit_card_penalty = 0x7F0800B2;
    public static final int aw_debit_wallet = 0x7F0800B4;
    public static final int aw_receipt_penalty = 0x7F0800B6;
    public static final int b2b_popup_image = 0x7F0800B9;
    public static final int back_icon = 0x7F0800BB;
    public static final int background_border_radius_white = 0x7F0800C1;
    public static final int background_bottomsheet = 0x7F0800C2;
    public static final int background_confirmcode_edittext = 0x7F0800C3;
    public static final int background_confirmcode_edittext_empty = 0x7F0800C4;
    public static final int background_confirmcode_edittext_error = 0x7F0800C5;
    public static final int background_confirmcode_edittext_fill = 0x7F0800C6;
    public static final int background_confirmtrip_button = 0x7F0800C7;
    public static final int background_input_send = 0x7F0800CB;
    public static final int background_line_price = 0x7F0800CC;
    public static final int background_percentage = 0x7F0800D2;
    public static final int background_radius_mellowhite = 0x7F0800D7;
    public static final int background_ratetrip_title = 0x7F0800D9;
    public static final int background_rect_default_border = 0x7F0800DC;
    public static final int background_retry = 0x7F0800DE;
    public static final int background_shadow = 0x7F0800F1;
    public static final int badge_blue = 0x7F0800FB;
    public static final int balance_insufficient_status_background_shape = 0x7F0800FC;
    public static final int bnpl_block = 0x7F080111;
    public static final int bottom_sheet_background_radius = 0x7F080114;
    public static final int bottom_sheet_error = 0x7F080115;
    public static final int bottom_sheet_error_red = 0x7F080116;
    public static final int btn_checkbox_checked_mtrl = 0x7F08011B;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7F08011C;
    public static final int btn_checkbox_unchecked_mtrl = 0x7F08011D;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7F08011E;
    public static final int btn_radio_off_mtrl = 0x7F08011F;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7F080120;
    public static final int btn_radio_on_mtrl = 0x7F080121;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7F080122;
    public static final int bullet_back = 0x7F080123;
    public static final int cancel_ride_button_with_border = 0x7F080126;
    public static final int car = 0x7F080129;
    public static final int carousel_v1_drop_shadow = 0x7F08012A;
    public static final int circle_shape_tutorial = 0x7F08016D;
    public static final int circle_tutorial = 0x7F08016F;
    public static final int circle_unread_count = 0x7F080170;
    public static final int circle_unread_count_blue = 0x7F080171;
    public static final int common_full_open_on_phone = 0x7F080174;
    public static final int common_google_signin_btn_icon_dark = 0x7F080175;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7F080176;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7F080177;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7F080178;
    public static final int common_google_signin_btn_icon_disabled = 0x7F080179;
    public static final int common_google_signin_btn_icon_light = 0x7F08017A;
    public static final int common_google_signin_btn_icon_light_focused = 0x7F08017B;
    public static final int common_google_signin_btn_icon_light_normal = 0x7F08017C;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7F08017D;
    public static final int common_google_signin_btn_text_dark = 0x7F08017E;
    public static final int common_google_signin_btn_text_dark_focused = 0x7F08017F;
    public static final int common_google_signin_btn_text_dark_normal = 0x7F080180;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7F080181;
    public static final int common_google_signin_btn_text_disabled = 0x7F080182;
    public static final int common_google_signin_btn_text_light = 0x7F080183;
    public static final int common_google_signin_btn_text_light_focused = 0x7F080184;
    public static final int common_google_signin_btn_text_light_normal = 0x7F080185;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7F080186;
    public static final int crop_image_menu_flip = 0x7F080189;
    public static final int crop_image_menu_rotate_left = 0x7F08018A;
    public static final int crop_image_menu_rotate_right = 0x7F08018B;
    public static final int custom_toast = 0x7F08018C;
    public static final int default_white_round_corner = 0x7F08018E;
    public static final int design_fab_background = 0x7F08018F;
    public static final int design_ic_visibility = 0x7F080190;
    public static final int design_ic_visibility_off = 0x7F080191;
    public static final int design_password_eye = 0x7F080192;
    public static final int design_snackbar_background = 0x7F080193;
    public static final int dotted_line = 0x7F08019C;
    public static final int googleg_disabled_color_18 = 0x7F0801B9;
    public static final int googleg_standard_color_18 = 0x7F0801BA;
    public static final int gradient_white_transparent = 0x7F0801BC;
    public static final int gradient_white_transparent_top_bottom = 0x7F0801BD;
    public static final int ic_3d_star = 0x7F0801CE;
    public static final int ic_alarm_clock = 0x7F0801DF;
    public static final int ic_arrow_backward = 0x7F0801E7;
    public static final int ic_arrow_backward_2 = 0x7F0801E8;
    public static final int ic_arrow_backward_small = 0x7F0801E9;
    public static final int ic_arrow_black_24_px = 0x7F0801EA;
    public static final int ic_arrow_down = 0x7F0801ED;
    public static final int ic_arrow_forward = 0x7F0801EF;
    public static final int ic_arrow_forward_2 = 0x7F0801F0;
    public static final int ic_arrow_forward_small = 0x7F0801F2;
    public static final int ic_arrow_left = 0x7F0801F4;
    public static final int ic_arrow_left_fat = 0x7F0801F5;
    public static final int ic_arrow_orange = 0x7F0801F8;
    public static final int ic_arrow_right = 0x7F0801FB;
    public static final int ic_arrow_upward_trend = 0x7F0801FF;
    public static final int ic_back = 0x7F080206;
    public static final int ic_back_primary = 0x7F080207;
    public static final int ic_backspace_primary_24dp = 0x7F080209;
    public static final int ic_black_map_suggestion_favorite = 0x7F08020F;
    public static final int ic_black_map_suggestion_home = 0x7F080210;
    public static final int ic_black_map_suggestion_public = 0x7F080211;
    public static final int ic_black_map_suggestion_recent = 0x7F080212;
    public static final int ic_black_map_suggestion_work = 0x7F080213;
    public static final int ic_box_fill = 0x7F08021A;
    public static final int ic_calendar = 0x7F08021E;
    public static final int ic_calendar_fill = 0x7F08021F;
    public static final int ic_call_answer = 0x7F080221;
    public static final int ic_call_answer_low = 0x7F080222;
    public static final int ic_call_answer_video = 0x7F080223;
    public static final int ic_call_answer_video_low = 0x7F080224;
    public static final int ic_call_decline = 0x7F080225;
    public static final int ic_call_decline_low = 0x7F080226;
    public static final int ic_car_with_star = 0x7F080231;
    public static final int ic_caution_fill = 0x7F080234;
    public static final int ic_cellphone = 0x7F080235;
    public static final int ic_chat_retry = 0x7F08023B;
    public static final int ic_chat_send = 0x7F08023C;
    public static final int ic_chat_unsent = 0x7F08023D;
    public static final int ic_check_white = 0x7F080241;
    public static final int ic_checked_circle = 0x7F080242;
    public static final int ic_checkmark_fill = 0x7F080243;
    public static final int ic_chevron_end = 0x7F080246;
    public static final int ic_chevron_left = 0x7F080248;
    public static final int ic_chevron_start = 0x7F08024C;
    public static final int ic_chevron_up_fill = 0x7F08024F;
    public static final int ic_circle_white = 0x7F080251;
    public static final int ic_clock_black_24dp = 0x7F080253;
    public static final int ic_close = 0x7F080254;
    public static final int ic_close_tooltip = 0x7F080257;
    public static final int ic_control_checkbox_off_active = 0x7F08025C;
    public static final int ic_control_checkbox_on_active = 0x7F08025D;
    public static final int ic_credit_card_overlay = 0x7F08025F;
    public static final int ic_credit_primary = 0x7F080260;
    public static final int ic_cross = 0x7F080261;
    public static final int ic_current_location_new = 0x7F080264;
    public static final int ic_deactivate = 0x7F080265;
    public static final int ic_delete = 0x7F080267;
    public static final int ic_delete_filled = 0x7F080268;
    public static final int ic_destination_gray = 0x7F08026A;
    public static final int ic_destination_light = 0x7F08026B;
    public static final int ic_destination_marker = 0x7F08026C;
    public static final int ic_destination_point = 0x7F080270;
    public static final int ic_destination_vector = 0x7F080274;
    public static final int ic_disabled = 0x7F08027C;
    public static final int ic_discount = 0x7F08027D;
    public static final int ic_driver = 0x7F080287;
    public static final int ic_edit_dot = 0x7F08028C;
    public static final int ic_edit_number = 0x7F08028E;
    public static final int ic_edit_pen = 0x7F08028F;
    public static final int ic_edit_primary = 0x7F080290;
    public static final int ic_edit_primary_filled = 0x7F080291;
    public static final int ic_envelope_open = 0x7F080296;
    public static final int ic_error_custom = 0x7F080297;
    public static final int ic_error_tonal = 0x7F080298;
    public static final int ic_expand = 0x7F080299;
    public static final int ic_flag_grey = 0x7F0802B0;
    public static final int ic_forward = 0x7F0802B4;
    public static final int ic_forward_original = 0x7F0802B5;
    public static final int ic_general_fav = 0x7F0802BC;
    public static final int ic_general_fav_blue_border = 0x7F0802BD;
    public static final int ic_general_fav_gray_border = 0x7F0802BE;
    public static final int ic_grabber = 0x7F0802C7;
    public static final int ic_guide = 0x7F0802C9;
    public static final int ic_guide_fill = 0x7F0802CA;
    public static final int ic_handle_bottom_sheet = 0x7F0802CE;
    public static final int ic_home_fav = 0x7F08032F;
    public static final int ic_home_fav_blue_border = 0x7F080330;
    public static final int ic_home_fav_gray_border = 0x7F080332;
    public static final int ic_home_rounded = 0x7F080337;
    public static final int ic_home_secondry = 0x7F080338;
    public static final int ic_info = 0x7F08033C;
    public static final int ic_info_circle_new = 0x7F08033D;
    public static final int ic_info_fill = 0x7F08033E;
    public static final int ic_info_outline = 0x7F08033F;
    public static final int ic_info_transparent = 0x7F080340;
    public static final int ic_info_white = 0x7F080342;
    public static final int ic_keyboard_black_24dp = 0x7F080348;
    public static final int ic_left_gray = 0x7F080351;
    public static final int ic_light = 0x7F080354;
    public static final int ic_loading = 0x7F08035A;
    public static final int ic_location_transparent = 0x7F08035B;
    public static final int ic_lock_fill = 0x7F08035D;
    public static final int ic_loyalty_lock = 0x7F080363;
    public static final int ic_loyalty_star_white = 0x7F080365;
    public static final int ic_loyalty_store_white = 0x7F080366;
    public static final int ic_m3_chip_check = 0x7F080368;
    public static final int ic_m3_chip_checked_circle = 0x7F080369;
    public static final int ic_m3_chip_close = 0x7F08036A;
    public static final int ic_map_origin_circle = 0x7F08036E;
    public static final int ic_map_suggestion_favorite = 0x7F08036F;
    public static final int ic_map_suggestion_favorite_transparent = 0x7F080370;
    public static final int ic_map_suggestion_home = 0x7F080371;
    public static final int ic_map_suggestion_home_transparent = 0x7F080372;
    public static final int ic_map_suggestion_public = 0x7F080373;
    public static final int ic_map_suggestion_public_transparent = 0x7F080374;
    public static final int ic_map_suggestion_recent = 0x7F080375;
    public static final int ic_map_suggestion_recent_transparent = 0x7F080376;
    public static final int ic_map_suggestion_work = 0x7F080377;
    public static final int ic_map_suggestion_work_transparent = 0x7F080378;
    public static final int ic_menu = 0x7F08037C;
    public static final int ic_minus_grey = 0x7F0803A1;
    public static final int ic_minus_primary = 0x7F0803A3;
    public static final int ic_minus_simple = 0x7F0803A4;
    /**
     * This name follows ic_minus_simple although "mid" sorts before "min", yet the value still
     * rises from 0x7F0803A4 to 0x7F0803A5. The fields are therefore ordered by value, not by name.
     * A search that assumes alphabetical order over the fields as declared would go wrong at this
     * point.
     */
    public static final int ic_midera = 0x7F0803A5;
    public static final int ic_midera_notification = 0x7F0803A6;
    public static final int ic_mtrl_checked_circle = 0x7F0803A7;
    public static final int ic_mtrl_chip_checked_black = 0x7F0803A8;
    public static final int ic_mtrl_chip_checked_circle = 0x7F0803A9;
    public static final int ic_mtrl_chip_close_circle = 0x7F0803AA;
    public static final int ic_multi_service = 0x7F0803AB;
    public static final int ic_notification = 0x7F0803B0;
    public static final int ic_notification_reply = 0x7F0803B4;
    public static final int ic_notification_title_divider = 0x7F0803B5;
    public static final int ic_options = 0x7F0803C6;
    public static final int ic_options_disabled = 0x7F0803C7;
    public static final int ic_origin = 0x7F0803CA;
    public static final int ic_origin_gray = 0x7F0803CB;
    public static final int ic_origin_light = 0x7F0803CC;
    public static final int ic_origin_marker = 0x7F0803CD;
    public static final int ic_origin_point = 0x7F0803D1;
    public static final int ic_origin_suggestion_mine_tooltip = 0x7F0803D8;
    public static final int ic_origin_vector = 0x7F0803DC;
    public static final int ic_passenger = 0x7F0803E3;
    public static final int ic_person_picture_preview = 0x7F0803E6;
    public static final int ic_phone_call = 0x7F0803E9;
    public static final int ic_pin_bottom = 0x7F0803EF;
    public static final int ic_pin_top = 0x7F0803F9;
    public static final int ic_plus = 0x7F0803FA;
    public static final int ic_plus_active = 0x7F0803FB;
    public static final int ic_plus_bold = 0x7F0803FC;
    public static final int ic_plus_gray = 0x7F0803FD;
    public static final int ic_plus_rounded = 0x7F080401;
    public static final int ic_plus_simple = 0x7F080402;
    public static final int ic_prebook_calendar = 0x7F080404;
    public static final int ic_prebook_timer = 0x7F080405;
    public static final int ic_price_lock_shield = 0x7F080407;
    public static final int ic_profile = 0x7F080408;
    public static final int ic_recent = 0x7F08040C;
    public static final int ic_rectangle_with_white_hole = 0x7F080412;
    public static final int ic_referral_gift = 0x7F080416;
    public static final int ic_search = 0x7F080436;
    public static final int ic_seen = 0x7F08043D;
    public static final int ic_send = 0x7F08043F;
    public static final int ic_senior_mode_person = 0x7F080440;
    public static final int ic_senior_mode_readable = 0x7F080441;
    public static final int ic_senior_mode_switch_back = 0x7F080442;
    public static final int ic_settings_fill = 0x7F080446;
    public static final int ic_shape_tutorial = 0x7F080448;
    public static final int ic_shopping_cart = 0x7F080452;
    public static final int ic_star_grey = 0x7F080458;
    public static final int ic_star_rounded = 0x7F08045E;
    public static final int ic_stars = 0x7F080461;
    public static final int ic_successful_tonal = 0x7F080463;
    public static final int ic_surge_black = 0x7F080467;
    public static final int ic_sync_black = 0x7F08046C;
    public static final int ic_terms_conditions = 0x7F080473;
    public static final int ic_thumb_down = 0x7F080475;
    public static final int ic_thumb_up = 0x7F080476;
    public static final int ic_tick_bold = 0x7F080479;
    public static final int ic_tick_switch = 0x7F08047A;
    public static final int ic_time = 0x7F08047C;
    public static final int ic_timer = 0x7F08047E;
    public static final int ic_triangle = 0x7F080485;
    public static final int ic_triangle_white = 0x7F080486;
    public static final int ic_un_checked_circle = 0x7F08048A;
    public static final int ic_vsearch = 0x7F080495;
    public static final int ic_warn = 0x7F08049B;
    public static final int ic_warn_fill = 0x7F08049C;
    public static final int ic_warn_preview = 0x7F08049D;
    public static final int ic_wifi_off = 0x7F0804A0;
    public static final int ic_work_fav = 0x7F0804A3;
    public static final int ic_work_fav_blue_border = 0x7F0804A4;
    public static final int ic_work_fav_gray_border = 0x7F0804A6;
    public static final int ic_work_rounded = 0x7F0804AA;
    public static final int img_credit_activate_direct_debit = 0x7F0804B7;
    public static final int img_price_lock_onboarding = 0x7F0804BA;
    public static final int img_senior_mode_confirmation = 0x7F0804C0;
    public static final int in_ride_status_message_background = 0x7F0804C3;
    public static final int inverse_button_background = 0x7F0804C6;
    public static final int left = 0x7F0804CA;
    public static final int loadablebutton_background = 0x7F0804D2;
    public static final int loadablebutton_disable = 0x7F0804D3;
    public static final int loadablebutton_enable = 0x7F0804D4;
    public static final int m3_popupmenu_background_overlay = 0x7F0804EF;
    public static final int m3_radiobutton_ripple = 0x7F0804F0;
    public static final int m3_selection_control_ripple = 0x7F0804F1;
    public static final int m3_tabs_background = 0x7F0804F2;
    public static final int m3_tabs_line_indicator = 0x7F0804F3;
    public static final int m3_tabs_rounded_line_indicator = 0x7F0804F4;
    public static final int m3_tabs_transparent_background = 0x7F0804F5;
    public static final int mapbox_attribution_default = 0x7F0804FA;
    public static final int mapbox_attribution_selected = 0x7F0804FB;
    public static final int mapbox_attribution_selector = 0x7F0804FC;
    public static final int mapbox_compass_icon = 0x7F080504;
    /**
     * Between 0x7F080504 on the line above and 0x7F08058A here lies the widest gap in the class:
     * 0x86 (134) apart, with 133 entry values unused. This is a further case where neighbouring
     * names do not have neighbouring numbers.
     */
    public static final int mapbox_info_bg_selector = 0x7F08058A;
    public static final int mapbox_info_icon_default = 0x7F08058B;
    public static final int mapbox_info_icon_selected = 0x7F08058C;
    public static final int mapbox_logo_helmet = 0x7F0805CE;
    public static final int mapbox_logo_icon = 0x7F0805CF;
    public static final int mapbox_mylocation_bg_shape = 0x7F0805D0;
    public static final int mapbox_mylocation_icon_bearing = 0x7F0805D1;
    public static final int mapbox_mylocation_icon_default = 0x7F0805D2;
    public static final int mapbox_popup_window_transparent = 0x7F0805D6;
    public static final int mapbox_rounded_corner = 0x7F0805DA;
    public static final int mapbox_user_bearing_icon = 0x7F0805DB;
    public static final int mapbox_user_icon = 0x7F0805DC;
    public static final int mapbox_user_icon_shadow = 0x7F0805DD;
    public static final int mapbox_user_icon_stale = 0x7F0805DE;
    public static final int mapbox_user_puck_icon = 0x7F0805DF;
    public static final int mapbox_user_stroke_icon = 0x7F0805E0;
    public static final int material_cursor_drawable = 0x7F0805E3;
    public static final int material_ic_calendar_black_24dp = 0x7F0805E4;
    public static final int material_ic_clear_black_24dp = 0x7F0805E5;
    public static final int material_ic_edit_black_24dp = 0x7F0805E6;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7F0805E7;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7F0805E8;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7F0805E9;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7F0805EA;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7F0805EB;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7F0805EC;
    public static final int more_horizontal = 0x7F0805FC;
    public static final int moto = 0x7F0805FD;
    public static final int mtrl_dialog_background = 0x7F08060A;
    public static final int mtrl_dropdown_arrow = 0x7F08060B;
    public static final int mtrl_ic_arrow_drop_down = 0x7F08060C;
    public static final int mtrl_ic_arrow_drop_up = 0x7F08060D;
    public static final int mtrl_ic_cancel = 0x7F08060E;
    public static final int mtrl_ic_error = 0x7F080612;
    public static final int mtrl_navigation_bar_item_background = 0x7F080614;
    public static final int mtrl_popupmenu_background = 0x7F080615;
    public static final int mtrl_popupmenu_background_overlay = 0x7F080616;
    public static final int mtrl_tabs_default_indicator = 0x7F080623;
    public static final int mylocation_loading_bg = 0x7F080624;
    public static final int navigation_empty_icon = 0x7F080626;
    public static final int negative_button_border = 0x7F080627;
    public static final int notification_action_background = 0x7F08062A;
    public static final int notification_bg = 0x7F08062B;
    public static final int notification_bg_low = 0x7F08062C;
    public static final int notification_bg_low_normal = 0x7F08062D;
    public static final int notification_bg_low_pressed = 0x7F08062E;
    public static final int notification_bg_normal = 0x7F08062F;
    public static final int notification_bg_normal_pressed = 0x7F080630;
    public static final int notification_icon_background = 0x7F080631;
    public static final int notification_oversize_large_icon_bg = 0x7F080633;
    public static final int notification_template_icon_bg = 0x7F080634;
    public static final int notification_template_icon_low_bg = 0x7F080635;
    public static final int notification_tile_bg = 0x7F080636;
    public static final int notify_panel_notification_icon_bg = 0x7F080637;
    public static final int origin_active_my_location = 0x7F08063B;
    public static final int origin_disable_my_location = 0x7F08063C;
    public static final int payment_bnpl_pattern = 0x7F080645;
    public static final int payment_card_noise = 0x7F080646;
    public static final int payment_method_card_bg = 0x7F080647;
    public static final int payment_sample_pattern = 0x7F080648;
    public static final int payment_sollafen_wallet_pattern = 0x7F080649;
    public static final int payment_tara_pattern = 0x7F08064A;
    public static final int person_count_button_background = 0x7F08064C;
    public static final int pin = 0x7F080653;
    public static final int placeholder = 0x7F080655;
    public static final int prebook_card_clock = 0x7F080656;
    public static final int prebook_card_container = 0x7F080657;
    public static final int prebook_history_image = 0x7F080658;
    public static final int prebook_terms_image = 0x7F08065A;
    public static final int primary_button_background = 0x7F08065E;
    public static final int radius_black_background = 0x7F080662;
    public static final int radius_white_background = 0x7F080665;
    public static final int radius_white_background_border = 0x7F080666;
    public static final int referral = 0x7F080669;
    public static final int ride_icon_preview_placeholder = 0x7F080670;
    public static final int ridepreview_nextdestinationshadow = 0x7F080678;
    public static final int right = 0x7F080679;
    public static final int round_bottom_sheet = 0x7F08067A;
    public static final int round_phone_number_edit_text = 0x7F08067B;
    public static final int rounded_gray_border_background = 0x7F080681;
    public static final int secondary_button_background = 0x7F08068C;
    public static final int sentry_edit_text_border = 0x7F08068E;
    public static final int sentry_logo_dark = 0x7F08068F;
    public static final int sentry_oval_button_ripple_background = 0x7F080690;
    public static final int sentry_user_feedback_button_logo_24 = 0x7F080691;
    public static final int share = 0x7F080697;
    public static final int show_up_plate_border = 0x7F08069C;
    public static final int star_selected = 0x7F0806A1;
    public static final int star_unselected = 0x7F0806A2;
    public static final int stepper_tooltip_drop_down = 0x7F0806A4;
    public static final int test_level_drawable = 0x7F0806B4;
    public static final int textview_offmode_border = 0x7F0806B5;
    public static final int textview_onmode_border = 0x7F0806B6;
    public static final int toast_green_rounded_background = 0x7F0806B9;
    public static final int tooltip_bg = 0x7F0806BA;
    public static final int tooltip_frame_dark = 0x7F0806BB;
    public static final int tooltip_frame_light = 0x7F0806BC;
    public static final int top_bar_shadow = 0x7F0806BD;
    public static final int tutorial_triangle = 0x7F0806C2;
    public static final int ui_smart_button_loading_bg = 0x7F0806C3;
    public static final int white_close = 0x7F0806CB;
    public static final int white_radius = 0x7F0806CC;
    /**
     * This is the highest value in the class: 0x7F080000 plus 0x06CF (1743), or 2131232463. All
     * values fall between 2131230801 and this one. The top bit is clear throughout, so every
     * constant is a positive Java int and signed comparisons agree with hex order. None equals 0,
     * the Resources.ID_NULL value that Android uses to mean no resource.
     */
    public static final int white_two_corner_5dp = 0x7F0806CF;

    /**
     * With no other constructor declared, code outside the class cannot create an instance. Every
     * member is static, so an instance would carry nothing anyway.
     */
    private R$drawable() {
    }
}
