/*
 * Supplies an int for each turn icon through 87 getters, one for each pair of maneuver and
 * direction, such as fork slight left or roundabout sharp right. The groups do not all offer the
 * same directions, so code that maps a maneuver and a direction to a getter has to handle pairs
 * that have no getter.
 */
package app.navigation.turnicons;

public interface TurnIconResources {
    /**
     * Arrive and Depart each have a plain getter plus left, right and straight variants; neither
     * has slight or sharp variants.
     */
    int getTurnIconArrive();
    int getTurnIconArriveLeft();
    int getTurnIconArriveRight();
    int getTurnIconArriveStraight();
    /**
     * Continue and Invalid are the only groups with their own U-turn variant; the standalone
     * getTurnIconUturn comes at the end.
     */
    int getTurnIconContinue();
    int getTurnIconContinueLeft();
    int getTurnIconContinueRight();
    int getTurnIconContinueSlightLeft();
    int getTurnIconContinueSlightRight();
    int getTurnIconContinueStraight();
    int getTurnIconContinueUturn();
    int getTurnIconDepart();
    int getTurnIconDepartLeft();
    int getTurnIconDepartRight();
    int getTurnIconDepartStraight();
    /**
     * EndRoad, Merge, NewName, Notification and Turn have no plain getter, only directional ones,
     * and EndRoad offers just left and right.
     */
    int getTurnIconEndRoadLeft();
    int getTurnIconEndRoadRight();
    int getTurnIconFork();
    int getTurnIconForkLeft();
    int getTurnIconForkRight();
    int getTurnIconForkSlightLeft();
    int getTurnIconForkSlightRight();
    int getTurnIconForkStraight();
    int getTurnIconInvalid();
    int getTurnIconInvalidLeft();
    int getTurnIconInvalidRight();
    int getTurnIconInvalidSlightLeft();
    int getTurnIconInvalidSlightRight();
    int getTurnIconInvalidStraight();
    int getTurnIconInvalidUturn();
    int getTurnIconMergeLeft();
    int getTurnIconMergeRight();
    int getTurnIconMergeSlightLeft();
    int getTurnIconMergeSlightRight();
    int getTurnIconMergeStraight();
    /**
     * Sharp variants exist only for NewName, Notification, OnRamp, Rotary, Roundabout and Turn.
     */
    int getTurnIconNewNameLeft();
    int getTurnIconNewNameRight();
    int getTurnIconNewNameSharpLeft();
    int getTurnIconNewNameSharpRight();
    int getTurnIconNewNameSlightLeft();
    int getTurnIconNewNameSlightRight();
    int getTurnIconNewNameStraight();
    int getTurnIconNotificationLeft();
    int getTurnIconNotificationRight();
    int getTurnIconNotificationSharpLeft();
    int getTurnIconNotificationSharpRight();
    int getTurnIconNotificationSlightLeft();
    int getTurnIconNotificationSlightRight();
    int getTurnIconNotificationStraight();
    /**
     * OffRamp has no straight or sharp variant while OnRamp has both; getTurnIconRamp stands alone
     * with no directions.
     */
    int getTurnIconOffRamp();
    int getTurnIconOffRampLeft();
    int getTurnIconOffRampRight();
    int getTurnIconOffRampSlightLeft();
    int getTurnIconOffRampSlightRight();
    int getTurnIconOnRamp();
    int getTurnIconOnRampLeft();
    int getTurnIconOnRampRight();
    int getTurnIconOnRampSharpLeft();
    int getTurnIconOnRampSharpRight();
    int getTurnIconOnRampSlightLeft();
    int getTurnIconOnRampSlightRight();
    int getTurnIconOnRampStraight();
    int getTurnIconRamp();
    int getTurnIconRotary();
    int getTurnIconRotaryLeft();
    int getTurnIconRotaryRight();
    int getTurnIconRotarySharpLeft();
    int getTurnIconRotarySharpRight();
    int getTurnIconRotarySlightLeft();
    int getTurnIconRotarySlightRight();
    int getTurnIconRotaryStraight();
    int getTurnIconRoundabout();
    int getTurnIconRoundaboutLeft();
    int getTurnIconRoundaboutRight();
    int getTurnIconRoundaboutSharpLeft();
    int getTurnIconRoundaboutSharpRight();
    int getTurnIconRoundaboutSlightLeft();
    int getTurnIconRoundaboutSlightRight();
    int getTurnIconRoundaboutStraight();
    int getTurnIconTurnLeft();
    int getTurnIconTurnRight();
    int getTurnIconTurnSharpLeft();
    int getTurnIconTurnSharpRight();
    int getTurnIconTurnSlightLeft();
    int getTurnIconTurnSlightRight();
    int getTurnIconTurnStraight();
    int getTurnIconUturn();
}
