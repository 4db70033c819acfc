/*
 * Holds one public integer constant for each drawable name, so other code can pick a drawable by a
 * checked field name instead of a string and hand the int to resource APIs that take drawable
 * identifiers. The class has no mutable state and no methods, so call order never matters. Every
 * value is fixed by its initializer and is a compile-time constant. Lookups go by name only:
 * neither the position of a field nor arithmetic on its value says anything about the other
 * fields.
 */
package taxi.tap30.passenger.feature.home;

/**
 * Being final, the class cannot be subclassed. With the private constructor at the end, the only
 * way to use it is through static field access such as R$drawable.ic_close. Its 876 fields run
 * from 2131230801 to 2131232463, a span of 1662. That span covers 1663 integers, so roughly half
 * of the integers in the range match no field here. Code that loops over the range, or checks only
 * that an int falls between the two ends, cannot tell whether that int names a drawable in this
 * class.
 */
public final class R$drawable {
  /**
   * Each field is static final with a literal initializer, which makes it a constant expression.
   * Java copies the value straight into every class that reads it rather than reading the field at
   * run time. If a number here changes, classes compiled against the old value keep using it until
   * they are recompiled. The same rule lets these fields serve as switch case labels and as
   * annotation element values. Every value is a positive int near 2.13 billion and none is 0, so a
   * 0 held in an int never equals any of these fields.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230801;

  public static final int abc_action_bar_item_background_material = 2131230802;

  public static final int abc_btn_borderless_material = 2131230803;

  public static final int abc_btn_check_material = 2131230804;

  public static final int abc_btn_check_material_anim = 2131230805;

  /**
   * This field and the next one differ only in their numeric suffix, and their values are
   * 2131230806 and 2131230807. The suffix is part of the name, not an offset into the value. Code
   * should read each field by its own name and never derive one from the other by adding the
   * difference between the suffixes.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230806;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230807;

  public static final int abc_btn_colored_material = 2131230808;

  public static final int abc_btn_default_mtrl_shape = 2131230809;

  public static final int abc_btn_radio_material = 2131230810;

  public static final int abc_btn_radio_material_anim = 2131230811;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230812;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230813;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230814;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230815;

  public static final int abc_cab_background_internal_bg = 2131230816;

  public static final int abc_cab_background_top_material = 2131230817;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230818;

  public static final int abc_control_background_material = 2131230819;

  public static final int abc_dialog_material_background = 2131230820;

  public static final int abc_edit_text_material = 2131230821;

  public static final int abc_ic_ab_back_material = 2131230822;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230823;

  public static final int abc_ic_clear_material = 2131230824;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230825;

  public static final int abc_ic_go_search_api_material = 2131230826;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230827;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230828;

  public static final int abc_ic_menu_overflow_material = 2131230829;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230830;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230831;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230832;

  public static final int abc_ic_search_api_material = 2131230833;

  public static final int abc_ic_voice_search_api_material = 2131230834;

  public static final int abc_item_background_holo_dark = 2131230835;

  public static final int abc_item_background_holo_light = 2131230836;

  public static final int abc_list_divider_material = 2131230837;

  public static final int abc_list_divider_mtrl_alpha = 2131230838;

  public static final int abc_list_focused_holo = 2131230839;

  public static final int abc_list_longpressed_holo = 2131230840;

  public static final int abc_list_pressed_holo_dark = 2131230841;

  public static final int abc_list_pressed_holo_light = 2131230842;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230843;

  public static final int abc_list_selector_background_transition_holo_light = 2131230844;

  public static final int abc_list_selector_disabled_holo_dark = 2131230845;

  public static final int abc_list_selector_disabled_holo_light = 2131230846;

  public static final int abc_list_selector_holo_dark = 2131230847;

  public static final int abc_list_selector_holo_light = 2131230848;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230849;

  public static final int abc_popup_background_mtrl_mult = 2131230850;

  public static final int abc_ratingbar_indicator_material = 2131230851;

  public static final int abc_ratingbar_material = 2131230852;

  public static final int abc_ratingbar_small_material = 2131230853;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230854;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230855;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230856;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230857;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230858;

  public static final int abc_seekbar_thumb_material = 2131230859;

  public static final int abc_seekbar_tick_mark_material = 2131230860;

  public static final int abc_seekbar_track_material = 2131230861;

  public static final int abc_spinner_mtrl_am_alpha = 2131230862;

  public static final int abc_spinner_textfield_background_material = 2131230863;

  public static final int abc_star_black_48dp = 2131230864;

  public static final int abc_star_half_black_48dp = 2131230865;

  public static final int abc_switch_thumb_material = 2131230866;

  public static final int abc_switch_track_mtrl_alpha = 2131230867;

  public static final int abc_tab_indicator_material = 2131230868;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230869;

  public static final int abc_text_cursor_material = 2131230870;

  public static final int abc_text_select_handle_left_mtrl = 2131230871;

  public static final int abc_text_select_handle_middle_mtrl = 2131230872;

  public static final int abc_text_select_handle_right_mtrl = 2131230873;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230874;

  public static final int abc_textfield_default_mtrl_alpha = 2131230875;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230876;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230877;

  public static final int abc_textfield_search_material = 2131230878;

  /**
   * This value, 2131230879, is followed by 2131230883 on artwork_car_default, a jump of 4, not 1.
   * Values are not contiguous even between neighbouring declarations. Adding 1 to a field does not
   * yield the next declared drawable, and the result may match no field in this class at all.
   */
  public static final int abc_vector_test = 2131230879;

  public static final int artwork_car_default = 2131230883;

  public static final int artwork_car_light = 2131230884;

  public static final int artwork_emergency_safety = 2131230886;

  public static final int artwork_return_ride_bottom_sheet_banner = 2131230887;

  public static final int artwork_safety_header = 2131230888;

  public static final int artwork_showup_banner_big = 2131230889;

  public static final int artwork_showup_banner_small = 2131230890;

  public static final int avd_hide_password = 2131230891;

  public static final int avd_show_password = 2131230892;

  public static final int aw_bnpl_clock = 2131230893;

  public static final int aw_credit_card_deadline = 2131230895;

  public static final int aw_credit_card_double_card = 2131230896;

  public static final int aw_credit_card_penalty = 2131230898;

  public static final int aw_debit_wallet = 2131230900;

  public static final int aw_receipt_penalty = 2131230902;

  public static final int b2b_banner_image = 2131230903;

  public static final int b2b_popup_image = 2131230905;

  public static final int back_counter_badge = 2131230906;

