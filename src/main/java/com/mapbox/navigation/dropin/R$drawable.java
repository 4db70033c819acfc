/*
 * Holds the integer identifiers for drawable resources, one public static final int per drawable
 * name, in a final class that cannot be instantiated. Other code passes these numbers wherever
 * Android expects a drawable resource ID, such as Resources.getDrawable or
 * ImageView.setImageResource, and the platform resolves the ID to the actual asset at run time.
 * Nothing here holds state or needs a call order, because every field is a compile-time constant.
 * The Java compiler copies each value into every class that reads it. The values rise strictly
 * from top to bottom, so no two names share an ID.
 */
package com.mapbox.navigation.dropin;

/**
 * Being final with only a private constructor, the class works purely as a namespace of constants:
 * it can neither be subclassed nor instantiated. Because the fields are final and set from
 * literals, they count as constant expressions, so callers may use them as case labels in a switch
 * statement.
 */
public final class R$drawable {

  /**
   * This is the smallest value in the list, and each later field is larger than the one before it.
   * Adjacent names usually differ by exactly one: 2131230800 here, 2131230801 for the next field,
   * 2131230802 after that. Since the value is inlined at compile time, a changed number reaches
   * only callers that are recompiled against this class.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230800;

  public static final int abc_action_bar_item_background_material = 2131230801;

  public static final int abc_btn_borderless_material = 2131230802;

  public static final int abc_btn_check_material = 2131230803;

  public static final int abc_btn_check_material_anim = 2131230804;

  /**
   * The numeric suffixes here and in the similar names below are part of the identifiers
   * themselves. Each suffixed name has its own ID, one apart: 2131230805 for _000 and 2131230806
   * for _015.
   */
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

  /**
   * This is the last of the abc_ run, which occupies one unbroken range from 2131230800 up to this
   * value, 2131230878.
   */
  public static final int abc_vector_test = 2131230878;

  /**
   * Here the sequence jumps from 2131230878 to 2131230890, a step of 12 rather than 1. Code must
   * never derive one drawable ID from another by adding an offset, because the spacing between
   * listed names is not uniform.
   */
  public static final int avd_hide_password = 2131230890;

  public static final int avd_show_password = 2131230891;

  /**
   * The background_mutcd_ and background_vienna_ names form parallel pairs. Their IDs are far
   * apart (2131230925 and 2131230926 versus 2131230965 and 2131230966), so a caller choosing
   * between the two spellings has to name each field explicitly rather than compute its
   * counterpart.
   */
  public static final int background_mutcd_outer_layout = 2131230925;

  public static final int background_mutcd_posted_speed_limit = 2131230926;

  public static final int background_vienna_outer_layout = 2131230965;

  public static final int background_vienna_posted_speed_limit = 2131230966;

  /**
   * Static state names and transition names are interleaved in alphabetical order, so each
   * transition's ID sits right after the state it starts from. For example,
   * btn_checkbox_checked_mtrl is 2131231002 and btn_checkbox_checked_to_unchecked_mtrl_animation
   * is 2131231003.
   */
  public static final int btn_checkbox_checked_mtrl = 2131231002;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231003;

  public static final int btn_checkbox_unchecked_mtrl = 2131231004;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231005;

  public static final int btn_radio_off_mtrl = 2131231006;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131231007;

  public static final int btn_radio_on_mtrl = 2131231008;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131231009;

  /**
   * The common_ block spans 2131231090 to 2131231108 without gaps. Its light and dark variants
   * differ by five: the _dark entry is 2131231091 and the matching _light entry is 2131231096.
   */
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

  /**
   * After the common_ block the sequence skips from 2131231108 to 2131231117 before the design_
   * entries start.
   */
  public static final int design_fab_background = 2131231117;

  public static final int design_ic_visibility = 2131231118;

  public static final int design_ic_visibility_off = 2131231119;

  public static final int design_password_eye = 2131231120;

  public static final int design_snackbar_background = 2131231121;

  public static final int googleg_disabled_color_18 = 2131231159;

