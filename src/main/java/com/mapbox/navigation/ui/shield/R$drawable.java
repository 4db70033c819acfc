/*
 * Gives each drawable resource in this package a named int constant, covering toolbar, button,
 * list, text-field, notification, sign-in and turn-maneuver images, so that code can name a
 * drawable instead of writing a raw number. Every member is a static final int with no behavior
 * and no mutable state. The constructor is private, so nothing is ever instantiated and no call
 * order matters. Callers only read the constants, which are sorted by name, and each value is
 * larger than the one above it.
 */
package com.mapbox.navigation.ui.shield;

/**
 * Declared final with only a private constructor, so the class can neither be subclassed nor
 * instantiated. Its sole use is static access such as R$drawable.mapbox_ic_navigation.
 */
public final class R$drawable {

    /**
     * Each field is a static final int set from a literal, which makes it a compile-time constant
     * under Java rules. Any class that reads it has the number copied in, so changing a value here
     * has no effect on a class that reads it until that class is recompiled too. Names run in
     * alphabetical order and values rise strictly with them, starting here at 0x7f080050 and then
     * 0x7f080051, so no two constants share a value.
     */
    public static final int abc_ab_share_pack_mtrl_alpha=0x7f080050;

    public static final int abc_action_bar_item_background_material=0x7f080051;

    public static final int abc_btn_borderless_material=0x7f080052;

    public static final int abc_btn_check_material=0x7f080053;

    public static final int abc_btn_check_material_anim=0x7f080054;

    /**
     * The _000 and _015 suffixes are part of the names and are used exactly as they stand. Nothing
     * in the class links one of these constants to the one beside it, even though their values are
     * adjacent.
     */
    public static final int abc_btn_check_to_on_mtrl_000=0x7f080055;

    public static final int abc_btn_check_to_on_mtrl_015=0x7f080056;

    public static final int abc_btn_colored_material=0x7f080057;

    public static final int abc_btn_default_mtrl_shape=0x7f080058;

    public static final int abc_btn_radio_material=0x7f080059;

    public static final int abc_btn_radio_material_anim=0x7f08005a;

    public static final int abc_btn_radio_to_on_mtrl_000=0x7f08005b;

    public static final int abc_btn_radio_to_on_mtrl_015=0x7f08005c;

    public static final int abc_btn_switch_to_on_mtrl_00001=0x7f08005d;

    public static final int abc_btn_switch_to_on_mtrl_00012=0x7f08005e;

    public static final int abc_cab_background_internal_bg=0x7f08005f;

    public static final int abc_cab_background_top_material=0x7f080060;

    public static final int abc_cab_background_top_mtrl_alpha=0x7f080061;

    public static final int abc_control_background_material=0x7f080062;

    public static final int abc_dialog_material_background=0x7f080063;

    public static final int abc_edit_text_material=0x7f080064;

    public static final int abc_ic_ab_back_material=0x7f080065;

    public static final int abc_ic_arrow_drop_right_black_24dp=0x7f080066;

    public static final int abc_ic_clear_material=0x7f080067;

    public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f080068;

    public static final int abc_ic_go_search_api_material=0x7f080069;

    public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f08006a;

    public static final int abc_ic_menu_cut_mtrl_alpha=0x7f08006b;

    public static final int abc_ic_menu_overflow_material=0x7f08006c;

    public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f08006d;

    public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f08006e;

    public static final int abc_ic_menu_share_mtrl_alpha=0x7f08006f;

    public static final int abc_ic_search_api_material=0x7f080070;

    public static final int abc_ic_voice_search_api_material=0x7f080071;

    public static final int abc_item_background_holo_dark=0x7f080072;

    public static final int abc_item_background_holo_light=0x7f080073;

    public static final int abc_list_divider_material=0x7f080074;

    public static final int abc_list_divider_mtrl_alpha=0x7f080075;

    public static final int abc_list_focused_holo=0x7f080076;

