/*
 * Binds each name in this drawable list to a distinct int constant, so other code can name a
 * drawable by a Java identifier instead of a bare number. There is no state to share and no call
 * order, because the class has no methods. Every field is a public static final int set from a
 * literal, so Java treats it as a constant that code reading it may copy in when it is built. The
 * values rise with the alphabetical order of the names but leave gaps, so the only reliable use of
 * two IDs is to test them for equality.
 */
package com.mapbox.navigation.ui.maneuver;

/**
 * The class is final and its only constructor is private, so it can never be subclassed or
 * instantiated; fields are read through the class name. Each field is a compile-time constant, so
 * code that reads one may keep the old number until that code is rebuilt. Renaming a field breaks
 * every reader by name, while changing a value breaks only readers that still hold the old copy.
 */
public final class R$drawable {
    /**
     * The abc_ entries run without a break from 2131230800 to 2131230878: 79 names, each one more
     * than the one before, since 2131230800 + 78 = 2131230878. That run follows only from how the
     * names sort. Code should still pick an entry by its field and never by adding an index to
     * this first value.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230800;
    public static final int abc_action_bar_item_background_material = 2131230801;
    public static final int abc_btn_borderless_material = 2131230802;
    public static final int abc_btn_check_material = 2131230803;
    public static final int abc_btn_check_material_anim = 2131230804;
    /**
     * The _000 and _015 suffixes are part of the identifiers and have no link to the values. For
     * example, abc_btn_check_to_on_mtrl_000 is 2131230805 and the _015 name is 2131230806, so they
     * differ by one only because they sort next to each other.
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
    public static final int abc_vector_test = 2131230878;
    /**
     * There is a gap of 12 here: abc_vector_test is 2131230878 and avd_hide_password is
     * 2131230890. No field in this class holds 2131230879 through 2131230889, so a value in that
     * span will match nothing when compared against these constants.
     */
    public static final int avd_hide_password = 2131230890;
    public static final int avd_show_password = 2131230891;
    /**
     * The eight btn_ entries hold 2131231002 through 2131231009 in sorted order. Each checked or
     * on state comes before its animation entry. The pairs are matched by name, not by a fixed
     * offset.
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
     * The common_ group fills 2131231090 through 2131231108 with no holes, 19 names in all. Its
     * _focused, _normal and _normal_background variants sort after their shared stem, so each
     * variant's value comes only from its place in the sort and cannot be worked out from the
     * stem's value.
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
     * The design_ entries hold 2131231117 to 2131231121. The googleg_ pair that follows starts at
     * 2131231159, leaving a gap of 38.
     */
    public static final int design_fab_background = 2131231117;
    public static final int design_ic_visibility = 2131231118;
    public static final int design_ic_visibility_off = 2131231119;
    public static final int design_password_eye = 2131231120;
    public static final int design_snackbar_background = 2131231121;
    public static final int googleg_disabled_color_18 = 2131231159;
    public static final int googleg_standard_color_18 = 2131231160;
    /**
     * The four ic_mtrl_ entries take 2131231651 to 2131231654. That is a jump of 491 from
     * 2131231160, the largest gap before the mapbox_ entries.
     */
    public static final int ic_mtrl_checked_circle = 2131231651;
    public static final int ic_mtrl_chip_checked_black = 2131231652;
    public static final int ic_mtrl_chip_checked_circle = 2131231653;
    public static final int ic_mtrl_chip_close_circle = 2131231654;
    /**
     * The mapbox_ entries begin at 2131231992. mapbox_bg_circle is 2131231994, so 2131231993 is
     * skipped and appears in no field here. A loop that walks IDs one by one from this field would
     * therefore hit a value with no matching name.
     */
    public static final int mapbox_bg_button = 2131231992;
    public static final int mapbox_bg_circle = 2131231994;
    public static final int mapbox_bg_circle_outline = 2131231995;
    public static final int mapbox_exit_board_background = 2131232005;
    /**
     * The arrive family puts its plain entry first and then _left, _right and _straight, at
     * 2131232006 to 2131232009. The arrow_head pair comes next at 2131232010 and 2131232011.
     */
    public static final int mapbox_ic_arrive = 2131232006;
    public static final int mapbox_ic_arrive_left = 2131232007;
    public static final int mapbox_ic_arrive_right = 2131232008;
    public static final int mapbox_ic_arrive_straight = 2131232009;
    public static final int mapbox_ic_arrow_head = 2131232010;
    public static final int mapbox_ic_arrow_head_casing = 2131232011;
    /**
     * The depart family starts at 2131232018, seven above mapbox_ic_arrow_head_casing at
     * 2131232011. Its four members mirror the arrive family, but their values are 12 higher, not a
     * fixed distance that could be reused for other families.
     */
    public static final int mapbox_ic_depart = 2131232018;
    public static final int mapbox_ic_depart_left = 2131232019;
    public static final int mapbox_ic_depart_right = 2131232020;
    public static final int mapbox_ic_depart_straight = 2131232021;
    public static final int mapbox_ic_end_of_road_left = 2131232023;
    public static final int mapbox_ic_end_of_road_right = 2131232024;
    /**
     * The exit arrow names sort by direction first and then by the _mutcd or _vienna suffix. So
     * left_mutcd (2131232025) and left_vienna (2131232026) sit next to each other, and the two
     * _mutcd entries are two apart (2131232025 and 2131232027).
     */
    public static final int mapbox_ic_exit_arrow_left_mutcd = 2131232025;
    public static final int mapbox_ic_exit_arrow_left_vienna = 2131232026;
    public static final int mapbox_ic_exit_arrow_right_mutcd = 2131232027;
    public static final int mapbox_ic_exit_arrow_right_vienna = 2131232028;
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
     * The mapbox_ic_notification_ entries copy the names of plain icons, but no constant offset
     * links the two. mapbox_ic_arrive is 2131232006 and its notification form is 2131232040, 34
     * higher. mapbox_ic_turn_left is 2131232125 and its notification form is 2131232083, 42 lower.
     * Any mapping between them has to list both fields.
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
    public static final int mapbox_ic_notification_on_ramp = 2131232065;
    /**
     * mapbox_ic_notification_ramp is 2131232066. The plain mapbox_ic_ramp further down is
     * 2131232099, and 2131232097 and 2131232098 after mapbox_ic_on_ramp are held by no field here.
     */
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
    /**
     * This closes the notification run that began at mapbox_ic_notification_arrive: 51 names
     * filling 2131232040 to 2131232090. The next field, mapbox_ic_off_ramp, is 2131232091 only
     * because it sorts right after.
     */
    public static final int mapbox_ic_notification_uturn = 2131232090;
    public static final int mapbox_ic_off_ramp = 2131232091;
    public static final int mapbox_ic_off_ramp_left = 2131232092;
    public static final int mapbox_ic_off_ramp_right = 2131232093;
    public static final int mapbox_ic_off_ramp_slight_left = 2131232094;
    public static final int mapbox_ic_off_ramp_slight_right = 2131232095;
    public static final int mapbox_ic_on_ramp = 2131232096;
    public static final int mapbox_ic_ramp = 2131232099;
    /**
     * The rotary and roundabout families each have the same eight suffixes in the same sorted
     * order, and they sit back to back. That makes each roundabout value its rotary match plus 8,
     * for example 2131232102 + 8 = 2131232110 for _left. This holds only while both families keep
     * the same suffix list.
     */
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
     * The route_destination and route_origin entries are 2131232118 and 2131232119, one above
     * mapbox_ic_roundabout_straight's 2131232116 plus one skipped value. The turn family then
     * starts six higher, at 2131232125.
     */
    public static final int mapbox_ic_route_destination = 2131232118;
    public static final int mapbox_ic_route_origin = 2131232119;
    public static final int mapbox_ic_turn_left = 2131232125;
    public static final int mapbox_ic_turn_right = 2131232126;
    public static final int mapbox_ic_turn_sharp_left = 2131232127;
    public static final int mapbox_ic_turn_sharp_right = 2131232128;
    public static final int mapbox_ic_turn_slight_left = 2131232129;
    public static final int mapbox_ic_turn_slight_right = 2131232130;
    public static final int mapbox_ic_turn_straight = 2131232131;
    public static final int mapbox_ic_uturn = 2131232132;
    /**
     * The lane entries fill 2131232136 to 2131232200 with no holes, 65 names in all. Each base
     * combination of movements is followed by its _using_ variants, one per movement the
     * combination contains, but other names sorting in between can push a variant away from its
     * base.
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
     * Lane entries without the opposite_ prefix begin here. Single-movement names such as
     * mapbox_lane_sharp_turn, at 2131232156, have a single _using_ variant, at 2131232157.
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
    /**
     * Here is why lane variants must be paired by name. mapbox_lane_straight_or_turn is
     * 2131232180, but mapbox_lane_straight_or_turn_or_uturn and its three variants sort in
     * between. That pushes straight_or_turn_using_straight to 2131232185 and _using_turn to
     * 2131232186.
     */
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
    public static final int mapbox_lane_uturn = 2131232199;
    public static final int mapbox_lane_uturn_using_uturn = 2131232200;
    /**
     * The two roundabout_generic entries differ only by driving side, at 2131232211 and
     * 2131232212. They sit 11 above the last lane entry's 2131232200.
     */
    public static final int mapbox_roundabout_generic_driving_side_left = 2131232211;
    public static final int mapbox_roundabout_generic_driving_side_right = 2131232212;
    /**
     * The mtrl_ entries have holes. mtrl_ic_cancel is 2131232265 and mtrl_ic_error is 2131232269,
     * and mtrl_popupmenu_background at 2131232272 is 14 below mtrl_tabs_default_indicator at
     * 2131232286.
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
     * The notification_ and notify_ entries span 2131232293 to 2131232306. They skip 2131232301
     * and 2131232302 between notification_icon_background and notification_template_icon_bg.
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
     * The tooltip pair holds the two largest values here, 2131232437 and 2131232438. They are 131
     * above notify_panel_notification_icon_bg, and that jump is the widest in the upper part of
     * the list.
     */
    public static final int tooltip_frame_dark = 2131232437;
    public static final int tooltip_frame_light = 2131232438;

    /**
     * The empty private constructor is the only constructor, so no instance of this holder can be
     * created, even by code in the same package.
     */
    private R$drawable() {}
}
