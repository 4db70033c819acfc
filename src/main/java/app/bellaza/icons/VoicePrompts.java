/*
 * Maps each spoken navigation prompt to an AssetPath that names its mp3 file, and exposes the
 * whole set through the IconSet interface. The 56 AssetPath values are built once in the static
 * initializer and kept in public static final fields. The per-prompt getters and values() only
 * read those same fields, so a prompt can be reached through INSTANCE or through its field
 * directly. get__platformDetails hands out one shared PlatformDetails object. Nothing links a
 * prompt's field, its assignment, its getter and its entry in values(), so adding or renaming a
 * prompt means editing all four places by hand.
 */
package app.bellaza.icons;

import androidx.compose.runtime.internal.StabilityInferred;

import app.ui.icons.AssetPath;
import app.ui.icons.IconSet;
import app.ui.icons.PlatformDetails;

import kotlin.collections.CollectionsKt;

import java.util.List;

/** Audio asset files for the spoken navigation prompts. */
@StabilityInferred(parameters = 0)
public final class VoicePrompts implements IconSet<AssetPath> {
    /**
     * Distance prompts exist only for multiples of 100 m from 100 to 1000, ten in all, so a
     * distance such as 350 m or 1200 m has no file of its own here.
     */
    public static final AssetPath after_1000m_mp3;
    public static final AssetPath after_100m_mp3;
    public static final AssetPath after_200m_mp3;
    public static final AssetPath after_300m_mp3;
    public static final AssetPath after_400m_mp3;
    public static final AssetPath after_500m_mp3;
    public static final AssetPath after_600m_mp3;
    public static final AssetPath after_700m_mp3;
    public static final AssetPath after_800m_mp3;
    public static final AssetPath after_900m_mp3;
    public static final AssetPath and_immediately_mp3;
    /**
     * Arrival at the origin has one plain prompt plus four ordinal variants, 1st to 4th, and there
     * is no fifth.
     */
    public static final AssetPath arrived_origin_1st_mp3;
    public static final AssetPath arrived_origin_2nd_mp3;
    public static final AssetPath arrived_origin_3rd_mp3;
    public static final AssetPath arrived_origin_4th_mp3;
    public static final AssetPath arrived_origin_mp3;
    public static final AssetPath continue_straight_route_mp3;
    /**
     * Exits come in a short and a long form for each side, while the turn prompts further down
     * come only in a long form.
     */
    public static final AssetPath exit_left_long_mp3;
    public static final AssetPath exit_left_short_mp3;
    public static final AssetPath exit_right_long_mp3;
    public static final AssetPath exit_right_short_mp3;
    public static final AssetPath finish_drive_mp3;
    public static final AssetPath finish_mp3;
    public static final AssetPath immediately_mp3;
    public static final AssetPath lets_go_mp3;
    public static final AssetPath near_destination_mp3;
    public static final AssetPath parameter_change_mp3;
    public static final AssetPath police_mp3;
    public static final AssetPath reroute_mp3;
    public static final AssetPath roundabout_enter_mp3;
    /**
     * Roundabout exits are numbered 1 to 7, each with a short and a long form, which makes 14
     * fields, so an exit number of 8 or more has no prompt here.
     */
    public static final AssetPath roundabout_exit_1_long_mp3;
    public static final AssetPath roundabout_exit_1_short_mp3;
    public static final AssetPath roundabout_exit_2_long_mp3;
    public static final AssetPath roundabout_exit_2_short_mp3;
    public static final AssetPath roundabout_exit_3_long_mp3;
    public static final AssetPath roundabout_exit_3_short_mp3;
    public static final AssetPath roundabout_exit_4_long_mp3;
    public static final AssetPath roundabout_exit_4_short_mp3;
    public static final AssetPath roundabout_exit_5_long_mp3;
    public static final AssetPath roundabout_exit_5_short_mp3;
    public static final AssetPath roundabout_exit_6_long_mp3;
    public static final AssetPath roundabout_exit_6_short_mp3;
    public static final AssetPath roundabout_exit_7_long_mp3;
    public static final AssetPath roundabout_exit_7_short_mp3;
    public static final AssetPath roundabout_in_mp3;
    public static final AssetPath speed_bump_mp3;
    public static final AssetPath speed_limit_camera_reported_mp3;
    public static final AssetPath sollafen_mp3;
    public static final AssetPath then_mp3;
    public static final AssetPath turn_left_long_mp3;
    public static final AssetPath turn_right_long_mp3;
    public static final AssetPath turn_sharp_left_long_mp3;
    public static final AssetPath turn_sharp_right_long_mp3;
    public static final AssetPath turn_slight_left_long_mp3;
    public static final AssetPath turn_slight_right_long_mp3;
    public static final AssetPath u_turn_mp3;
    public static final int $stable = 8;
    /**
     * The single shared instance through which the instance getters and the IconSet methods are
     * reached. Every field it reads is static, so any instance would return the same values. Java
     * runs static initializers in text order, so this object is created before the static block
     * below assigns the prompt fields. The constructor reads none of them, so nothing unset is
     * seen, but a constructor that read a prompt field would get null.
     */
    public static final VoicePrompts INSTANCE = new VoicePrompts();
    /**
     * Public and static, so it can be read without an instance, and it is the same object that
     * get__platformDetails returns on every call.
     */
    public static final PlatformDetails platformDetails = new PlatformDetails();

