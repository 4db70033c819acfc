/*
 * Pairs each drawable name with the packed int that Android's resource APIs take, so code names a
 * drawable instead of writing a raw number. There is no behaviour, no shared state and no required
 * order of calls. Callers copy a field's value into their own compiled code and hand it to a
 * lookup such as Resources.getDrawable, which resolves it against the packaged resource table.
 */
package ir.sollafen.editridereview;

/**
 * Holds the int IDs used to look up drawable resources at runtime, for example through
 * Context.getDrawable or ImageView.setImageResource. Each ID follows the Android 0xPPTTEEEE
 * layout: the top byte is the package, the next byte is the resource type, and the low 16 bits are
 * the entry index. Every field here starts with 0x7f08, so all of them share one package and one
 * resource type. 0x7f is the package ID given to the app's own resources rather than the
 * framework's.
 */
public final class R$drawable {
  /**
   * Worked example: 0x7f080051 splits into package 0x7f, type 0x08 and entry 0x0051. Each field is
   * a static final int with a constant initializer, so Java copies the number into every class
   * compiled against it. A changed value only reaches those classes once they are recompiled.
   * Being compile-time constants, these fields can also serve as case labels in a switch.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080051;

  /**
   * For a log or stack trace that prints the ID in decimal: 0x7f000000 (2130706432) plus 0x080000
   * (524288) plus 0x52 (82) gives 2131230802.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080052;

  public static final int abc_btn_borderless_material = 0x7f080053;

  public static final int abc_btn_check_material = 0x7f080054;

  public static final int abc_btn_check_material_anim = 0x7f080055;

  /**
   * The trailing digits of this name and the next one do not set the ID. The suffixes _000 and
   * _015 differ by 15, yet the IDs 0x56 and 0x57 differ by 1.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080056;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080057;

  public static final int abc_btn_colored_material = 0x7f080058;

  public static final int abc_btn_default_mtrl_shape = 0x7f080059;

  public static final int abc_btn_radio_material = 0x7f08005a;

  public static final int abc_btn_radio_material_anim = 0x7f08005b;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08005c;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08005d;

  /**
   * Here too the suffixes _00001 and _00012 are only part of the name, while the IDs are the
   * consecutive entries 0x5e and 0x5f.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08005e;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08005f;

  /**
   * Reading a field such as this one does not initialize R$drawable. Java treats a static final
   * int with a constant initializer as a constant variable, and a reference to it does not trigger
   * class initialization.
   */
  public static final int abc_cab_background_internal_bg = 0x7f080060;

  public static final int abc_cab_background_top_material = 0x7f080061;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080062;

  public static final int abc_control_background_material = 0x7f080063;

  public static final int abc_dialog_material_background = 0x7f080064;

  public static final int abc_edit_text_material = 0x7f080065;

  public static final int abc_ic_ab_back_material = 0x7f080066;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080067;

  public static final int abc_ic_clear_material = 0x7f080068;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080069;

  public static final int abc_ic_go_search_api_material = 0x7f08006a;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08006b;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08006c;

  /**
   * Masking recovers the parts: 0x7f08006d >>> 24 is 0x7f, (0x7f08006d >>> 16) & 0xff is 0x08, and
   * 0x7f08006d & 0xffff is 0x6d, which is 109.
   */
  public static final int abc_ic_menu_overflow_material = 0x7f08006d;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08006e;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08006f;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080070;

  public static final int abc_ic_search_api_material = 0x7f080071;

  public static final int abc_ic_voice_search_api_material = 0x7f080072;

  public static final int abc_item_background_holo_dark = 0x7f080073;

  public static final int abc_item_background_holo_light = 0x7f080074;

  public static final int abc_list_divider_material = 0x7f080075;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080076;

  public static final int abc_list_focused_holo = 0x7f080077;

  public static final int abc_list_longpressed_holo = 0x7f080078;

  public static final int abc_list_pressed_holo_dark = 0x7f080079;

  public static final int abc_list_pressed_holo_light = 0x7f08007a;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f08007b;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f08007c;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f08007d;

  public static final int abc_list_selector_disabled_holo_light = 0x7f08007e;

  public static final int abc_list_selector_holo_dark = 0x7f08007f;

  /**
   * Entry 0x80 (128) only sets the top bit of the entry's low byte. The entry field is the full
   * low 16 bits, so the package and type bytes above it are unaffected.
   */
  public static final int abc_list_selector_holo_light = 0x7f080080;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080081;

  public static final int abc_popup_background_mtrl_mult = 0x7f080082;

  public static final int abc_ratingbar_indicator_material = 0x7f080083;

  public static final int abc_ratingbar_material = 0x7f080084;

  public static final int abc_ratingbar_small_material = 0x7f080085;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080086;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080087;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080088;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080089;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f08008a;

  public static final int abc_seekbar_thumb_material = 0x7f08008b;

  public static final int abc_seekbar_tick_mark_material = 0x7f08008c;

