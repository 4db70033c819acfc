/*
 * Holds Android drawable resource ids for turn-by-turn maneuver icons, one int per maneuver name.
 * Every id is a blank static final field filled once in the static initializer at the end of the
 * class. Many maneuver families there copy an earlier field rather than loading a drawable of
 * their own, so several names hold the same int. Callers read the values either as static
 * constants or through the getters on the shared INSTANCE, and both return the same static fields.
 * Instances carry no state, so equals, hashCode and toString treat every instance of the class as
 * one value.
 */
package app.map.model;

import androidx.annotation.DrawableRes;
import androidx.compose.runtime.internal.StabilityInferred;

import app.bellaza.R;

/**
 * The class has no instance fields and no explicit constructor, so the shared INSTANCE and any
 * instance made through the implicit public constructor behave identically.
 */
@StabilityInferred(parameters = 1)
public final class TurnIconResources {
    /**
     * Companion value to the StabilityInferred annotation above; it is always 0 and nothing in
     * this class reads it.
     */
    public static final int $stable = 0;

    /**
     * ARRIVE family: all four ids load their own arrive drawables directly from R.drawable, and no
     * other field copies them.
     */
    @DrawableRes
    public static final int TURN_ICON_ARRIVE;

    @DrawableRes
    public static final int TURN_ICON_ARRIVE_LEFT;

    @DrawableRes
    public static final int TURN_ICON_ARRIVE_RIGHT;

    @DrawableRes
    public static final int TURN_ICON_ARRIVE_STRAIGHT;

    /**
     * CONTINUE and CONTINUE_STRAIGHT both hold the chauffeur_ic_turn_straight id. The CONTINUE
     * left, right, slight and u-turn ids are the root values that the INVALID fields copy, and the
     * ON_RAMP, NEW_NAME, NOTIFICATION, TURN and UTURN fields reach them in turn.
     */
    @DrawableRes
    public static final int TURN_ICON_CONTINUE;

    @DrawableRes
    public static final int TURN_ICON_CONTINUE_LEFT;

    @DrawableRes
    public static final int TURN_ICON_CONTINUE_RIGHT;

    @DrawableRes
    public static final int TURN_ICON_CONTINUE_SLIGHT_LEFT;

    @DrawableRes
    public static final int TURN_ICON_CONTINUE_SLIGHT_RIGHT;

    @DrawableRes
    public static final int TURN_ICON_CONTINUE_STRAIGHT;

    @DrawableRes
    public static final int TURN_ICON_CONTINUE_UTURN;

    /**
     * DEPART family: all four ids load their own depart drawables directly, mirroring the ARRIVE
     * family.
     */
    @DrawableRes
    public static final int TURN_ICON_DEPART;

    @DrawableRes
    public static final int TURN_ICON_DEPART_LEFT;

    @DrawableRes
    public static final int TURN_ICON_DEPART_RIGHT;

    @DrawableRes
    public static final int TURN_ICON_DEPART_STRAIGHT;

    /**
     * End-of-road ids exist only for left and right, each with its own drawable.
     */
    @DrawableRes
    public static final int TURN_ICON_END_ROAD_LEFT;

    @DrawableRes
    public static final int TURN_ICON_END_ROAD_RIGHT;

    /**
     * FORK family: all six ids load their own fork drawables, so none equals a CONTINUE or TURN
     * id.
     */
    @DrawableRes
    public static final int TURN_ICON_FORK;

    @DrawableRes
    public static final int TURN_ICON_FORK_LEFT;

    @DrawableRes
    public static final int TURN_ICON_FORK_RIGHT;

    @DrawableRes
    public static final int TURN_ICON_FORK_SLIGHT_LEFT;

    @DrawableRes
    public static final int TURN_ICON_FORK_SLIGHT_RIGHT;

    @DrawableRes
    public static final int TURN_ICON_FORK_STRAIGHT;

    /**
     * Every INVALID field copies the CONTINUE field of the same direction, and INVALID itself
     * equals CONTINUE_STRAIGHT, so no INVALID value has a drawable of its own.
     */
    @DrawableRes
    public static final int TURN_ICON_INVALID;

    @DrawableRes
    public static final int TURN_ICON_INVALID_LEFT;

    @DrawableRes
    public static final int TURN_ICON_INVALID_RIGHT;

    @DrawableRes
    public static final int TURN_ICON_INVALID_SLIGHT_LEFT;

    @DrawableRes
    public static final int TURN_ICON_INVALID_SLIGHT_RIGHT;

    @DrawableRes
    public static final int TURN_ICON_INVALID_STRAIGHT;

    @DrawableRes
    public static final int TURN_ICON_INVALID_UTURN;

    /**
     * MERGE_STRAIGHT copies INVALID_STRAIGHT and so ends at the straight turn drawable; the four
     * left and right merge ids load their own drawables.
     */
    @DrawableRes
    public static final int TURN_ICON_MERGE_LEFT;