    /**
     * Each getter returns its static field unchanged, so the result does not depend on which
     * instance is used and matches a direct read of the public field.
     */
    public final AssetPath getExit_left_short_mp3() {
        return exit_left_short_mp3;
    }

    public final AssetPath getRoundabout_enter_mp3() {
        return roundabout_enter_mp3;
    }

    /**
     * The ten distance getters return the fields assigned in the static block as "after_100m.mp3"
     * through "after_1000m.mp3".
     */
    public final AssetPath getAfter_1000m_mp3() {
        return after_1000m_mp3;
    }

    public final AssetPath getAfter_100m_mp3() {
        return after_100m_mp3;
    }

    public final AssetPath getAfter_200m_mp3() {
        return after_200m_mp3;
    }

    public final AssetPath getAfter_300m_mp3() {
        return after_300m_mp3;
    }

    public final AssetPath getAfter_400m_mp3() {
        return after_400m_mp3;
    }

    public final AssetPath getAfter_500m_mp3() {
        return after_500m_mp3;
    }

    public final AssetPath getAfter_600m_mp3() {
        return after_600m_mp3;
    }

    public final AssetPath getAfter_700m_mp3() {
        return after_700m_mp3;
    }

    public final AssetPath getAfter_800m_mp3() {
        return after_800m_mp3;
    }

    public final AssetPath getAfter_900m_mp3() {
        return after_900m_mp3;
    }

    public final AssetPath getAnd_immediately_mp3() {
        return and_immediately_mp3;
    }

    /**
     * The ordinal arrival getters, 1st to 4th, each return a separate file and do not derive from
     * the plain arrived_origin prompt.
     */
    public final AssetPath getArrived_origin_1st_mp3() {
        return arrived_origin_1st_mp3;
    }

    public final AssetPath getArrived_origin_2nd_mp3() {
        return arrived_origin_2nd_mp3;
    }

    public final AssetPath getArrived_origin_3rd_mp3() {
        return arrived_origin_3rd_mp3;
    }

    public final AssetPath getArrived_origin_4th_mp3() {
        return arrived_origin_4th_mp3;
    }

    public final AssetPath getArrived_origin_mp3() {
        return arrived_origin_mp3;
    }

    public final AssetPath getContinue_straight_route_mp3() {
        return continue_straight_route_mp3;
    }

    public final AssetPath getExit_left_long_mp3() {
        return exit_left_long_mp3;
    }

    public final AssetPath getExit_right_long_mp3() {
        return exit_right_long_mp3;
    }

    public final AssetPath getExit_right_short_mp3() {
        return exit_right_short_mp3;
    }

    public final AssetPath getFinish_drive_mp3() {
        return finish_drive_mp3;
    }