    public static final int abc_list_longpressed_holo=0x7f080077;

    public static final int abc_list_pressed_holo_dark=0x7f080078;

    public static final int abc_list_pressed_holo_light=0x7f080079;

    public static final int abc_list_selector_background_transition_holo_dark=0x7f08007a;

    public static final int abc_list_selector_background_transition_holo_light=0x7f08007b;

    public static final int abc_list_selector_disabled_holo_dark=0x7f08007c;

    public static final int abc_list_selector_disabled_holo_light=0x7f08007d;

    public static final int abc_list_selector_holo_dark=0x7f08007e;

    public static final int abc_list_selector_holo_light=0x7f08007f;

    public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f080080;

    public static final int abc_popup_background_mtrl_mult=0x7f080081;

    public static final int abc_ratingbar_indicator_material=0x7f080082;

    public static final int abc_ratingbar_material=0x7f080083;

    public static final int abc_ratingbar_small_material=0x7f080084;

    public static final int abc_scrubber_control_off_mtrl_alpha=0x7f080085;

    public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f080086;

    public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f080087;

    public static final int abc_scrubber_primary_mtrl_alpha=0x7f080088;

    public static final int abc_scrubber_track_mtrl_alpha=0x7f080089;

    public static final int abc_seekbar_thumb_material=0x7f08008a;

    public static final int abc_seekbar_tick_mark_material=0x7f08008b;

    public static final int abc_seekbar_track_material=0x7f08008c;

    public static final int abc_spinner_mtrl_am_alpha=0x7f08008d;

    public static final int abc_spinner_textfield_background_material=0x7f08008e;

    public static final int abc_star_black_48dp=0x7f08008f;

    public static final int abc_star_half_black_48dp=0x7f080090;

    public static final int abc_switch_thumb_material=0x7f080091;

    public static final int abc_switch_track_mtrl_alpha=0x7f080092;

    public static final int abc_tab_indicator_material=0x7f080093;

    public static final int abc_tab_indicator_mtrl_alpha=0x7f080094;

    public static final int abc_text_cursor_material=0x7f080095;

    public static final int abc_text_select_handle_left_mtrl=0x7f080096;

    public static final int abc_text_select_handle_middle_mtrl=0x7f080097;

    public static final int abc_text_select_handle_right_mtrl=0x7f080098;

    public static final int abc_textfield_activated_mtrl_alpha=0x7f080099;

    public static final int abc_textfield_default_mtrl_alpha=0x7f08009a;

    public static final int abc_textfield_search_activated_mtrl_alpha=0x7f08009b;

    public static final int abc_textfield_search_default_mtrl_alpha=0x7f08009c;

    public static final int abc_textfield_search_material=0x7f08009d;

    /**
     * This is the last abc_ entry, at 0x7f08009e. The next constant jumps to 0x7f0800aa, a step of
     * 12, so code must never derive one ID by adding an offset to another.
     */
    public static final int abc_vector_test=0x7f08009e;

    public static final int avd_hide_password=0x7f0800aa;

    public static final int avd_show_password=0x7f0800ab;

    /**
     * The eight btn_ constants happen to be consecutive, from 0x7f08011a to 0x7f080121. Only the
     * names are a stable way to pick among them, because a new name inserted alphabetically would
     * break the run.
     */
    public static final int btn_checkbox_checked_mtrl=0x7f08011a;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f08011b;

    public static final int btn_checkbox_unchecked_mtrl=0x7f08011c;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f08011d;

    public static final int btn_radio_off_mtrl=0x7f08011e;

    public static final int btn_radio_off_to_on_mtrl_animation=0x7f08011f;

    public static final int btn_radio_on_mtrl=0x7f080120;

    public static final int btn_radio_on_to_off_mtrl_animation=0x7f080121;

    /**
     * The value jumps again here, from 0x7f080121 to 0x7f080172. Sorting goes by the full name, so
     * common_ follows btn_ no matter how large the gap in numbers is.
     */
    public static final int common_full_open_on_phone=0x7f080172;