  public static final int abc_seekbar_track_material = 0x7f08008d;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f08008e;

  public static final int abc_spinner_textfield_background_material = 0x7f08008f;

  public static final int abc_star_black_48dp = 0x7f080090;

  public static final int abc_star_half_black_48dp = 0x7f080091;

  public static final int abc_switch_thumb_material = 0x7f080092;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080093;

  public static final int abc_tab_indicator_material = 0x7f080094;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080095;

  public static final int abc_text_cursor_material = 0x7f080096;

  public static final int abc_text_select_handle_left_mtrl = 0x7f080097;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f080098;

  public static final int abc_text_select_handle_right_mtrl = 0x7f080099;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f08009a;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f08009b;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08009c;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08009d;

  public static final int abc_textfield_search_material = 0x7f08009e;

  public static final int abc_vector_test = 0x7f08009f;

  /**
   * Entry indices skip values, as in the jump from 0x9f above to 0xa3 here. An ID can't be worked
   * out by adding an offset to a neighbouring constant; always refer to it by its field name.
   */
  public static final int artwork_car_default = 0x7f0800a3;

  /**
   * Index 0xa5 lies between this entry and the next one (0xa6) and is held by no field here. A
   * value of 0x7f0800a5 seen at runtime matches no name in this class.
   */
  public static final int artwork_car_light = 0x7f0800a4;

  public static final int artwork_emergency_safety = 0x7f0800a6;

  public static final int artwork_showup_banner_big = 0x7f0800a9;

  public static final int artwork_showup_banner_small = 0x7f0800aa;

  public static final int avd_hide_password = 0x7f0800ab;

  public static final int avd_show_password = 0x7f0800ac;

  public static final int aw_bnpl_clock = 0x7f0800ad;

  /**
   * The gap here is one index: 0xae, between 0xad above and 0xaf here, belongs to no field in this
   * class.
   */
  public static final int aw_credit_card_deadline = 0x7f0800af;

  public static final int aw_credit_card_double_card = 0x7f0800b0;

  public static final int aw_credit_card_penalty = 0x7f0800b2;

  public static final int aw_debit_wallet = 0x7f0800b4;

  public static final int aw_receipt_penalty = 0x7f0800b6;

  public static final int b2b_popup_image = 0x7f0800b9;

  public static final int back_icon = 0x7f0800bb;

  /**
   * This ID is 0xc1, and the one above it is 0xbb, so the five indices 0xbc to 0xc0 have no field
   * in this class.
   */
  public static final int background_border_radius_white = 0x7f0800c1;

  public static final int background_bottomsheet = 0x7f0800c2;

  public static final int background_confirmtrip_button = 0x7f0800c7;

  public static final int background_input_send = 0x7f0800cb;

  public static final int background_line_price = 0x7f0800cc;

  public static final int background_loyalty_purchase_radius_available = 0x7f0800cd;

  public static final int background_percentage = 0x7f0800d2;

  public static final int background_radius_gray = 0x7f0800d6;

  public static final int background_radius_mellowhite = 0x7f0800d7;

  public static final int background_ratetrip_title = 0x7f0800d9;

  public static final int background_rect_default_border = 0x7f0800dc;

  public static final int background_retry = 0x7f0800de;

  /**
   * 0xf1 minus 0xde is 0x13, which is 19, so 18 entry indices between this field and the one above
   * have no name here.
   */
  public static final int background_shadow = 0x7f0800f1;

  public static final int background_top_rounded_white = 0x7f0800f5;

  public static final int badge_blue = 0x7f0800fb;

  public static final int balance_insufficient_status_background_shape = 0x7f0800fc;

  /**
   * 0x100 is 256, the first entry in this table above one byte. It still fits in the 16-bit entry
   * field, so the type byte stays 0x08.
   */
  public static final int bg_loyalty_stars = 0x7f080100;

  public static final int bg_search_empty = 0x7f080107;

  /**
   * 0x111 minus 0x107 is 10, so nine indices in between belong to no field here. In decimal this
   * ID is 2131230720 + 273 = 2131230993.
   */
  public static final int bnpl_block = 0x7f080111;

  public static final int bottom_sheet_background_radius = 0x7f080114;

  public static final int bottom_sheet_error = 0x7f080115;

  public static final int bottom_sheet_error_red = 0x7f080116;

  public static final int btn_checkbox_checked_mtrl = 0x7f08011b;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08011c;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f08011d;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08011e;

  public static final int btn_radio_off_mtrl = 0x7f08011f;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080120;

  public static final int btn_radio_on_mtrl = 0x7f080121;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080122;

  public static final int bullet_back = 0x7f080123;

  public static final int cancel_ride_button_with_border = 0x7f080126;

  public static final int car = 0x7f080129;

  public static final int carousel_v1_drop_shadow = 0x7f08012a;

  /**
   * 0x169 minus 0x12a is 0x3f, which is 63, so 62 indices between this field and the one above
   * have no name in this class.
   */
  public static final int circle_background = 0x7f080169;