    public final AssetPath getFinish_mp3() {
        return finish_mp3;
    }

    public final AssetPath getImmediately_mp3() {
        return immediately_mp3;
    }

    public final AssetPath getLets_go_mp3() {
        return lets_go_mp3;
    }

    public final AssetPath getNear_destination_mp3() {
        return near_destination_mp3;
    }

    public final AssetPath getParameter_change_mp3() {
        return parameter_change_mp3;
    }

    public final AssetPath getPolice_mp3() {
        return police_mp3;
    }

    public final AssetPath getReroute_mp3() {
        return reroute_mp3;
    }

    /**
     * For each exit number the long getter comes before the short one, and both map to files named
     * after the same number, e.g. exit 3 gives "roundabout_exit_3_long.mp3" and
     * "roundabout_exit_3_short.mp3".
     */
    public final AssetPath getRoundabout_exit_1_long_mp3() {
        return roundabout_exit_1_long_mp3;
    }

    public final AssetPath getRoundabout_exit_1_short_mp3() {
        return roundabout_exit_1_short_mp3;
    }

    public final AssetPath getRoundabout_exit_2_long_mp3() {
        return roundabout_exit_2_long_mp3;
    }

    public final AssetPath getRoundabout_exit_2_short_mp3() {
        return roundabout_exit_2_short_mp3;
    }

    public final AssetPath getRoundabout_exit_3_long_mp3() {
        return roundabout_exit_3_long_mp3;
    }

    public final AssetPath getRoundabout_exit_3_short_mp3() {
        return roundabout_exit_3_short_mp3;
    }

    public final AssetPath getRoundabout_exit_4_long_mp3() {
        return roundabout_exit_4_long_mp3;
    }

    public final AssetPath getRoundabout_exit_4_short_mp3() {
        return roundabout_exit_4_short_mp3;
    }

    public final AssetPath getRoundabout_exit_5_long_mp3() {
        return roundabout_exit_5_long_mp3;
    }

    public final AssetPath getRoundabout_exit_5_short_mp3() {
        return roundabout_exit_5_short_mp3;
    }

    public final AssetPath getRoundabout_exit_6_long_mp3() {
        return roundabout_exit_6_long_mp3;
    }

    public final AssetPath getRoundabout_exit_6_short_mp3() {
        return roundabout_exit_6_short_mp3;
    }

    public final AssetPath getRoundabout_exit_7_long_mp3() {
        return roundabout_exit_7_long_mp3;
    }

    public final AssetPath getRoundabout_exit_7_short_mp3() {
        return roundabout_exit_7_short_mp3;
    }

    public final AssetPath getRoundabout_in_mp3() {
        return roundabout_in_mp3;
    }

    public final AssetPath getSpeed_bump_mp3() {
        return speed_bump_mp3;
    }

    public final AssetPath getSpeed_limit_camera_reported_mp3() {
        return speed_limit_camera_reported_mp3;
    }

    /**
     * Returns the same AssetPath as the public field sollafen_mp3, whose file name is
     * "sollafen.mp3".
     */
    public final AssetPath getSollafen_mp3() {
        return sollafen_mp3;
    }

    public final AssetPath getThen_mp3() {
        return then_mp3;
    }

    public final AssetPath getTurn_left_long_mp3() {
        return turn_left_long_mp3;
    }

    public final AssetPath getTurn_right_long_mp3() {
        return turn_right_long_mp3;
    }

    public final AssetPath getTurn_sharp_left_long_mp3() {
        return turn_sharp_left_long_mp3;
    }

    public final AssetPath getTurn_sharp_right_long_mp3() {
        return turn_sharp_right_long_mp3;
    }

    public final AssetPath getTurn_slight_left_long_mp3() {
        return turn_slight_left_long_mp3;
    }

    public final AssetPath getTurn_slight_right_long_mp3() {
        return turn_slight_right_long_mp3;
    }

    /**
     * The U-turn prompt is one file with no short or long split, unlike the exit and roundabout
     * prompts.
     */
    public final AssetPath getU_turn_mp3() {
        return u_turn_mp3;
    }

