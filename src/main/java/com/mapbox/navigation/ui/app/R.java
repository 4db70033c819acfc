package com.mapbox.navigation.ui.app;

public final class R {
  public static final class drawable {
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230800;

    public static final int abc_action_bar_item_background_material = 2131230801;

    public static final int abc_btn_borderless_material = 2131230802;

    public static final int abc_btn_check_material = 2131230803;

    public static final int abc_btn_check_material_anim = 2131230804;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230805;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230806;

    public static final int abc_btn_colored_material = 2131230807;

    public static final int abc_btn_default_mtrl_shape = 2131230808;

    public static final int abc_btn_radio_material = 2131230809;

    public static final int abc_btn_radio_material_anim = 2131230810;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230811;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230812;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230813;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230814;

    public static final int abc_cab_background_internal_bg = 2131230815;

    public static final int abc_cab_background_top_material = 2131230816;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230817;

    public static final int abc_control_background_material = 2131230818;

    public static final int abc_dialog_material_background = 2131230819;

    public static final int abc_edit_text_material = 2131230820;

    public static final int abc_ic_ab_back_material = 2131230821;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230822;

    public static final int abc_ic_clear_material = 2131230823;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230824;

    public static final int abc_ic_go_search_api_material = 2131230825;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230826;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230827;

    public static final int abc_ic_menu_overflow_material = 2131230828;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230829;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230830;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230831;

    public static final int abc_ic_search_api_material = 2131230832;

    public static final int abc_ic_voice_search_api_material = 2131230833;

    public static final int abc_item_background_holo_dark = 2131230834;

    public static final int abc_item_background_holo_light = 2131230835;

    public static final int abc_list_divider_material = 2131230836;

    public static final int abc_list_divider_mtrl_alpha = 2131230837;

    public static final int abc_list_focused_holo = 2131230838;

    public static final int abc_list_longpressed_holo = 2131230839;

    public static final int abc_list_pressed_holo_dark = 2131230840;

    public static final int abc_list_pressed_holo_light = 2131230841;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230842;

    public static final int abc_list_selector_background_transition_holo_light = 2131230843;

    public static final int abc_list_selector_disabled_holo_dark = 2131230844;

    public static final int abc_list_selector_disabled_holo_light = 2131230845;

    public static final int abc_list_selector_holo_dark = 2131230846;

    public static final int abc_list_selector_holo_light = 2131230847;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230848;

    public static final int abc_popup_background_mtrl_mult = 2131230849;

    public static final int abc_ratingbar_indicator_material = 2131230850;

    public static final int abc_ratingbar_material = 2131230851;

    public static final int abc_ratingbar_small_material = 2131230852;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230853;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230854;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230855;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230856;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230857;

    public static final int abc_seekbar_thumb_material = 2131230858;

    public static final int abc_seekbar_tick_mark_material = 2131230859;

    public static final int abc_seekbar_track_material = 2131230860;

    public static final int abc_spinner_mtrl_am_alpha = 2131230861;

    public static final int abc_spinner_textfield_background_material = 2131230862;

    public static final int abc_star_black_48dp = 2131230863;

    public static final int abc_star_half_black_48dp = 2131230864;

    public static final int abc_switch_thumb_material = 2131230865;

    public static final int abc_switch_track_mtrl_alpha = 2131230866;

    public static final int abc_tab_indicator_material = 2131230867;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230868;

    public static final int abc_text_cursor_material = 2131230869;

    public static final int abc_text_select_handle_left_mtrl = 2131230870;

    public static final int abc_text_select_handle_middle_mtrl = 2131230871;

    public static final int abc_text_select_handle_right_mtrl = 2131230872;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230873;

    public static final int abc_textfield_default_mtrl_alpha = 2131230874;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230875;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230876;

    public static final int abc_textfield_search_material = 2131230877;

    public static final int abc_vector_test = 2131230878;

    public static final int avd_hide_password = 2131230890;

    public static final int avd_show_password = 2131230891;

    public static final int btn_checkbox_checked_mtrl = 2131231002;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231003;

    public static final int btn_checkbox_unchecked_mtrl = 2131231004;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231005;

    public static final int btn_radio_off_mtrl = 2131231006;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131231007;

    public static final int btn_radio_on_mtrl = 2131231008;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131231009;

    public static final int common_full_open_on_phone = 2131231090;

    public static final int common_google_signin_btn_icon_dark = 2131231091;

    public static final int common_google_signin_btn_icon_dark_focused = 2131231092;

    public static final int common_google_signin_btn_icon_dark_normal = 2131231093;

    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231094;

    public static final int common_google_signin_btn_icon_disabled = 2131231095;

    public static final int common_google_signin_btn_icon_light = 2131231096;

    public static final int common_google_signin_btn_icon_light_focused = 2131231097;