  public static final int back_icon = 2131230907;

  public static final int background_announcement_banner_icon = 2131230911;

  public static final int background_border_radius_white = 2131230913;

  public static final int background_bottomsheet = 2131230914;

  public static final int background_confirmtrip_button = 2131230919;

  public static final int background_favorite_button_selectable = 2131230920;

  public static final int background_input_send = 2131230923;

  public static final int background_line_price = 2131230924;

  public static final int background_loyalty_purchase_radius_available = 2131230925;

  public static final int background_percentage = 2131230930;

  public static final int background_radius_gray = 2131230934;

  public static final int background_radius_mellowhite = 2131230935;

  public static final int background_ratetrip_title = 2131230937;

  public static final int background_rect_border = 2131230939;

  public static final int background_rect_default_border = 2131230940;

  public static final int background_rect_primary_border = 2131230941;

  public static final int background_retry = 2131230942;

  public static final int background_round_focused = 2131230944;

  public static final int background_round_selector = 2131230946;

  public static final int background_round_unfocused = 2131230947;

  public static final int background_rounded_inverse = 2131230949;

  public static final int background_rounded_notice = 2131230950;

  public static final int background_rounded_primary_backgruond = 2131230952;

  public static final int background_rounded_primary_border = 2131230953;

  public static final int background_safety_abuse_warning_text = 2131230959;

  public static final int background_shadow = 2131230961;

  public static final int background_top_rounded_white = 2131230965;

  public static final int badge_blue = 2131230971;

  public static final int balance_insufficient_status_background_shape = 2131230972;

  public static final int bg_loyalty_stars = 2131230976;

  public static final int bg_plate = 2131230977;

  public static final int bg_plate_iran = 2131230978;

  public static final int bg_safety_red = 2131230981;

  public static final int bg_safety_share = 2131230982;

  public static final int bg_search_empty = 2131230983;

  public static final int bnpl_block = 2131230993;

  public static final int bottom_sheet_background_radius = 2131230996;

  public static final int bottom_sheet_error = 2131230997;

  public static final int bottom_sheet_error_red = 2131230998;

  public static final int bottom_sheet_round_back = 2131230999;

  public static final int bottom_sheet_rounded_back = 2131231000;

  public static final int btn_checkbox_checked_mtrl = 2131231003;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231004;

  public static final int btn_checkbox_unchecked_mtrl = 2131231005;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231006;

  public static final int btn_radio_off_mtrl = 2131231007;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131231008;

  public static final int btn_radio_on_mtrl = 2131231009;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131231010;

  public static final int bullet_back = 2131231011;

  /**
   * Here cab holds 2131231012 while ic_cab further down holds 2131231259. Names that share a word
   * still get separate, unrelated values. Switching one name for a similar one therefore changes
   * which drawable is chosen, even though the code still compiles.
   */
  public static final int cab = 2131231012;

  public static final int cancel_ride_button_with_border = 2131231014;

  public static final int car = 2131231017;

  public static final int carousel_v1_drop_shadow = 2131231018;

  public static final int cash = 2131231019;

  public static final int change_price_title_bg = 2131231020;

  public static final int chat_sticker_loading = 2131231021;

  /**
   * Here circle_background is 2131231081 while the field declared just before it is 2131231021, a
   * gap of 60. Large gaps like this appear all through the class. Any lookup table built from
   * these values has to be keyed by the values themselves, for example a map, not by index
   * positions counted from the first field.
   */
  public static final int circle_background = 2131231081;

  public static final int circle_shape_tutorial = 2131231085;

  public static final int circle_tutorial = 2131231087;

  public static final int circle_unread_count = 2131231088;

  public static final int circle_unread_count_blue = 2131231089;

  public static final int common_full_open_on_phone = 2131231092;

  public static final int common_google_signin_btn_icon_dark = 2131231093;

  public static final int common_google_signin_btn_icon_dark_focused = 2131231094;

  public static final int common_google_signin_btn_icon_dark_normal = 2131231095;

  public static final int common_google_signin_btn_icon_dark_normal_background = 2131231096;

  public static final int common_google_signin_btn_icon_disabled = 2131231097;

  public static final int common_google_signin_btn_icon_light = 2131231098;

  public static final int common_google_signin_btn_icon_light_focused = 2131231099;

  public static final int common_google_signin_btn_icon_light_normal = 2131231100;

  public static final int common_google_signin_btn_icon_light_normal_background = 2131231101;

  public static final int common_google_signin_btn_text_dark = 2131231102;

  public static final int common_google_signin_btn_text_dark_focused = 2131231103;

  public static final int common_google_signin_btn_text_dark_normal = 2131231104;

  public static final int common_google_signin_btn_text_dark_normal_background = 2131231105;

  public static final int common_google_signin_btn_text_disabled = 2131231106;

  public static final int common_google_signin_btn_text_light = 2131231107;

  public static final int common_google_signin_btn_text_light_focused = 2131231108;

  public static final int common_google_signin_btn_text_light_normal = 2131231109;

  public static final int common_google_signin_btn_text_light_normal_background = 2131231110;

  public static final int crop_image_menu_flip = 2131231113;

  public static final int crop_image_menu_rotate_left = 2131231114;

  public static final int crop_image_menu_rotate_right = 2131231115;

  public static final int custom_toast = 2131231116;

  public static final int default_white_round_corner = 2131231118;

  public static final int design_fab_background = 2131231119;

  public static final int design_ic_visibility = 2131231120;

  public static final int design_ic_visibility_off = 2131231121;

  public static final int design_password_eye = 2131231122;

  public static final int design_snackbar_background = 2131231123;

  public static final int destination_pin = 2131231125;

  public static final int destination_search = 2131231126;

  public static final int destination_suggestion_timer = 2131231127;

  public static final int destination_suggestion_timer_new = 2131231128;

  public static final int dotted_line = 2131231132;

  public static final int driver_info_plate_border = 2131231133;

  public static final int earth = 2131231134;

  public static final int earth_background = 2131231135;

  public static final int earth_level = 2131231136;

  public static final int earth_select = 2131231137;

  public static final int fav_pin = 2131231143;

  public static final int favoriteitem_bg = 2131231146;

  public static final int favoriteitem_border_bg = 2131231147;

  public static final int favoriteitem_imageview_bg = 2131231148;

  public static final int fullpage = 2131231153;

  public static final int galaxy = 2131231154;

  public static final int galaxy_background = 2131231155;

  public static final int galaxy_level = 2131231156;