  public static final int googleg_standard_color_18 = 2131231160;

  /**
   * The values jump again here, from 2131231160 to 2131231651. This is another reason that order
   * and adjacency, not arithmetic, are the only relations the listing guarantees.
   */
  public static final int ic_mtrl_checked_circle = 2131231651;

  public static final int ic_mtrl_chip_checked_black = 2131231652;

  public static final int ic_mtrl_chip_checked_circle = 2131231653;

  public static final int ic_mtrl_chip_close_circle = 2131231654;

  /**
   * From this field on, the mapbox_ names fill a mostly contiguous range ending at 2131232219. The
   * few skips include one between mapbox_bg_info_panel (2131231997) and mapbox_compass_icon
   * (2131231999), and one between mapbox_ic_camera_recenter (2131232014) and mapbox_ic_compass
   * (2131232017).
   */
  public static final int mapbox_attribution_default = 2131231989;

  public static final int mapbox_attribution_selected = 2131231990;

  public static final int mapbox_attribution_selector = 2131231991;

  public static final int mapbox_bg_button = 2131231992;

  public static final int mapbox_bg_button_primary = 2131231993;

  public static final int mapbox_bg_circle = 2131231994;

  public static final int mapbox_bg_circle_outline = 2131231995;

  public static final int mapbox_bg_handle = 2131231996;

  public static final int mapbox_bg_info_panel = 2131231997;

  public static final int mapbox_compass_icon = 2131231999;

  /**
   * The names carrying the dropin token are separate constants from the similarly named mapbox_
   * ones further down. mapbox_dropin_exit_board_background is 2131232000 while
   * mapbox_exit_board_background is 2131232005, so swapping one for the other in a caller changes
   * which drawable loads.
   */
  public static final int mapbox_dropin_exit_board_background = 2131232000;

  /**
   * The four dropin exit arrows combine left or right with mutcd or vienna, and they occupy
   * 2131232001 through 2131232004. The four mapbox_ic_exit_arrow_ names below repeat the same
   * combinations under different IDs, 2131232025 through 2131232028.
   */
  public static final int mapbox_dropin_ic_exit_arrow_left_mutcd = 2131232001;

  public static final int mapbox_dropin_ic_exit_arrow_left_vienna = 2131232002;

  public static final int mapbox_dropin_ic_exit_arrow_right_mutcd = 2131232003;

  public static final int mapbox_dropin_ic_exit_arrow_right_vienna = 2131232004;

  public static final int mapbox_exit_board_background = 2131232005;

  /**
   * The maneuver icons follow a base-name-then-direction pattern. mapbox_ic_arrive is 2131232006,
   * and its _left, _right and _straight forms take the next three values, 2131232007 to
   * 2131232009.
   */
  public static final int mapbox_ic_arrive = 2131232006;

  public static final int mapbox_ic_arrive_left = 2131232007;

  public static final int mapbox_ic_arrive_right = 2131232008;

  public static final int mapbox_ic_arrive_straight = 2131232009;

  public static final int mapbox_ic_arrow_head = 2131232010;

  public static final int mapbox_ic_arrow_head_casing = 2131232011;

  /**
   * The three camera icons sit together at 2131232012, 2131232013 and 2131232014. The next listed
   * value is 2131232017, which is not 2131232015.
   */
  public static final int mapbox_ic_camera_follow = 2131232012;

  public static final int mapbox_ic_camera_overview = 2131232013;

  public static final int mapbox_ic_camera_recenter = 2131232014;

  public static final int mapbox_ic_compass = 2131232017;

  public static final int mapbox_ic_depart = 2131232018;

  public static final int mapbox_ic_depart_left = 2131232019;

  public static final int mapbox_ic_depart_right = 2131232020;

  public static final int mapbox_ic_depart_straight = 2131232021;

  public static final int mapbox_ic_destination_marker = 2131232022;

  public static final int mapbox_ic_end_of_road_left = 2131232023;

  public static final int mapbox_ic_end_of_road_right = 2131232024;

  public static final int mapbox_ic_exit_arrow_left_mutcd = 2131232025;