  public static final int circle_shape_tutorial = 0x7f08016d;

  public static final int circle_tutorial = 0x7f08016f;

  public static final int circle_unread_count = 0x7f080170;

  public static final int circle_unread_count_blue = 0x7f080171;

  /**
   * The indices 0x172 and 0x173 sit between this field (0x174) and the one above (0x171) and match
   * no field here.
   */
  public static final int common_full_open_on_phone = 0x7f080174;

  public static final int common_google_signin_btn_icon_dark = 0x7f080175;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f080176;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f080177;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f080178;

  public static final int common_google_signin_btn_icon_disabled = 0x7f080179;

  public static final int common_google_signin_btn_icon_light = 0x7f08017a;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f08017b;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f08017c;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f08017d;

  public static final int common_google_signin_btn_text_dark = 0x7f08017e;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f08017f;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f080180;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080181;

  public static final int common_google_signin_btn_text_disabled = 0x7f080182;

  public static final int common_google_signin_btn_text_light = 0x7f080183;

  public static final int common_google_signin_btn_text_light_focused = 0x7f080184;

  public static final int common_google_signin_btn_text_light_normal = 0x7f080185;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f080186;

  public static final int crop_image_menu_flip = 0x7f080189;

  public static final int crop_image_menu_rotate_left = 0x7f08018a;

  public static final int crop_image_menu_rotate_right = 0x7f08018b;

  public static final int custom_toast = 0x7f08018c;

  public static final int default_white_round_corner = 0x7f08018e;

  public static final int design_fab_background = 0x7f08018f;

  public static final int design_ic_visibility = 0x7f080190;

  public static final int design_ic_visibility_off = 0x7f080191;

  public static final int design_password_eye = 0x7f080192;

  public static final int design_snackbar_background = 0x7f080193;

  /**
   * 0x19c minus 0x193 is 9, leaving eight indices with no field between this one and the previous.
   */
  public static final int dotted_line = 0x7f08019c;

  public static final int earth = 0x7f08019e;

  public static final int earth_background = 0x7f08019f;

  public static final int earth_level = 0x7f0801a0;

  public static final int earth_select = 0x7f0801a1;

  /**
   * 0x1b2 minus 0x1a1 is 0x11, which is 17, so 16 indices between this field and the one above
   * have no name here.
   */
  public static final int galaxy = 0x7f0801b2;

  public static final int galaxy_background = 0x7f0801b3;

  public static final int galaxy_level = 0x7f0801b4;

  public static final int galaxy_select = 0x7f0801b5;

  public static final int googleg_disabled_color_18 = 0x7f0801b9;

  public static final int googleg_standard_color_18 = 0x7f0801ba;

  public static final int gradient_white_transparent = 0x7f0801bc;

  public static final int gradient_white_transparent_top_bottom = 0x7f0801bd;

  /**
   * Fields are declared in name order and their IDs rise strictly with that order, so no two names
   * share an ID. A new name placed mid-list must keep that ordering to stay consistent with the
   * rest of the table.
   */
  public static final int ic_3d_star = 0x7f0801ce;

  /**
   * This is entry 0x1d8 (472), 10 above ic_3d_star's 0x1ce (462), so nine indices between them
   * match no field in this class.
   */
  public static final int ic_ads_placeholder = 0x7f0801d8;

  public static final int ic_alarm_clock = 0x7f0801df;

  public static final int ic_arrow_backward = 0x7f0801e7;

  public static final int ic_arrow_backward_2 = 0x7f0801e8;

  public static final int ic_arrow_backward_small = 0x7f0801e9;

  public static final int ic_arrow_black_24_px = 0x7f0801ea;

  public static final int ic_arrow_down = 0x7f0801ed;

  public static final int ic_arrow_downward_red_24dp = 0x7f0801ee;

  public static final int ic_arrow_forward = 0x7f0801ef;

  public static final int ic_arrow_forward_2 = 0x7f0801f0;

  public static final int ic_arrow_forward_small = 0x7f0801f2;

  public static final int ic_arrow_left = 0x7f0801f4;

  public static final int ic_arrow_left_fat = 0x7f0801f5;

  public static final int ic_arrow_orange = 0x7f0801f8;

  public static final int ic_arrow_right = 0x7f0801fb;

  public static final int ic_arrow_upward_green_24dp = 0x7f0801fe;

  public static final int ic_arrow_upward_trend = 0x7f0801ff;

  /**
   * 0x206 minus 0x1ff is 7, so six indices between ic_arrow_upward_trend and this field have no
   * name here.
   */
  public static final int ic_back = 0x7f080206;

  public static final int ic_back_primary = 0x7f080207;

  public static final int ic_backspace_primary_24dp = 0x7f080209;

  public static final int ic_black_map_suggestion_favorite = 0x7f08020f;

  public static final int ic_black_map_suggestion_home = 0x7f080210;