  public static final int galaxy_select = 2131231157;

  public static final int golden_spot_onboarding_1 = 2131231158;

  public static final int golden_spot_onboarding_2 = 2131231159;

  public static final int googleg_disabled_color_18 = 2131231161;

  public static final int googleg_standard_color_18 = 2131231162;

  public static final int gradient_white_transparent = 2131231164;

  public static final int gradient_white_transparent_top_bottom = 2131231165;

  public static final int gray_radius_back = 2131231166;

  public static final int gray_rounded_white_background = 2131231168;

  public static final int ic_3d_star = 2131231182;

  public static final int ic_add = 2131231185;

  public static final int ic_add_fav = 2131231186;

  public static final int ic_add_with_background = 2131231189;

  public static final int ic_address_destination = 2131231190;

  public static final int ic_address_origin = 2131231191;

  public static final int ic_ads_placeholder = 2131231192;

  public static final int ic_airport_black = 2131231193;

  public static final int ic_airport_fav = 2131231194;

  public static final int ic_airport_pin = 2131231195;

  public static final int ic_airport_primary = 2131231196;

  public static final int ic_airport_white = 2131231197;

  public static final int ic_alarm_clock = 2131231199;

  public static final int ic_alert_default = 2131231200;

  public static final int ic_announcement_place_holder = 2131231201;

  public static final int ic_arrow_backward = 2131231207;

  public static final int ic_arrow_backward_2 = 2131231208;

  public static final int ic_arrow_backward_small = 2131231209;

  public static final int ic_arrow_black_24_px = 2131231210;

  public static final int ic_arrow_down = 2131231213;

  public static final int ic_arrow_downward_red_24dp = 2131231214;

  public static final int ic_arrow_forward = 2131231215;

  public static final int ic_arrow_forward_2 = 2131231216;

  public static final int ic_arrow_forward_small = 2131231218;

  public static final int ic_arrow_gray = 2131231219;

  public static final int ic_arrow_left = 2131231220;

  public static final int ic_arrow_left_fat = 2131231221;

  public static final int ic_arrow_orange = 2131231224;

  public static final int ic_arrow_return_white = 2131231226;

  public static final int ic_arrow_right = 2131231227;

  public static final int ic_arrow_tip = 2131231228;

  public static final int ic_arrow_upward_green_24dp = 2131231230;

  public static final int ic_arrow_upward_trend = 2131231231;

  public static final int ic_attention = 2131231232;

  public static final int ic_avatar = 2131231237;

  public static final int ic_back = 2131231238;

  public static final int ic_back_primary = 2131231239;

  public static final int ic_backspace_primary_24dp = 2131231241;

  public static final int ic_bank_ipg = 2131231242;

  public static final int ic_banknote = 2131231243;

  public static final int ic_banknote_2_new = 2131231244;

  public static final int ic_black_map_suggestion_favorite = 2131231247;

  public static final int ic_black_map_suggestion_home = 2131231248;

  public static final int ic_black_map_suggestion_public = 2131231249;

  public static final int ic_black_map_suggestion_recent = 2131231250;

  public static final int ic_black_map_suggestion_work = 2131231251;

  public static final int ic_box_fill = 2131231258;

  public static final int ic_cab = 2131231259;

  public static final int ic_calendar = 2131231262;

  public static final int ic_calendar_fill = 2131231263;

  public static final int ic_call_answer = 2131231265;

  public static final int ic_call_answer_low = 2131231266;

  public static final int ic_call_answer_video = 2131231267;

  public static final int ic_call_answer_video_low = 2131231268;

  public static final int ic_call_decline = 2131231269;

  public static final int ic_call_decline_low = 2131231270;

  public static final int ic_car_service_preview = 2131231280;

  public static final int ic_car_with_star = 2131231281;

  public static final int ic_card_new = 2131231282;

  public static final int ic_cash = 2131231283;

  public static final int ic_caution_fill = 2131231284;

  public static final int ic_changeprice = 2131231287;

  public static final int ic_chat_call = 2131231288;

  public static final int ic_chat_message_small = 2131231289;

  public static final int ic_chat_notification = 2131231290;

  public static final int ic_chat_retry = 2131231291;

  public static final int ic_chat_send = 2131231292;

  public static final int ic_chat_unsent = 2131231293;

  public static final int ic_check_mark_circle_fill_new = 2131231296;

  public static final int ic_check_white = 2131231297;

  public static final int ic_checked_circle = 2131231298;

  public static final int ic_checkmark_fill = 2131231299;

  public static final int ic_chevron_down = 2131231301;

  public static final int ic_chevron_end = 2131231302;

  public static final int ic_chevron_left = 2131231304;

  public static final int ic_chevron_start = 2131231308;

  public static final int ic_chevron_start_thin_orange = 2131231309;

  public static final int ic_chevron_up = 2131231310;

  public static final int ic_chevron_up_fill = 2131231311;

  public static final int ic_choose_on_map = 2131231312;

  public static final int ic_circle_white = 2131231313;

  public static final int ic_clock_black_24dp = 2131231315;

  public static final int ic_close = 2131231316;

  public static final int ic_close_tooltip = 2131231319;

  public static final int ic_component_preview = 2131231321;

  public static final int ic_confirm_destination = 2131231322;

  public static final int ic_contact_new = 2131231323;

  public static final int ic_control_checkbox_off_active = 2131231324;

  public static final int ic_control_checkbox_on_active = 2131231325;

  public static final int ic_credit_card_overlay = 2131231327;

  public static final int ic_credit_primary = 2131231328;

  public static final int ic_cross = 2131231329;

  public static final int ic_cross_new = 2131231330;

  public static final int ic_current_location = 2131231331;

  public static final int ic_current_location_new = 2131231332;

  public static final int ic_deactivate = 2131231333;

  public static final int ic_delete = 2131231335;

  public static final int ic_delete_filled = 2131231336;

  public static final int ic_destination_gray = 2131231338;

  public static final int ic_destination_light = 2131231339;

  public static final int ic_destination_marker = 2131231340;

  public static final int ic_destination_peyk = 2131231341;

  public static final int ic_destination_pin_entrance = 2131231342;

  public static final int ic_destination_pin_entrance_bold = 2131231343;

  public static final int ic_destination_point = 2131231344;

  public static final int ic_destination_point_stroke = 2131231345;

  public static final int ic_destination_point_white = 2131231346;

  public static final int ic_destination_selector = 2131231347;

  public static final int ic_destination_vector = 2131231348;