    @DrawableRes
    public static final int TURN_ICON_MERGE_RIGHT;

    @DrawableRes
    public static final int TURN_ICON_MERGE_SLIGHT_LEFT;

    @DrawableRes
    public static final int TURN_ICON_MERGE_SLIGHT_RIGHT;

    @DrawableRes
    public static final int TURN_ICON_MERGE_STRAIGHT;

    /**
     * NEW_NAME fields copy the ON_RAMP field of the same direction. For example,
     * NEW_NAME_SHARP_LEFT copies ON_RAMP_SHARP_LEFT, which is chauffeur_ic_turn_sharp_left, and
     * NEW_NAME_LEFT traces ON_RAMP_LEFT to INVALID_LEFT to CONTINUE_LEFT.
     */
    @DrawableRes
    public static final int TURN_ICON_NEW_NAME_LEFT;

    @DrawableRes
    public static final int TURN_ICON_NEW_NAME_RIGHT;

    @DrawableRes
    public static final int TURN_ICON_NEW_NAME_SHARP_LEFT;

    @DrawableRes
    public static final int TURN_ICON_NEW_NAME_SHARP_RIGHT;

    @DrawableRes
    public static final int TURN_ICON_NEW_NAME_SLIGHT_LEFT;

    @DrawableRes
    public static final int TURN_ICON_NEW_NAME_SLIGHT_RIGHT;

    @DrawableRes
    public static final int TURN_ICON_NEW_NAME_STRAIGHT;

    /**
     * NOTIFICATION fields copy the same ON_RAMP sources as NEW_NAME and TURN, so for every
     * direction the three families hold equal ints.
     */
    @DrawableRes
    public static final int TURN_ICON_NOTIFICATION_LEFT;

    @DrawableRes
    public static final int TURN_ICON_NOTIFICATION_RIGHT;

    @DrawableRes
    public static final int TURN_ICON_NOTIFICATION_SHARP_LEFT;

    @DrawableRes
    public static final int TURN_ICON_NOTIFICATION_SHARP_RIGHT;

    @DrawableRes
    public static final int TURN_ICON_NOTIFICATION_SLIGHT_LEFT;

    @DrawableRes
    public static final int TURN_ICON_NOTIFICATION_SLIGHT_RIGHT;

    @DrawableRes
    public static final int TURN_ICON_NOTIFICATION_STRAIGHT;

    /**
     * OFF_RAMP family: all five ids load their own off-ramp drawables and copy no other field.
     */
    @DrawableRes
    public static final int TURN_ICON_OFF_RAMP;

    @DrawableRes
    public static final int TURN_ICON_OFF_RAMP_LEFT;

    @DrawableRes
    public static final int TURN_ICON_OFF_RAMP_RIGHT;

    @DrawableRes
    public static final int TURN_ICON_OFF_RAMP_SLIGHT_LEFT;

    @DrawableRes
    public static final int TURN_ICON_OFF_RAMP_SLIGHT_RIGHT;

    /**
     * Only ON_RAMP itself loads an on-ramp drawable. Its left, right, straight and slight variants
     * copy the INVALID ids, while the two sharp variants load the turn_sharp drawables directly.
     * These sharp ids are the only source of sharp-turn icons for the NEW_NAME, NOTIFICATION and
     * TURN families.
     */
    @DrawableRes
    public static final int TURN_ICON_ON_RAMP;

    @DrawableRes
    public static final int TURN_ICON_ON_RAMP_LEFT;

    @DrawableRes
    public static final int TURN_ICON_ON_RAMP_RIGHT;

    @DrawableRes
    public static final int TURN_ICON_ON_RAMP_SHARP_LEFT;

    @DrawableRes
    public static final int TURN_ICON_ON_RAMP_SHARP_RIGHT;

    @DrawableRes
    public static final int TURN_ICON_ON_RAMP_SLIGHT_LEFT;

    @DrawableRes
    public static final int TURN_ICON_ON_RAMP_SLIGHT_RIGHT;

    @DrawableRes
    public static final int TURN_ICON_ON_RAMP_STRAIGHT;

    /**
     * Single ramp id with its own drawable and no directional variants.
     */
    @DrawableRes
    public static final int TURN_ICON_RAMP;

    /**
     * ROTARY family: all eight ids load their own rotary drawables and copy no other field.
     */
    @DrawableRes
    public static final int TURN_ICON_ROTARY;

    @DrawableRes
    public static final int TURN_ICON_ROTARY_LEFT;

    @DrawableRes
    public static final int TURN_ICON_ROTARY_RIGHT;

    @DrawableRes
    public static final int TURN_ICON_ROTARY_SHARP_LEFT;

    @DrawableRes
    public static final int TURN_ICON_ROTARY_SHARP_RIGHT;

    @DrawableRes
    public static final int TURN_ICON_ROTARY_SLIGHT_LEFT;

    @DrawableRes
    public static final int TURN_ICON_ROTARY_SLIGHT_RIGHT;