  public static final int ic_black_map_suggestion_public = 0x7f080211;

  public static final int ic_black_map_suggestion_recent = 0x7f080212;

  public static final int ic_black_map_suggestion_work = 0x7f080213;

  public static final int ic_box_fill = 0x7f08021a;

  public static final int ic_calendar = 0x7f08021e;

  public static final int ic_calendar_fill = 0x7f08021f;

  public static final int ic_call_answer = 0x7f080221;

  public static final int ic_call_answer_low = 0x7f080222;

  public static final int ic_call_answer_video = 0x7f080223;

  public static final int ic_call_answer_video_low = 0x7f080224;

  public static final int ic_call_decline = 0x7f080225;

  public static final int ic_call_decline_low = 0x7f080226;

  /**
   * 0x231 minus 0x226 is 0xb, which is 11, so ten indices between this field and the one above
   * have no field in this class.
   */
  public static final int ic_car_with_star = 0x7f080231;

  public static final int ic_caution_fill = 0x7f080234;

  public static final int ic_chat_retry = 0x7f08023b;

  public static final int ic_chat_send = 0x7f08023c;

  public static final int ic_chat_unsent = 0x7f08023d;

  public static final int ic_check_white = 0x7f080241;

  public static final int ic_checked_circle = 0x7f080242;

  public static final int ic_checkmark_fill = 0x7f080243;

  public static final int ic_chevron_end = 0x7f080246;

  public static final int ic_chevron_left = 0x7f080248;

  public static final int ic_chevron_start = 0x7f08024c;

  public static final int ic_chevron_up_fill = 0x7f08024f;

  public static final int ic_choose_on_map = 0x7f080250;

  public static final int ic_circle_white = 0x7f080251;

  public static final int ic_clock_black_24dp = 0x7f080253;

  /**
   * The decimal value is 2131230720 + 0x254 (596) = 2131231316, and 0x7f080254 & 0xffff gives back
   * the entry 596.
   */
  public static final int ic_close = 0x7f080254;

  public static final int ic_close_tooltip = 0x7f080257;

  public static final int ic_control_checkbox_off_active = 0x7f08025c;

  public static final int ic_control_checkbox_on_active = 0x7f08025d;

  public static final int ic_credit_card_overlay = 0x7f08025f;

  public static final int ic_credit_primary = 0x7f080260;

  public static final int ic_cross = 0x7f080261;

  public static final int ic_current_location = 0x7f080263;

  public static final int ic_current_location_new = 0x7f080264;

  public static final int ic_deactivate = 0x7f080265;

  public static final int ic_delete = 0x7f080267;

  public static final int ic_delete_filled = 0x7f080268;

  public static final int ic_destination_gray = 0x7f08026a;

  public static final int ic_destination_light = 0x7f08026b;

  public static final int ic_destination_marker = 0x7f08026c;

  public static final int ic_destination_point = 0x7f080270;

  public static final int ic_destination_selector = 0x7f080273;

  public static final int ic_destination_vector = 0x7f080274;

  public static final int ic_disabled = 0x7f08027c;

  public static final int ic_discount = 0x7f08027d;

  /**
   * 0x287 minus 0x27d is 10, so nine indices between this field and the one above have no name
   * here.
   */
  public static final int ic_driver = 0x7f080287;

  public static final int ic_edit_dot = 0x7f08028c;

  public static final int ic_edit_pen = 0x7f08028f;

  public static final int ic_edit_primary = 0x7f080290;

  public static final int ic_edit_primary_filled = 0x7f080291;

  public static final int ic_envelope_open = 0x7f080296;

  public static final int ic_error_custom = 0x7f080297;

  public static final int ic_error_tonal = 0x7f080298;

  public static final int ic_expand = 0x7f080299;

  public static final int ic_fav = 0x7f08029c;

  public static final int ic_fav_border = 0x7f08029d;

  /**
   * 0x2b0 minus 0x29d is 0x13, which is 19, so 18 indices before this field have no name in this
   * class.
   */
  public static final int ic_flag_grey = 0x7f0802b0;

  public static final int ic_forward = 0x7f0802b4;

  public static final int ic_forward_original = 0x7f0802b5;

  public static final int ic_general_fav = 0x7f0802bc;

  public static final int ic_general_fav_blue_border = 0x7f0802bd;

  public static final int ic_general_fav_gray_border = 0x7f0802be;

  public static final int ic_gps_off = 0x7f0802c5;

  public static final int ic_grabber = 0x7f0802c7;

  public static final int ic_guide = 0x7f0802c9;

  public static final int ic_guide_fill = 0x7f0802ca;

  public static final int ic_handle_bottom_sheet = 0x7f0802ce;

  /**
   * This is the widest gap in the ic_ range: 0x32f minus 0x2ce is 0x61, which is 97, so 96 indices
   * between this field and ic_handle_bottom_sheet match no field here.
   */
  public static final int ic_home_fav = 0x7f08032f;

