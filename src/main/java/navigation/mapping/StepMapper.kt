/*
 * Turns a response step into a LegStep and builds its instructions from the step passed as
 * previousStep. toLegStep copies distances, names and geometry, wraps the start location, and
 * passes the neighbouring steps to buildInstructions. Missing distance or duration become 0, and
 * the mode fields are fixed values.
 */
package navigation.mapping

import navigation.model.InstructionComponent
import navigation.model.LegStep
import navigation.model.StepDetails
import navigation.model.StepInstruction
import navigation.model.StepLocation
import navigation.model.StepManeuver
import navigation.voice.toVoiceInstruction
import fendavio.v1.RouteResponse

fun RouteResponse.Step.toLegStep(
    previousStep: RouteResponse.Step?,
    nextStep: RouteResponse.Step?,
    index: Int
): LegStep {
    return LegStep(
        distance = distance?.value_ ?: 0.0,
        duration = duration?.value_ ?: 0.0,
        name = name,
        geometry_polyline6 = geometry_polyline6,
        mode = "right",
        intersections = listOf(
            StepLocation(start_location?.let {
                // The step's only intersection is its start point as [latitude, longitude], or an
                // empty list when the start location is missing. details.location uses the same
                // pair.
                listOf(
                    it.latitude,
                    it.longitude,
                )
            } ?: emptyList(),
            )),
        instructions = buildInstructions(
            currentStep = this,
            previousStep = previousStep,
            destinationStep = nextStep,
        ),
        details = StepDetails(
            bearing = this@toLegStep.bearing_after.toInt(),
            index = index,
            exit = this@toLegStep.exit.toInt(),
            instruction = this@toLegStep.instruction,
            location = this@toLegStep.start_location?.let {
                listOf(
                    it.latitude,
                    it.longitude,
                )
            } ?: emptyList(),
            modifier = this@toLegStep.modifier,
            type = this@toLegStep.type,
        ),
        mode_ = "driving",
        rotary_name = this@toLegStep.rotary_name,
        weight = 0.0,
        voiceInstructions = this.voice_instructions.map { it.toVoiceInstruction() }
    )
}

fun buildInstructions(
    currentStep: RouteResponse.Step,
    previousStep: RouteResponse.Step?,
    destinationStep: RouteResponse.Step?
): List<StepInstruction> {
    // Without a previousStep there is nothing to announce, so the step gets no instructions.
    if (previousStep == null) return emptyList()
    // An exit of 0 means no numbered exit, so only a nonzero exit adds an exit-number component
    // after the name.
    val off = if ((previousStep.exit.toInt() != 0)) previousStep.exit else null
    val destination = if (off != null) {
        listOf(
            InstructionComponent(
                text = previousStep.name,
                type = "text",
            ),
            InstructionComponent(
                text = previousStep.exit.toString(),
                type = "exit-number",
            )
        )
    } else {
        listOf(
            InstructionComponent(
                text = previousStep.name,
                type = "text",
            )
        )

    }

    // When destinationStep is null, the first instruction covers all but the last 20 of the step's
    // distance, clamped between 0 and the full distance. For example, 150 gives 130 and 12 gives
    // 0. Otherwise a single instruction spans the whole distance.
    return listOf(
        StepInstruction(
            distance = if (destinationStep == null) (((currentStep.distance?.value_
                ?: 0.0) - 20.0).coerceAtLeast(0.0)
                .coerceAtMost(currentStep.distance?.value_ ?: 0.0)) else currentStep.distance?.value_
                ?: 0.0,
            p_ = StepManeuver(
                modifier = previousStep.modifier,
                components = destination,
                name = previousStep.name,
                type = previousStep.type,
            )
        )
    ) + if (destinationStep == null) {
        // The closing instruction repeats the same maneuver for at most the final 20, so 150 gives
        // 20 and 12 gives 12. For a non-negative distance the two parts add up to the step length.
        listOf(
            StepInstruction(
                distance = currentStep.distance?.value_?.coerceAtMost(20.0) ?: 0.0,
                p_ = StepManeuver(
                    modifier = previousStep.modifier,
                    components = destination,
                    name = previousStep.name,
                    type = previousStep.type,
                )
            )
        )
    } else {
        emptyList()
    }
}