    public static final int common_google_signin_btn_icon_light_normal = 2131231098;

    public static final int common_google_signin_btn_icon_light_normal_background = 2131231099;

    public static final int common_google_signin_btn_text_dark = 2131231100;

    public static final int common_google_signin_btn_text_dark_focused = 2131231101;

    public static final int common_google_signin_btn_text_dark_normal = 2131231102;

    public static final int common_google_signin_btn_text_dark_normal_background = 2131231103;

    public static final int common_google_signin_btn_text_disabled = 2131231104;

    public static final int common_google_signin_btn_text_light = 2131231105;

    public static final int common_google_signin_btn_text_light_focused = 2131231106;

    public static final int common_google_signin_btn_text_light_normal = 2131231107;

    public static final int common_google_signin_btn_text_light_normal_background = 2131231108;

    public static final int design_fab_background = 2131231117;

    public static final int design_ic_visibility = 2131231118;

    public static final int design_ic_visibility_off = 2131231119;

    public static final int design_password_eye = 2131231120;

    public static final int design_snackbar_background = 2131231121;

    public static final int googleg_disabled_color_18 = 2131231159;

    public static final int googleg_standard_color_18 = 2131231160;

    public static final int ic_mtrl_checked_circle = 2131231651;

    public static final int ic_mtrl_chip_checked_black = 2131231652;

    public static final int ic_mtrl_chip_checked_circle = 2131231653;

    public static final int ic_mtrl_chip_close_circle = 2131231654;

    public static final int mapbox_attribution_default = 2131231989;

    public static final int mapbox_attribution_selected = 2131231990;

    public static final int mapbox_attribution_selector = 2131231991;

    public static final int mapbox_bg_button = 2131231992;

    public static final int mapbox_bg_circle = 2131231994;

    public static final int mapbox_bg_circle_outline = 2131231995;

    public static final int mapbox_compass_icon = 2131231999;

    public static final int mapbox_ic_arrow_head = 2131232010;

    public static final int mapbox_ic_arrow_head_casing = 2131232011;

    public static final int mapbox_ic_camera_follow = 2131232012;

    public static final int mapbox_ic_camera_overview = 2131232013;

    public static final int mapbox_ic_camera_recenter = 2131232014;

    public static final int mapbox_ic_compass = 2131232017;

    public static final int mapbox_ic_navigation = 2131232039;

    public static final int mapbox_ic_notification_arrive = 2131232040;

    public static final int mapbox_ic_notification_arrive_left = 2131232041;

    public static final int mapbox_ic_notification_arrive_right = 2131232042;

    public static final int mapbox_ic_notification_arrive_straight = 2131232043;

    public static final int mapbox_ic_notification_depart = 2131232044;

    public static final int mapbox_ic_notification_depart_left = 2131232045;

    public static final int mapbox_ic_notification_depart_right = 2131232046;

    public static final int mapbox_ic_notification_depart_straight = 2131232047;

    public static final int mapbox_ic_notification_end_of_road_left = 2131232048;

    public static final int mapbox_ic_notification_end_of_road_right = 2131232049;

    public static final int mapbox_ic_notification_fork = 2131232050;

    public static final int mapbox_ic_notification_fork_left = 2131232051;

    public static final int mapbox_ic_notification_fork_right = 2131232052;

    public static final int mapbox_ic_notification_fork_slight_left = 2131232053;

    public static final int mapbox_ic_notification_fork_slight_right = 2131232054;

    public static final int mapbox_ic_notification_fork_straight = 2131232055;

    public static final int mapbox_ic_notification_merge_left = 2131232056;

    public static final int mapbox_ic_notification_merge_right = 2131232057;

    public static final int mapbox_ic_notification_merge_slight_left = 2131232058;

    public static final int mapbox_ic_notification_merge_slight_right = 2131232059;

    public static final int mapbox_ic_notification_off_ramp = 2131232060;

    public static final int mapbox_ic_notification_off_ramp_left = 2131232061;

    public static final int mapbox_ic_notification_off_ramp_right = 2131232062;

    public static final int mapbox_ic_notification_off_ramp_slight_left = 2131232063;

    public static final int mapbox_ic_notification_off_ramp_slight_right = 2131232064;

    public static final int mapbox_ic_notification_on_ramp = 2131232065;

    public static final int mapbox_ic_notification_ramp = 2131232066;

    public static final int mapbox_ic_notification_rotary = 2131232067;

    public static final int mapbox_ic_notification_rotary_left = 2131232068;

    public static final int mapbox_ic_notification_rotary_right = 2131232069;

    public static final int mapbox_ic_notification_rotary_sharp_left = 2131232070;

    public static final int mapbox_ic_notification_rotary_sharp_right = 2131232071;

    public static final int mapbox_ic_notification_rotary_slight_left = 2131232072;