  public static final int ic_home_fav_blue_border = 0x7f080330;

  /**
   * 0x331, between the blue-border entry 0x330 and this one at 0x332, is held by no field in this
   * class.
   */
  public static final int ic_home_fav_gray_border = 0x7f080332;

  public static final int ic_home_rounded = 0x7f080337;

  public static final int ic_home_secondry = 0x7f080338;

  public static final int ic_info = 0x7f08033c;

  public static final int ic_info_circle_new = 0x7f08033d;

  public static final int ic_info_fill = 0x7f08033e;

  public static final int ic_info_outline = 0x7f08033f;

  public static final int ic_info_transparent = 0x7f080340;

  public static final int ic_info_white = 0x7f080342;

  public static final int ic_keyboard_black_24dp = 0x7f080348;

  public static final int ic_left_gray = 0x7f080351;

  public static final int ic_light = 0x7f080354;

  public static final int ic_loading = 0x7f08035a;

  public static final int ic_location_transparent = 0x7f08035b;

  public static final int ic_lock_fill = 0x7f08035d;

  public static final int ic_loyalty_border = 0x7f080362;

  public static final int ic_loyalty_lock = 0x7f080363;

  public static final int ic_loyalty_star_disable = 0x7f080364;

  public static final int ic_loyalty_star_white = 0x7f080365;

  public static final int ic_loyalty_store_white = 0x7f080366;

  public static final int ic_m3_chip_check = 0x7f080368;

  public static final int ic_m3_chip_checked_circle = 0x7f080369;

  public static final int ic_m3_chip_close = 0x7f08036a;

  public static final int ic_map_origin_circle = 0x7f08036e;

  public static final int ic_map_suggestion_favorite = 0x7f08036f;

  public static final int ic_map_suggestion_favorite_transparent = 0x7f080370;

  public static final int ic_map_suggestion_home = 0x7f080371;

  public static final int ic_map_suggestion_home_transparent = 0x7f080372;

  public static final int ic_map_suggestion_public = 0x7f080373;

  public static final int ic_map_suggestion_public_transparent = 0x7f080374;

  public static final int ic_map_suggestion_recent = 0x7f080375;

  public static final int ic_map_suggestion_recent_transparent = 0x7f080376;

  public static final int ic_map_suggestion_work = 0x7f080377;

  public static final int ic_map_suggestion_work_transparent = 0x7f080378;

  public static final int ic_menu = 0x7f08037c;

  /**
   * 0x3a1 minus 0x37c is 0x25, which is 37, so 36 indices between ic_menu and this field have no
   * name here.
   */
  public static final int ic_minus_grey = 0x7f0803a1;

  public static final int ic_minus_primary = 0x7f0803a3;

  public static final int ic_minus_simple = 0x7f0803a4;

  public static final int ic_midera = 0x7f0803a5;

  public static final int ic_midera_notification = 0x7f0803a6;

  public static final int ic_mtrl_checked_circle = 0x7f0803a7;

  public static final int ic_mtrl_chip_checked_black = 0x7f0803a8;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0803a9;

  public static final int ic_mtrl_chip_close_circle = 0x7f0803aa;

  public static final int ic_multi_service = 0x7f0803ab;

  public static final int ic_no_location = 0x7f0803af;

  public static final int ic_notification = 0x7f0803b0;

  public static final int ic_notification_reply = 0x7f0803b4;

  public static final int ic_notification_title_divider = 0x7f0803b5;

  /**
   * 0x3c6 minus 0x3b5 is 0x11, which is 17, so 16 indices before this field have no field in this
   * class.
   */
  public static final int ic_options = 0x7f0803c6;

  public static final int ic_options_disabled = 0x7f0803c7;

  public static final int ic_origin = 0x7f0803ca;

  public static final int ic_origin_gray = 0x7f0803cb;

  public static final int ic_origin_light = 0x7f0803cc;

  public static final int ic_origin_marker = 0x7f0803cd;

  public static final int ic_origin_point = 0x7f0803d1;

  public static final int ic_origin_selector = 0x7f0803d5;

  public static final int ic_origin_suggestion_mine_tooltip = 0x7f0803d8;

  public static final int ic_origin_vector = 0x7f0803dc;

  public static final int ic_passenger = 0x7f0803e3;

  public static final int ic_person_picture_preview = 0x7f0803e6;

  public static final int ic_pin_bottom = 0x7f0803ef;

  public static final int ic_pin_top = 0x7f0803f9;

  public static final int ic_plus = 0x7f0803fa;

  public static final int ic_plus_active = 0x7f0803fb;

  public static final int ic_plus_bold = 0x7f0803fc;

  public static final int ic_plus_gray = 0x7f0803fd;

  public static final int ic_plus_rounded = 0x7f080401;

  public static final int ic_plus_simple = 0x7f080402;

  public static final int ic_prebook_calendar = 0x7f080404;