  public static final int mapbox_ic_exit_arrow_left_vienna = 2131232026;

  public static final int mapbox_ic_exit_arrow_right_mutcd = 2131232027;

  public static final int mapbox_ic_exit_arrow_right_vienna = 2131232028;

  /**
   * The fork variants run in alphabetical order: bare, left, right, slight_left, slight_right,
   * straight. Their values run from 2131232029 to 2131232034. Any table that pairs a direction
   * with one of these fields must name each field, because the suffix order is alphabetical and
   * not geometric.
   */
  public static final int mapbox_ic_fork = 2131232029;

  public static final int mapbox_ic_fork_left = 2131232030;

  public static final int mapbox_ic_fork_right = 2131232031;

  public static final int mapbox_ic_fork_slight_left = 2131232032;

  public static final int mapbox_ic_fork_slight_right = 2131232033;

  public static final int mapbox_ic_fork_straight = 2131232034;

  public static final int mapbox_ic_merge_left = 2131232035;

  public static final int mapbox_ic_merge_right = 2131232036;

  public static final int mapbox_ic_merge_slight_left = 2131232037;

  public static final int mapbox_ic_merge_slight_right = 2131232038;

  public static final int mapbox_ic_navigation = 2131232039;

  /**
   * The notification icons repeat most maneuver names from the mapbox_ic_ set with _notification_
   * inserted, and every one has its own ID. For example, mapbox_ic_arrive is 2131232006 while
   * mapbox_ic_notification_arrive is 2131232040. A lookup built over one set therefore does not
   * cover the other.
   */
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

  /**
   * Under alphabetical order, on_ramp (2131232065) falls between the off_ramp entries and ramp
   * (2131232066). This matches the placement of mapbox_ic_on_ramp and mapbox_ic_ramp in the
   * non-notification set.
   */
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

  /**
   * Rotary and roundabout each have eight forms, a bare one plus seven direction suffixes. The
   * notification roundabout entries span 2131232075 to 2131232082, exactly eight consecutive
   * values.
   */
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

  /**
   * This is the last notification icon at 2131232090. The non-notification list resumes
   * immediately with mapbox_ic_off_ramp at 2131232091.
   */
  public static final int mapbox_ic_notification_uturn = 2131232090;

  public static final int mapbox_ic_off_ramp = 2131232091;

  public static final int mapbox_ic_off_ramp_left = 2131232092;

  public static final int mapbox_ic_off_ramp_right = 2131232093;

  public static final int mapbox_ic_off_ramp_slight_left = 2131232094;

  public static final int mapbox_ic_off_ramp_slight_right = 2131232095;

  public static final int mapbox_ic_on_ramp = 2131232096;

  /**
   * Icons for the pin and the puck sit between the ramp entries. That placement comes from
   * alphabetical order on the full name, not from any grouping by purpose.
   */
  public static final int mapbox_ic_pin = 2131232097;

  public static final int mapbox_ic_puck = 2131232098;

  public static final int mapbox_ic_ramp = 2131232099;

  public static final int mapbox_ic_recenter = 2131232100;

  public static final int mapbox_ic_rotary = 2131232101;

  public static final int mapbox_ic_rotary_left = 2131232102;

  public static final int mapbox_ic_rotary_right = 2131232103;

  public static final int mapbox_ic_rotary_sharp_left = 2131232104;

  public static final int mapbox_ic_rotary_sharp_right = 2131232105;

  public static final int mapbox_ic_rotary_slight_left = 2131232106;

  public static final int mapbox_ic_rotary_slight_right = 2131232107;

  public static final int mapbox_ic_rotary_straight = 2131232108;

  public static final int mapbox_ic_roundabout = 2131232109;

  public static final int mapbox_ic_roundabout_left = 2131232110;

  public static final int mapbox_ic_roundabout_right = 2131232111;

  public static final int mapbox_ic_roundabout_sharp_left = 2131232112;

  public static final int mapbox_ic_roundabout_sharp_right = 2131232113;