    /**
     * Eighteen consecutive values, from 0x7f080173 to 0x7f080184, form two parallel families, icon
     * and text. Each splits into dark and light variants, with focused, normal and
     * normal_background forms plus one disabled entry per family. A caller picking a variant
     * should choose the matching name, not step through the numbers.
     */
    public static final int common_google_signin_btn_icon_dark=0x7f080173;

    public static final int common_google_signin_btn_icon_dark_focused=0x7f080174;

    public static final int common_google_signin_btn_icon_dark_normal=0x7f080175;

    public static final int common_google_signin_btn_icon_dark_normal_background=0x7f080176;

    public static final int common_google_signin_btn_icon_disabled=0x7f080177;

    public static final int common_google_signin_btn_icon_light=0x7f080178;

    public static final int common_google_signin_btn_icon_light_focused=0x7f080179;

    public static final int common_google_signin_btn_icon_light_normal=0x7f08017a;

    public static final int common_google_signin_btn_icon_light_normal_background=0x7f08017b;

    public static final int common_google_signin_btn_text_dark=0x7f08017c;

    public static final int common_google_signin_btn_text_dark_focused=0x7f08017d;

    public static final int common_google_signin_btn_text_dark_normal=0x7f08017e;

    public static final int common_google_signin_btn_text_dark_normal_background=0x7f08017f;

    public static final int common_google_signin_btn_text_disabled=0x7f080180;

    public static final int common_google_signin_btn_text_light=0x7f080181;

    public static final int common_google_signin_btn_text_light_focused=0x7f080182;

    public static final int common_google_signin_btn_text_light_normal=0x7f080183;

    public static final int common_google_signin_btn_text_light_normal_background=0x7f080184;

    /**
     * The five design_ constants run from 0x7f08018d to 0x7f080191. design_ic_visibility and
     * design_ic_visibility_off are distinct IDs, so switching between the two states means
     * choosing a different constant.
     */
    public static final int design_fab_background=0x7f08018d;

    public static final int design_ic_visibility=0x7f08018e;

    public static final int design_ic_visibility_off=0x7f08018f;

    public static final int design_password_eye=0x7f080190;

    public static final int design_snackbar_background=0x7f080191;

    /**
     * The googleg_ pair differ only in disabled versus standard, with values 0x7f0801b7 and
     * 0x7f0801b8.
     */
    public static final int googleg_disabled_color_18=0x7f0801b7;

    public static final int googleg_standard_color_18=0x7f0801b8;

    /**
     * The four ic_mtrl_ constants are consecutive, 0x7f0803a3 to 0x7f0803a6. The checked_circle
     * and chip_checked_circle names are separate entries with different values.
     */
    public static final int ic_mtrl_checked_circle=0x7f0803a3;

    public static final int ic_mtrl_chip_checked_black=0x7f0803a4;

    public static final int ic_mtrl_chip_checked_circle=0x7f0803a5;

    public static final int ic_mtrl_chip_close_circle=0x7f0803a6;

    /**
     * Even within one prefix the values are not always consecutive. mapbox_bg_button is 0x7f0804f8
     * and the next entry, mapbox_bg_circle, is 0x7f0804fa, skipping 0x7f0804f9.
     */
    public static final int mapbox_bg_button=0x7f0804f8;

    public static final int mapbox_bg_circle=0x7f0804fa;

    public static final int mapbox_bg_circle_outline=0x7f0804fb;

    /**
     * The arrow head and its casing are adjacent, 0x7f08050a and 0x7f08050b, but they are
     * independent constants. Code that uses both must reference each one by name.
     */
    public static final int mapbox_ic_arrow_head=0x7f08050a;

    public static final int mapbox_ic_arrow_head_casing=0x7f08050b;

    public static final int mapbox_ic_navigation=0x7f080527;