    @DrawableRes
    public static final int TURN_ICON_ROTARY_STRAIGHT;

    /**
     * ROUNDABOUT family: the base, directional and sharp or slight ids load their own drawables.
     * The numbered exits map to chauffeur_ic_roundabout_1 through _7, so no id exists for an
     * eighth or later exit.
     */
    @DrawableRes
    public static final int TURN_ICON_ROUNDABOUT;

    @DrawableRes
    public static final int TURN_ICON_ROUNDABOUT_FIFTH_EXIT;

    @DrawableRes
    public static final int TURN_ICON_ROUNDABOUT_FIRST_EXIT;

    @DrawableRes
    public static final int TURN_ICON_ROUNDABOUT_FOURTH_EXIT;

    @DrawableRes
    public static final int TURN_ICON_ROUNDABOUT_LEFT;

    @DrawableRes
    public static final int TURN_ICON_ROUNDABOUT_RIGHT;

    @DrawableRes
    public static final int TURN_ICON_ROUNDABOUT_SECOND_EXIT;

    @DrawableRes
    public static final int TURN_ICON_ROUNDABOUT_SEVENTH_EXIT;

    @DrawableRes
    public static final int TURN_ICON_ROUNDABOUT_SHARP_LEFT;

    @DrawableRes
    public static final int TURN_ICON_ROUNDABOUT_SHARP_RIGHT;

    @DrawableRes
    public static final int TURN_ICON_ROUNDABOUT_SIXTH_EXIT;

    @DrawableRes
    public static final int TURN_ICON_ROUNDABOUT_SLIGHT_LEFT;

    @DrawableRes
    public static final int TURN_ICON_ROUNDABOUT_SLIGHT_RIGHT;

    @DrawableRes
    public static final int TURN_ICON_ROUNDABOUT_STRAIGHT;

    @DrawableRes
    public static final int TURN_ICON_ROUNDABOUT_THIRD_EXIT;

    /**
     * Every TURN field copies the ON_RAMP field of the same direction. Traced for TURN_LEFT:
     * ON_RAMP_LEFT comes from INVALID_LEFT, which comes from CONTINUE_LEFT, which is
     * R.drawable.chauffeur_ic_turn_left, so TURN_LEFT equals CONTINUE_LEFT.
     */
    @DrawableRes
    public static final int TURN_ICON_TURN_LEFT;

    @DrawableRes
    public static final int TURN_ICON_TURN_RIGHT;

    @DrawableRes
    public static final int TURN_ICON_TURN_SHARP_LEFT;

    @DrawableRes
    public static final int TURN_ICON_TURN_SHARP_RIGHT;

    @DrawableRes
    public static final int TURN_ICON_TURN_SLIGHT_LEFT;

    @DrawableRes
    public static final int TURN_ICON_TURN_SLIGHT_RIGHT;

    @DrawableRes
    public static final int TURN_ICON_TURN_STRAIGHT;

    /**
     * Copies INVALID_UTURN, so it equals CONTINUE_UTURN and the chauffeur_ic_uturn id.
     */
    @DrawableRes
    public static final int TURN_ICON_UTURN;

    /**
     * Shared instance for callers that use the getters. The getters are instance methods, so Java
     * code calls them as INSTANCE.getTurnIconX(), which returns the same int as reading the static
     * field.
     */
    public static final TurnIconResources INSTANCE = new TurnIconResources();

    /**
     * Each getter returns its static field unchanged, with no lookup or fallback. The values are
     * fixed once class initialization ends, so getters for copied fields return equal ints.
     */
    public final int getTurnIconArrive() {
        return TURN_ICON_ARRIVE;
    }

    public final int getTurnIconArriveLeft() {
        return TURN_ICON_ARRIVE_LEFT;
    }

    public final int getTurnIconArriveRight() {
        return TURN_ICON_ARRIVE_RIGHT;
    }

    public final int getTurnIconArriveStraight() {
        return TURN_ICON_ARRIVE_STRAIGHT;
    }

    public final int getTurnIconContinue() {
        return TURN_ICON_CONTINUE;
    }

    public final int getTurnIconContinueLeft() {
        return TURN_ICON_CONTINUE_LEFT;
    }

    public final int getTurnIconContinueRight() {
        return TURN_ICON_CONTINUE_RIGHT;
    }

    public final int getTurnIconContinueSlightLeft() {
        return TURN_ICON_CONTINUE_SLIGHT_LEFT;
    }

    public final int getTurnIconContinueSlightRight() {
        return TURN_ICON_CONTINUE_SLIGHT_RIGHT;
    }

    public final int getTurnIconContinueStraight() {
        return TURN_ICON_CONTINUE_STRAIGHT;
    }

    public final int getTurnIconContinueUturn() {
        return TURN_ICON_CONTINUE_UTURN;
    }

    public final int getTurnIconDepart() {
        return TURN_ICON_DEPART;
    }

