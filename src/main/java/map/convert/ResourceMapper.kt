/*
 * Picks the sound file to play for each voice-guidance turn type. The types cover turns, exits,
 * roundabout exits, distance prompts, road hazards and trip milestones. The when is an expression
 * with no else branch, so every TurnType must be listed, and a new type will not compile until it
 * is given a sound here.
 */
package map.convert

import resource.SoundResource
import sound.SoundFiles
import voice.TurnType

fun TurnType.toResource(): SoundResource {
    return when (this) {
        TurnType.TURN_RIGHT_LONG -> SoundFiles.turn_right_long_mp3
        TurnType.TURN_SHARP_RIGHT_LONG -> SoundFiles.turn_sharp_right_long_mp3
        TurnType.TURN_SLIGHT_RIGHT_LONG -> SoundFiles.turn_slight_right_long_mp3
        TurnType.TURN_LEFT_LONG -> SoundFiles.turn_left_long_mp3
        TurnType.TURN_SHARP_LEFT_LONG -> SoundFiles.turn_sharp_left_long_mp3
        TurnType.TURN_SLIGHT_LEFT_LONG -> SoundFiles.turn_slight_left_long_mp3
        TurnType.UTURN -> SoundFiles.u_turn_mp3
        TurnType.EXIT_RIGHT_LONG -> SoundFiles.exit_right_long_mp3
        TurnType.EXIT_LEFT_LONG -> SoundFiles.exit_left_long_mp3
        // Roundabout entries are chosen by exit number from one to seven, and each exit count has
        // its own recording.
        TurnType.ROUNDABOUT_EXIT_ONE_LONG -> SoundFiles.roundabout_exit_1_long_mp3
        TurnType.ROUNDABOUT_EXIT_TWO_LONG -> SoundFiles.roundabout_exit_2_long_mp3
        TurnType.ROUNDABOUT_EXIT_THREE_LONG -> SoundFiles.roundabout_exit_3_long_mp3
        TurnType.ROUNDABOUT_EXIT_FOUR_LONG -> SoundFiles.roundabout_exit_4_long_mp3
        TurnType.ROUNDABOUT_EXIT_FIVE_LONG -> SoundFiles.roundabout_exit_5_long_mp3
        TurnType.ROUNDABOUT_EXIT_SIX_LONG -> SoundFiles.roundabout_exit_6_long_mp3
        TurnType.ROUNDABOUT_EXIT_SEVEN_LONG -> SoundFiles.roundabout_exit_7_long_mp3
        TurnType.AND_IMMEDIATELY -> SoundFiles.and_immediately_mp3
        // Only three distance prompts exist, for 300, 600 and 1000 metres.
        TurnType.AFTER_THREE_HUNDRED_METER -> SoundFiles.after_300m_mp3
        TurnType.AFTER_SIX_HUNDRED_METER -> SoundFiles.after_600m_mp3
        TurnType.AFTER_ONE_THOUSAND_METER -> SoundFiles.after_1000m_mp3
        // The remaining entries cover hazards on the road and trip milestones rather than
        // manoeuvres.
        TurnType.SPEED_BUMP -> SoundFiles.speed_bump_mp3
        TurnType.SPEED_LIMIT_CAMERA_REPORTED -> SoundFiles.speed_limit_camera_reported_mp3
        TurnType.POLICE -> SoundFiles.police_mp3
        TurnType.LETS_GO -> SoundFiles.lets_go_mp3
        TurnType.NEAR_DESTINATION -> SoundFiles.near_destination_mp3
        TurnType.FINISH_DRIVE -> SoundFiles.finish_drive_mp3
        TurnType.ARRIVED_ORIGIN -> SoundFiles.arrived_origin_mp3
    }
}