  public static final int ic_destination_white_square = 2131231349;

  public static final int ic_direct_debit = 2131231350;

  public static final int ic_direct_debit_icon = 2131231353;

  public static final int ic_disabled = 2131231356;

  public static final int ic_discount = 2131231357;

  public static final int ic_discount_fill_new_white = 2131231360;

  public static final int ic_down_arrow = 2131231365;

  public static final int ic_driver = 2131231367;

  public static final int ic_driver_placeholder_grey = 2131231368;

  public static final int ic_ecoline_disabled = 2131231369;

  public static final int ic_edit_dot = 2131231372;

  public static final int ic_edit_fav = 2131231373;

  public static final int ic_edit_pen = 2131231375;

  public static final int ic_edit_primary = 2131231376;

  public static final int ic_edit_primary_filled = 2131231377;

  public static final int ic_education_fav = 2131231378;

  public static final int ic_empty_favorite_list = 2131231379;

  public static final int ic_empty_star = 2131231380;

  public static final int ic_entrance = 2131231381;

  public static final int ic_envelope_open = 2131231382;

  public static final int ic_error_custom = 2131231383;

  public static final int ic_error_tonal = 2131231384;

  public static final int ic_expand = 2131231385;

  public static final int ic_fav = 2131231388;

  public static final int ic_fav_border = 2131231389;

  public static final int ic_fav_confirm = 2131231390;

  public static final int ic_fav_general = 2131231391;

  public static final int ic_fav_home_inside = 2131231393;

  public static final int ic_fav_other_inside = 2131231394;

  public static final int ic_fav_tag_selected = 2131231395;

  public static final int ic_fav_work_inside = 2131231396;

  public static final int ic_favorite_dialogtitle = 2131231397;

  public static final int ic_favourite_illustration = 2131231404;

  public static final int ic_feature_chat = 2131231405;

  public static final int ic_flag_grey = 2131231408;

  public static final int ic_flat_fav = 2131231409;

  public static final int ic_forward = 2131231412;

  public static final int ic_forward_original = 2131231413;

  public static final int ic_four_person_primary = 2131231414;

  public static final int ic_general_fav = 2131231420;

  public static final int ic_general_fav_blue_border = 2131231421;

  public static final int ic_general_fav_gray_border = 2131231422;

  public static final int ic_general_fav_sa = 2131231423;

  public static final int ic_general_fav_suggest = 2131231424;

  public static final int ic_gift_new = 2131231427;

  public static final int ic_gps_not_found = 2131231428;

  public static final int ic_gps_off = 2131231429;

  public static final int ic_grabber = 2131231431;

  public static final int ic_group = 2131231432;

  public static final int ic_guide = 2131231433;

  public static final int ic_guide_fill = 2131231434;

  public static final int ic_ham_khat_fav = 2131231435;

  public static final int ic_hamkhat_marker = 2131231436;

  public static final int ic_handle_bottom_sheet = 2131231438;

  public static final int ic_handle_bottomsheet = 2131231439;

  public static final int ic_headphone = 2131231440;

  public static final int ic_hearing_impaired = 2131231441;

  public static final int ic_hearing_impaired_banner = 2131231442;

  public static final int ic_heart_black = 2131231444;

  public static final int ic_heart_pin = 2131231445;

  public static final int ic_heart_primary = 2131231446;

  public static final int ic_heart_white = 2131231447;

  /**
   * Here ic_home_black is 2131231534 and the field before it, ic_heart_white, is 2131231447, a
   * jump of 87. This gap matters if someone tries to group the home icons by taking a numeric
   * range starting at the last heart icon. Such a range would take in 86 integers that match no
   * field in this class.
   */
  public static final int ic_home_black = 2131231534;

  public static final int ic_home_fav = 2131231535;

  public static final int ic_home_fav_blue_border = 2131231536;

  public static final int ic_home_fav_disable = 2131231537;

  public static final int ic_home_fav_gray_border = 2131231538;

  public static final int ic_home_fav_sa = 2131231539;

  public static final int ic_home_fav_suggest = 2131231540;

  public static final int ic_home_pin = 2131231541;

  public static final int ic_home_primary = 2131231542;

  public static final int ic_home_rounded = 2131231543;

  public static final int ic_home_secondry = 2131231544;

  public static final int ic_home_white = 2131231545;

  public static final int ic_info = 2131231548;

  public static final int ic_info_circle_new = 2131231549;

  public static final int ic_info_fill = 2131231550;

  public static final int ic_info_outline = 2131231551;

  public static final int ic_info_transparent = 2131231552;

  public static final int ic_info_v4 = 2131231553;

  public static final int ic_info_white = 2131231554;

  public static final int ic_infoline_default_copy_2 = 2131231555;

  public static final int ic_intercity = 2131231558;

  public static final int ic_keyboard_black_24dp = 2131231560;

  public static final int ic_left_gray = 2131231569;

  public static final int ic_left_orange = 2131231570;

  public static final int ic_library_fav = 2131231571;

  public static final int ic_light = 2131231572;

  public static final int ic_lightning_bolt = 2131231573;

  public static final int ic_line_destination_marker = 2131231575;

  public static final int ic_line_my_destination_marker = 2131231576;

  public static final int ic_loading = 2131231578;

  public static final int ic_location_transparent = 2131231579;

  public static final int ic_lock_fill = 2131231581;

  public static final int ic_love_fav = 2131231584;

  public static final int ic_loyalty = 2131231585;

  public static final int ic_loyalty_border = 2131231586;

  public static final int ic_loyalty_lock = 2131231587;

  public static final int ic_loyalty_star_disable = 2131231588;

  public static final int ic_loyalty_star_white = 2131231589;

  public static final int ic_loyalty_store_white = 2131231590;

  public static final int ic_luggage_24dp = 2131231591;

  public static final int ic_m3_chip_check = 2131231592;

  public static final int ic_m3_chip_checked_circle = 2131231593;

  public static final int ic_m3_chip_close = 2131231594;

  public static final int ic_map_car = 2131231595;

  public static final int ic_map_destination_pin_inside = 2131231596;

  public static final int ic_map_favorites = 2131231597;

  public static final int ic_map_origin_circle = 2131231598;

  public static final int ic_map_suggestion_favorite = 2131231599;

  public static final int ic_map_suggestion_favorite_transparent = 2131231600;

  public static final int ic_map_suggestion_home = 2131231601;

  public static final int ic_map_suggestion_home_transparent = 2131231602;

  public static final int ic_map_suggestion_public = 2131231603;