  public static final int ic_prebook_timer = 0x7f080405;

  public static final int ic_price_lock_shield = 0x7f080407;

  public static final int ic_profile = 0x7f080408;

  public static final int ic_recent = 0x7f08040c;

  public static final int ic_rectangle_with_white_hole = 0x7f080412;

  public static final int ic_referral_gift = 0x7f080416;

  /**
   * 0x436 minus 0x416 is 0x20, which is 32, so 31 indices between ic_referral_gift and this field
   * have no name here.
   */
  public static final int ic_search = 0x7f080436;

  public static final int ic_search_no_result = 0x7f08043a;

  public static final int ic_search_widget = 0x7f08043c;

  public static final int ic_seen = 0x7f08043d;

  public static final int ic_send = 0x7f08043f;

  public static final int ic_senior_mode_person = 0x7f080440;

  public static final int ic_senior_mode_readable = 0x7f080441;

  public static final int ic_senior_mode_switch_back = 0x7f080442;

  public static final int ic_settings_fill = 0x7f080446;

  public static final int ic_shape_tutorial = 0x7f080448;

  public static final int ic_shopping_cart = 0x7f080452;

  public static final int ic_star_grey = 0x7f080458;

  public static final int ic_star_rounded = 0x7f08045e;

  public static final int ic_stars = 0x7f080461;

  public static final int ic_successful_tonal = 0x7f080463;

  public static final int ic_surge_black = 0x7f080467;

  public static final int ic_terms_conditions = 0x7f080473;

  public static final int ic_thumb_down = 0x7f080475;

  public static final int ic_thumb_up = 0x7f080476;

  public static final int ic_tick_bold = 0x7f080479;

  public static final int ic_tick_switch = 0x7f08047a;

  public static final int ic_time = 0x7f08047c;

  public static final int ic_timer = 0x7f08047e;

  public static final int ic_triangle = 0x7f080485;

  public static final int ic_triangle_white = 0x7f080486;

  public static final int ic_un_checked_circle = 0x7f08048a;

  public static final int ic_vsearch = 0x7f080495;

  public static final int ic_warn = 0x7f08049b;

  public static final int ic_warn_fill = 0x7f08049c;

  public static final int ic_warn_preview = 0x7f08049d;

  public static final int ic_wifi_off = 0x7f0804a0;

  public static final int ic_work_fav = 0x7f0804a3;

  public static final int ic_work_fav_blue_border = 0x7f0804a4;

  public static final int ic_work_fav_gray_border = 0x7f0804a6;

  public static final int ic_work_rounded = 0x7f0804aa;

  /**
   * 0x4b7 minus 0x4aa is 13, so twelve indices between ic_work_rounded and this field match no
   * field here.
   */
  public static final int img_credit_activate_direct_debit = 0x7f0804b7;

  /**
   * Every literal here keeps its top byte at 0x7f, below 0x80, so the sign bit of the int is clear
   * and each ID is a positive Java int. A hex literal with a top byte of 0x80 or more would be
   * negative.
   */
  public static final int img_price_lock_onboarding = 0x7f0804ba;

  public static final int img_senior_mode_confirmation = 0x7f0804c0;

  public static final int in_ride_status_message_background = 0x7f0804c3;

  public static final int inverse_button_background = 0x7f0804c6;

  /**
   * Short names such as left, right, car and pin only need to be unique inside this class, because
   * each is always qualified as R$drawable.left and so on.
   */
  public static final int left = 0x7f0804ca;

  public static final int loadablebutton_background = 0x7f0804d2;

  public static final int loadablebutton_disable = 0x7f0804d3;

  public static final int loadablebutton_enable = 0x7f0804d4;

  public static final int loyalty_card_background = 0x7f0804d8;

  public static final int loyalty_collapsible_state_background = 0x7f0804d9;

  public static final int loyalty_home_complete_progressbar_background = 0x7f0804da;

  public static final int loyalty_home_expandable_background = 0x7f0804db;

  public static final int loyalty_home_help_background = 0x7f0804dc;

  public static final int loyalty_home_inprogress_progressbar_background = 0x7f0804dd;

  public static final int loyalty_home_toolbar_background = 0x7f0804de;

  public static final int loyalty_intro = 0x7f0804df;

  public static final int loyalty_purchase_history_score_background = 0x7f0804e0;

  public static final int loyalty_purchased_code_background = 0x7f0804e1;

  public static final int loyalty_score_dark_background = 0x7f0804e2;

  public static final int loyalty_star_available_background = 0x7f0804e3;

  public static final int loyalty_star_background_gray = 0x7f0804e4;

  public static final int loyalty_star_background_green = 0x7f0804e5;

  public static final int loyalty_star_background_light = 0x7f0804e6;

  public static final int loyalty_star_unavailable_background = 0x7f0804e7;

  public static final int loyalty_store_divider = 0x7f0804e8;

  public static final int loyalty_store_item_background = 0x7f0804e9;

