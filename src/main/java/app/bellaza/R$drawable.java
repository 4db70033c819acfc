/*
 * Maps each drawable resource name in the app package to the int ID that the Android resource
 * system uses to find it, so code can refer to icons and images by field name instead of by raw
 * numbers. The class holds only static final constants and has no state or behavior, so no call
 * order applies. A caller reads a field and passes the int to a platform API, which resolves it to
 * an image at runtime.
 */
package app.bellaza;

/**
 * Acts only as a namespace for constants. Every field is a compile-time constant, so Java copies
 * its value into each class that reads it. If a value here changes and those readers are not
 * rebuilt with it, they keep the old ID.
 */
public final class R$drawable {

    /**
     * IDs follow the Android layout of a package byte, a type byte and a 16-bit entry index. For
     * example, 0x7f08012c splits into package 0x7f, type 0x08 and entry 0x012c, which is 300.
     * Every field in this class shares the 0x7f08 prefix, so an int with a different second byte
     * is not a drawable from this table.
     */
    public static final int chauffeur_ic_arrive = 0x7f08012c;
    public static final int chauffeur_ic_arrive_left = 0x7f08012d;
    public static final int chauffeur_ic_arrive_right = 0x7f08012e;
    public static final int chauffeur_ic_arrive_straight = 0x7f08012f;
    public static final int chauffeur_ic_depart = 0x7f080130;
    public static final int chauffeur_ic_depart_left = 0x7f080131;
    public static final int chauffeur_ic_depart_right = 0x7f080132;
    public static final int chauffeur_ic_depart_straight = 0x7f080133;
    public static final int chauffeur_ic_end_of_road_left = 0x7f080134;
    public static final int chauffeur_ic_end_of_road_right = 0x7f080135;
    public static final int chauffeur_ic_fork = 0x7f080136;
    public static final int chauffeur_ic_fork_left = 0x7f080137;
    public static final int chauffeur_ic_fork_right = 0x7f080138;
    public static final int chauffeur_ic_fork_slight_left = 0x7f080139;
    public static final int chauffeur_ic_fork_slight_right = 0x7f08013a;
    public static final int chauffeur_ic_fork_straight = 0x7f08013b;
    public static final int chauffeur_ic_merge_left = 0x7f08013c;
    public static final int chauffeur_ic_merge_right = 0x7f08013d;
    public static final int chauffeur_ic_merge_slight_left = 0x7f08013e;
    public static final int chauffeur_ic_merge_slight_right = 0x7f08013f;
    public static final int chauffeur_ic_off_ramp = 0x7f080140;
    public static final int chauffeur_ic_off_ramp_left = 0x7f080141;
    public static final int chauffeur_ic_off_ramp_right = 0x7f080142;
    public static final int chauffeur_ic_off_ramp_slight_left = 0x7f080143;
    public static final int chauffeur_ic_off_ramp_slight_right = 0x7f080144;
    public static final int chauffeur_ic_on_ramp = 0x7f080145;
    public static final int chauffeur_ic_ramp = 0x7f080146;
    public static final int chauffeur_ic_rotary = 0x7f080147;
    public static final int chauffeur_ic_rotary_left = 0x7f080148;
    public static final int chauffeur_ic_rotary_right = 0x7f080149;
    public static final int chauffeur_ic_rotary_sharp_left = 0x7f08014a;
    public static final int chauffeur_ic_rotary_sharp_right = 0x7f08014b;
    public static final int chauffeur_ic_rotary_slight_left = 0x7f08014c;
    public static final int chauffeur_ic_rotary_slight_right = 0x7f08014d;
    public static final int chauffeur_ic_rotary_straight = 0x7f08014e;
    public static final int chauffeur_ic_roundabout = 0x7f08014f;
    /**
     * These seven values are consecutive here, from 0x7f080150 to 0x7f080156, but nothing in this
     * class promises that. Picking one by adding an offset to chauffeur_ic_roundabout_1 ties the
     * caller to the present numbering, while naming each field keeps it correct.
     */
    public static final int chauffeur_ic_roundabout_1 = 0x7f080150;
    public static final int chauffeur_ic_roundabout_2 = 0x7f080151;
    public static final int chauffeur_ic_roundabout_3 = 0x7f080152;
    public static final int chauffeur_ic_roundabout_4 = 0x7f080153;
    public static final int chauffeur_ic_roundabout_5 = 0x7f080154;
    public static final int chauffeur_ic_roundabout_6 = 0x7f080155;
    public static final int chauffeur_ic_roundabout_7 = 0x7f080156;
    public static final int chauffeur_ic_roundabout_left = 0x7f080157;
    public static final int chauffeur_ic_roundabout_right = 0x7f080158;
    public static final int chauffeur_ic_roundabout_sharp_left = 0x7f080159;
    public static final int chauffeur_ic_roundabout_sharp_right = 0x7f08015a;
    public static final int chauffeur_ic_roundabout_slight_left = 0x7f08015b;
    public static final int chauffeur_ic_roundabout_slight_right = 0x7f08015c;
    public static final int chauffeur_ic_roundabout_straight = 0x7f08015d;
    public static final int chauffeur_ic_turn_left = 0x7f08015e;
    public static final int chauffeur_ic_turn_right = 0x7f08015f;
    public static final int chauffeur_ic_turn_sharp_left = 0x7f080160;
    public static final int chauffeur_ic_turn_sharp_right = 0x7f080161;
    public static final int chauffeur_ic_turn_slight_left = 0x7f080162;
    public static final int chauffeur_ic_turn_slight_right = 0x7f080163;
    public static final int chauffeur_ic_turn_straight = 0x7f080164;
    public static final int chauffeur_ic_uturn = 0x7f080165;
    /**
     * The puck entries are three separate resources with distinct IDs: 0x7f0801c1, 0x7f0801c2 and
     * 0x7f0801c3. Swapping one name for another in a caller shows a different image, and no lookup
     * error signals the change.
     */
    public static final int bellaza_noisy_puck_shadow = 0x7f0801c1;
    public static final int bellaza_puck_shadow = 0x7f0801c2;
    public static final int bellaza_puck_sollafen = 0x7f0801c3;
    public static final int ic_bellaza_add_briefcase_outline_rounded = 0x7f0802d5;
    public static final int ic_bellaza_add_home_outline_rounded = 0x7f0802d6;
    public static final int ic_bellaza_address = 0x7f0802d7;
    public static final int ic_bellaza_android_fill = 0x7f0802d8;
    public static final int ic_bellaza_arrived_at_destination = 0x7f0802d9;
    public static final int ic_bellaza_arrow_circlepath = 0x7f0802da;
    public static final int ic_bellaza_arrow_right = 0x7f0802db;
    public static final int ic_bellaza_arrow_up_arrow_down = 0x7f0802dc;
    public static final int ic_bellaza_briefcase_favorite_pin = 0x7f0802dd;
    public static final int ic_bellaza_briefcase_fill = 0x7f0802de;
    public static final int ic_bellaza_briefcase_outline = 0x7f0802df;
    public static final int ic_bellaza_call_left = 0x7f0802e0;
    public static final int ic_bellaza_car_fill = 0x7f0802e1;
    public static final int ic_bellaza_car_location = 0x7f0802e2;
    public static final int ic_bellaza_car_menu = 0x7f0802e3;
    public static final int ic_bellaza_circle_information_fill = 0x7f0802e7;
    public static final int ic_bellaza_clock_arrow_circlepath = 0x7f0802e8;
    public static final int ic_bellaza_clock_fill = 0x7f0802e9;
    public static final int ic_bellaza_compass = 0x7f0802ea;
    public static final int ic_bellaza_copy = 0x7f0802eb;
    public static final int ic_bellaza_cross = 0x7f0802ec;
    public static final int ic_bellaza_crowd_sourcing = 0x7f0802ed;
    public static final int ic_bellaza_delete_fill = 0x7f0802ee;
    public static final int ic_bellaza_dialog_box_text_right_fill = 0x7f0802ef;
    public static final int ic_bellaza_diamond_arrow_turn_right_fill = 0x7f0802f0;
    public static final int ic_bellaza_email_fill = 0x7f0802f1;
    public static final int ic_bellaza_exclamation_fill = 0x7f0802f2;
    public static final int ic_bellaza_exclamation_fill_with_circle = 0x7f0802f3;
    public static final int ic_bellaza_flag_fill = 0x7f0802f4;
    public static final int ic_bellaza_flag_outline = 0x7f0802f5;
    public static final int ic_bellaza_hamburger_menu = 0x7f0802f6;
    /**
     * ic_bellaza_bellaza and ic_bellaza_bellaza_with_no_background are independent entries, 0x7f0802f7 and
     * 0x7f0802f8. Choosing between them is the caller's job, and neither ID can be derived from
     * the other.
     */
    public static final int ic_bellaza_bellaza = 0x7f0802f7;
    public static final int ic_bellaza_bellaza_with_no_background = 0x7f0802f8;
    public static final int ic_bellaza_home_favorite_pin = 0x7f0802f9;
    public static final int ic_bellaza_home_fill = 0x7f0802fa;
    public static final int ic_bellaza_home_outline = 0x7f0802fb;
    public static final int ic_bellaza_location = 0x7f0802fe;
    public static final int ic_bellaza_location_up = 0x7f0802ff;
    public static final int ic_bellaza_calbevan_english = 0x7f080300;
    public static final int ic_bellaza_calbevan_farsi = 0x7f080301;
    public static final int ic_bellaza_more_vertical = 0x7f080302;
    public static final int ic_bellaza_no_gps = 0x7f080303;
    public static final int ic_bellaza_origin_marker = 0x7f080304;
    public static final int ic_bellaza_other_favorite_pin = 0x7f080305;
    public static final int ic_bellaza_pencil_line_fill = 0x7f080306;
    public static final int ic_bellaza_pin = 0x7f080307;
    public static final int ic_bellaza_pin_circle = 0x7f080308;
    public static final int ic_bellaza_pin_circle_fill = 0x7f080309;
    public static final int ic_bellaza_pin_on_map = 0x7f08030a;
    public static final int ic_bellaza_plus = 0x7f08030b;
    public static final int ic_bellaza_police = 0x7f08030c;
    public static final int ic_bellaza_progress_line_indicator = 0x7f08030d;
    public static final int ic_bellaza_search = 0x7f08030e;
    public static final int ic_bellaza_search_not_found = 0x7f08030f;
    public static final int ic_bellaza_setting = 0x7f080310;
    public static final int ic_bellaza_share = 0x7f080311;
    public static final int ic_bellaza_speed_bump = 0x7f080312;
    public static final int ic_bellaza_speed_camera = 0x7f080313;
    public static final int ic_bellaza_splash_location = 0x7f080314;
    /**
     * The five star entries all have different values. In particular, star_fill (0x7f080316) and
     * star_full (0x7f080317) are separate resources despite the near-identical names, so mixing
     * them up in a rating display points at a different image.
     */
    public static final int ic_bellaza_star_empty = 0x7f080315;
    public static final int ic_bellaza_star_fill = 0x7f080316;
    public static final int ic_bellaza_star_full = 0x7f080317;
    public static final int ic_bellaza_star_half = 0x7f080318;
    public static final int ic_bellaza_star_outline = 0x7f080319;
    public static final int ic_bellaza_street_background = 0x7f08031a;
    public static final int ic_bellaza_target_fill = 0x7f08031b;
    public static final int ic_bellaza_target_outline = 0x7f08031c;
    public static final int ic_bellaza_thumb_down_fill = 0x7f08031d;
    public static final int ic_bellaza_thumb_down_outline = 0x7f08031e;
    public static final int ic_bellaza_thumb_up_fill = 0x7f08031f;
    public static final int ic_bellaza_thumb_up_outline = 0x7f080320;
    public static final int ic_bellaza_tick_fill_green = 0x7f080321;
    public static final int ic_bellaza_tooltip_bottom_rectangle_accent = 0x7f080322;
    public static final int ic_bellaza_tooltip_bottom_rectangle_elevated = 0x7f080323;
    public static final int ic_bellaza_tooltip_bottom_rectangle_primary = 0x7f080324;
    /**
     * Three voice mode states each get their own ID, from 0x7f080325 to 0x7f080327. A caller that
     * picks the icon from a state must map every state to one of these three fields by name.
     */
    public static final int ic_bellaza_voice_mode_active = 0x7f080325;
    public static final int ic_bellaza_voice_mode_inactive = 0x7f080326;
    public static final int ic_bellaza_voice_mode_warning = 0x7f080327;
    public static final int ic_bellaza_website = 0x7f080329;
    /**
     * Lacks the bellaza prefix that its neighbors use, but it carries the same 0x7f08 type prefix,
     * so it is looked up the same way as every other drawable here.
     */
    public static final int ic_person_variant_fill = 0x7f0803e3;

    /**
     * Private and empty, so no instance can be created from outside. All access goes through the
     * static fields.
     */
    private R$drawable() {
    }
}