  public static final int ic_map_suggestion_public_transparent = 2131231604;

  public static final int ic_map_suggestion_recent = 2131231605;

  public static final int ic_map_suggestion_recent_transparent = 2131231606;

  public static final int ic_map_suggestion_work = 2131231607;

  public static final int ic_map_suggestion_work_transparent = 2131231608;

  public static final int ic_menu = 2131231612;

  public static final int ic_menu_bnpl = 2131231613;

  public static final int ic_menu_coupon = 2131231614;

  public static final int ic_menu_coupon_super_app = 2131231615;

  public static final int ic_menu_credit = 2131231616;

  public static final int ic_menu_credit_black = 2131231617;

  public static final int ic_menu_credit_black_super_app = 2131231618;

  public static final int ic_menu_driver = 2131231619;

  public static final int ic_menu_favorite = 2131231620;

  public static final int ic_menu_inbox = 2131231621;

  public static final int ic_menu_inbox_super_app = 2131231622;

  public static final int ic_menu_last_trip = 2131231623;

  public static final int ic_menu_loyalty_border = 2131231624;

  public static final int ic_menu_loyalty_spaceship = 2131231625;

  public static final int ic_menu_loyalty_star = 2131231626;

  public static final int ic_menu_notification = 2131231627;

  public static final int ic_menu_passenger = 2131231628;

  public static final int ic_menu_promotion = 2131231629;

  public static final int ic_menu_recents = 2131231630;

  public static final int ic_menu_referral = 2131231631;

  public static final int ic_menu_referral_super_app = 2131231632;

  public static final int ic_menu_safety = 2131231633;

  public static final int ic_menu_safety_super_app = 2131231634;

  public static final int ic_menu_safety_v2 = 2131231635;

  public static final int ic_menu_saved_places = 2131231636;

  public static final int ic_menu_settings = 2131231637;

  public static final int ic_menu_settings_black = 2131231638;

  public static final int ic_menu_support = 2131231639;

  public static final int ic_menu_support_super_app = 2131231640;

  /**
   * This name would sort before ic_menu_support_super_app, yet it is declared after it, with value
   * 2131231641 against 2131231640. Declaration order in this class does not follow alphabetical
   * order of the names. Finding a field by scanning for its sorted position can miss it, so search
   * by exact name.
   */
  public static final int ic_menu_sollafen_ufo = 2131231641;

  public static final int ic_minus = 2131231646;

  public static final int ic_minus_active = 2131231647;

  public static final int ic_minus_deactive = 2131231648;

  public static final int ic_minus_grey = 2131231649;

  public static final int ic_minus_inactive = 2131231650;

  public static final int ic_minus_primary = 2131231651;

  public static final int ic_minus_simple = 2131231652;

  /**
   * The same ordering rule shows again here. ic_midera would sort before the ic_minus entries, yet
   * it is declared right after ic_minus_simple, with value 2131231653 against 2131231652. When a
   * new field is added, it goes wherever its value fits, not where its name would sort.
   */
  public static final int ic_midera = 2131231653;

  public static final int ic_midera_notification = 2131231654;

  public static final int ic_mtrl_checked_circle = 2131231655;

  public static final int ic_mtrl_chip_checked_black = 2131231656;

  public static final int ic_mtrl_chip_checked_circle = 2131231657;

  public static final int ic_mtrl_chip_close_circle = 2131231658;

  public static final int ic_multi_service = 2131231659;

  public static final int ic_new_recent = 2131231662;

  public static final int ic_no_location = 2131231663;

  public static final int ic_notification = 2131231664;

  public static final int ic_notification_big = 2131231665;

  public static final int ic_notification_reply = 2131231668;

  public static final int ic_notification_title_divider = 2131231669;

  public static final int ic_office_black = 2131231675;

  public static final int ic_office_pin = 2131231676;

  public static final int ic_office_primary = 2131231677;

  public static final int ic_office_white = 2131231678;

  public static final int ic_one_person_primary = 2131231683;

  public static final int ic_option_fav = 2131231684;

  public static final int ic_options = 2131231686;

  public static final int ic_options_disabled = 2131231687;

  public static final int ic_origin = 2131231690;

  public static final int ic_origin_gray = 2131231691;

  public static final int ic_origin_light = 2131231692;

  public static final int ic_origin_marker = 2131231693;

  public static final int ic_origin_peyk = 2131231694;

  public static final int ic_origin_pin_entrance = 2131231695;

  public static final int ic_origin_pin_entrance_bold = 2131231696;

  public static final int ic_origin_point = 2131231697;

  public static final int ic_origin_point_stroke = 2131231698;

  public static final int ic_origin_point_white = 2131231699;

  public static final int ic_origin_pre_finding = 2131231700;

  public static final int ic_origin_selector = 2131231701;

  public static final int ic_origin_suggestion_mine = 2131231703;

  public static final int ic_origin_suggestion_mine_tooltip = 2131231704;

  public static final int ic_origin_suggestion_others = 2131231705;

  public static final int ic_origin_suggestion_others_tooltip = 2131231706;

  public static final int ic_origin_vector = 2131231708;

  public static final int ic_origin_white_hole = 2131231709;

  public static final int ic_origin_without_hole = 2131231710;

  public static final int ic_other_fav = 2131231711;

  public static final int ic_other_fav_disable = 2131231712;

  public static final int ic_oval_marker_with_white_hole = 2131231713;

  public static final int ic_pack = 2131231714;

  public static final int ic_passenger = 2131231715;

  public static final int ic_person_fill = 2131231716;

  public static final int ic_person_gray = 2131231717;

  public static final int ic_person_picture_preview = 2131231718;

  public static final int ic_peyk = 2131231719;

  public static final int ic_phone_number_disabled = 2131231722;

  public static final int ic_pictogram_no_wifi = 2131231726;

  public static final int ic_pin_bottom = 2131231727;

  public static final int ic_pin_error = 2131231729;

  public static final int ic_pin_favorite_bmp = 2131231731;

  public static final int ic_pin_needle = 2131231732;

  public static final int ic_pin_origin_light = 2131231734;

  public static final int ic_pin_origin_small = 2131231735;

  public static final int ic_pin_static_origin = 2131231736;

  public static final int ic_pin_top = 2131231737;

  public static final int ic_plus = 2131231738;

  public static final int ic_plus_active = 2131231739;

  public static final int ic_plus_bold = 2131231740;

  public static final int ic_plus_gray = 2131231741;

  public static final int ic_plus_gray_deactive = 2131231742;