  public static final int mapbox_ic_roundabout_slight_left = 2131232114;

  public static final int mapbox_ic_roundabout_slight_right = 2131232115;

  public static final int mapbox_ic_roundabout_straight = 2131232116;

  /**
   * Four names share the mapbox_ic_route prefix, the bare one plus _destination, _origin and
   * _overview. They run from 2131232117 to 2131232120.
   */
  public static final int mapbox_ic_route = 2131232117;

  public static final int mapbox_ic_route_destination = 2131232118;

  public static final int mapbox_ic_route_origin = 2131232119;

  public static final int mapbox_ic_route_overview = 2131232120;

  /**
   * The sound off and sound on icons are adjacent constants, 2131232121 and 2131232122. They are
   * two separate IDs, so switching between them means passing the other field rather than toggling
   * any value.
   */
  public static final int mapbox_ic_sound_off = 2131232121;

  public static final int mapbox_ic_sound_on = 2131232122;

  public static final int mapbox_ic_stop_navigation = 2131232123;

  public static final int mapbox_ic_time = 2131232124;

  public static final int mapbox_ic_turn_left = 2131232125;

  public static final int mapbox_ic_turn_right = 2131232126;

  public static final int mapbox_ic_turn_sharp_left = 2131232127;

  public static final int mapbox_ic_turn_sharp_right = 2131232128;

  public static final int mapbox_ic_turn_slight_left = 2131232129;

  public static final int mapbox_ic_turn_slight_right = 2131232130;

  public static final int mapbox_ic_turn_straight = 2131232131;

  public static final int mapbox_ic_uturn = 2131232132;

  public static final int mapbox_info_bg_selector = 2131232133;

  public static final int mapbox_info_icon_default = 2131232134;

  public static final int mapbox_info_icon_selected = 2131232135;

  /**
   * The mapbox_lane_ names are built from direction tokens joined by _or_, and many carry a
   * trailing _using_ token. Sorting puts longer compounds before _using_ forms when they share a
   * prefix. For example, mapbox_lane_straight_or_turn is 2131232180, then the
   * straight_or_turn_or_uturn group takes 2131232181 to 2131232184, and only then come
   * straight_or_turn_using_straight at 2131232185 and _using_turn at 2131232186.
   */
  public static final int mapbox_lane_opposite_slight_turn_or_slight_turn = 2131232136;

  public static final int mapbox_lane_opposite_slight_turn_or_slight_turn_using_slight_turn = 2131232137;

  public static final int mapbox_lane_opposite_slight_turn_or_straight_or_slight_turn = 2131232138;

  public static final int mapbox_lane_opposite_slight_turn_or_straight_or_slight_turn_using_slight_turn = 2131232139;

  public static final int mapbox_lane_opposite_slight_turn_or_straight_or_slight_turn_using_straight = 2131232140;

  public static final int mapbox_lane_opposite_slight_turn_or_straight_or_turn = 2131232141;

  public static final int mapbox_lane_opposite_slight_turn_or_straight_or_turn_using_straight = 2131232142;

  public static final int mapbox_lane_opposite_slight_turn_or_straight_or_turn_using_turn = 2131232143;

  public static final int mapbox_lane_opposite_slight_turn_or_turn = 2131232144;

  public static final int mapbox_lane_opposite_slight_turn_or_turn_using_turn = 2131232145;

  public static final int mapbox_lane_opposite_turn_or_slight_turn = 2131232146;

  public static final int mapbox_lane_opposite_turn_or_slight_turn_using_slight_turn = 2131232147;

  public static final int mapbox_lane_opposite_turn_or_straight_or_slight_turn = 2131232148;

  public static final int mapbox_lane_opposite_turn_or_straight_or_slight_turn_using_slight_turn = 2131232149;

  public static final int mapbox_lane_opposite_turn_or_straight_or_slight_turn_using_straight = 2131232150;

  public static final int mapbox_lane_opposite_turn_or_straight_or_turn = 2131232151;

  public static final int mapbox_lane_opposite_turn_or_straight_or_turn_using_straight = 2131232152;