    public final int getTurnIconDepartLeft() {
        return TURN_ICON_DEPART_LEFT;
    }

    public final int getTurnIconDepartRight() {
        return TURN_ICON_DEPART_RIGHT;
    }

    public final int getTurnIconDepartStraight() {
        return TURN_ICON_DEPART_STRAIGHT;
    }

    public final int getTurnIconEndRoadLeft() {
        return TURN_ICON_END_ROAD_LEFT;
    }

    public final int getTurnIconEndRoadRight() {
        return TURN_ICON_END_ROAD_RIGHT;
    }

    public final int getTurnIconFork() {
        return TURN_ICON_FORK;
    }

    public final int getTurnIconForkLeft() {
        return TURN_ICON_FORK_LEFT;
    }

    public final int getTurnIconForkRight() {
        return TURN_ICON_FORK_RIGHT;
    }

    public final int getTurnIconForkSlightLeft() {
        return TURN_ICON_FORK_SLIGHT_LEFT;
    }

    public final int getTurnIconForkSlightRight() {
        return TURN_ICON_FORK_SLIGHT_RIGHT;
    }

    public final int getTurnIconForkStraight() {
        return TURN_ICON_FORK_STRAIGHT;
    }

    /**
     * Returns the straight turn id, because INVALID copies CONTINUE_STRAIGHT.
     */
    public final int getTurnIconInvalid() {
        return TURN_ICON_INVALID;
    }

    public final int getTurnIconInvalidLeft() {
        return TURN_ICON_INVALID_LEFT;
    }

    public final int getTurnIconInvalidRight() {
        return TURN_ICON_INVALID_RIGHT;
    }

    public final int getTurnIconInvalidSlightLeft() {
        return TURN_ICON_INVALID_SLIGHT_LEFT;
    }

    public final int getTurnIconInvalidSlightRight() {
        return TURN_ICON_INVALID_SLIGHT_RIGHT;
    }

    public final int getTurnIconInvalidStraight() {
        return TURN_ICON_INVALID_STRAIGHT;
    }

    public final int getTurnIconInvalidUturn() {
        return TURN_ICON_INVALID_UTURN;
    }

    public final int getTurnIconMergeLeft() {
        return TURN_ICON_MERGE_LEFT;
    }

    public final int getTurnIconMergeRight() {
        return TURN_ICON_MERGE_RIGHT;
    }

    public final int getTurnIconMergeSlightLeft() {
        return TURN_ICON_MERGE_SLIGHT_LEFT;
    }

    public final int getTurnIconMergeSlightRight() {
        return TURN_ICON_MERGE_SLIGHT_RIGHT;
    }

    public final int getTurnIconMergeStraight() {
        return TURN_ICON_MERGE_STRAIGHT;
    }

    public final int getTurnIconNewNameLeft() {
        return TURN_ICON_NEW_NAME_LEFT;
    }

    public final int getTurnIconNewNameRight() {
        return TURN_ICON_NEW_NAME_RIGHT;
    }

    public final int getTurnIconNewNameSharpLeft() {
        return TURN_ICON_NEW_NAME_SHARP_LEFT;
    }

    public final int getTurnIconNewNameSharpRight() {
        return TURN_ICON_NEW_NAME_SHARP_RIGHT;
    }

    public final int getTurnIconNewNameSlightLeft() {
        return TURN_ICON_NEW_NAME_SLIGHT_LEFT;
    }

    public final int getTurnIconNewNameSlightRight() {
        return TURN_ICON_NEW_NAME_SLIGHT_RIGHT;
    }

    public final int getTurnIconNewNameStraight() {
        return TURN_ICON_NEW_NAME_STRAIGHT;
    }

    public final int getTurnIconNotificationLeft() {
        return TURN_ICON_NOTIFICATION_LEFT;
    }

    public final int getTurnIconNotificationRight() {
        return TURN_ICON_NOTIFICATION_RIGHT;
    }

    public final int getTurnIconNotificationSharpLeft() {
        return TURN_ICON_NOTIFICATION_SHARP_LEFT;
    }

    public final int getTurnIconNotificationSharpRight() {
        return TURN_ICON_NOTIFICATION_SHARP_RIGHT;
    }

    public final int getTurnIconNotificationSlightLeft() {
        return TURN_ICON_NOTIFICATION_SLIGHT_LEFT;
    }

    public final int getTurnIconNotificationSlightRight() {
        return TURN_ICON_NOTIFICATION_SLIGHT_RIGHT;
    }

    public final int getTurnIconNotificationStraight() {
        return TURN_ICON_NOTIFICATION_STRAIGHT;
    }

    public final int getTurnIconOffRamp() {
        return TURN_ICON_OFF_RAMP;
    }

    public final int getTurnIconOffRampLeft() {
        return TURN_ICON_OFF_RAMP_LEFT;
    }

    public final int getTurnIconOffRampRight() {
        return TURN_ICON_OFF_RAMP_RIGHT;
    }

