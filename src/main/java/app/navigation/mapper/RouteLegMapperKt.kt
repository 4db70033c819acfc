/*
 * Converts a response leg into RouteLeg2. Each step becomes a leg step that also sees the step
 * after it, which may be relabelled, and the step after that. The leg's distance and duration fall
 * back to 0.0 when absent. The annotation is converted only if present.
 */
package app.navigation.mapper

import app.navigation10.LegAdmin
import app.navigation10.RouteLeg2
import fendavio.v1.RouteResponse

internal fun RouteResponse.Leg.toRouteLeg(): RouteLeg2 {
    val legSteps = steps.mapIndexed { index, step ->
        val nextStep = steps.getOrNull(index + 1)
        // getOrNull returns null past the end, so the last step has no next step, and the second
        // to last has no step after next.
        val nextNextStep = steps.getOrNull(index + 2)

        // The next step is named as the destination when it is the last one, or as an exit when it has no name
        val nextStepModel = nextStep?.let {
            if (nextNextStep == null)
                if (it.name.isEmpty()) it.copy(name = "مقصد")
                else it.copy(name = "مقصد: ${it.name}")

            else if (it.name.isEmpty())
                if (nextNextStep.name.isEmpty()) it.copy(name = "خروجی")
                else it.copy(name = "خروجی به ${nextNextStep.name}")

            else it
        }

        step.toLegStep(
            nextStep = nextStepModel,
            former = nextNextStep,
            bearingBefore = (if (index == 0) 0 else steps[index - 1].bearing_after).toInt()
        )
    }
    return RouteLeg2(
        admins = listOf(LegAdmin("IR", "IRN")),
        distance = distance?.value_ ?: 0.0,
        duration = duration?.value_ ?: 0.0,
        steps = legSteps,
        summary = summary,
        viaWaypoints = emptyList(),
        annotation = annotation_?.toAnnotation(),
        weight = 0.0,
    )
}