  public static final int mapbox_lane_opposite_turn_or_straight_or_turn_using_turn = 2131232153;

  public static final int mapbox_lane_opposite_turn_or_turn = 2131232154;

  public static final int mapbox_lane_opposite_turn_or_turn_using_turn = 2131232155;

  /**
   * The entries without the opposite prefix begin here at 2131232156, right after the last
   * opposite entry, mapbox_lane_opposite_turn_or_turn_using_turn at 2131232155.
   */
  public static final int mapbox_lane_sharp_turn = 2131232156;

  public static final int mapbox_lane_sharp_turn_using_sharp_turn = 2131232157;

  public static final int mapbox_lane_slight_turn = 2131232158;

  public static final int mapbox_lane_slight_turn_or_sharp_turn = 2131232159;

  public static final int mapbox_lane_slight_turn_or_sharp_turn_using_sharp_turn = 2131232160;

  public static final int mapbox_lane_slight_turn_or_sharp_turn_using_slight_turn = 2131232161;

  public static final int mapbox_lane_slight_turn_or_turn = 2131232162;

  public static final int mapbox_lane_slight_turn_or_turn_using_slight_turn = 2131232163;

  public static final int mapbox_lane_slight_turn_or_turn_using_turn = 2131232164;

  public static final int mapbox_lane_slight_turn_or_uturn = 2131232165;

  public static final int mapbox_lane_slight_turn_or_uturn_using_slight_turn = 2131232166;

  public static final int mapbox_lane_slight_turn_or_uturn_using_uturn = 2131232167;

  public static final int mapbox_lane_slight_turn_using_slight_turn = 2131232168;

  /**
   * mapbox_lane_straight (2131232169) and mapbox_lane_straight_using_straight (2131232190) are 21
   * apart, because every straight_or_ compound sorts between them.
   */
  public static final int mapbox_lane_straight = 2131232169;

  public static final int mapbox_lane_straight_or_sharp_turn = 2131232170;

  public static final int mapbox_lane_straight_or_sharp_turn_using_sharp_turn = 2131232171;

  public static final int mapbox_lane_straight_or_sharp_turn_using_straight = 2131232172;

  public static final int mapbox_lane_straight_or_slight_turn = 2131232173;

  public static final int mapbox_lane_straight_or_slight_turn_or_turn = 2131232174;

  public static final int mapbox_lane_straight_or_slight_turn_or_turn_using_slight_turn = 2131232175;

  public static final int mapbox_lane_straight_or_slight_turn_or_turn_using_straight = 2131232176;

  public static final int mapbox_lane_straight_or_slight_turn_or_turn_using_turn = 2131232177;

  public static final int mapbox_lane_straight_or_slight_turn_using_slight_turn = 2131232178;

  public static final int mapbox_lane_straight_or_slight_turn_using_straight = 2131232179;

  public static final int mapbox_lane_straight_or_turn = 2131232180;

  public static final int mapbox_lane_straight_or_turn_or_uturn = 2131232181;

  public static final int mapbox_lane_straight_or_turn_or_uturn_using_straight = 2131232182;

  public static final int mapbox_lane_straight_or_turn_or_uturn_using_turn = 2131232183;

  public static final int mapbox_lane_straight_or_turn_or_uturn_using_uturn = 2131232184;

  public static final int mapbox_lane_straight_or_turn_using_straight = 2131232185;

  public static final int mapbox_lane_straight_or_turn_using_turn = 2131232186;

  public static final int mapbox_lane_straight_or_uturn = 2131232187;

  public static final int mapbox_lane_straight_or_uturn_using_straight = 2131232188;

  public static final int mapbox_lane_straight_or_uturn_using_uturn = 2131232189;

  public static final int mapbox_lane_straight_using_straight = 2131232190;

  public static final int mapbox_lane_turn = 2131232191;

  public static final int mapbox_lane_turn_or_sharp_turn = 2131232192;

  public static final int mapbox_lane_turn_or_sharp_turn_using_sharp_turn = 2131232193;