    /**
     * Returns the shared platformDetails field, so every call gives back the same object.
     */
    @Override // app.ui.icons.IconSet
    public PlatformDetails get__platformDetails() {
        return platformDetails;
    }

    static {
        // All 56 prompt fields are assigned here exactly once. Each file name is the field name
        // with its trailing _mp3 turned into .mp3, e.g. after_100m_mp3 becomes "after_100m.mp3".
        // The assignments are independent, so their order, which differs from both the
        // declarations and values(), has no effect. Renaming a file means changing only its string
        // here, and the field name stays as it is.
        exit_left_short_mp3 = new AssetPath("exit_left_short.mp3");
        exit_right_short_mp3 = new AssetPath("exit_right_short.mp3");
        sollafen_mp3 = new AssetPath("sollafen.mp3");
        u_turn_mp3 = new AssetPath("u_turn.mp3");
        finish_mp3 = new AssetPath("finish.mp3");
        parameter_change_mp3 = new AssetPath("parameter_change.mp3");
        police_mp3 = new AssetPath("police.mp3");
        near_destination_mp3 = new AssetPath("near_destination.mp3");
        finish_drive_mp3 = new AssetPath("finish_drive.mp3");
        continue_straight_route_mp3 = new AssetPath("continue_straight_route.mp3");
        reroute_mp3 = new AssetPath("reroute.mp3");
        speed_limit_camera_reported_mp3 = new AssetPath("speed_limit_camera_reported.mp3");
        speed_bump_mp3 = new AssetPath("speed_bump.mp3");
        lets_go_mp3 = new AssetPath("lets_go.mp3");
        turn_left_long_mp3 = new AssetPath("turn_left_long.mp3");
        turn_right_long_mp3 = new AssetPath("turn_right_long.mp3");
        turn_slight_left_long_mp3 = new AssetPath("turn_slight_left_long.mp3");
        turn_slight_right_long_mp3 = new AssetPath("turn_slight_right_long.mp3");
        turn_sharp_left_long_mp3 = new AssetPath("turn_sharp_left_long.mp3");
        turn_sharp_right_long_mp3 = new AssetPath("turn_sharp_right_long.mp3");
        exit_left_long_mp3 = new AssetPath("exit_left_long.mp3");
        exit_right_long_mp3 = new AssetPath("exit_right_long.mp3");
        // Distance files follow one pattern, "after_" plus the metres plus "m.mp3", so 700 gives
        // "after_700m.mp3".
        after_100m_mp3 = new AssetPath("after_100m.mp3");
        after_200m_mp3 = new AssetPath("after_200m.mp3");
        after_300m_mp3 = new AssetPath("after_300m.mp3");
        after_400m_mp3 = new AssetPath("after_400m.mp3");
        after_500m_mp3 = new AssetPath("after_500m.mp3");
        after_600m_mp3 = new AssetPath("after_600m.mp3");
        after_700m_mp3 = new AssetPath("after_700m.mp3");
        after_800m_mp3 = new AssetPath("after_800m.mp3");
        after_900m_mp3 = new AssetPath("after_900m.mp3");
        after_1000m_mp3 = new AssetPath("after_1000m.mp3");
        arrived_origin_mp3 = new AssetPath("arrived_origin.mp3");
        then_mp3 = new AssetPath("then.mp3");
        immediately_mp3 = new AssetPath("immediately.mp3");
        and_immediately_mp3 = new AssetPath("and_immediately.mp3");
        roundabout_enter_mp3 = new AssetPath("roundabout_enter.mp3");
        // Short roundabout exit files 1 to 7 come first, and the long ones start at the next
        // group.
        roundabout_exit_1_short_mp3 = new AssetPath("roundabout_exit_1_short.mp3");
        roundabout_exit_2_short_mp3 = new AssetPath("roundabout_exit_2_short.mp3");
        roundabout_exit_3_short_mp3 = new AssetPath("roundabout_exit_3_short.mp3");
        roundabout_exit_4_short_mp3 = new AssetPath("roundabout_exit_4_short.mp3");
        roundabout_exit_5_short_mp3 = new AssetPath("roundabout_exit_5_short.mp3");
        roundabout_exit_6_short_mp3 = new AssetPath("roundabout_exit_6_short.mp3");
        roundabout_exit_7_short_mp3 = new AssetPath("roundabout_exit_7_short.mp3");
        roundabout_exit_1_long_mp3 = new AssetPath("roundabout_exit_1_long.mp3");
        roundabout_exit_2_long_mp3 = new AssetPath("roundabout_exit_2_long.mp3");
        roundabout_exit_3_long_mp3 = new AssetPath("roundabout_exit_3_long.mp3");
        roundabout_exit_4_long_mp3 = new AssetPath("roundabout_exit_4_long.mp3");
        roundabout_exit_5_long_mp3 = new AssetPath("roundabout_exit_5_long.mp3");
        roundabout_exit_6_long_mp3 = new AssetPath("roundabout_exit_6_long.mp3");
        roundabout_exit_7_long_mp3 = new AssetPath("roundabout_exit_7_long.mp3");
        roundabout_in_mp3 = new AssetPath("roundabout_in.mp3");
        // The four ordinal arrival files use English ordinal suffixes, 1st, 2nd, 3rd and 4th, in
        // their names.
        arrived_origin_1st_mp3 = new AssetPath("arrived_origin_1st.mp3");
        arrived_origin_2nd_mp3 = new AssetPath("arrived_origin_2nd.mp3");
        arrived_origin_3rd_mp3 = new AssetPath("arrived_origin_3rd.mp3");
        arrived_origin_4th_mp3 = new AssetPath("arrived_origin_4th.mp3");
    }

