/*
 * Converts a response leg into RouteLeg2 and turns each step into a LegStep that also sees the two
 * steps after it. Missing leg totals become 0, the country code is always Iran, and weight is
 * always 0.
 */
package navigation.mapping

import navigation.model.CountryCode
import navigation.model.RouteLeg2
import fendavio.v1.RouteResponse

fun RouteResponse.Leg.toRouteLeg(): RouteLeg2 {
    // The first step has no step before it, so its previous bearing is 0; every later step takes
    // the bearing_after of the step before it.
    val legSteps = steps.mapIndexed { index: Int, step: RouteResponse.Step ->
        val previousBearing = if (index == 0) 0 else steps[index - 1].bearing_after.toInt()
        val nextStep = steps.getOrNull(index + 1)
        val destinationStep = steps.getOrNull(index + 2)
        // The following step is renamed for display: the last one as the destination, the others as an exit
        val destination = if (nextStep == null) {
            null
        } else if (nextStep.name.isEmpty() && destinationStep == null) {
            nextStep.copy(name = "مقصد")
        } else if (destinationStep == null) {
            nextStep.copy(name = "مقصد: ${nextStep.name}")
        } else if (nextStep.name.isEmpty()) {
            if (destinationStep.name.isEmpty()) {
                nextStep.copy(name = "خروجی")
            } else {
                nextStep.copy(name = "خروجی به ${destinationStep.name}")
            }
        } else {
            nextStep
        }

        // The renamed following step goes into toLegStep's first slot, so buildInstructions
        // describes the maneuver at that step. The step two ahead is null only when the following
        // step is the last one, and that case adds a separate closing instruction. previousBearing
        // fills the third argument.
        step.toLegStep(destination, destinationStep, previousBearing)
    }

    return RouteLeg2(
        countryCode = listOf(CountryCode("IR", "IRN")),
        distance = distance?.value_ ?: 0.0,
        duration = duration?.value_ ?: 0.0,
        steps = legSteps,
        summary = summary,
        languages = emptyList(),
        annotation_ = annotation_?.toAnnotation(),
        weight = 0.0
    )
}