    public static final int mapbox_ic_notification_rotary_slight_right = 2131232073;

    public static final int mapbox_ic_notification_rotary_straight = 2131232074;

    public static final int mapbox_ic_notification_roundabout = 2131232075;

    public static final int mapbox_ic_notification_roundabout_left = 2131232076;

    public static final int mapbox_ic_notification_roundabout_right = 2131232077;

    public static final int mapbox_ic_notification_roundabout_sharp_left = 2131232078;

    public static final int mapbox_ic_notification_roundabout_sharp_right = 2131232079;

    public static final int mapbox_ic_notification_roundabout_slight_left = 2131232080;

    public static final int mapbox_ic_notification_roundabout_slight_right = 2131232081;

    public static final int mapbox_ic_notification_roundabout_straight = 2131232082;

    public static final int mapbox_ic_notification_turn_left = 2131232083;

    public static final int mapbox_ic_notification_turn_right = 2131232084;

    public static final int mapbox_ic_notification_turn_sharp_left = 2131232085;

    public static final int mapbox_ic_notification_turn_sharp_right = 2131232086;

    public static final int mapbox_ic_notification_turn_slight_left = 2131232087;

    public static final int mapbox_ic_notification_turn_slight_right = 2131232088;

    public static final int mapbox_ic_notification_turn_straight = 2131232089;

    public static final int mapbox_ic_notification_uturn = 2131232090;

    public static final int mapbox_ic_recenter = 2131232100;

    public static final int mapbox_ic_route_destination = 2131232118;

    public static final int mapbox_ic_route_origin = 2131232119;

    public static final int mapbox_ic_route_overview = 2131232120;

    public static final int mapbox_ic_sound_off = 2131232121;

    public static final int mapbox_ic_sound_on = 2131232122;

    public static final int mapbox_info_bg_selector = 2131232133;

    public static final int mapbox_info_icon_default = 2131232134;

    public static final int mapbox_info_icon_selected = 2131232135;

    public static final int mapbox_logo_helmet = 2131232201;

    public static final int mapbox_logo_icon = 2131232202;

    public static final int mapbox_mylocation_bg_shape = 2131232203;

    public static final int mapbox_mylocation_icon_bearing = 2131232204;

    public static final int mapbox_mylocation_icon_default = 2131232205;

    public static final int mapbox_navigation_puck_icon = 2131232206;

    public static final int mapbox_navigation_puck_icon2 = 2131232207;

    public static final int mapbox_navigation_puck_icon2_shadow = 2131232208;

    public static final int mapbox_popup_window_transparent = 2131232209;

    public static final int mapbox_road_name_view_background = 2131232210;

    public static final int mapbox_roundabout_generic_driving_side_left = 2131232211;

    public static final int mapbox_roundabout_generic_driving_side_right = 2131232212;

    public static final int mapbox_rounded_corner = 2131232213;

    public static final int mapbox_user_bearing_icon = 2131232214;

    public static final int mapbox_user_icon = 2131232215;

    public static final int mapbox_user_icon_shadow = 2131232216;

    public static final int mapbox_user_icon_stale = 2131232217;

    public static final int mapbox_user_puck_icon = 2131232218;

    public static final int mapbox_user_stroke_icon = 2131232219;

    public static final int mtrl_dialog_background = 2131232261;

    public static final int mtrl_dropdown_arrow = 2131232262;

    public static final int mtrl_ic_arrow_drop_down = 2131232263;

    public static final int mtrl_ic_arrow_drop_up = 2131232264;

    public static final int mtrl_ic_cancel = 2131232265;

    public static final int mtrl_ic_error = 2131232269;

    public static final int mtrl_popupmenu_background = 2131232272;

    public static final int mtrl_tabs_default_indicator = 2131232286;

    public static final int navigation_empty_icon = 2131232289;

    public static final int notification_action_background = 2131232293;

    public static final int notification_bg = 2131232294;

    public static final int notification_bg_low = 2131232295;

    public static final int notification_bg_low_normal = 2131232296;

    public static final int notification_bg_low_pressed = 2131232297;

    public static final int notification_bg_normal = 2131232298;

    public static final int notification_bg_normal_pressed = 2131232299;

    public static final int notification_icon_background = 2131232300;

    public static final int notification_template_icon_bg = 2131232303;

    public static final int notification_template_icon_low_bg = 2131232304;

    public static final int notification_tile_bg = 2131232305;

    public static final int notify_panel_notification_icon_bg = 2131232306;

    public static final int tooltip_frame_dark = 2131232437;

    public static final int tooltip_frame_light = 2131232438;

    public static final int viewport_debugger_border_black = 2131232450;

    public static final int viewport_debugger_border_green = 2131232451;

    private drawable() {
    }
  }
}