    public final int getTurnIconOffRampSlightLeft() {
        return TURN_ICON_OFF_RAMP_SLIGHT_LEFT;
    }

    public final int getTurnIconOffRampSlightRight() {
        return TURN_ICON_OFF_RAMP_SLIGHT_RIGHT;
    }

    public final int getTurnIconOnRamp() {
        return TURN_ICON_ON_RAMP;
    }

    /**
     * Equal to getTurnIconContinueLeft(), since ON_RAMP_LEFT copies INVALID_LEFT, which copies
     * CONTINUE_LEFT.
     */
    public final int getTurnIconOnRampLeft() {
        return TURN_ICON_ON_RAMP_LEFT;
    }

    public final int getTurnIconOnRampRight() {
        return TURN_ICON_ON_RAMP_RIGHT;
    }

    /**
     * Returns the sharp-left turn drawable, the same int as the NEW_NAME, NOTIFICATION and TURN
     * sharp-left getters.
     */
    public final int getTurnIconOnRampSharpLeft() {
        return TURN_ICON_ON_RAMP_SHARP_LEFT;
    }

    public final int getTurnIconOnRampSharpRight() {
        return TURN_ICON_ON_RAMP_SHARP_RIGHT;
    }

    public final int getTurnIconOnRampSlightLeft() {
        return TURN_ICON_ON_RAMP_SLIGHT_LEFT;
    }

    public final int getTurnIconOnRampSlightRight() {
        return TURN_ICON_ON_RAMP_SLIGHT_RIGHT;
    }

    public final int getTurnIconOnRampStraight() {
        return TURN_ICON_ON_RAMP_STRAIGHT;
    }

    public final int getTurnIconRamp() {
        return TURN_ICON_RAMP;
    }

    public final int getTurnIconRotary() {
        return TURN_ICON_ROTARY;
    }

    public final int getTurnIconRotaryLeft() {
        return TURN_ICON_ROTARY_LEFT;
    }

    public final int getTurnIconRotaryRight() {
        return TURN_ICON_ROTARY_RIGHT;
    }

    public final int getTurnIconRotarySharpLeft() {
        return TURN_ICON_ROTARY_SHARP_LEFT;
    }

    public final int getTurnIconRotarySharpRight() {
        return TURN_ICON_ROTARY_SHARP_RIGHT;
    }

    public final int getTurnIconRotarySlightLeft() {
        return TURN_ICON_ROTARY_SLIGHT_LEFT;
    }

    public final int getTurnIconRotarySlightRight() {
        return TURN_ICON_ROTARY_SLIGHT_RIGHT;
    }

    public final int getTurnIconRotaryStraight() {
        return TURN_ICON_ROTARY_STRAIGHT;
    }

    public final int getTurnIconRoundabout() {
        return TURN_ICON_ROUNDABOUT;
    }

    /**
     * The roundabout exit getters are not in exit order, but each returns its own numbered
     * drawable; here that is exit 5.
     */
    public final int getTurnIconRoundaboutFifthExit() {
        return TURN_ICON_ROUNDABOUT_FIFTH_EXIT;
    }

    public final int getTurnIconRoundaboutFirstExit() {
        return TURN_ICON_ROUNDABOUT_FIRST_EXIT;
    }

    public final int getTurnIconRoundaboutFourthExit() {
        return TURN_ICON_ROUNDABOUT_FOURTH_EXIT;
    }

    public final int getTurnIconRoundaboutLeft() {
        return TURN_ICON_ROUNDABOUT_LEFT;
    }

    public final int getTurnIconRoundaboutRight() {
        return TURN_ICON_ROUNDABOUT_RIGHT;
    }

    public final int getTurnIconRoundaboutSecondExit() {
        return TURN_ICON_ROUNDABOUT_SECOND_EXIT;
    }

    public final int getTurnIconRoundaboutSeventhExit() {
        return TURN_ICON_ROUNDABOUT_SEVENTH_EXIT;
    }

    public final int getTurnIconRoundaboutSharpLeft() {
        return TURN_ICON_ROUNDABOUT_SHARP_LEFT;
    }

    public final int getTurnIconRoundaboutSharpRight() {
        return TURN_ICON_ROUNDABOUT_SHARP_RIGHT;
    }

    public final int getTurnIconRoundaboutSixthExit() {
        return TURN_ICON_ROUNDABOUT_SIXTH_EXIT;
    }

    public final int getTurnIconRoundaboutSlightLeft() {
        return TURN_ICON_ROUNDABOUT_SLIGHT_LEFT;
    }

    public final int getTurnIconRoundaboutSlightRight() {
        return TURN_ICON_ROUNDABOUT_SLIGHT_RIGHT;
    }

    public final int getTurnIconRoundaboutStraight() {
        return TURN_ICON_ROUNDABOUT_STRAIGHT;
    }

    public final int getTurnIconRoundaboutThirdExit() {
        return TURN_ICON_ROUNDABOUT_THIRD_EXIT;
    }