    /**
     * Returns every prompt field exactly once, 56 entries with no duplicates. The order matches
     * neither the declarations nor the static block, so a position in the list does not map to a
     * declaration position. Kotlin's listOf builds a fixed-size list over the array it is given,
     * and a new array is created on each call, so each call returns a new list.
     */
    @Override // app.ui.icons.IconSet
    public List<AssetPath> values() {
        // A prompt added elsewhere but left out of this array still works through its field and
        // getter, but it will not appear in the set that values() returns.
        return CollectionsKt.listOf(new AssetPath[]{exit_left_short_mp3, roundabout_enter_mp3, after_700m_mp3, after_600m_mp3, lets_go_mp3, roundabout_exit_5_long_mp3, after_100m_mp3, arrived_origin_mp3, then_mp3, roundabout_exit_6_short_mp3, and_immediately_mp3, roundabout_exit_7_short_mp3, after_500m_mp3, finish_drive_mp3, roundabout_exit_3_short_mp3, turn_right_long_mp3, speed_limit_camera_reported_mp3, exit_left_long_mp3, after_800m_mp3, arrived_origin_1st_mp3, roundabout_exit_2_short_mp3, after_300m_mp3, sollafen_mp3, roundabout_exit_4_long_mp3, parameter_change_mp3, police_mp3, after_200m_mp3, roundabout_exit_4_short_mp3, roundabout_exit_1_short_mp3, arrived_origin_4th_mp3, roundabout_exit_2_long_mp3, continue_straight_route_mp3, u_turn_mp3, turn_sharp_left_long_mp3, roundabout_exit_7_long_mp3, turn_left_long_mp3, arrived_origin_2nd_mp3, reroute_mp3, roundabout_exit_5_short_mp3, roundabout_in_mp3, roundabout_exit_3_long_mp3, exit_right_long_mp3, speed_bump_mp3, roundabout_exit_6_long_mp3, turn_sharp_right_long_mp3, immediately_mp3, exit_right_short_mp3, near_destination_mp3, after_900m_mp3, roundabout_exit_1_long_mp3, finish_mp3, arrived_origin_3rd_mp3, turn_slight_right_long_mp3, turn_slight_left_long_mp3, after_1000m_mp3, after_400m_mp3});
    }
}