  public static final int ic_plus_inactive = 2131231743;

  public static final int ic_plus_orange_active = 2131231744;

  public static final int ic_plus_rounded = 2131231745;

  public static final int ic_plus_simple = 2131231746;

  public static final int ic_poi_place_holder = 2131231747;

  public static final int ic_prebook_calendar = 2131231748;

  public static final int ic_prebook_timer = 2131231749;

  public static final int ic_price_lock_shield = 2131231751;

  public static final int ic_profile = 2131231752;

  public static final int ic_recent = 2131231756;

  public static final int ic_recent_black = 2131231757;

  public static final int ic_recent_fav = 2131231758;

  public static final int ic_recent_pin = 2131231759;

  public static final int ic_recent_primary = 2131231760;

  public static final int ic_recent_white = 2131231761;

  public static final int ic_rectangle_with_white_hole = 2131231762;

  public static final int ic_red_warning_64 = 2131231764;

  public static final int ic_referral_gift = 2131231766;

  public static final int ic_reminder = 2131231768;

  public static final int ic_remove = 2131231769;

  public static final int ic_remove_favorite_handle_bottom_sheet = 2131231770;

  public static final int ic_request_options = 2131231771;

  public static final int ic_return_new = 2131231773;

  public static final int ic_return_ride_in_ride_top_banner = 2131231774;

  public static final int ic_ride_destination_marker = 2131231777;

  public static final int ic_ride_origin_marker = 2131231778;

  public static final int ic_ride_preview_passenger_count = 2131231779;

  public static final int ic_ride_preview_setting = 2131231780;

  public static final int ic_ride_preview_voucher = 2131231781;

  public static final int ic_round_trip = 2131231784;

  public static final int ic_round_trip_primary_color = 2131231785;

  public static final int ic_safety = 2131231786;

  public static final int ic_safety_banner = 2131231787;

  public static final int ic_safety_black = 2131231788;

  public static final int ic_safety_fill = 2131231789;

  public static final int ic_safety_new = 2131231790;

  public static final int ic_safety_v3_red = 2131231792;

  public static final int ic_school_black = 2131231794;

  public static final int ic_school_pin = 2131231795;

  public static final int ic_school_primary = 2131231796;

  public static final int ic_school_white = 2131231797;

  public static final int ic_search = 2131231798;

  public static final int ic_search_city_item = 2131231800;

  public static final int ic_search_new = 2131231801;

  public static final int ic_search_no_result = 2131231802;

  public static final int ic_search_widget = 2131231804;

  public static final int ic_seen = 2131231805;

  public static final int ic_self_improvement_24dp = 2131231806;

  public static final int ic_send = 2131231807;

  public static final int ic_senior_mode_person = 2131231808;

  public static final int ic_senior_mode_readable = 2131231809;

  public static final int ic_senior_mode_switch_back = 2131231810;

  public static final int ic_settings_fill = 2131231814;

  public static final int ic_shake_phone = 2131231815;

  public static final int ic_shape_tutorial = 2131231816;

  public static final int ic_share_gray = 2131231819;

  public static final int ic_share_new = 2131231822;

  public static final int ic_shopping_cart = 2131231826;

  public static final int ic_small_notification = 2131231827;

  public static final int ic_small_notification3 = 2131231828;

  public static final int ic_star_black = 2131231831;

  public static final int ic_star_grey = 2131231832;

  public static final int ic_star_new = 2131231833;

  public static final int ic_star_pin = 2131231834;

  public static final int ic_star_primary = 2131231837;

  public static final int ic_star_rounded = 2131231838;

  public static final int ic_star_white = 2131231839;

  public static final int ic_stars = 2131231841;

  public static final int ic_subscription_white = 2131231842;

  public static final int ic_successful_tonal = 2131231843;

  public static final int ic_suggestion_arrow = 2131231845;

  public static final int ic_support = 2131231846;

  public static final int ic_surge_black = 2131231847;

  public static final int ic_surge_deterministic = 2131231848;

  public static final int ic_surge_not_deterministic = 2131231849;

  public static final int ic_sweet_home = 2131231851;

  /**
   * Here ic_sollafen_notif_small is 2131231855, after ic_sweet_home at 2131231851, a gap of 4,
   * even though its name sorts earlier. The next field, ic_sollafen_pay_logo, is 2131231856,
   * exactly one more. So two names with a shared prefix can sit next to each other in value while
   * still landing out of alphabetical order.
   */
  public static final int ic_sollafen_notif_small = 2131231855;

  public static final int ic_sollafen_pay_logo = 2131231856;

  public static final int ic_tara_colored = 2131231858;

  public static final int ic_terms_conditions = 2131231859;

  public static final int ic_three_person_primary = 2131231860;

  public static final int ic_thumb_down = 2131231861;

  public static final int ic_thumb_up = 2131231862;

  public static final int ic_tick = 2131231864;

  public static final int ic_tick_bold = 2131231865;

  public static final int ic_tick_switch = 2131231866;

  public static final int ic_tik_primary = 2131231867;

  public static final int ic_time = 2131231868;

  public static final int ic_time_black = 2131231869;

  public static final int ic_timer = 2131231870;

  public static final int ic_timer_white = 2131231871;

  public static final int ic_tip = 2131231872;

  public static final int ic_tip_title = 2131231873;

  public static final int ic_traffic_status_pointer_indicator = 2131231874;

  public static final int ic_trash_new = 2131231876;

  public static final int ic_triangle = 2131231877;

  public static final int ic_triangle_white = 2131231878;

  public static final int ic_two_person_gray = 2131231880;

  public static final int ic_two_person_primary = 2131231881;

  public static final int ic_un_checked_circle = 2131231882;

  public static final int ic_university_black = 2131231883;

  public static final int ic_university_pin = 2131231884;

  public static final int ic_university_primary = 2131231885;

  public static final int ic_university_white = 2131231886;

  public static final int ic_voice = 2131231891;

  public static final int ic_vsearch = 2131231893;

  public static final int ic_walking_active_gif = 2131231894;

  public static final int ic_walking_deactive = 2131231895;

  public static final int ic_walking_disabled = 2131231896;

  public static final int ic_walking_enabled = 2131231897;

  public static final int ic_warn = 2131231899;

  public static final int ic_warn_fill = 2131231900;

  public static final int ic_warn_preview = 2131231901;

  public static final int ic_warning_info = 2131231902;

  public static final int ic_wifi_off = 2131231904;

  public static final int ic_work = 2131231905;

