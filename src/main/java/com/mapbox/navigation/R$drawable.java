/*
 * Maps drawable resource names to int identifiers held as compile-time constants, so other code
 * can pass a name such as mapbox_ic_turn_left wherever an int ID is expected. There are no methods
 * and no mutable state: every member is a static final int with a literal value, and the class
 * cannot be instantiated. The values rise in the same order as the names sort alphabetically, but
 * they skip numbers between some neighbours, so each ID must be read by its own name rather than
 * worked out from another. Because the fields are constant expressions, javac copies their values
 * into every class that reads them, so a changed value reaches callers only when they are
 * recompiled.
 */
package com.mapbox.navigation;

/**
 * Drawable resource identifiers.
 */
public final class R$drawable {

  /**
   * Private, so this holder of static constants is never instantiated, and the final class cannot
   * be subclassed. Nothing in the class calls it.
   */
  private R$drawable() {
  }

  /**
   * The abc_ names run without gaps. From 0x7f080050 here to 0x7f08009e at abc_vector_test is
   * 0x4e, or 78, steps across 79 constants, one per value. A loop over that numeric range would
   * still depend on this exact set and order, so reading each field by name is the form that
   * survives edits to the list.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080050;
  public static final int abc_action_bar_item_background_material = 0x7f080051;
  public static final int abc_btn_borderless_material = 0x7f080052;
  public static final int abc_btn_check_material = 0x7f080053;
  public static final int abc_btn_check_material_anim = 0x7f080054;
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080055;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080056;
  public static final int abc_btn_colored_material = 0x7f080057;
  public static final int abc_btn_default_mtrl_shape = 0x7f080058;
  public static final int abc_btn_radio_material = 0x7f080059;
  public static final int abc_btn_radio_material_anim = 0x7f08005a;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08005b;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08005c;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08005d;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08005e;
  public static final int abc_cab_background_internal_bg = 0x7f08005f;
  public static final int abc_cab_background_top_material = 0x7f080060;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080061;
  public static final int abc_control_background_material = 0x7f080062;
  public static final int abc_dialog_material_background = 0x7f080063;
  public static final int abc_edit_text_material = 0x7f080064;
  public static final int abc_ic_ab_back_material = 0x7f080065;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080066;
  public static final int abc_ic_clear_material = 0x7f080067;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080068;
  public static final int abc_ic_go_search_api_material = 0x7f080069;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08006a;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08006b;
  public static final int abc_ic_menu_overflow_material = 0x7f08006c;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08006d;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08006e;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08006f;
  public static final int abc_ic_search_api_material = 0x7f080070;
  public static final int abc_ic_voice_search_api_material = 0x7f080071;
  public static final int abc_item_background_holo_dark = 0x7f080072;
  public static final int abc_item_background_holo_light = 0x7f080073;
  public static final int abc_list_divider_material = 0x7f080074;
  public static final int abc_list_divider_mtrl_alpha = 0x7f080075;
  public static final int abc_list_focused_holo = 0x7f080076;
  public static final int abc_list_longpressed_holo = 0x7f080077;
  public static final int abc_list_pressed_holo_dark = 0x7f080078;
  public static final int abc_list_pressed_holo_light = 0x7f080079;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f08007a;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f08007b;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f08007c;
  public static final int abc_list_selector_disabled_holo_light = 0x7f08007d;
  public static final int abc_list_selector_holo_dark = 0x7f08007e;
  public static final int abc_list_selector_holo_light = 0x7f08007f;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080080;
  public static final int abc_popup_background_mtrl_mult = 0x7f080081;
  public static final int abc_ratingbar_indicator_material = 0x7f080082;
  public static final int abc_ratingbar_material = 0x7f080083;
  public static final int abc_ratingbar_small_material = 0x7f080084;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080085;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080086;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080087;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080088;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080089;
  public static final int abc_seekbar_thumb_material = 0x7f08008a;
  public static final int abc_seekbar_tick_mark_material = 0x7f08008b;
  public static final int abc_seekbar_track_material = 0x7f08008c;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f08008d;
  public static final int abc_spinner_textfield_background_material = 0x7f08008e;
  public static final int abc_star_black_48dp = 0x7f08008f;
  public static final int abc_star_half_black_48dp = 0x7f080090;
  public static final int abc_switch_thumb_material = 0x7f080091;
  public static final int abc_switch_track_mtrl_alpha = 0x7f080092;
  public static final int abc_tab_indicator_material = 0x7f080093;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080094;
  public static final int abc_text_cursor_material = 0x7f080095;
  public static final int abc_text_select_handle_left_mtrl = 0x7f080096;
  public static final int abc_text_select_handle_middle_mtrl = 0x7f080097;
  public static final int abc_text_select_handle_right_mtrl = 0x7f080098;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080099;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f08009a;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08009b;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08009c;
  public static final int abc_textfield_search_material = 0x7f08009d;
  public static final int abc_vector_test = 0x7f08009e;
  /**
   * The sequence jumps here from 0x7f08009e to 0x7f0800aa, a step of 12. Neighbouring fields
   * therefore cannot be assumed to be one apart, and abc_vector_test + 1 equals no field in this
   * class.
   */
  public static final int avd_hide_password = 0x7f0800aa;
  public static final int avd_show_password = 0x7f0800ab;
  /**
   * The mutcd and vienna names come in matching pairs, outer_layout and posted_speed_limit. The
   * vienna pair sorts later, so it gets larger IDs (0x7f0800f5 against 0x7f0800cd). Only the
   * shared suffix links a mutcd field to its vienna partner, so any mapping between the two has to
   * be written out by name.
   */
  public static final int background_mutcd_outer_layout = 0x7f0800cd;
  public static final int background_mutcd_posted_speed_limit = 0x7f0800ce;
  public static final int background_vienna_outer_layout = 0x7f0800f5;
  public static final int background_vienna_posted_speed_limit = 0x7f0800f6;
  /**
   * The btn_ checkbox and radio fields alternate between a still-state name and a _to_ ...
   * _animation name. A pair lands on consecutive IDs only because the names sort next to each
   * other, as with btn_radio_off_mtrl at 0x7f08011e and btn_radio_off_to_on_mtrl_animation at
   * 0x7f08011f.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f08011a;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08011b;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f08011c;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08011d;
  public static final int btn_radio_off_mtrl = 0x7f08011e;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08011f;
  public static final int btn_radio_on_mtrl = 0x7f080120;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080121;
  /**
   * common_full_open_on_phone and the common_google_signin_btn_ names form one unbroken run from
   * 0x7f080172 to 0x7f080184, 19 values for 19 names. Each signin combination (icon or text, dark
   * or light, focused, normal, normal_background, disabled) is its own constant. Code that changes
   * appearance therefore has to name each variant explicitly.
   */
  public static final int common_full_open_on_phone = 0x7f080172;
  public static final int common_google_signin_btn_icon_dark = 0x7f080173;
  public static final int common_google_signin_btn_icon_dark_focused = 0x7f080174;
  public static final int common_google_signin_btn_icon_dark_normal = 0x7f080175;
  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f080176;
  public static final int common_google_signin_btn_icon_disabled = 0x7f080177;
  public static final int common_google_signin_btn_icon_light = 0x7f080178;
  public static final int common_google_signin_btn_icon_light_focused = 0x7f080179;
  public static final int common_google_signin_btn_icon_light_normal = 0x7f08017a;
  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f08017b;
  public static final int common_google_signin_btn_text_dark = 0x7f08017c;
  public static final int common_google_signin_btn_text_dark_focused = 0x7f08017d;
  public static final int common_google_signin_btn_text_dark_normal = 0x7f08017e;
  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f08017f;
  public static final int common_google_signin_btn_text_disabled = 0x7f080180;
  public static final int common_google_signin_btn_text_light = 0x7f080181;
  public static final int common_google_signin_btn_text_light_focused = 0x7f080182;
  public static final int common_google_signin_btn_text_light_normal = 0x7f080183;
  public static final int common_google_signin_btn_text_light_normal_background = 0x7f080184;
  /**
   * Five design_ names hold five consecutive values, 0x7f08018d through 0x7f080191.
   * design_ic_visibility and design_ic_visibility_off are separate IDs, so switching between them
   * means swapping one whole identifier for the other.
   */
  public static final int design_fab_background = 0x7f08018d;
  public static final int design_ic_visibility = 0x7f08018e;
  public static final int design_ic_visibility_off = 0x7f08018f;
  public static final int design_password_eye = 0x7f080190;
  public static final int design_snackbar_background = 0x7f080191;
  /**
   * The two googleg_ fields differ only in disabled versus standard, and their values 0x7f0801b7
   * and 0x7f0801b8 are adjacent. The step to them from 0x7f080191 is another gap in the sequence.
   */
  public static final int googleg_disabled_color_18 = 0x7f0801b7;
  public static final int googleg_standard_color_18 = 0x7f0801b8;
  /**
   * The ic_mtrl_ names sort after googleg_ and before mapbox_, which is why their values, starting
   * at 0x7f0803a3, lie between those two blocks.
   */
  public static final int ic_mtrl_checked_circle = 0x7f0803a3;
  public static final int ic_mtrl_chip_checked_black = 0x7f0803a4;
  public static final int ic_mtrl_chip_checked_circle = 0x7f0803a5;
  public static final int ic_mtrl_chip_close_circle = 0x7f0803a6;
  /**
   * The mapbox_ section is the largest in the class, running from 0x7f0804f5 here to 0x7f0805db at
   * mapbox_user_stroke_icon. It has single-number skips inside it, for instance 0x7f0804f8 to
   * 0x7f0804fa between mapbox_bg_button and mapbox_bg_circle. The attribution names follow a
   * default, selected, selector pattern, each with its own value.
   */
  public static final int mapbox_attribution_default = 0x7f0804f5;
  public static final int mapbox_attribution_selected = 0x7f0804f6;
  public static final int mapbox_attribution_selector = 0x7f0804f7;
  public static final int mapbox_bg_button = 0x7f0804f8;
  public static final int mapbox_bg_circle = 0x7f0804fa;
  public static final int mapbox_bg_circle_outline = 0x7f0804fb;
  public static final int mapbox_bg_rounded = 0x7f0804fe;
  public static final int mapbox_compass_icon = 0x7f0804ff;
  public static final int mapbox_exit_board_background = 0x7f080505;
  /**
   * Maneuver icon names are built as mapbox_ic_ plus a maneuver word plus an optional direction,
   * as in arrive, arrive_left, arrive_right and arrive_straight. Not every maneuver has every
   * direction: arrive has no slight_ forms, while fork does. A lookup keyed on maneuver and
   * direction therefore finds no field for some pairs, such as arrive with slight_left.
   */
  public static final int mapbox_ic_arrive = 0x7f080506;
  public static final int mapbox_ic_arrive_left = 0x7f080507;
  public static final int mapbox_ic_arrive_right = 0x7f080508;
  public static final int mapbox_ic_arrive_straight = 0x7f080509;
  public static final int mapbox_ic_arrow_head = 0x7f08050a;
  public static final int mapbox_ic_arrow_head_casing = 0x7f08050b;
  /**
   * The three camera names (follow, overview, recenter) are consecutive, 0x7f08050c to 0x7f08050e.
   * mapbox_ic_recenter, further down at 0x7f080564, is a different identifier with a similar name,
   * so the two cannot be swapped for each other by value.
   */
  public static final int mapbox_ic_camera_follow = 0x7f08050c;
  public static final int mapbox_ic_camera_overview = 0x7f08050d;
  public static final int mapbox_ic_camera_recenter = 0x7f08050e;
  public static final int mapbox_ic_compass = 0x7f080511;
  public static final int mapbox_ic_depart = 0x7f080512;
  public static final int mapbox_ic_depart_left = 0x7f080513;
  public static final int mapbox_ic_depart_right = 0x7f080514;
  public static final int mapbox_ic_depart_straight = 0x7f080515;
  /**
   * end_of_road has only left and right forms. Unlike arrive and depart, it has no undirected
   * mapbox_ic_end_of_road name.
   */
  public static final int mapbox_ic_end_of_road_left = 0x7f080517;
  public static final int mapbox_ic_end_of_road_right = 0x7f080518;
  /**
   * The exit arrows are the only maneuver icons split by both direction and the mutcd or vienna
   * suffix, four fields in all. Picking one needs both values: left with vienna gives
   * mapbox_ic_exit_arrow_left_vienna, 0x7f08051a.
   */
  public static final int mapbox_ic_exit_arrow_left_mutcd = 0x7f080519;
  public static final int mapbox_ic_exit_arrow_left_vienna = 0x7f08051a;
  public static final int mapbox_ic_exit_arrow_right_mutcd = 0x7f08051b;
  public static final int mapbox_ic_exit_arrow_right_vienna = 0x7f08051c;
  public static final int mapbox_ic_fork = 0x7f08051d;
  public static final int mapbox_ic_fork_left = 0x7f08051e;
  public static final int mapbox_ic_fork_right = 0x7f08051f;
  public static final int mapbox_ic_fork_slight_left = 0x7f080520;
  public static final int mapbox_ic_fork_slight_right = 0x7f080521;
  public static final int mapbox_ic_fork_straight = 0x7f080522;
  /**
   * merge has left, right and two slight forms but no straight or bare name. A merge lookup keyed
   * on straight or on no direction finds nothing in this class.
   */
  public static final int mapbox_ic_merge_left = 0x7f080523;
  public static final int mapbox_ic_merge_right = 0x7f080524;
  public static final int mapbox_ic_merge_slight_left = 0x7f080525;
  public static final int mapbox_ic_merge_slight_right = 0x7f080526;
  public static final int mapbox_ic_navigation = 0x7f080527;
  /**
   * The notification names repeat the maneuver words under mapbox_ic_notification_ with their own
   * IDs, from 0x7f080528 to 0x7f08055a. Each maneuver thus has two distinct constants, such as
   * mapbox_ic_turn_left at 0x7f08057d and mapbox_ic_notification_turn_left at 0x7f080553. Code
   * that serves both uses has to keep the two lookups apart.
   */
  public static final int mapbox_ic_notification_arrive = 0x7f080528;
  public static final int mapbox_ic_notification_arrive_left = 0x7f080529;
  public static final int mapbox_ic_notification_arrive_right = 0x7f08052a;
  public static final int mapbox_ic_notification_arrive_straight = 0x7f08052b;
  public static final int mapbox_ic_notification_depart = 0x7f08052c;
  public static final int mapbox_ic_notification_depart_left = 0x7f08052d;
  public static final int mapbox_ic_notification_depart_right = 0x7f08052e;
  public static final int mapbox_ic_notification_depart_straight = 0x7f08052f;
  public static final int mapbox_ic_notification_end_of_road_left = 0x7f080530;
  public static final int mapbox_ic_notification_end_of_road_right = 0x7f080531;
  public static final int mapbox_ic_notification_fork = 0x7f080532;
  public static final int mapbox_ic_notification_fork_left = 0x7f080533;
  public static final int mapbox_ic_notification_fork_right = 0x7f080534;
  public static final int mapbox_ic_notification_fork_slight_left = 0x7f080535;
  public static final int mapbox_ic_notification_fork_slight_right = 0x7f080536;
  public static final int mapbox_ic_notification_fork_straight = 0x7f080537;
  public static final int mapbox_ic_notification_merge_left = 0x7f080538;
  public static final int mapbox_ic_notification_merge_right = 0x7f080539;
  public static final int mapbox_ic_notification_merge_slight_left = 0x7f08053a;
  public static final int mapbox_ic_notification_merge_slight_right = 0x7f08053b;
  /**
   * off_ramp has a bare name plus left, right and two slight forms, but no sharp ones. on_ramp and
   * ramp have only a bare name, so no directional field exists for either.
   */
  public static final int mapbox_ic_notification_off_ramp = 0x7f08053c;
  public static final int mapbox_ic_notification_off_ramp_left = 0x7f08053d;
  public static final int mapbox_ic_notification_off_ramp_right = 0x7f08053e;
  public static final int mapbox_ic_notification_off_ramp_slight_left = 0x7f08053f;
  public static final int mapbox_ic_notification_off_ramp_slight_right = 0x7f080540;
  public static final int mapbox_ic_notification_on_ramp = 0x7f080541;
  public static final int mapbox_ic_notification_ramp = 0x7f080542;
  /**
   * rotary and roundabout carry the fullest direction set: a bare name plus left, right,
   * sharp_left, sharp_right, slight_left, slight_right and straight. That makes eight fields per
   * maneuver in this notification block, and the same eight again in the plain icon block below.
   */
  public static final int mapbox_ic_notification_rotary = 0x7f080543;
  public static final int mapbox_ic_notification_rotary_left = 0x7f080544;
  public static final int mapbox_ic_notification_rotary_right = 0x7f080545;
  public static final int mapbox_ic_notification_rotary_sharp_left = 0x7f080546;
  public static final int mapbox_ic_notification_rotary_sharp_right = 0x7f080547;
  public static final int mapbox_ic_notification_rotary_slight_left = 0x7f080548;
  public static final int mapbox_ic_notification_rotary_slight_right = 0x7f080549;
  public static final int mapbox_ic_notification_rotary_straight = 0x7f08054a;
  public static final int mapbox_ic_notification_roundabout = 0x7f08054b;
  public static final int mapbox_ic_notification_roundabout_left = 0x7f08054c;
  public static final int mapbox_ic_notification_roundabout_right = 0x7f08054d;
  public static final int mapbox_ic_notification_roundabout_sharp_left = 0x7f08054e;
  public static final int mapbox_ic_notification_roundabout_sharp_right = 0x7f08054f;
  public static final int mapbox_ic_notification_roundabout_slight_left = 0x7f080550;
  public static final int mapbox_ic_notification_roundabout_slight_right = 0x7f080551;
  public static final int mapbox_ic_notification_roundabout_straight = 0x7f080552;
  public static final int mapbox_ic_notification_turn_left = 0x7f080553;
  public static final int mapbox_ic_notification_turn_right = 0x7f080554;
  public static final int mapbox_ic_notification_turn_sharp_left = 0x7f080555;
  public static final int mapbox_ic_notification_turn_sharp_right = 0x7f080556;
  public static final int mapbox_ic_notification_turn_slight_left = 0x7f080557;
  public static final int mapbox_ic_notification_turn_slight_right = 0x7f080558;
  public static final int mapbox_ic_notification_turn_straight = 0x7f080559;
  public static final int mapbox_ic_notification_uturn = 0x7f08055a;
  /**
   * The plain off_ramp, on_ramp and ramp fields mirror the notification ones above with the same
   * direction coverage, at different values.
   */
  public static final int mapbox_ic_off_ramp = 0x7f08055b;
  public static final int mapbox_ic_off_ramp_left = 0x7f08055c;
  public static final int mapbox_ic_off_ramp_right = 0x7f08055d;
  public static final int mapbox_ic_off_ramp_slight_left = 0x7f08055e;
  public static final int mapbox_ic_off_ramp_slight_right = 0x7f08055f;
  public static final int mapbox_ic_on_ramp = 0x7f080560;
  public static final int mapbox_ic_pin = 0x7f080561;
  public static final int mapbox_ic_ramp = 0x7f080563;
  public static final int mapbox_ic_recenter = 0x7f080564;
  public static final int mapbox_ic_rotary = 0x7f080565;
  public static final int mapbox_ic_rotary_left = 0x7f080566;
  public static final int mapbox_ic_rotary_right = 0x7f080567;
  public static final int mapbox_ic_rotary_sharp_left = 0x7f080568;
  public static final int mapbox_ic_rotary_sharp_right = 0x7f080569;
  public static final int mapbox_ic_rotary_slight_left = 0x7f08056a;
  public static final int mapbox_ic_rotary_slight_right = 0x7f08056b;
  public static final int mapbox_ic_rotary_straight = 0x7f08056c;
  public static final int mapbox_ic_roundabout = 0x7f08056d;
  public static final int mapbox_ic_roundabout_left = 0x7f08056e;
  public static final int mapbox_ic_roundabout_right = 0x7f08056f;
  public static final int mapbox_ic_roundabout_sharp_left = 0x7f080570;
  public static final int mapbox_ic_roundabout_sharp_right = 0x7f080571;
  public static final int mapbox_ic_roundabout_slight_left = 0x7f080572;
  public static final int mapbox_ic_roundabout_slight_right = 0x7f080573;
  public static final int mapbox_ic_roundabout_straight = 0x7f080574;
  public static final int mapbox_ic_route_destination = 0x7f080576;
  public static final int mapbox_ic_route_origin = 0x7f080577;
  public static final int mapbox_ic_route_overview = 0x7f080578;
  /**
   * mapbox_ic_sound_off and mapbox_ic_sound_on are separate IDs, 0x7f080579 and 0x7f08057a, so a
   * toggle swaps one identifier for the other.
   */
  public static final int mapbox_ic_sound_off = 0x7f080579;
  public static final int mapbox_ic_sound_on = 0x7f08057a;
  public static final int mapbox_ic_time = 0x7f08057c;
  /**
   * turn has seven directional forms and no bare name, while uturn below has only a bare one. A
   * turn lookup therefore always needs a direction, since mapbox_ic_turn is not declared.
   */
  public static final int mapbox_ic_turn_left = 0x7f08057d;
  public static final int mapbox_ic_turn_right = 0x7f08057e;
  public static final int mapbox_ic_turn_sharp_left = 0x7f08057f;
  public static final int mapbox_ic_turn_sharp_right = 0x7f080580;
  public static final int mapbox_ic_turn_slight_left = 0x7f080581;
  public static final int mapbox_ic_turn_slight_right = 0x7f080582;
  public static final int mapbox_ic_turn_straight = 0x7f080583;
  public static final int mapbox_ic_uturn = 0x7f080584;
  /**
   * The info names follow the same default, selected, selector pattern as the attribution fields
   * at 0x7f0804f5, each with its own value.
   */
  public static final int mapbox_info_bg_selector = 0x7f080585;
  public static final int mapbox_info_icon_default = 0x7f080586;
  public static final int mapbox_info_icon_selected = 0x7f080587;
  /**
   * Lane names are built from words joined by _or_, with an optional _using_ suffix that repeats
   * one of those words. mapbox_lane_straight_or_turn (0x7f0805b4) comes with _using_straight
   * (0x7f0805b9) and _using_turn (0x7f0805ba). Those three are not adjacent because the
   * straight_or_turn_or_uturn names sort between them.
   */
  public static final int mapbox_lane_opposite_slight_turn_or_slight_turn = 0x7f080588;
  public static final int mapbox_lane_opposite_slight_turn_or_slight_turn_using_slight_turn = 0x7f080589;
  public static final int mapbox_lane_opposite_slight_turn_or_straight_or_slight_turn = 0x7f08058a;
  public static final int mapbox_lane_opposite_slight_turn_or_straight_or_slight_turn_using_slight_turn = 0x7f08058b;
  public static final int mapbox_lane_opposite_slight_turn_or_straight_or_slight_turn_using_straight = 0x7f08058c;
  public static final int mapbox_lane_opposite_slight_turn_or_straight_or_turn = 0x7f08058d;
  public static final int mapbox_lane_opposite_slight_turn_or_straight_or_turn_using_straight = 0x7f08058e;
  public static final int mapbox_lane_opposite_slight_turn_or_straight_or_turn_using_turn = 0x7f08058f;
  public static final int mapbox_lane_opposite_slight_turn_or_turn = 0x7f080590;
  public static final int mapbox_lane_opposite_slight_turn_or_turn_using_turn = 0x7f080591;
  /**
   * The opposite_ names start with one word and add one or two more after _or_, as in
   * opposite_turn_or_straight_or_slight_turn. The _using_ word may be any word in the list,
   * including the middle one, as at 0x7f080596.
   */
  public static final int mapbox_lane_opposite_turn_or_slight_turn = 0x7f080592;
  public static final int mapbox_lane_opposite_turn_or_slight_turn_using_slight_turn = 0x7f080593;
  public static final int mapbox_lane_opposite_turn_or_straight_or_slight_turn = 0x7f080594;
  public static final int mapbox_lane_opposite_turn_or_straight_or_slight_turn_using_slight_turn = 0x7f080595;
  public static final int mapbox_lane_opposite_turn_or_straight_or_slight_turn_using_straight = 0x7f080596;
  public static final int mapbox_lane_opposite_turn_or_straight_or_turn = 0x7f080597;
  public static final int mapbox_lane_opposite_turn_or_straight_or_turn_using_straight = 0x7f080598;
  public static final int mapbox_lane_opposite_turn_or_straight_or_turn_using_turn = 0x7f080599;
  public static final int mapbox_lane_opposite_turn_or_turn = 0x7f08059a;
  public static final int mapbox_lane_opposite_turn_or_turn_using_turn = 0x7f08059b;
  /**
   * From here the lane names drop the opposite_ prefix. A one-word name such as
   * mapbox_lane_sharp_turn has a single _using_ variant naming that same word, while
   * mapbox_lane_slight_turn_or_uturn has two, one per word.
   */
  public static final int mapbox_lane_sharp_turn = 0x7f08059c;
  public static final int mapbox_lane_sharp_turn_using_sharp_turn = 0x7f08059d;
  public static final int mapbox_lane_slight_turn = 0x7f08059e;
  public static final int mapbox_lane_slight_turn_or_sharp_turn = 0x7f08059f;
  public static final int mapbox_lane_slight_turn_or_sharp_turn_using_sharp_turn = 0x7f0805a0;
  public static final int mapbox_lane_slight_turn_or_sharp_turn_using_slight_turn = 0x7f0805a1;
  public static final int mapbox_lane_slight_turn_or_turn = 0x7f0805a2;
  public static final int mapbox_lane_slight_turn_or_turn_using_slight_turn = 0x7f0805a3;
  public static final int mapbox_lane_slight_turn_or_turn_using_turn = 0x7f0805a4;
  public static final int mapbox_lane_slight_turn_or_uturn = 0x7f0805a5;
  public static final int mapbox_lane_slight_turn_or_uturn_using_slight_turn = 0x7f0805a6;
  public static final int mapbox_lane_slight_turn_or_uturn_using_uturn = 0x7f0805a7;
  public static final int mapbox_lane_slight_turn_using_slight_turn = 0x7f0805a8;
  /**
   * Not every word combination has a field. A name composed from a base and an active word that is
   * not part of that base, such as straight_using_turn, matches no constant here.
   */
  public static final int mapbox_lane_straight = 0x7f0805a9;
  public static final int mapbox_lane_straight_or_sharp_turn = 0x7f0805aa;
  public static final int mapbox_lane_straight_or_sharp_turn_using_sharp_turn = 0x7f0805ab;
  public static final int mapbox_lane_straight_or_sharp_turn_using_straight = 0x7f0805ac;
  public static final int mapbox_lane_straight_or_slight_turn = 0x7f0805ad;
  public static final int mapbox_lane_straight_or_slight_turn_or_turn = 0x7f0805ae;
  public static final int mapbox_lane_straight_or_slight_turn_or_turn_using_slight_turn = 0x7f0805af;
  public static final int mapbox_lane_straight_or_slight_turn_or_turn_using_straight = 0x7f0805b0;
  public static final int mapbox_lane_straight_or_slight_turn_or_turn_using_turn = 0x7f0805b1;
  public static final int mapbox_lane_straight_or_slight_turn_using_slight_turn = 0x7f0805b2;
  public static final int mapbox_lane_straight_or_slight_turn_using_straight = 0x7f0805b3;
  public static final int mapbox_lane_straight_or_turn = 0x7f0805b4;
  public static final int mapbox_lane_straight_or_turn_or_uturn = 0x7f0805b5;
  public static final int mapbox_lane_straight_or_turn_or_uturn_using_straight = 0x7f0805b6;
  public static final int mapbox_lane_straight_or_turn_or_uturn_using_turn = 0x7f0805b7;
  public static final int mapbox_lane_straight_or_turn_or_uturn_using_uturn = 0x7f0805b8;
  public static final int mapbox_lane_straight_or_turn_using_straight = 0x7f0805b9;
  public static final int mapbox_lane_straight_or_turn_using_turn = 0x7f0805ba;
  public static final int mapbox_lane_straight_or_uturn = 0x7f0805bb;
  public static final int mapbox_lane_straight_or_uturn_using_straight = 0x7f0805bc;
  public static final int mapbox_lane_straight_or_uturn_using_uturn = 0x7f0805bd;
  public static final int mapbox_lane_straight_using_straight = 0x7f0805be;
  public static final int mapbox_lane_turn = 0x7f0805bf;
  public static final int mapbox_lane_turn_or_sharp_turn = 0x7f0805c0;
  public static final int mapbox_lane_turn_or_sharp_turn_using_sharp_turn = 0x7f0805c1;
  public static final int mapbox_lane_turn_or_sharp_turn_using_turn = 0x7f0805c2;
  public static final int mapbox_lane_turn_or_uturn = 0x7f0805c3;
  public static final int mapbox_lane_turn_or_uturn_using_turn = 0x7f0805c4;
  public static final int mapbox_lane_turn_or_uturn_using_uturn = 0x7f0805c5;
  public static final int mapbox_lane_turn_using_turn = 0x7f0805c6;
  /**
   * The two uturn lane fields close the lane block at 0x7f0805c8. After them the mapbox_ section
   * switches to logo, location and puck names.
   */
  public static final int mapbox_lane_uturn = 0x7f0805c7;
  public static final int mapbox_lane_uturn_using_uturn = 0x7f0805c8;
  public static final int mapbox_logo_helmet = 0x7f0805c9;
  public static final int mapbox_logo_icon = 0x7f0805ca;
  /**
   * The mylocation fields are three separate IDs (bg_shape, icon_bearing, icon_default). None is
   * derived from another's value.
   */
  public static final int mapbox_mylocation_bg_shape = 0x7f0805cb;
  public static final int mapbox_mylocation_icon_bearing = 0x7f0805cc;
  public static final int mapbox_mylocation_icon_default = 0x7f0805cd;
  /**
   * The puck fields mapbox_navigation_puck_icon, puck_icon2 and puck_icon2_shadow each hold their
   * own identifier. The shadow is not computed from icon2's value.
   */
  public static final int mapbox_navigation_puck_icon = 0x7f0805ce;
  public static final int mapbox_navigation_puck_icon2 = 0x7f0805cf;
  public static final int mapbox_navigation_puck_icon2_shadow = 0x7f0805d0;
  public static final int mapbox_popup_window_transparent = 0x7f0805d1;
  public static final int mapbox_road_name_view_background = 0x7f0805d2;
  /**
   * The roundabout_generic pair is keyed by driving_side_left or driving_side_right, consecutive
   * at 0x7f0805d3 and 0x7f0805d4. A caller holding a side chooses between these two names.
   */
  public static final int mapbox_roundabout_generic_driving_side_left = 0x7f0805d3;
  public static final int mapbox_roundabout_generic_driving_side_right = 0x7f0805d4;
  public static final int mapbox_rounded_corner = 0x7f0805d5;
  /**
   * The six mapbox_user_ fields (bearing, icon, shadow, stale, puck, stroke) are independent IDs
   * in one consecutive run ending at 0x7f0805db, the last mapbox_ value.
   */
  public static final int mapbox_user_bearing_icon = 0x7f0805d6;
  public static final int mapbox_user_icon = 0x7f0805d7;
  public static final int mapbox_user_icon_shadow = 0x7f0805d8;
  public static final int mapbox_user_icon_stale = 0x7f0805d9;
  public static final int mapbox_user_puck_icon = 0x7f0805da;
  public static final int mapbox_user_stroke_icon = 0x7f0805db;
  /**
   * The mtrl_ names resume after a gap from 0x7f0805db to 0x7f080605 and skip again inside the
   * run. For instance, 0x7f080609 to 0x7f08060d lies between mtrl_ic_cancel and mtrl_ic_error.
   */
  public static final int mtrl_dialog_background = 0x7f080605;
  public static final int mtrl_dropdown_arrow = 0x7f080606;
  public static final int mtrl_ic_arrow_drop_down = 0x7f080607;
  public static final int mtrl_ic_arrow_drop_up = 0x7f080608;
  public static final int mtrl_ic_cancel = 0x7f080609;
  public static final int mtrl_ic_error = 0x7f08060d;
  public static final int mtrl_popupmenu_background = 0x7f080610;
  public static final int mtrl_tabs_default_indicator = 0x7f08061e;
  public static final int navigation_empty_icon = 0x7f080621;
  /**
   * The notification_ and notify_ background names run from 0x7f080625 to 0x7f080632, with a skip
   * after notification_icon_background (0x7f08062c to 0x7f08062f). notification_bg, bg_low and
   * bg_normal each have their own ID alongside their pressed and normal variants.
   */
  public static final int notification_action_background = 0x7f080625;
  public static final int notification_bg = 0x7f080626;
  public static final int notification_bg_low = 0x7f080627;
  public static final int notification_bg_low_normal = 0x7f080628;
  public static final int notification_bg_low_pressed = 0x7f080629;
  public static final int notification_bg_normal = 0x7f08062a;
  public static final int notification_bg_normal_pressed = 0x7f08062b;
  public static final int notification_icon_background = 0x7f08062c;
  public static final int notification_template_icon_bg = 0x7f08062f;
  public static final int notification_template_icon_low_bg = 0x7f080630;
  public static final int notification_tile_bg = 0x7f080631;
  public static final int notify_panel_notification_icon_bg = 0x7f080632;
  /**
   * The tooltip frames differ only in dark versus light, at adjacent values 0x7f0806b5 and
   * 0x7f0806b6.
   */
  public static final int tooltip_frame_dark = 0x7f0806b5;
  public static final int tooltip_frame_light = 0x7f0806b6;
  /**
   * The viewport_debugger border fields hold the last and highest values in the class, 0x7f0806c2
   * and 0x7f0806c3, and differ only in black versus green.
   */
  public static final int viewport_debugger_border_black = 0x7f0806c2;
  public static final int viewport_debugger_border_green = 0x7f0806c3;
}
