/*
 * Supplies an int for every turn icon, one getter per maneuver and direction, so navigation code
 * can ask for an icon without knowing how an implementer picks its values.
 */
package navigation.turn;

public interface TurnIconProvider {
    /**
     * Each maneuver group has directional variants such as left, right, straight and slight or
     * sharp turns, and an implementer must return a value for every getter.
     */
    int getTurnIconArrive();

    int getTurnIconArriveLeft();

    int getTurnIconArriveRight();

    int getTurnIconArriveStraight();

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
     * EndRoad offers only left and right.
     */
    int getTurnIconEndRoadLeft();

    int getTurnIconEndRoadRight();

    int getTurnIconFork();

    int getTurnIconForkLeft();

    int getTurnIconForkRight();

    int getTurnIconForkSlightLeft();

    int getTurnIconForkSlightRight();

    int getTurnIconForkStraight();

    /**
     * The Invalid group has exactly the same seven getters as the Continue group.
     */
    int getTurnIconInvalid();

    int getTurnIconInvalidLeft();

    int getTurnIconInvalidRight();

    int getTurnIconInvalidSlightLeft();

    int getTurnIconInvalidSlightRight();

    int getTurnIconInvalidStraight();

    int getTurnIconInvalidUturn();

    /**
     * Merge has no plain getter, only left, right, the slight pair and straight.
     */
    int getTurnIconMergeLeft();

    int getTurnIconMergeRight();

    int getTurnIconMergeSlightLeft();

    int getTurnIconMergeSlightRight();

    int getTurnIconMergeStraight();

    /**
     * NewName and Notification also lack a plain getter and add sharp variants.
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
     * OffRamp offers left, right and slight variants but no straight or sharp, while OnRamp adds
     * both.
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

    /**
     * Ramp has only this single getter, with no directional variants.
     */
    int getTurnIconRamp();

    /**
     * Rotary and Roundabout share the same eight getters: plain, left, right, the sharp and slight
     * pairs, and straight.
     */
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

    /**
     * Uturn stands alone, apart from the Continue and Invalid U-turn variants.
     */
    int getTurnIconUturn();

}
