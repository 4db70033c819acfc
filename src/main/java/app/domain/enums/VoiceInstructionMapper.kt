/*
 * Converts two voice-instruction shapes, the serializable DTO and the RouteResponse message, into
 * the same LegStepVoiceInstruction, passing all four values in the same order.
 */
package app.domain.enums

import app.navigation10.LegStepVoiceInstruction
import fendavio.v1.RouteResponse

fun VoiceInstructionsDto.toVoiceInstruction(): LegStepVoiceInstruction {
    return LegStepVoiceInstruction(
        announcement,
        altAnnouncement,
        distanceAlongGeometry,
        timeOffset
    )
}

fun RouteResponse.VoiceInstruction.toVoiceInstruction(): LegStepVoiceInstruction {
    return LegStepVoiceInstruction(
        announcement,
        alt_announcement,
        distance_along_geometry,
        time_offset.toInt()
    )
}
