/*
 * Maps a route step's maneuver to a prerecorded voice instruction for local playback, or to null
 * when no clip fits. The extension function picks a category from the step type string, then a
 * private helper picks the instruction. Turn-like types and off-ramps use the turn modifier, while
 * rotary and roundabout types use the exit number.
 */
package app.navigation13

import app.navigation10.LegStepManeuver
import app.navigation10.RoundaboutExit
import app.navigation10.StepType
import app.navigation10.TurnDirection

/**
 * The branches are checked in order, so a type that matches a turn type is never tested as an
 * off-ramp or rotary type. A null type, or a type in none of the groups, yields null.
 */
fun LegStepManeuver.toLocalVoiceType(): NavigationInstruction? {
    return when {
        isTurnStep(type) -> turnVoiceType(modifier)
        type == StepType.OFF_RAMP.value -> offRampVoiceType(modifier)
        isRotaryStep(type) -> roundaboutExitVoiceType(exit)
        else -> null
    }
}

private fun isTurnStep(type: String?): Boolean {
    return type == StepType.TURN.value || type == StepType.FORK.value ||
            type == StepType.ON_RAMP.value || type == StepType.END_OF_ROAD.value ||
            type == StepType.NOTIFICATION.value ||
            type == StepType.ROUNDABOUT_TURN.value ||
            type == StepType.CONTINUE.value
}

private fun isRotaryStep(type: String?): Boolean {
    return type == StepType.ROTARY.value ||
            type == StepType.ROUNDABOUT.value
}

/**
 * Only the seven listed modifiers give a clip. Any other modifier, including null, yields null, so
 * that turn step gets no local prompt.
 */
private fun turnVoiceType(modifier: String?): NavigationInstruction? {
    return when (modifier) {
        TurnDirection.RIGHT.value -> NavigationInstruction.TURN_RIGHT_LONG
        TurnDirection.SHARP_RIGHT.value -> NavigationInstruction.TURN_SHARP_RIGHT_LONG
        TurnDirection.SLIGHT_RIGHT.value -> NavigationInstruction.TURN_SLIGHT_RIGHT_LONG
        TurnDirection.LEFT.value -> NavigationInstruction.TURN_LEFT_LONG
        TurnDirection.SHARP_LEFT.value -> NavigationInstruction.TURN_SHARP_LEFT_LONG
        TurnDirection.SLIGHT_LEFT.value -> NavigationInstruction.TURN_SLIGHT_LEFT_LONG
        TurnDirection.UTURN.value -> NavigationInstruction.UTURN
        else -> null
    }
}

/**
 * Each of the seven RoundaboutExit values has its own clip. An exit equal to none of them,
 * including null, yields null.
 */
private fun roundaboutExitVoiceType(exit: Int?): NavigationInstruction? {
    return when (exit) {
        RoundaboutExit.ONE.value -> NavigationInstruction.ROUNDABOUT_EXIT_ONE_LONG
        RoundaboutExit.TWO.value -> NavigationInstruction.ROUNDABOUT_EXIT_TWO_LONG
        RoundaboutExit.THREE.value -> NavigationInstruction.ROUNDABOUT_EXIT_THREE_LONG
        RoundaboutExit.FOUR.value -> NavigationInstruction.ROUNDABOUT_EXIT_FOUR_LONG
        RoundaboutExit.FIVE.value -> NavigationInstruction.ROUNDABOUT_EXIT_FIVE_LONG
        RoundaboutExit.SIX.value -> NavigationInstruction.ROUNDABOUT_EXIT_SIX_LONG
        RoundaboutExit.SEVEN.value -> NavigationInstruction.ROUNDABOUT_EXIT_SEVEN_LONG
        else -> null
    }
}

/**
 * Off-ramps fold the sharp and slight variants into one exit-left or exit-right clip, so three
 * modifiers per side share one instruction. A U-turn gets the same clip it gets for turns.
 */
private fun offRampVoiceType(modifier: String?): NavigationInstruction? {
    return when (modifier) {
        TurnDirection.RIGHT.value, TurnDirection.SHARP_RIGHT.value, TurnDirection.SLIGHT_RIGHT.value -> NavigationInstruction.EXIT_RIGHT_LONG
        TurnDirection.LEFT.value, TurnDirection.SHARP_LEFT.value, TurnDirection.SLIGHT_LEFT.value -> NavigationInstruction.EXIT_LEFT_LONG
        TurnDirection.UTURN.value -> NavigationInstruction.UTURN
        else -> null
    }
}