    /**
     * Equal to the CONTINUE, INVALID, ON_RAMP, NEW_NAME and NOTIFICATION left getters.
     */
    public final int getTurnIconTurnLeft() {
        return TURN_ICON_TURN_LEFT;
    }

    public final int getTurnIconTurnRight() {
        return TURN_ICON_TURN_RIGHT;
    }

    public final int getTurnIconTurnSharpLeft() {
        return TURN_ICON_TURN_SHARP_LEFT;
    }

    public final int getTurnIconTurnSharpRight() {
        return TURN_ICON_TURN_SHARP_RIGHT;
    }

    public final int getTurnIconTurnSlightLeft() {
        return TURN_ICON_TURN_SLIGHT_LEFT;
    }

    public final int getTurnIconTurnSlightRight() {
        return TURN_ICON_TURN_SLIGHT_RIGHT;
    }

    public final int getTurnIconTurnStraight() {
        return TURN_ICON_TURN_STRAIGHT;
    }

    /**
     * Equal to getTurnIconContinueUturn() and getTurnIconInvalidUturn().
     */
    public final int getTurnIconUturn() {
        return TURN_ICON_UTURN;
    }

    /**
     * Returns a fixed constant because instances hold no state. This keeps hashCode consistent
     * with equals, which treats all instances as equal.
     */
    public int hashCode() {
        return 221741253;
    }

    /**
     * Returns a fixed string, since there is no state to print.
     */
    public String toString() {
        return "TurnIconResources";
    }

    @Override
    public boolean equals(Object other) {
        // Identity shortcut, the usual case when comparing against the shared INSTANCE.
        if (this == other) {
            return true;
        }
        // The instanceof test also rejects null, because instanceof is false for a null reference.
        if (!(other instanceof TurnIconResources)) {
            return false;
        }
        // Any other instance of this final class is equal, since there are no fields to compare.
        return true;
    }