  public static final int loyalty_store_special_item_background = 0x7f0804ea;

  public static final int m3_popupmenu_background_overlay = 0x7f0804ef;

  public static final int m3_radiobutton_ripple = 0x7f0804f0;

  public static final int m3_selection_control_ripple = 0x7f0804f1;

  public static final int m3_tabs_background = 0x7f0804f2;

  public static final int m3_tabs_line_indicator = 0x7f0804f3;

  public static final int m3_tabs_rounded_line_indicator = 0x7f0804f4;

  public static final int m3_tabs_transparent_background = 0x7f0804f5;

  public static final int mapbox_attribution_default = 0x7f0804fa;

  public static final int mapbox_attribution_selected = 0x7f0804fb;

  public static final int mapbox_attribution_selector = 0x7f0804fc;

  /**
   * 0x504 minus 0x4fc is 8, so seven indices between the attribution selector and this field have
   * no name here.
   */
  public static final int mapbox_compass_icon = 0x7f080504;

  /**
   * The largest gap in this class: 0x58a minus 0x504 is 0x86, which is 134, so 133 indices between
   * this field and the compass entry match no field here.
   */
  public static final int mapbox_info_bg_selector = 0x7f08058a;

  public static final int mapbox_info_icon_default = 0x7f08058b;

  public static final int mapbox_info_icon_selected = 0x7f08058c;

  /**
   * 0x5ce minus 0x58c is 0x42, which is 66, so 65 indices before this field have no name in this
   * class.
   */
  public static final int mapbox_logo_helmet = 0x7f0805ce;

  public static final int mapbox_logo_icon = 0x7f0805cf;

  public static final int mapbox_mylocation_bg_shape = 0x7f0805d0;

  public static final int mapbox_mylocation_icon_bearing = 0x7f0805d1;

  public static final int mapbox_mylocation_icon_default = 0x7f0805d2;

  public static final int mapbox_popup_window_transparent = 0x7f0805d6;

  public static final int mapbox_rounded_corner = 0x7f0805da;

  public static final int mapbox_user_bearing_icon = 0x7f0805db;

  public static final int mapbox_user_icon = 0x7f0805dc;

  public static final int mapbox_user_icon_shadow = 0x7f0805dd;

  public static final int mapbox_user_icon_stale = 0x7f0805de;

  public static final int mapbox_user_puck_icon = 0x7f0805df;

  public static final int mapbox_user_stroke_icon = 0x7f0805e0;

  public static final int material_cursor_drawable = 0x7f0805e3;

  public static final int material_ic_calendar_black_24dp = 0x7f0805e4;

  public static final int material_ic_clear_black_24dp = 0x7f0805e5;

  public static final int material_ic_edit_black_24dp = 0x7f0805e6;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0805e7;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0805e8;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0805e9;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0805ea;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0805eb;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0805ec;

  /**
   * 0x5f8 minus 0x5ec is 12, so eleven indices between the previous field and this one have no
   * field here.
   */
  public static final int moon = 0x7f0805f8;

  public static final int moon_background = 0x7f0805f9;

  public static final int moon_level = 0x7f0805fa;

  public static final int moon_select = 0x7f0805fb;

  public static final int more_horizontal = 0x7f0805fc;

  public static final int moto = 0x7f0805fd;

  /**
   * 0x60a minus 0x5fd is 13, so twelve indices between moto and this field have no name in this
   * class.
   */
  public static final int mtrl_dialog_background = 0x7f08060a;

  public static final int mtrl_dropdown_arrow = 0x7f08060b;

  public static final int mtrl_ic_arrow_drop_down = 0x7f08060c;

  public static final int mtrl_ic_arrow_drop_up = 0x7f08060d;

  public static final int mtrl_ic_cancel = 0x7f08060e;

  /**
   * 0x612 minus 0x60e is 4, so the three indices 0x60f to 0x611 between mtrl_ic_cancel and this
   * field match no field here.
   */
  public static final int mtrl_ic_error = 0x7f080612;

  public static final int mtrl_navigation_bar_item_background = 0x7f080614;

  public static final int mtrl_popupmenu_background = 0x7f080615;

  public static final int mtrl_popupmenu_background_overlay = 0x7f080616;

  /**
   * 0x623 minus 0x616 is 13, so twelve indices between the popup-menu overlay and this field have
   * no name here.
   */
  public static final int mtrl_tabs_default_indicator = 0x7f080623;

  public static final int mylocation_loading_bg = 0x7f080624;

  public static final int navigation_empty_icon = 0x7f080626;

  public static final int negative_button_border = 0x7f080627;

  public static final int notification_action_background = 0x7f08062a;

  public static final int notification_bg = 0x7f08062b;

  public static final int notification_bg_low = 0x7f08062c;

  public static final int notification_bg_low_normal = 0x7f08062d;

  public static final int notification_bg_low_pressed = 0x7f08062e;

  public static final int notification_bg_normal = 0x7f08062f;

