/*
 * Holds a flat table of named int constants, one per drawable, for the
 * taxi.tap30.passenger.core.compose package. Nothing is computed at run time. Each field is a
 * static final int set to a literal, so Java treats it as a constant expression and copies the
 * number into any class that reads it. Read down the list, the values only climb, from 2131230801
 * to 2131232463, with gaps between them, and no two fields share a value. The class is final and
 * its only constructor is private, so outside code can neither subclass nor instantiate it and
 * reads just the static fields.
 */
package taxi.tap30.passenger.core.compose;

/**
 * The dollar sign is an ordinary identifier character in Java, so R$drawable is the whole name of
 * this top-level class and callers must spell it that way. Because each field is a compile-time
 * constant, a class that reads one keeps its own copy of the number. Changing a literal here
 * therefore reaches only the classes that are recompiled afterwards. Renaming or deleting a field
 * breaks every reference to it at compile time.
 */
public final class R$drawable {
    /**
     * This is the lowest value in the table. The abc_ entries down to abc_vector_test run with no
     * hole: each is exactly one more than the field above. So abc_vector_test at 2131230879 equals
     * 2131230801 + 78, which matches the 79 lines from here to there.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230801;
    /**
     * These are constant expressions, so they can serve as case labels in a switch. Since no two
     * fields share a value, a switch over any of them never hits a duplicate-label error. That
     * holds only while every literal stays distinct, which is a rule to keep when adding a field.
     */
    public static final int abc_action_bar_item_background_material = 2131230802;
    public static final int abc_btn_borderless_material = 2131230803;
    public static final int abc_btn_check_material = 2131230804;
    /**
     * This field holds the value one above abc_btn_check_material. Nothing in this class links the
     * two fields beyond their names and adjacent numbers. Code that wants one or the other must
     * name it directly.
     */
    public static final int abc_btn_check_material_anim = 2131230805;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230806;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230807;
    public static final int abc_btn_colored_material = 2131230808;
    public static final int abc_btn_default_mtrl_shape = 2131230809;
    public static final int abc_btn_radio_material = 2131230810;
    public static final int abc_btn_radio_material_anim = 2131230811;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230812;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230813;
    /**
     * The suffixes 00001 and 00012 are part of the identifiers, not indices. The two fields are
     * only one apart in value, 2131230814 and 2131230815, so an ID cannot be worked out from the
     * suffix.
     */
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
    public static final int abc_vector_test = 2131230879;
    /**
     * Here the value jumps from 2131230879 to 2131230883, so 2131230880 to 2131230882 belong to no
     * field in this class. Code that steps through IDs by adding one, or that assumes the table is
     * dense, would reach numbers with no name here.
     */
    public static final int artwork_car_default = 2131230883;
    public static final int artwork_car_light = 2131230884;
    public static final int artwork_emergency_safety = 2131230886;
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
    public static final int b2b_popup_image = 2131230905;
    public static final int back_icon = 2131230907;
    /**
     * The background_ entries are spread thinly. Eleven names lie between 2131230913 and
     * 2131230961, a span of 48. Two names next to each other here are therefore not next to each
     * other in value.
     */
    public static final int background_border_radius_white = 2131230913;
    public static final int background_bottomsheet = 2131230914;
    public static final int background_confirmtrip_button = 2131230919;
    public static final int background_input_send = 2131230923;
    public static final int background_line_price = 2131230924;
    public static final int background_percentage = 2131230930;
    public static final int background_radius_mellowhite = 2131230935;
    public static final int background_ratetrip_title = 2131230937;
    public static final int background_rect_default_border = 2131230940;
    public static final int background_retry = 2131230942;
    public static final int background_shadow = 2131230961;
    public static final int badge_blue = 2131230971;
    public static final int balance_insufficient_status_background_shape = 2131230972;
    public static final int bnpl_block = 2131230993;
    public static final int bottom_sheet_background_radius = 2131230996;
    public static final int bottom_sheet_error = 2131230997;
    public static final int bottom_sheet_error_red = 2131230998;
    /**
     * The four checkbox fields come in the order checked, checked-to-unchecked, unchecked and
     * unchecked-to-checked, at 2131231003 through 2131231006. The radio fields below repeat that
     * pattern at 2131231007 through 2131231010. All of them are plain ints, so swapping two
     * literals would quietly swap which drawable a caller receives, and nothing would fail to
     * compile.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231003;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231004;
    public static final int btn_checkbox_unchecked_mtrl = 2131231005;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231006;
    public static final int btn_radio_off_mtrl = 2131231007;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231008;
    public static final int btn_radio_on_mtrl = 2131231009;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231010;
    public static final int bullet_back = 2131231011;
    public static final int cancel_ride_button_with_border = 2131231014;
    public static final int car = 2131231017;
    public static final int carousel_v1_drop_shadow = 2131231018;
    /**
     * circle_shape_tutorial at 2131231085 follows carousel_v1_drop_shadow at 2131231018, a step of
     * 67 with no field in between.
     */
    public static final int circle_shape_tutorial = 2131231085;
    public static final int circle_tutorial = 2131231087;
    public static final int circle_unread_count = 2131231088;
    public static final int circle_unread_count_blue = 2131231089;
    public static final int common_full_open_on_phone = 2131231092;
    /**
     * The common_google_signin_btn_ block is contiguous: eighteen names fill the eighteen values
     * from 2131231093 to 2131231110. It splits into an icon half and a text half of nine each.
     * Each half has a disabled form plus dark and light forms, and the dark and light forms each
     * come with focused, normal and normal_background variants.
     */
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
    /**
     * These three values are adjacent, 2131231113 to 2131231115. rotate_left and rotate_right
     * differ only in their name suffix. Both are ints, so the type system will not catch a mix-up
     * between them.
     */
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
    public static final int dotted_line = 2131231132;
    public static final int googleg_disabled_color_18 = 2131231161;
    public static final int googleg_standard_color_18 = 2131231162;
    public static final int gradient_white_transparent = 2131231164;
    public static final int gradient_white_transparent_top_bottom = 2131231165;
    /**
     * The ic_ entries start here and run down to ic_work_rounded. With 190 names they are the
     * largest prefix group in the class, more than double the 79 abc_ entries.
     */
    public static final int ic_3d_star = 2131231182;
    public static final int ic_alarm_clock = 2131231199;
    public static final int ic_arrow_backward = 2131231207;
    /**
     * ic_arrow_backward, ic_arrow_backward_2 and ic_arrow_backward_small hold the consecutive
     * values 2131231207 to 2131231209. The forward set below skips one: ic_arrow_forward_small is
     * 2131231218, two past ic_arrow_forward_2 at 2131231216. The two families therefore do not
     * line up by value offset.
     */
    public static final int ic_arrow_backward_2 = 2131231208;
    public static final int ic_arrow_backward_small = 2131231209;
    public static final int ic_arrow_black_24_px = 2131231210;
    public static final int ic_arrow_down = 2131231213;
    public static final int ic_arrow_forward = 2131231215;
    public static final int ic_arrow_forward_2 = 2131231216;
    public static final int ic_arrow_forward_small = 2131231218;
    public static final int ic_arrow_left = 2131231220;
    public static final int ic_arrow_left_fat = 2131231221;
    public static final int ic_arrow_orange = 2131231224;
    public static final int ic_arrow_right = 2131231227;
    public static final int ic_arrow_upward_trend = 2131231231;
    public static final int ic_back = 2131231238;
    public static final int ic_back_primary = 2131231239;
    public static final int ic_backspace_primary_24dp = 2131231241;
    /**
     * Five ic_black_map_suggestion_ fields, for favorite, home, public, recent and work, take
     * 2131231247 to 2131231251. The ic_map_suggestion_ set further down has the same five kinds
     * plus a _transparent partner for each. This class holds no _transparent form of the black
     * set.
     */
    public static final int ic_black_map_suggestion_favorite = 2131231247;
    public static final int ic_black_map_suggestion_home = 2131231248;
    public static final int ic_black_map_suggestion_public = 2131231249;
    public static final int ic_black_map_suggestion_recent = 2131231250;
    public static final int ic_black_map_suggestion_work = 2131231251;
    public static final int ic_box_fill = 2131231258;
    public static final int ic_calendar = 2131231262;
    public static final int ic_calendar_fill = 2131231263;
    /**
     * Each call icon has a _low partner exactly one value higher, for example ic_call_answer
     * 2131231265 and ic_call_answer_low 2131231266. The video answer pair follows at 2131231267
     * and 2131231268, and decline has no video form here.
     */
    public static final int ic_call_answer = 2131231265;
    public static final int ic_call_answer_low = 2131231266;
    public static final int ic_call_answer_video = 2131231267;
    public static final int ic_call_answer_video_low = 2131231268;
    public static final int ic_call_decline = 2131231269;
    public static final int ic_call_decline_low = 2131231270;
    public static final int ic_car_with_star = 2131231281;
    public static final int ic_caution_fill = 2131231284;
    public static final int ic_chat_retry = 2131231291;
    public static final int ic_chat_send = 2131231292;
    public static final int ic_chat_unsent = 2131231293;
    public static final int ic_check_white = 2131231297;
    public static final int ic_checked_circle = 2131231298;
    public static final int ic_checkmark_fill = 2131231299;
    public static final int ic_chevron_end = 2131231302;
    public static final int ic_chevron_left = 2131231304;
    public static final int ic_chevron_start = 2131231308;
    public static final int ic_chevron_up_fill = 2131231311;
    public static final int ic_circle_white = 2131231313;
    public static final int ic_clock_black_24dp = 2131231315;
    public static final int ic_close = 2131231316;
    public static final int ic_close_tooltip = 2131231319;
    public static final int ic_control_checkbox_off_active = 2131231324;
    public static final int ic_control_checkbox_on_active = 2131231325;
    public static final int ic_credit_card_overlay = 2131231327;
    public static final int ic_credit_primary = 2131231328;
    public static final int ic_cross = 2131231329;
    public static final int ic_current_location_new = 2131231332;
    public static final int ic_deactivate = 2131231333;
    public static final int ic_delete = 2131231335;
    public static final int ic_delete_filled = 2131231336;
    public static final int ic_destination_gray = 2131231338;
    public static final int ic_destination_light = 2131231339;
    public static final int ic_destination_marker = 2131231340;
    public static final int ic_destination_point = 2131231344;
    public static final int ic_destination_vector = 2131231348;
    public static final int ic_disabled = 2131231356;
    public static final int ic_discount = 2131231357;
    public static final int ic_driver = 2131231367;
    public static final int ic_edit_dot = 2131231372;
    public static final int ic_edit_pen = 2131231375;
    public static final int ic_edit_primary = 2131231376;
    public static final int ic_edit_primary_filled = 2131231377;
    public static final int ic_envelope_open = 2131231382;
    public static final int ic_error_custom = 2131231383;
    public static final int ic_error_tonal = 2131231384;
    public static final int ic_expand = 2131231385;
    public static final int ic_flag_grey = 2131231408;
    public static final int ic_forward = 2131231412;
    public static final int ic_forward_original = 2131231413;
    public static final int ic_general_fav = 2131231420;
    /**
     * The general, home and work favourite icons each come in plain, _blue_border and _gray_border
     * forms, but the spacing differs. General uses 2131231420 to 2131231422 back to back. Home
     * skips 2131231537 between its blue and gray forms, and work skips 2131231909.
     */
    public static final int ic_general_fav_blue_border = 2131231421;
    public static final int ic_general_fav_gray_border = 2131231422;
    public static final int ic_grabber = 2131231431;
    public static final int ic_guide = 2131231433;
    public static final int ic_guide_fill = 2131231434;
    public static final int ic_handle_bottom_sheet = 2131231438;
    /**
     * ic_home_fav at 2131231535 comes 97 after ic_handle_bottom_sheet at 2131231438. Only the step
     * from 2131232004 to 2131232138 inside the mapbox_ entries is wider between neighbouring
     * fields.
     */
    public static final int ic_home_fav = 2131231535;
    public static final int ic_home_fav_blue_border = 2131231536;
    public static final int ic_home_fav_gray_border = 2131231538;
    public static final int ic_home_rounded = 2131231543;
    public static final int ic_home_secondry = 2131231544;
    public static final int ic_info = 2131231548;
    public static final int ic_info_circle_new = 2131231549;
    public static final int ic_info_fill = 2131231550;
    public static final int ic_info_outline = 2131231551;
    public static final int ic_info_transparent = 2131231552;
    public static final int ic_info_white = 2131231554;
    public static final int ic_keyboard_black_24dp = 2131231560;
    public static final int ic_left_gray = 2131231569;
    public static final int ic_light = 2131231572;
    public static final int ic_loading = 2131231578;
    public static final int ic_location_transparent = 2131231579;
    public static final int ic_lock_fill = 2131231581;
    public static final int ic_loyalty_lock = 2131231587;
    public static final int ic_loyalty_star_white = 2131231589;
    public static final int ic_loyalty_store_white = 2131231590;
    public static final int ic_m3_chip_check = 2131231592;
    public static final int ic_m3_chip_checked_circle = 2131231593;
    public static final int ic_m3_chip_close = 2131231594;
    public static final int ic_map_origin_circle = 2131231598;
    /**
     * Each ic_map_suggestion_ icon here has a _transparent partner exactly one higher. The run
     * goes from favorite at 2131231599 to work_transparent at 2131231608, ten values with no hole.
     * Adding one to a plain ID gives its transparent ID only within this run, and nothing enforces
     * that beyond these ten literals.
     */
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
    public static final int ic_minus_grey = 2131231649;
    public static final int ic_minus_primary = 2131231651;
    public static final int ic_minus_simple = 2131231652;
    /**
     * ic_midera sorts before ic_minus_ by spelling, yet it holds the higher value: 2131231653,
     * right after ic_minus_simple at 2131231652. The lines are not in strict name order, so find a
     * value by its field name, never by its position.
     */
    public static final int ic_midera = 2131231653;
    public static final int ic_midera_notification = 2131231654;
    public static final int ic_mtrl_checked_circle = 2131231655;
    public static final int ic_mtrl_chip_checked_black = 2131231656;
    public static final int ic_mtrl_chip_checked_circle = 2131231657;
    public static final int ic_mtrl_chip_close_circle = 2131231658;
    public static final int ic_multi_service = 2131231659;
    public static final int ic_notification = 2131231664;
    public static final int ic_notification_reply = 2131231668;
    public static final int ic_notification_title_divider = 2131231669;
    public static final int ic_options = 2131231686;
    public static final int ic_options_disabled = 2131231687;
    /**
     * The ic_origin_ and ic_destination_ families do not line up. Origin has gray, light, marker,
     * point and vector at 2131231691, 2131231692, 2131231693, 2131231697 and 2131231708.
     * Destination has the same five suffixes spread from 2131231338 to 2131231348. Only origin has
     * a bare field, ic_origin at 2131231690.
     */
    public static final int ic_origin = 2131231690;
    public static final int ic_origin_gray = 2131231691;
    public static final int ic_origin_light = 2131231692;
    public static final int ic_origin_marker = 2131231693;
    public static final int ic_origin_point = 2131231697;
    public static final int ic_origin_suggestion_mine_tooltip = 2131231704;
    public static final int ic_origin_vector = 2131231708;
    public static final int ic_passenger = 2131231715;
    public static final int ic_person_picture_preview = 2131231718;
    public static final int ic_pin_bottom = 2131231727;
    public static final int ic_pin_top = 2131231737;
    public static final int ic_plus = 2131231738;
    public static final int ic_plus_active = 2131231739;
    public static final int ic_plus_bold = 2131231740;
    public static final int ic_plus_gray = 2131231741;
    public static final int ic_plus_rounded = 2131231745;
    public static final int ic_plus_simple = 2131231746;
    public static final int ic_prebook_calendar = 2131231748;
    public static final int ic_prebook_timer = 2131231749;
    public static final int ic_price_lock_shield = 2131231751;
    public static final int ic_profile = 2131231752;
    public static final int ic_recent = 2131231756;
    public static final int ic_rectangle_with_white_hole = 2131231762;
    public static final int ic_referral_gift = 2131231766;
    public static final int ic_search = 2131231798;
    public static final int ic_seen = 2131231805;
    public static final int ic_send = 2131231807;
    public static final int ic_senior_mode_person = 2131231808;
    public static final int ic_senior_mode_readable = 2131231809;
    public static final int ic_senior_mode_switch_back = 2131231810;
    public static final int ic_settings_fill = 2131231814;
    public static final int ic_shape_tutorial = 2131231816;
    public static final int ic_shopping_cart = 2131231826;
    public static final int ic_star_grey = 2131231832;
    public static final int ic_star_rounded = 2131231838;
    public static final int ic_stars = 2131231841;
    public static final int ic_successful_tonal = 2131231843;
    public static final int ic_surge_black = 2131231847;
    public static final int ic_terms_conditions = 2131231859;
    public static final int ic_thumb_down = 2131231861;
    public static final int ic_thumb_up = 2131231862;
    public static final int ic_tick_bold = 2131231865;
    public static final int ic_tick_switch = 2131231866;
    public static final int ic_time = 2131231868;
    public static final int ic_timer = 2131231870;
    public static final int ic_triangle = 2131231877;
    public static final int ic_triangle_white = 2131231878;
    public static final int ic_un_checked_circle = 2131231882;
    public static final int ic_vsearch = 2131231893;
    public static final int ic_warn = 2131231899;
    public static final int ic_warn_fill = 2131231900;
    public static final int ic_warn_preview = 2131231901;
    public static final int ic_wifi_off = 2131231904;
    public static final int ic_work_fav = 2131231907;
    public static final int ic_work_fav_blue_border = 2131231908;
    public static final int ic_work_fav_gray_border = 2131231910;
    public static final int ic_work_rounded = 2131231914;
    public static final int img_credit_activate_direct_debit = 2131231927;
    public static final int img_price_lock_onboarding = 2131231930;
    public static final int img_senior_mode_confirmation = 2131231936;
    public static final int in_ride_status_message_background = 2131231939;
    public static final int inverse_button_background = 2131231942;
    public static final int left = 2131231946;
    /**
     * background, disable and enable occupy 2131231954 to 2131231956 in that order. That order is
     * alphabetical here, not a state order, so it gives nothing to compute from.
     */
    public static final int loadablebutton_background = 2131231954;
    public static final int loadablebutton_disable = 2131231955;
    public static final int loadablebutton_enable = 2131231956;
    public static final int m3_popupmenu_background_overlay = 2131231983;
    public static final int m3_radiobutton_ripple = 2131231984;
    public static final int m3_selection_control_ripple = 2131231985;
    public static final int m3_tabs_background = 2131231986;
    public static final int m3_tabs_line_indicator = 2131231987;
    public static final int m3_tabs_rounded_line_indicator = 2131231988;
    public static final int m3_tabs_transparent_background = 2131231989;
    /**
     * The mapbox_ run spans 2131231994 to 2131232224, yet names only 20 of those 231 values. The
     * step from mapbox_compass_icon at 2131232004 to mapbox_info_bg_selector at 2131232138 is 134,
     * the widest between any two neighbouring fields in the class.
     */
    public static final int mapbox_attribution_default = 2131231994;
    public static final int mapbox_attribution_selected = 2131231995;
    public static final int mapbox_attribution_selector = 2131231996;
    public static final int mapbox_compass_icon = 2131232004;
    public static final int mapbox_info_bg_selector = 2131232138;
    public static final int mapbox_info_icon_default = 2131232139;
    public static final int mapbox_info_icon_selected = 2131232140;
    /**
     * 2131232206 follows 2131232140, another step of 66 inside the same mapbox_ run.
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
    /**
     * From material_cursor_drawable to material_ic_menu_arrow_up_black_24dp, ten names fill the
     * ten values 2131232227 to 2131232236 with no hole.
     */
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
    public static final int navigation_empty_icon = 2131232294;
    public static final int negative_button_border = 2131232295;
    /**
     * The notification_ block from 2131232298 to 2131232311 has one hole, at 2131232306, between
     * notification_icon_background and notification_oversize_large_icon_bg.
     * notify_panel_notification_icon_bg has a different prefix but holds the last value of the
     * block.
     */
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
    /**
     * Four _pattern fields, together with payment_card_noise and payment_method_card_bg, fill
     * 2131232325 to 2131232330 with no hole. The patterns do not have a numeric range of their
     * own.
     */
    public static final int payment_bnpl_pattern = 2131232325;
    public static final int payment_card_noise = 2131232326;
    public static final int payment_method_card_bg = 2131232327;
    public static final int payment_sample_pattern = 2131232328;
    public static final int payment_sollafen_wallet_pattern = 2131232329;
    public static final int payment_tara_pattern = 2131232330;
    public static final int person_count_button_background = 2131232332;
    public static final int pin = 2131232339;
    public static final int placeholder = 2131232341;
    public static final int prebook_card_clock = 2131232342;
    public static final int prebook_card_container = 2131232343;
    public static final int prebook_history_image = 2131232344;
    public static final int prebook_terms_image = 2131232346;
    public static final int primary_button_background = 2131232350;
    public static final int radius_black_background = 2131232354;
    public static final int radius_white_background = 2131232357;
    public static final int radius_white_background_border = 2131232358;
    public static final int referral = 2131232361;
    public static final int ride_icon_preview_placeholder = 2131232368;
    public static final int ridepreview_nextdestinationshadow = 2131232376;
    public static final int right = 2131232377;
    public static final int round_bottom_sheet = 2131232378;
    public static final int rounded_gray_border_background = 2131232385;
    public static final int secondary_button_background = 2131232396;
    /**
     * The four sentry_ fields sit at 2131232398 to 2131232401, one apart each.
     */
    public static final int sentry_edit_text_border = 2131232398;
    public static final int sentry_logo_dark = 2131232399;
    public static final int sentry_oval_button_ripple_background = 2131232400;
    public static final int sentry_user_feedback_button_logo_24 = 2131232401;
    public static final int share = 2131232407;
    public static final int show_up_plate_border = 2131232412;
    /**
     * star_selected is one below star_unselected. Passing one where the other is meant compiles
     * and runs, and only the drawn image shows the mistake.
     */
    public static final int star_selected = 2131232417;
    public static final int star_unselected = 2131232418;
    public static final int stepper_tooltip_drop_down = 2131232420;
    public static final int test_level_drawable = 2131232436;
    public static final int textview_offmode_border = 2131232437;
    public static final int textview_onmode_border = 2131232438;
    public static final int toast_green_rounded_background = 2131232441;
    public static final int tooltip_bg = 2131232442;
    public static final int tooltip_frame_dark = 2131232443;
    public static final int tooltip_frame_light = 2131232444;
    public static final int top_bar_shadow = 2131232445;
    public static final int tutorial_triangle = 2131232450;
    public static final int ui_smart_button_loading_bg = 2131232451;
    public static final int white_close = 2131232459;
    public static final int white_radius = 2131232460;
    /**
     * This is the highest value in the table. 2131232463 is still 16251184 below
     * Integer.MAX_VALUE, so every literal fits in an int. The table spans 1662 from first to last
     * but holds 473 fields, so most numbers in that range have no name here.
     */
    public static final int white_two_corner_5dp = 2131232463;

    /**
     * The constructor is private and empty, so no code outside the class can create an instance.
     * With the class also final, all access goes through the static fields, which need no object.
     */
    private R$drawable() {
    }
}
