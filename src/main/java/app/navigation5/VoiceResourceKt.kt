/*
 * Picks the voice prompt asset for a navigation instruction, with one fixed mp3 per instruction.
 * The when has no else branch, so every NavigationInstruction value must be matched here. A new
 * value fails compilation until it is given an asset. Being internal, the mapping is visible only
 * inside its module.
 */
package app.navigation5

import app.bellaza.icons.VoicePrompts
import app.navigation13.NavigationInstruction
import app.ui.icons.AssetPath

internal fun NavigationInstruction.toResource(): AssetPath {
    return when (this) {
        // Turn and exit instructions named LONG map to the long variants of their prompts.
        NavigationInstruction.TURN_RIGHT_LONG -> VoicePrompts.turn_right_long_mp3
        NavigationInstruction.TURN_SHARP_RIGHT_LONG -> VoicePrompts.turn_sharp_right_long_mp3
        NavigationInstruction.TURN_SLIGHT_RIGHT_LONG -> VoicePrompts.turn_slight_right_long_mp3
        NavigationInstruction.TURN_LEFT_LONG -> VoicePrompts.turn_left_long_mp3
        NavigationInstruction.TURN_SHARP_LEFT_LONG -> VoicePrompts.turn_sharp_left_long_mp3
        NavigationInstruction.TURN_SLIGHT_LEFT_LONG -> VoicePrompts.turn_slight_left_long_mp3
        // UTURN has no long variant and maps to the plain u_turn prompt.
        NavigationInstruction.UTURN -> VoicePrompts.u_turn_mp3
        NavigationInstruction.EXIT_RIGHT_LONG -> VoicePrompts.exit_right_long_mp3
        NavigationInstruction.EXIT_LEFT_LONG -> VoicePrompts.exit_left_long_mp3
        // Roundabout exits one through seven each have their own prompt, so the exit number comes
        // from the instruction value rather than being computed.
        NavigationInstruction.ROUNDABOUT_EXIT_ONE_LONG -> VoicePrompts.roundabout_exit_1_long_mp3
        NavigationInstruction.ROUNDABOUT_EXIT_TWO_LONG -> VoicePrompts.roundabout_exit_2_long_mp3
        NavigationInstruction.ROUNDABOUT_EXIT_THREE_LONG ->
            VoicePrompts.roundabout_exit_3_long_mp3

        NavigationInstruction.ROUNDABOUT_EXIT_FOUR_LONG ->
            VoicePrompts.roundabout_exit_4_long_mp3

        NavigationInstruction.ROUNDABOUT_EXIT_FIVE_LONG ->
            VoicePrompts.roundabout_exit_5_long_mp3

        NavigationInstruction.ROUNDABOUT_EXIT_SIX_LONG ->
            VoicePrompts.roundabout_exit_6_long_mp3

        NavigationInstruction.ROUNDABOUT_EXIT_SEVEN_LONG ->
            VoicePrompts.roundabout_exit_7_long_mp3

        NavigationInstruction.AND_IMMEDIATELY -> VoicePrompts.and_immediately_mp3
        // Only three distances have prompts here: 300, 600 and 1000 meters.
        NavigationInstruction.AFTER_THREE_HUNDRED_METER -> VoicePrompts.after_300m_mp3
        NavigationInstruction.AFTER_SIX_HUNDRED_METER -> VoicePrompts.after_600m_mp3
        NavigationInstruction.AFTER_ONE_THOUSAND_METER -> VoicePrompts.after_1000m_mp3
        // Hazard and report prompts come next, followed by trip-state prompts from start to
        // arrival.
        NavigationInstruction.SPEED_BUMP -> VoicePrompts.speed_bump_mp3
        NavigationInstruction.SPEED_LIMIT_CAMERA_REPORTED ->
            VoicePrompts.speed_limit_camera_reported_mp3

        NavigationInstruction.POLICE -> VoicePrompts.police_mp3
        NavigationInstruction.LETS_GO -> VoicePrompts.lets_go_mp3
        NavigationInstruction.NEAR_DESTINATION -> VoicePrompts.near_destination_mp3
        NavigationInstruction.FINISH_DRIVE -> VoicePrompts.finish_drive_mp3
        NavigationInstruction.ARRIVED_ORIGIN -> VoicePrompts.arrived_origin_mp3
    }
}
