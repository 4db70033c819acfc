/*
 * Enumerates 27 navigation cues: turns, exits, roundabout exits one to seven, distance prefixes,
 * road alerts and trip milestones.
 */
package app.navigation13;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NavigationInstruction {
    TURN_RIGHT_LONG,
    TURN_SHARP_RIGHT_LONG,
    TURN_SLIGHT_RIGHT_LONG,
    TURN_LEFT_LONG,
    TURN_SHARP_LEFT_LONG,
    TURN_SLIGHT_LEFT_LONG,
    UTURN,
    EXIT_RIGHT_LONG,
    EXIT_LEFT_LONG,
    ROUNDABOUT_EXIT_ONE_LONG,
    ROUNDABOUT_EXIT_TWO_LONG,
    ROUNDABOUT_EXIT_THREE_LONG,
    ROUNDABOUT_EXIT_FOUR_LONG,
    ROUNDABOUT_EXIT_FIVE_LONG,
    ROUNDABOUT_EXIT_SIX_LONG,
    ROUNDABOUT_EXIT_SEVEN_LONG,
    AND_IMMEDIATELY,
    AFTER_THREE_HUNDRED_METER,
    AFTER_SIX_HUNDRED_METER,
    AFTER_ONE_THOUSAND_METER,
    SPEED_BUMP,
    SPEED_LIMIT_CAMERA_REPORTED,
    POLICE,
    LETS_GO,
    NEAR_DESTINATION,
    FINISH_DRIVE,
    ARRIVED_ORIGIN;

    /**
     * The list is built once at class load and follows declaration order, so TURN_RIGHT_LONG is
     * index 0 and ARRIVED_ORIGIN is index 26; reordering constants shifts these indices.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<NavigationInstruction> getEntries() {
        return $ENTRIES;
    }
}