  public static final int mapbox_lane_turn_or_sharp_turn_using_turn = 2131232194;

  public static final int mapbox_lane_turn_or_uturn = 2131232195;

  public static final int mapbox_lane_turn_or_uturn_using_turn = 2131232196;

  public static final int mapbox_lane_turn_or_uturn_using_uturn = 2131232197;

  public static final int mapbox_lane_turn_using_turn = 2131232198;

  /**
   * These two uturn entries close the lane block at 2131232199 and 2131232200. Every lane name in
   * the listing falls inside 2131232136 to 2131232200.
   */
  public static final int mapbox_lane_uturn = 2131232199;

  public static final int mapbox_lane_uturn_using_uturn = 2131232200;

  public static final int mapbox_logo_helmet = 2131232201;

  public static final int mapbox_logo_icon = 2131232202;

  public static final int mapbox_mylocation_bg_shape = 2131232203;

  public static final int mapbox_mylocation_icon_bearing = 2131232204;

  public static final int mapbox_mylocation_icon_default = 2131232205;

  /**
   * The navigation puck has three consecutive IDs, 2131232206, 2131232207 and 2131232208, for the
   * plain name, the name with 2 and its _shadow form. The digit is part of the identifier, as
   * written.
   */
  public static final int mapbox_navigation_puck_icon = 2131232206;

  public static final int mapbox_navigation_puck_icon2 = 2131232207;

  public static final int mapbox_navigation_puck_icon2_shadow = 2131232208;

  public static final int mapbox_popup_window_transparent = 2131232209;

  public static final int mapbox_road_name_view_background = 2131232210;

  /**
   * The two roundabout driving-side names, left and right, are adjacent at 2131232211 and
   * 2131232212.
   */
  public static final int mapbox_roundabout_generic_driving_side_left = 2131232211;

  public static final int mapbox_roundabout_generic_driving_side_right = 2131232212;

  public static final int mapbox_rounded_corner = 2131232213;

  /**
   * The mapbox_user_ icons fill 2131232214 through 2131232219, the top of the mapbox_ range. The
   * mtrl_ entries that follow begin at 2131232261.
   */
  public static final int mapbox_user_bearing_icon = 2131232214;

  public static final int mapbox_user_icon = 2131232215;

  public static final int mapbox_user_icon_shadow = 2131232216;

  public static final int mapbox_user_icon_stale = 2131232217;

  public static final int mapbox_user_puck_icon = 2131232218;

  public static final int mapbox_user_stroke_icon = 2131232219;

  /**
   * Within the mtrl_ entries the spacing is irregular: 2131232265 is followed by 2131232269, then
   * 2131232272, then 2131232286.
   */
  public static final int mtrl_dialog_background = 2131232261;

  public static final int mtrl_dropdown_arrow = 2131232262;

  public static final int mtrl_ic_arrow_drop_down = 2131232263;

  public static final int mtrl_ic_arrow_drop_up = 2131232264;

  public static final int mtrl_ic_cancel = 2131232265;

  public static final int mtrl_ic_error = 2131232269;

  public static final int mtrl_popupmenu_background = 2131232272;

  public static final int mtrl_tabs_default_indicator = 2131232286;

  public static final int navigation_empty_icon = 2131232289;

  /**
   * The notification_ background names are consecutive from 2131232293 to 2131232300. The template
   * entries then resume at 2131232303.
   */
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

  /**
   * The sequence jumps from 2131232306 to 2131232437 at the tooltip frames, whose dark and light
   * forms are adjacent.
   */
  public static final int tooltip_frame_dark = 2131232437;

  public static final int tooltip_frame_light = 2131232438;

  /**
   * This is the last field and the largest value, 2131232451. Every drawable ID in the class lies
   * between 2131230800 and this number.
   */
  public static final int viewport_debugger_border_black = 2131232450;

  public static final int viewport_debugger_border_green = 2131232451;

  /**
   * This empty private constructor is the only constructor, so no code outside the class can
   * create an instance. None is ever needed, because every member is static.
   */
  private R$drawable() {
  }
}