    static {
        // Assignments run top to bottom, and each copied field must come after its source. Java
        // rejects reading a blank final static by simple name before it is definitely assigned, so
        // moving a copy above its source fails to compile. The local lets both CONTINUE and
        // CONTINUE_STRAIGHT take the straight id.
        int turnStraight = R.drawable.chauffeur_ic_turn_straight;
        TURN_ICON_CONTINUE = turnStraight;
        TURN_ICON_CONTINUE_LEFT = R.drawable.chauffeur_ic_turn_left;
        TURN_ICON_CONTINUE_RIGHT = R.drawable.chauffeur_ic_turn_right;
        TURN_ICON_CONTINUE_STRAIGHT = turnStraight;
        TURN_ICON_CONTINUE_UTURN = R.drawable.chauffeur_ic_uturn;
        TURN_ICON_CONTINUE_SLIGHT_LEFT = R.drawable.chauffeur_ic_turn_slight_left;
        TURN_ICON_CONTINUE_SLIGHT_RIGHT = R.drawable.chauffeur_ic_turn_slight_right;
        // The INVALID family copies the CONTINUE values just assigned, one per direction.
        TURN_ICON_INVALID = TURN_ICON_CONTINUE_STRAIGHT;
        TURN_ICON_INVALID_STRAIGHT = TURN_ICON_CONTINUE_STRAIGHT;
        TURN_ICON_INVALID_LEFT = TURN_ICON_CONTINUE_LEFT;
        TURN_ICON_INVALID_RIGHT = TURN_ICON_CONTINUE_RIGHT;
        TURN_ICON_INVALID_UTURN = TURN_ICON_CONTINUE_UTURN;
        TURN_ICON_INVALID_SLIGHT_LEFT = TURN_ICON_CONTINUE_SLIGHT_LEFT;
        TURN_ICON_INVALID_SLIGHT_RIGHT = TURN_ICON_CONTINUE_SLIGHT_RIGHT;
        TURN_ICON_FORK = R.drawable.chauffeur_ic_fork;
        // The local only holds the fork-left id for the next assignment; FORK_LEFT still gets its
        // own drawable.
        int forkLeft = R.drawable.chauffeur_ic_fork_left;
        TURN_ICON_FORK_LEFT = forkLeft;
        TURN_ICON_FORK_RIGHT = R.drawable.chauffeur_ic_fork_right;
        TURN_ICON_FORK_STRAIGHT = R.drawable.chauffeur_ic_fork_straight;
        TURN_ICON_END_ROAD_LEFT = R.drawable.chauffeur_ic_end_of_road_left;
        TURN_ICON_END_ROAD_RIGHT = R.drawable.chauffeur_ic_end_of_road_right;
        TURN_ICON_FORK_SLIGHT_LEFT = R.drawable.chauffeur_ic_fork_slight_left;
        TURN_ICON_FORK_SLIGHT_RIGHT = R.drawable.chauffeur_ic_fork_slight_right;
        TURN_ICON_ON_RAMP = R.drawable.chauffeur_ic_on_ramp;
        // ON_RAMP directional ids copy INVALID, so they end at the CONTINUE drawables.
        TURN_ICON_ON_RAMP_LEFT = TURN_ICON_INVALID_LEFT;
        TURN_ICON_ON_RAMP_RIGHT = TURN_ICON_INVALID_RIGHT;
        TURN_ICON_ON_RAMP_STRAIGHT = TURN_ICON_INVALID_STRAIGHT;
        TURN_ICON_OFF_RAMP_LEFT = R.drawable.chauffeur_ic_off_ramp_left;
        TURN_ICON_OFF_RAMP_RIGHT = R.drawable.chauffeur_ic_off_ramp_right;
        TURN_ICON_OFF_RAMP = R.drawable.chauffeur_ic_off_ramp;
        // The sharp on-ramp ids load the turn_sharp drawables directly, because no CONTINUE or
        // INVALID sharp field exists to copy.
        TURN_ICON_ON_RAMP_SHARP_LEFT = R.drawable.chauffeur_ic_turn_sharp_left;
        TURN_ICON_ON_RAMP_SHARP_RIGHT = R.drawable.chauffeur_ic_turn_sharp_right;
        // The slight on-ramp ids copy INVALID slight, which ends at the CONTINUE slight drawables.
        TURN_ICON_ON_RAMP_SLIGHT_LEFT = TURN_ICON_INVALID_SLIGHT_LEFT;
        TURN_ICON_ON_RAMP_SLIGHT_RIGHT = TURN_ICON_INVALID_SLIGHT_RIGHT;
        TURN_ICON_OFF_RAMP_SLIGHT_LEFT = R.drawable.chauffeur_ic_off_ramp_slight_left;
        TURN_ICON_OFF_RAMP_SLIGHT_RIGHT = R.drawable.chauffeur_ic_off_ramp_slight_right;
        // Roundabout exits 1 to 7 each get their own numbered drawable.
        TURN_ICON_ROUNDABOUT_FIRST_EXIT = R.drawable.chauffeur_ic_roundabout_1;
        TURN_ICON_ROUNDABOUT_SECOND_EXIT = R.drawable.chauffeur_ic_roundabout_2;
        TURN_ICON_ROUNDABOUT_THIRD_EXIT = R.drawable.chauffeur_ic_roundabout_3;
        TURN_ICON_ROUNDABOUT_FOURTH_EXIT = R.drawable.chauffeur_ic_roundabout_4;
        TURN_ICON_ROUNDABOUT_FIFTH_EXIT = R.drawable.chauffeur_ic_roundabout_5;
        TURN_ICON_ROUNDABOUT_SIXTH_EXIT = R.drawable.chauffeur_ic_roundabout_6;
        TURN_ICON_ROUNDABOUT_SEVENTH_EXIT = R.drawable.chauffeur_ic_roundabout_7;
        TURN_ICON_RAMP = R.drawable.chauffeur_ic_ramp;
        TURN_ICON_ROTARY = R.drawable.chauffeur_ic_rotary;
        TURN_ICON_ROTARY_LEFT = R.drawable.chauffeur_ic_rotary_left;
        TURN_ICON_ROTARY_RIGHT = R.drawable.chauffeur_ic_rotary_right;
        TURN_ICON_ROTARY_STRAIGHT = R.drawable.chauffeur_ic_rotary_straight;
        TURN_ICON_ROTARY_SLIGHT_LEFT = R.drawable.chauffeur_ic_rotary_slight_left;
        TURN_ICON_ROTARY_SLIGHT_RIGHT = R.drawable.chauffeur_ic_rotary_slight_right;
        TURN_ICON_ROTARY_SHARP_LEFT = R.drawable.chauffeur_ic_rotary_sharp_left;
        TURN_ICON_ROTARY_SHARP_RIGHT = R.drawable.chauffeur_ic_rotary_sharp_right;
        TURN_ICON_ROUNDABOUT = R.drawable.chauffeur_ic_roundabout;
        TURN_ICON_ROUNDABOUT_LEFT = R.drawable.chauffeur_ic_roundabout_left;
        TURN_ICON_ROUNDABOUT_RIGHT = R.drawable.chauffeur_ic_roundabout_right;
        TURN_ICON_ROUNDABOUT_STRAIGHT = R.drawable.chauffeur_ic_roundabout_straight;
        TURN_ICON_ROUNDABOUT_SLIGHT_LEFT = R.drawable.chauffeur_ic_roundabout_slight_left;
        TURN_ICON_ROUNDABOUT_SLIGHT_RIGHT = R.drawable.chauffeur_ic_roundabout_slight_right;
        TURN_ICON_ROUNDABOUT_SHARP_LEFT = R.drawable.chauffeur_ic_roundabout_sharp_left;
        TURN_ICON_ROUNDABOUT_SHARP_RIGHT = R.drawable.chauffeur_ic_roundabout_sharp_right;
        // The NEW_NAME copies depend on every ON_RAMP field having been assigned above, including
        // the two sharp ones.
        TURN_ICON_NEW_NAME_LEFT = TURN_ICON_ON_RAMP_LEFT;
        TURN_ICON_NEW_NAME_RIGHT = TURN_ICON_ON_RAMP_RIGHT;
        TURN_ICON_NEW_NAME_SHARP_LEFT = TURN_ICON_ON_RAMP_SHARP_LEFT;
        TURN_ICON_NEW_NAME_SHARP_RIGHT = TURN_ICON_ON_RAMP_SHARP_RIGHT;
        TURN_ICON_NEW_NAME_SLIGHT_LEFT = TURN_ICON_ON_RAMP_SLIGHT_LEFT;
        TURN_ICON_NEW_NAME_SLIGHT_RIGHT = TURN_ICON_ON_RAMP_SLIGHT_RIGHT;
        TURN_ICON_NEW_NAME_STRAIGHT = TURN_ICON_ON_RAMP_STRAIGHT;
        // MERGE_STRAIGHT copies the straight id, while the other merge directions below load their
        // own drawables.
        TURN_ICON_MERGE_STRAIGHT = TURN_ICON_INVALID_STRAIGHT;
        int mergeLeft = R.drawable.chauffeur_ic_merge_left;
        TURN_ICON_MERGE_LEFT = mergeLeft;
        TURN_ICON_MERGE_RIGHT = R.drawable.chauffeur_ic_merge_right;
        TURN_ICON_MERGE_SLIGHT_LEFT = R.drawable.chauffeur_ic_merge_slight_left;
        TURN_ICON_MERGE_SLIGHT_RIGHT = R.drawable.chauffeur_ic_merge_slight_right;
        // NOTIFICATION copies the same ON_RAMP sources as NEW_NAME, so the two families stay equal
        // direction by direction.
        TURN_ICON_NOTIFICATION_STRAIGHT = TURN_ICON_ON_RAMP_STRAIGHT;
        TURN_ICON_NOTIFICATION_LEFT = TURN_ICON_ON_RAMP_LEFT;
        TURN_ICON_NOTIFICATION_RIGHT = TURN_ICON_ON_RAMP_RIGHT;
        TURN_ICON_NOTIFICATION_SHARP_LEFT = TURN_ICON_ON_RAMP_SHARP_LEFT;
        TURN_ICON_NOTIFICATION_SHARP_RIGHT = TURN_ICON_ON_RAMP_SHARP_RIGHT;
        TURN_ICON_NOTIFICATION_SLIGHT_LEFT = TURN_ICON_ON_RAMP_SLIGHT_LEFT;
        TURN_ICON_NOTIFICATION_SLIGHT_RIGHT = TURN_ICON_ON_RAMP_SLIGHT_RIGHT;
        // TURN copies ON_RAMP as well. Changing one ON_RAMP drawable changes the matching
        // NEW_NAME, NOTIFICATION and TURN ids together.
        TURN_ICON_TURN_STRAIGHT = TURN_ICON_ON_RAMP_STRAIGHT;
        TURN_ICON_TURN_LEFT = TURN_ICON_ON_RAMP_LEFT;
        TURN_ICON_TURN_RIGHT = TURN_ICON_ON_RAMP_RIGHT;
        TURN_ICON_TURN_SHARP_LEFT = TURN_ICON_ON_RAMP_SHARP_LEFT;
        TURN_ICON_TURN_SHARP_RIGHT = TURN_ICON_ON_RAMP_SHARP_RIGHT;
        TURN_ICON_TURN_SLIGHT_LEFT = TURN_ICON_ON_RAMP_SLIGHT_LEFT;
        TURN_ICON_TURN_SLIGHT_RIGHT = TURN_ICON_ON_RAMP_SLIGHT_RIGHT;
        // UTURN copies INVALID_UTURN, so it ends at chauffeur_ic_uturn.
        TURN_ICON_UTURN = TURN_ICON_INVALID_UTURN;
        // ARRIVE and DEPART read only R.drawable and no other field, so their place in this block
        // does not matter.
        TURN_ICON_ARRIVE = R.drawable.chauffeur_ic_arrive;
        TURN_ICON_ARRIVE_LEFT = R.drawable.chauffeur_ic_arrive_left;
        TURN_ICON_ARRIVE_RIGHT = R.drawable.chauffeur_ic_arrive_right;
        TURN_ICON_ARRIVE_STRAIGHT = R.drawable.chauffeur_ic_arrive_straight;
        TURN_ICON_DEPART = R.drawable.chauffeur_ic_depart;
        TURN_ICON_DEPART_LEFT = R.drawable.chauffeur_ic_depart_left;
        TURN_ICON_DEPART_RIGHT = R.drawable.chauffeur_ic_depart_right;
        TURN_ICON_DEPART_STRAIGHT = R.drawable.chauffeur_ic_depart_straight;
    }
}
