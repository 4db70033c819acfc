/*
 * Gives each drawable resource a named int constant, so code can ask the Android resource system
 * for an image by field name instead of by a raw number. The class holds only static final fields
 * and a private constructor, so it has no shared state and no order of calls to keep. Every value
 * begins with 0x7f08, following the platform's package, type and entry layout for resource IDs, so
 * only the low bits differ between entries. Because the fields are compile-time constants, Java
 * copies their values into each class that reads them, so a changed value reaches a caller only
 * when that caller is compiled again.
 */
package com.mapbox.navigation.ui.maps;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated. Fields are read statically, as in R$drawable.mapbox_ic_compass, and each holds the
 * int that lookups such as Resources.getDrawable or ContextCompat.getDrawable take.
 */
public final class R$drawable {
  /**
   * Entries are sorted by name and their IDs rise in the same order, but the IDs are not
   * contiguous. For example, abc_vector_test is 0x7f08009e and avd_hide_password is 0x7f0800aa, a
   * jump of 12, so one ID must never be computed from another by adding an offset.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080050;
  public static final int abc_action_bar_item_background_material = 0x7f080051;
  public static final int abc_btn_borderless_material = 0x7f080052;
  public static final int abc_btn_check_material = 0x7f080053;
  public static final int abc_btn_check_material_anim = 0x7f080054;
  /**
   * A plain int carries no resource type, so passing one of these values to a lookup for a string,
   * layout or color still compiles. Only the runtime lookup can reject it, typically by throwing
   * Resources.NotFoundException.
   */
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
   * These two names differ only in their middle word and sit one ID apart, at 0x7f0800aa and
   * 0x7f0800ab. Their closeness comes from name order, not from any link this class draws between
   * them.
   */
  public static final int avd_hide_password = 0x7f0800aa;
  public static final int avd_show_password = 0x7f0800ab;
  /**
   * The four btn_checkbox_ entries run from 0x7f08011a to 0x7f08011d. The four btn_radio_ entries
   * continue from 0x7f08011e to 0x7f080121 with no gap, because no other name here sorts between
   * the two groups.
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
   * Each ID must stay unique within this class, since two fields sharing a value would make a
   * lookup by either name return the same drawable. The run from 0x7f080172 to 0x7f080184 spans
   * 0x12 apart at its ends and holds exactly 19 names, one ID each.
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
  public static final int design_fab_background = 0x7f08018d;
  public static final int design_ic_visibility = 0x7f08018e;
  public static final int design_ic_visibility_off = 0x7f08018f;
  public static final int design_password_eye = 0x7f080190;
  public static final int design_snackbar_background = 0x7f080191;
  /**
   * Trailing digits such as _18 belong to the resource name, and nothing in this class acts on
   * them. Resources.getIdentifier resolves a name string at runtime without reading these fields,
   * so renaming a field here does not change what that call returns.
   */
  public static final int googleg_disabled_color_18 = 0x7f0801b7;
  public static final int googleg_standard_color_18 = 0x7f0801b8;
  public static final int ic_mtrl_checked_circle = 0x7f0803a3;
  public static final int ic_mtrl_chip_checked_black = 0x7f0803a4;
  public static final int ic_mtrl_chip_checked_circle = 0x7f0803a5;
  public static final int ic_mtrl_chip_close_circle = 0x7f0803a6;
  /**
   * Other code reads these fields by name, so removing or renaming one breaks compilation of every
   * class that uses it. Changing only a value compiles cleanly, and once callers are rebuilt it
   * silently points them at a different drawable.
   */
  public static final int mapbox_attribution_default = 0x7f0804f5;
  public static final int mapbox_attribution_selected = 0x7f0804f6;
  public static final int mapbox_attribution_selector = 0x7f0804f7;
  public static final int mapbox_bg_button = 0x7f0804f8;
  public static final int mapbox_bg_circle = 0x7f0804fa;
  public static final int mapbox_bg_circle_outline = 0x7f0804fb;
  public static final int mapbox_compass_icon = 0x7f0804ff;
  public static final int mapbox_ic_arrow_head = 0x7f08050a;
  public static final int mapbox_ic_arrow_head_casing = 0x7f08050b;
  public static final int mapbox_ic_camera_follow = 0x7f08050c;
  public static final int mapbox_ic_camera_overview = 0x7f08050d;
  public static final int mapbox_ic_camera_recenter = 0x7f08050e;
  public static final int mapbox_ic_compass = 0x7f080511;
  public static final int mapbox_ic_navigation = 0x7f080527;
  /**
   * The mapbox_ic_notification_ entries form a contiguous run from 0x7f080528 to 0x7f08055a. Those
   * ends are 0x32 apart, so the run holds 51 names. Even so, callers should pick an icon by field
   * name, because nothing here fixes that spacing.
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
  public static final int mapbox_ic_notification_off_ramp = 0x7f08053c;
  public static final int mapbox_ic_notification_off_ramp_left = 0x7f08053d;
  public static final int mapbox_ic_notification_off_ramp_right = 0x7f08053e;
  public static final int mapbox_ic_notification_off_ramp_slight_left = 0x7f08053f;
  public static final int mapbox_ic_notification_off_ramp_slight_right = 0x7f080540;
  public static final int mapbox_ic_notification_on_ramp = 0x7f080541;
  public static final int mapbox_ic_notification_ramp = 0x7f080542;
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
   * The notification run ends at 0x7f08055a with the uturn entry, and this field jumps to
   * 0x7f080564, 10 higher. This shows again that IDs cannot be assumed consecutive across name
   * groups.
   */
  public static final int mapbox_ic_recenter = 0x7f080564;
  public static final int mapbox_ic_route_destination = 0x7f080576;
  public static final int mapbox_ic_route_origin = 0x7f080577;
  public static final int mapbox_ic_route_overview = 0x7f080578;
  public static final int mapbox_info_bg_selector = 0x7f080585;
  public static final int mapbox_info_icon_default = 0x7f080586;
  public static final int mapbox_info_icon_selected = 0x7f080587;
  public static final int mapbox_logo_helmet = 0x7f0805c9;
  public static final int mapbox_logo_icon = 0x7f0805ca;
  public static final int mapbox_mylocation_bg_shape = 0x7f0805cb;
  public static final int mapbox_mylocation_icon_bearing = 0x7f0805cc;
  public static final int mapbox_mylocation_icon_default = 0x7f0805cd;
  /**
   * The two names differ only by the suffix 2 and hold separate IDs, 0x7f0805ce and 0x7f0805cf.
   * Any choice between them rests with callers, since this class attaches no behavior to either.
   */
  public static final int mapbox_navigation_puck_icon = 0x7f0805ce;
  public static final int mapbox_navigation_puck_icon2 = 0x7f0805cf;
  public static final int mapbox_navigation_puck_icon2_shadow = 0x7f0805d0;
  public static final int mapbox_popup_window_transparent = 0x7f0805d1;
  public static final int mapbox_road_name_view_background = 0x7f0805d2;
  /**
   * The left and right driving-side entries are separate constants one ID apart, at 0x7f0805d3 and
   * 0x7f0805d4. A caller choosing between them should name the field it wants rather than add 1 to
   * the left value, since name order alone produced that gap.
   */
  public static final int mapbox_roundabout_generic_driving_side_left = 0x7f0805d3;
  public static final int mapbox_roundabout_generic_driving_side_right = 0x7f0805d4;
  public static final int mapbox_rounded_corner = 0x7f0805d5;
  public static final int mapbox_user_bearing_icon = 0x7f0805d6;
  public static final int mapbox_user_icon = 0x7f0805d7;
  public static final int mapbox_user_icon_shadow = 0x7f0805d8;
  public static final int mapbox_user_icon_stale = 0x7f0805d9;
  public static final int mapbox_user_puck_icon = 0x7f0805da;
  public static final int mapbox_user_stroke_icon = 0x7f0805db;
  /**
   * The mtrl_ entries are not contiguous: mtrl_ic_cancel is 0x7f080609, mtrl_ic_error is
   * 0x7f08060d (4 higher), and mtrl_popupmenu_background follows at 0x7f080610.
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
   * The notification_ entries run without gaps from 0x7f080625 to 0x7f08062c. They then skip 3 to
   * reach notification_template_icon_bg at 0x7f08062f, so the same rule against offset arithmetic
   * applies here.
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
  public static final int tooltip_frame_dark = 0x7f0806b5;
  public static final int tooltip_frame_light = 0x7f0806b6;
  /**
   * These two fields are the last entries, and the highest value in the class is 0x7f0806c3. That
   * is below Integer.MAX_VALUE, 0x7fffffff, so every field is a positive int and can be stored,
   * compared or used as a map key without sign surprises.
   */
  public static final int viewport_debugger_border_black = 0x7f0806c2;
  public static final int viewport_debugger_border_green = 0x7f0806c3;

  /**
   * Because this is the only constructor and it is private, no instance can be made outside this
   * class. It has no body because the class holds nothing but static constants.
   */
  private R$drawable() {}
}