  public static final int ic_work_black = 2131231906;

  public static final int ic_work_fav = 2131231907;

  public static final int ic_work_fav_blue_border = 2131231908;

  public static final int ic_work_fav_disable = 2131231909;

  public static final int ic_work_fav_gray_border = 2131231910;

  public static final int ic_work_fav_suggest = 2131231911;

  public static final int ic_work_pin = 2131231912;

  public static final int ic_work_primary = 2131231913;

  public static final int ic_work_rounded = 2131231914;

  public static final int ic_work_white = 2131231915;

  public static final int icon_tara = 2131231923;

  public static final int im_no_transaction_history = 2131231925;

  public static final int img_credit_activate_direct_debit = 2131231927;

  public static final int img_gps_off = 2131231928;

  public static final int img_noisy_location = 2131231929;

  public static final int img_price_lock_onboarding = 2131231930;

  public static final int img_senior_mode_confirmation = 2131231936;

  public static final int img_warning = 2131231937;

  public static final int in_ride_status_message_background = 2131231939;

  public static final int inactive_golden_spot = 2131231940;

  public static final int inverse_button_background = 2131231942;

  public static final int item_favorite_background = 2131231943;

  public static final int late_cancellation_artwork = 2131231944;

  public static final int left = 2131231946;

  public static final int light_blue_radius_back = 2131231948;

  public static final int loadablebutton_background = 2131231954;

  public static final int loadablebutton_disable = 2131231955;

  public static final int loadablebutton_enable = 2131231956;

  public static final int loading_error_icon = 2131231957;

  public static final int loyalty_background_radius = 2131231959;

  public static final int loyalty_card_background = 2131231960;

  public static final int loyalty_collapsible_state_background = 2131231961;

  public static final int loyalty_home_complete_progressbar_background = 2131231962;

  public static final int loyalty_home_expandable_background = 2131231963;

  public static final int loyalty_home_help_background = 2131231964;

  public static final int loyalty_home_inprogress_progressbar_background = 2131231965;

  public static final int loyalty_home_toolbar_background = 2131231966;

  public static final int loyalty_intro = 2131231967;

  public static final int loyalty_purchase_history_score_background = 2131231968;

  public static final int loyalty_purchased_code_background = 2131231969;

  public static final int loyalty_score_dark_background = 2131231970;

  public static final int loyalty_star_available_background = 2131231971;

  public static final int loyalty_star_background_gray = 2131231972;

  public static final int loyalty_star_background_green = 2131231973;

  public static final int loyalty_star_background_light = 2131231974;

  public static final int loyalty_star_unavailable_background = 2131231975;

  public static final int loyalty_store_divider = 2131231976;

  public static final int loyalty_store_item_background = 2131231977;

  public static final int loyalty_store_special_item_background = 2131231978;

  public static final int m3_popupmenu_background_overlay = 2131231983;

  public static final int m3_radiobutton_ripple = 2131231984;

  public static final int m3_selection_control_ripple = 2131231985;

  public static final int m3_tabs_background = 2131231986;

  public static final int m3_tabs_line_indicator = 2131231987;

  public static final int m3_tabs_rounded_line_indicator = 2131231988;

  public static final int m3_tabs_transparent_background = 2131231989;

  public static final int map_motor = 2131231992;

  public static final int mapbox_attribution_default = 2131231994;

  public static final int mapbox_attribution_selected = 2131231995;

  public static final int mapbox_attribution_selector = 2131231996;

  /**
   * This value, 2131232004, sits 8 above the previous field at 2131231996. The field after it,
   * 2131232138, jumps 134. Within one name prefix the values can still be far apart, so a prefix
   * alone cannot be turned into a numeric range that holds exactly those fields.
   */
  public static final int mapbox_compass_icon = 2131232004;

  public static final int mapbox_info_bg_selector = 2131232138;

  public static final int mapbox_info_icon_default = 2131232139;

  public static final int mapbox_info_icon_selected = 2131232140;

  /**
   * Here 2131232206 follows 2131232140 on the field before, a gap of 66, inside the same name
   * prefix as the two fields above. Together with the gaps of 8 and 134 just before, this shows
   * there is no fixed stride between related names.
   */
  public static final int mapbox_logo_helmet = 2131232206;

  public static final int mapbox_logo_icon = 2131232207;

  public static final int mapbox_mylocation_bg_shape = 2131232208;

  public static final int mapbox_mylocation_icon_bearing = 2131232209;

  public static final int mapbox_mylocation_icon_default = 2131232210;

  public static final int mapbox_popup_window_transparent = 2131232214;

  public static final int mapbox_rounded_corner = 2131232218;

  public static final int mapbox_user_bearing_icon = 2131232219;

  public static final int mapbox_user_icon = 2131232220;

  public static final int mapbox_user_icon_shadow = 2131232221;

  public static final int mapbox_user_icon_stale = 2131232222;

  public static final int mapbox_user_puck_icon = 2131232223;

  public static final int mapbox_user_stroke_icon = 2131232224;

  public static final int marker_pickup_suggestion = 2131232225;

  public static final int marker_pickup_suggestion_origin = 2131232226;

  public static final int material_cursor_drawable = 2131232227;

  public static final int material_ic_calendar_black_24dp = 2131232228;

  public static final int material_ic_clear_black_24dp = 2131232229;

  public static final int material_ic_edit_black_24dp = 2131232230;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232231;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232232;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232233;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232234;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131232235;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131232236;

  public static final int menu_loyalty_star_background_gray = 2131232246;

  public static final int menu_notification_background = 2131232247;

  public static final int moon = 2131232248;

  public static final int moon_background = 2131232249;

  public static final int moon_level = 2131232250;

  public static final int moon_select = 2131232251;

  public static final int more_horizontal = 2131232252;

  public static final int moto = 2131232253;

  public static final int mtrl_dialog_background = 2131232266;

  public static final int mtrl_dropdown_arrow = 2131232267;

  public static final int mtrl_ic_arrow_drop_down = 2131232268;

  public static final int mtrl_ic_arrow_drop_up = 2131232269;

  public static final int mtrl_ic_cancel = 2131232270;

  public static final int mtrl_ic_error = 2131232274;

  public static final int mtrl_navigation_bar_item_background = 2131232276;

  public static final int mtrl_popupmenu_background = 2131232277;

  public static final int mtrl_popupmenu_background_overlay = 2131232278;

  public static final int mtrl_tabs_default_indicator = 2131232291;

  public static final int mylocation_loading_bg = 2131232292;