    /**
     * This notification icon set holds 51 consecutive values, from 0x7f080528 (arrive) to
     * 0x7f08055a (uturn). The names combine a maneuver type, such as arrive, depart, fork, merge,
     * off_ramp, rotary, roundabout or turn, with an optional direction. Some types have a bare
     * entry and some do not. For example, end_of_road has only left and right, while turn has no
     * bare entry. A lookup from maneuver to icon should map names explicitly, because a missing
     * combination has no constant here.
     */
    public static final int mapbox_ic_notification_arrive=0x7f080528;

    public static final int mapbox_ic_notification_arrive_left=0x7f080529;

    public static final int mapbox_ic_notification_arrive_right=0x7f08052a;

    public static final int mapbox_ic_notification_arrive_straight=0x7f08052b;

    public static final int mapbox_ic_notification_depart=0x7f08052c;

    public static final int mapbox_ic_notification_depart_left=0x7f08052d;

    public static final int mapbox_ic_notification_depart_right=0x7f08052e;

    public static final int mapbox_ic_notification_depart_straight=0x7f08052f;

    public static final int mapbox_ic_notification_end_of_road_left=0x7f080530;

    public static final int mapbox_ic_notification_end_of_road_right=0x7f080531;

    public static final int mapbox_ic_notification_fork=0x7f080532;

    public static final int mapbox_ic_notification_fork_left=0x7f080533;

    public static final int mapbox_ic_notification_fork_right=0x7f080534;

    public static final int mapbox_ic_notification_fork_slight_left=0x7f080535;

    public static final int mapbox_ic_notification_fork_slight_right=0x7f080536;

    public static final int mapbox_ic_notification_fork_straight=0x7f080537;

    public static final int mapbox_ic_notification_merge_left=0x7f080538;

    public static final int mapbox_ic_notification_merge_right=0x7f080539;

    public static final int mapbox_ic_notification_merge_slight_left=0x7f08053a;

    public static final int mapbox_ic_notification_merge_slight_right=0x7f08053b;

    public static final int mapbox_ic_notification_off_ramp=0x7f08053c;

    public static final int mapbox_ic_notification_off_ramp_left=0x7f08053d;

    public static final int mapbox_ic_notification_off_ramp_right=0x7f08053e;

    public static final int mapbox_ic_notification_off_ramp_slight_left=0x7f08053f;

    public static final int mapbox_ic_notification_off_ramp_slight_right=0x7f080540;

    public static final int mapbox_ic_notification_on_ramp=0x7f080541;

    public static final int mapbox_ic_notification_ramp=0x7f080542;

    public static final int mapbox_ic_notification_rotary=0x7f080543;

    public static final int mapbox_ic_notification_rotary_left=0x7f080544;

    public static final int mapbox_ic_notification_rotary_right=0x7f080545;

    public static final int mapbox_ic_notification_rotary_sharp_left=0x7f080546;

    public static final int mapbox_ic_notification_rotary_sharp_right=0x7f080547;

    public static final int mapbox_ic_notification_rotary_slight_left=0x7f080548;

    public static final int mapbox_ic_notification_rotary_slight_right=0x7f080549;

    public static final int mapbox_ic_notification_rotary_straight=0x7f08054a;

    public static final int mapbox_ic_notification_roundabout=0x7f08054b;

    public static final int mapbox_ic_notification_roundabout_left=0x7f08054c;

    public static final int mapbox_ic_notification_roundabout_right=0x7f08054d;

    public static final int mapbox_ic_notification_roundabout_sharp_left=0x7f08054e;

    public static final int mapbox_ic_notification_roundabout_sharp_right=0x7f08054f;

    public static final int mapbox_ic_notification_roundabout_slight_left=0x7f080550;

    public static final int mapbox_ic_notification_roundabout_slight_right=0x7f080551;

    public static final int mapbox_ic_notification_roundabout_straight=0x7f080552;