  public static final int notification_bg_normal_pressed = 0x7f080630;

  public static final int notification_icon_background = 0x7f080631;

  public static final int notification_oversize_large_icon_bg = 0x7f080633;

  public static final int notification_template_icon_bg = 0x7f080634;

  public static final int notification_template_icon_low_bg = 0x7f080635;

  public static final int notification_tile_bg = 0x7f080636;

  public static final int notify_panel_notification_icon_bg = 0x7f080637;

  public static final int origin_active_my_location = 0x7f08063b;

  public static final int origin_disable_my_location = 0x7f08063c;

  /**
   * 0x645 minus 0x63c is 9, so eight indices before this field have no field in this class.
   */
  public static final int payment_bnpl_pattern = 0x7f080645;

  public static final int payment_card_noise = 0x7f080646;

  public static final int payment_method_card_bg = 0x7f080647;

  public static final int payment_sample_pattern = 0x7f080648;

  public static final int payment_sollafen_wallet_pattern = 0x7f080649;

  public static final int payment_tara_pattern = 0x7f08064a;

  public static final int person_count_button_background = 0x7f08064c;

  public static final int pin = 0x7f080653;

  public static final int placeholder = 0x7f080655;

  public static final int prebook_card_clock = 0x7f080656;

  public static final int prebook_card_container = 0x7f080657;

  public static final int prebook_history_image = 0x7f080658;

  public static final int prebook_terms_image = 0x7f08065a;

  public static final int primary_button_background = 0x7f08065e;

  public static final int radius_black_background = 0x7f080662;

  public static final int radius_lightgray_background = 0x7f080663;

  public static final int radius_white_background = 0x7f080665;

  public static final int radius_white_background_border = 0x7f080666;

  public static final int referral = 0x7f080669;

  public static final int ride_icon_preview_placeholder = 0x7f080670;

  /**
   * 0x678 minus 0x670 is 8, so seven indices between the previous field and this one match no
   * field here.
   */
  public static final int ridepreview_nextdestinationshadow = 0x7f080678;

  public static final int right = 0x7f080679;

  public static final int round_bottom_sheet = 0x7f08067a;

  public static final int rounded_gray_border_background = 0x7f080681;

  public static final int search_full_screen_focus_text_color_selector = 0x7f08068a;

  public static final int secondary_button_background = 0x7f08068c;

  public static final int sentry_edit_text_border = 0x7f08068e;

  public static final int sentry_logo_dark = 0x7f08068f;

  public static final int sentry_oval_button_ripple_background = 0x7f080690;

  public static final int sentry_user_feedback_button_logo_24 = 0x7f080691;

  /**
   * 0x697 minus 0x691 is 6, so the five indices 0x692 to 0x696 have no name in this class.
   */
  public static final int share = 0x7f080697;

  public static final int show_up_plate_border = 0x7f08069c;

  public static final int star_selected = 0x7f0806a1;

  public static final int star_unselected = 0x7f0806a2;

  public static final int stepper_tooltip_drop_down = 0x7f0806a4;

  public static final int sun = 0x7f0806a9;

  public static final int sun_background = 0x7f0806aa;

  public static final int sun_level = 0x7f0806ab;

  public static final int sun_select = 0x7f0806ac;

  /**
   * 0x6b4 minus 0x6ac is 8, so seven indices between sun_select and this field have no field here.
   */
  public static final int test_level_drawable = 0x7f0806b4;

  public static final int textview_offmode_border = 0x7f0806b5;

  public static final int textview_onmode_border = 0x7f0806b6;

  public static final int toast_green_rounded_background = 0x7f0806b9;

  public static final int tooltip_bg = 0x7f0806ba;

  public static final int tooltip_frame_dark = 0x7f0806bb;

  public static final int tooltip_frame_light = 0x7f0806bc;

  public static final int top_bar_shadow = 0x7f0806bd;

  public static final int turn_on_gps_title = 0x7f0806c0;

  public static final int turnongps_background = 0x7f0806c1;

  public static final int tutorial_triangle = 0x7f0806c2;

  public static final int ui_smart_button_loading_bg = 0x7f0806c3;

  /**
   * 0x6cb minus 0x6c3 is 8, so seven indices between the previous field and this one have no name
   * in this class.
   */
  public static final int white_close = 0x7f0806cb;

  public static final int white_radius = 0x7f0806cc;

  /**
   * This is the highest ID in the class: entry 0x6cf is 1743, and the ID in decimal is 2131232463.
   * The lowest entry, 0x51 (81), is 1662 below it, so all IDs here lie between 2131230801 and
   * 2131232463, and none equals 0, the value Resources.ID_NULL uses for no resource.
   */
  public static final int white_two_corner_5dp = 0x7f0806cf;

  /**
   * The class carries only constants. This private constructor, together with the final modifier,
   * means no instance or subclass of it can ever be created.
   */
  private R$drawable() {}
}