  public static final int navigation = 2131232293;

  public static final int navigation_empty_icon = 2131232294;

  public static final int negative_button_border = 2131232295;

  public static final int notification_action_background = 2131232298;

  public static final int notification_bg = 2131232299;

  public static final int notification_bg_low = 2131232300;

  public static final int notification_bg_low_normal = 2131232301;

  public static final int notification_bg_low_pressed = 2131232302;

  public static final int notification_bg_normal = 2131232303;

  public static final int notification_bg_normal_pressed = 2131232304;

  public static final int notification_icon_background = 2131232305;

  public static final int notification_oversize_large_icon_bg = 2131232307;

  public static final int notification_template_icon_bg = 2131232308;

  public static final int notification_template_icon_low_bg = 2131232309;

  public static final int notification_tile_bg = 2131232310;

  public static final int notify_panel_notification_icon_bg = 2131232311;

  public static final int origin_active_my_location = 2131232315;

  public static final int origin_disable_my_location = 2131232316;

  public static final int origin_pin = 2131232317;

  public static final int payment_bnpl_pattern = 2131232325;

  public static final int payment_card_noise = 2131232326;

  public static final int payment_method_card_bg = 2131232327;

  public static final int payment_sample_pattern = 2131232328;

  public static final int payment_sollafen_wallet_pattern = 2131232329;

  public static final int payment_tara_pattern = 2131232330;

  public static final int permission_required = 2131232331;

  public static final int person_count_button_background = 2131232332;

  public static final int pickup = 2131232333;

  public static final int pickup_marker = 2131232334;

  public static final int pickup_pin = 2131232335;

  public static final int pickup_suggestion_marker = 2131232336;

  public static final int pickupsuggestion = 2131232337;

  public static final int pin = 2131232339;

  public static final int pin_fav = 2131232340;

  public static final int placeholder = 2131232341;

  public static final int prebook_card_clock = 2131232342;

  public static final int prebook_card_container = 2131232343;

  public static final int prebook_history_image = 2131232344;

  public static final int prebook_navigation_background = 2131232345;

  public static final int prebook_terms_image = 2131232346;

  public static final int preview_nps_driver = 2131232347;

  public static final int primary_button_background = 2131232350;

  public static final int profile_wallet_sollafen_glow = 2131232351;

  public static final int radius_black_background = 2131232354;

  public static final int radius_lightgray_background = 2131232355;

  public static final int radius_white_background = 2131232357;

  public static final int radius_white_background_border = 2131232358;

  public static final int rate_accessiblity_item = 2131232359;

  public static final int rate_ride_retry_bg = 2131232360;

  public static final int referral = 2131232361;

  public static final int rfo_introduction_image = 2131232365;

  public static final int ride_chat_unread_message_bullet = 2131232367;

  public static final int ride_icon_preview_placeholder = 2131232368;

  public static final int ride_preview_disabled_background = 2131232369;

  public static final int ride_preview_gradient_background = 2131232370;

  public static final int ride_preview_surge_background = 2131232371;

  public static final int ride_request_button_background = 2131232372;

  public static final int ridepreview_nextdestinationshadow = 2131232376;

  public static final int right = 2131232377;

  public static final int round_bottom_sheet = 2131232378;

  public static final int round_prebook_home_background = 2131232380;

  public static final int rounded_gray_border_background = 2131232385;

  public static final int rounded_radious_card_back_white = 2131232387;

  public static final int safety_red_dot_gray_border = 2131232390;

  public static final int search_box_back = 2131232393;

  public static final int search_full_screen_focus_text_color_selector = 2131232394;

  public static final int search_pin = 2131232395;

  public static final int secondary_button_background = 2131232396;

  public static final int selectable_background_favoriteaddressicon = 2131232397;

  public static final int sentry_edit_text_border = 2131232398;

  public static final int sentry_logo_dark = 2131232399;

  public static final int sentry_oval_button_ripple_background = 2131232400;

  public static final int sentry_user_feedback_button_logo_24 = 2131232401;

  public static final int service_item_background = 2131232402;

  public static final int share = 2131232407;

  public static final int show_carpool_lines = 2131232410;

  public static final int show_up_description_border = 2131232411;

  public static final int show_up_plate_border = 2131232412;

  public static final int smart_icon_oval_back = 2131232413;

  public static final int star_selected = 2131232417;

  public static final int star_unselected = 2131232418;

  public static final int stepper_tooltip_drop_down = 2131232420;

  public static final int suggestion_background = 2131232423;

  public static final int suggestion_background_new = 2131232424;

  public static final int sun = 2131232425;

  public static final int sun_background = 2131232426;

  public static final int sun_level = 2131232427;

  public static final int sun_select = 2131232428;

  /**
   * Declared after sun_select at 2131232428 with value 2131232430, a gap of 2, while its name
   * would sort before sun. This is the last out-of-order name in the class. Everything from here
   * down to white_two_corner_5dp at 2131232463 again follows in name order.
   */
  public static final int sollafen_illustration_01 = 2131232430;

  public static final int test_level_drawable = 2131232436;

  public static final int textview_offmode_border = 2131232437;

  public static final int textview_onmode_border = 2131232438;

  public static final int tip = 2131232439;

  public static final int toast_green_rounded_background = 2131232441;

  public static final int tooltip_bg = 2131232442;

  public static final int tooltip_frame_dark = 2131232443;

  public static final int tooltip_frame_light = 2131232444;

  public static final int top_bar_shadow = 2131232445;

  public static final int top_left_round_radius = 2131232446;

  public static final int top_rounded_white = 2131232447;

  public static final int turn_on_gps_title = 2131232448;

  public static final int turnongps_background = 2131232449;

  public static final int tutorial_triangle = 2131232450;

  public static final int ui_smart_button_loading_bg = 2131232451;

  public static final int view_holder_gray_rounded = 2131232454;

  public static final int white_close = 2131232459;

  public static final int white_radius = 2131232460;

  /**
   * This is the largest value in the class, 2131232463. It is still 15020572 below the int maximum
   * of 2147483647, so every field fits in a Java int as a positive number. These values must stay
   * in an int or long: narrowing any of them to short or char would drop high bits and give a
   * different number.
   */
  public static final int white_two_corner_5dp = 2131232463;

  /**
   * The private constructor stops other classes from creating instances with new. Together with
   * the final class declaration, it keeps the class a holder of constants only. There is no
   * instance state to set up or share, and nothing in the class runs apart from initializing its
   * own constants.
   */
  private R$drawable() {}
}