    public static final int mapbox_ic_notification_turn_left=0x7f080553;

    public static final int mapbox_ic_notification_turn_right=0x7f080554;

    public static final int mapbox_ic_notification_turn_sharp_left=0x7f080555;

    public static final int mapbox_ic_notification_turn_sharp_right=0x7f080556;

    public static final int mapbox_ic_notification_turn_slight_left=0x7f080557;

    public static final int mapbox_ic_notification_turn_slight_right=0x7f080558;

    public static final int mapbox_ic_notification_turn_straight=0x7f080559;

    public static final int mapbox_ic_notification_uturn=0x7f08055a;

    /**
     * The route destination and origin markers are 0x7f080576 and 0x7f080577. Destination sorts
     * first by name, so it has the lower value even though an origin comes first along a route.
     */
    public static final int mapbox_ic_route_destination=0x7f080576;

    public static final int mapbox_ic_route_origin=0x7f080577;

    /**
     * The left and right driving-side variants of the generic roundabout image are separate IDs,
     * 0x7f0805d3 and 0x7f0805d4. A caller has to pick one from the driving side itself.
     */
    public static final int mapbox_roundabout_generic_driving_side_left=0x7f0805d3;

    public static final int mapbox_roundabout_generic_driving_side_right=0x7f0805d4;

    /**
     * The mtrl_ values have gaps, running 0x7f080605 to 0x7f080609, then 0x7f08060d, 0x7f080610
     * and 0x7f08061e. Their numeric spacing carries no meaning for callers.
     */
    public static final int mtrl_dialog_background=0x7f080605;

    public static final int mtrl_dropdown_arrow=0x7f080606;

    public static final int mtrl_ic_arrow_drop_down=0x7f080607;

    public static final int mtrl_ic_arrow_drop_up=0x7f080608;

    public static final int mtrl_ic_cancel=0x7f080609;

    public static final int mtrl_ic_error=0x7f08060d;

    public static final int mtrl_popupmenu_background=0x7f080610;

    public static final int mtrl_tabs_default_indicator=0x7f08061e;

    /**
     * navigation_empty_icon is a separate constant with value 0x7f080621, sorted between the mtrl_
     * and notification_ groups.
     */
    public static final int navigation_empty_icon=0x7f080621;

    /**
     * The notification_ constants cover action, background, icon and tile drawables. The bg_low
     * and bg_normal names each have normal and pressed forms, but bg_normal's normal form is
     * bg_normal itself. The run breaks after 0x7f08062c, and notification_template_icon_bg resumes
     * at 0x7f08062f.
     */
    public static final int notification_action_background=0x7f080625;

    public static final int notification_bg=0x7f080626;

    public static final int notification_bg_low=0x7f080627;

    public static final int notification_bg_low_normal=0x7f080628;

    public static final int notification_bg_low_pressed=0x7f080629;

    public static final int notification_bg_normal=0x7f08062a;

    public static final int notification_bg_normal_pressed=0x7f08062b;

    public static final int notification_icon_background=0x7f08062c;

    public static final int notification_template_icon_bg=0x7f08062f;

    public static final int notification_template_icon_low_bg=0x7f080630;

    public static final int notification_tile_bg=0x7f080631;

    /**
     * notify_panel_notification_icon_bg sorts after every notification_ name because "notify"
     * comes after "notification" alphabetically, so its value 0x7f080632 is above that whole
     * group.
     */
    public static final int notify_panel_notification_icon_bg=0x7f080632;

    /**
     * The dark and light tooltip frames close the list at 0x7f0806b5 and 0x7f0806b6, the highest
     * values in the class.
     */
    public static final int tooltip_frame_dark=0x7f0806b5;

    public static final int tooltip_frame_light=0x7f0806b6;

    /**
     * The private no-argument constructor is the only constructor, so no instance of the class can
     * be created. All access goes through the static fields above.
     */
    private R$drawable() {}
}
