/*
 * Converts a route response step into a LegStep for navigation, taking banner text from the step
 * that follows and using whether a preceding step exists to decide how banner distances are split.
 * toLegStep builds the location, a single intersection, the maneuver and the voice instructions,
 * and calls buildSteps for the banner list. A missing distance or duration becomes 0, and a
 * missing start location yields an empty coordinate list.
 */
package app.navigation.mapper

import app.domain.enums.toVoiceInstruction
import app.navigation10.BannerComponent
import app.navigation10.LegStep
import app.navigation10.LegStepBannerInstruction
import app.navigation10.LegStepIntersection
import app.navigation10.LegStepManeuver
import app.navigation10.PrimaryBanner
import fendavio.v1.RouteResponse

private fun buildSteps(
    step: RouteResponse.Step,
    nextStep: RouteResponse.Step?,
    former: RouteResponse.Step?
): List<LegStepBannerInstruction> {
    // A step with no following step gets no banner, since every banner component comes from
    // nextStep.
    if (nextStep == null)
        return emptyList()

    var components = listOf(BannerComponent(nextStep.name, "text"))
    // An exit of 0 counts as no exit, so no exit-number component is added.
    if (nextStep.exit.toInt() != 0) {
        components += listOf(BannerComponent(nextStep.exit.toString(), "exit-number"))
    }

    // Without a following step the banner is split: one part up to 20 m before the end, one for the last 20 m
    val d1 = if (former == null)
        // Example: a 150 m step gives 130, and a 10 m step clamps to 0.
        step.distance?.value_?.minus(20.0)?.coerceAtLeast(0.0)?.coerceAtMost(step.distance?.value_ ?: 0.0)
            ?: 0.0
    else
        step.distance?.value_ ?: 0.0

    var bannerInstructions = listOf(
        LegStepBannerInstruction(
            d1, PrimaryBanner(
                components,
                nextStep.modifier,
                nextStep.name,
                nextStep.type
            )
        ),
    )

    // The second banner reuses the same components at min(20, distance), so a 150 m step gives 20
    // and a 10 m step gives 10.
    if (former == null) {
        bannerInstructions = bannerInstructions + listOf(
            LegStepBannerInstruction(
                20.0.coerceAtMost(
                    step.distance?.value_ ?: 0.0,
                ), PrimaryBanner(
                    components,
                    nextStep.modifier,
                    nextStep.name,
                    nextStep.type
                )
            ),
        )

    }

    return bannerInstructions
}

fun RouteResponse.Step.toLegStep(
    nextStep: RouteResponse.Step?,
    former: RouteResponse.Step?,
    bearingBefore: Int,
): LegStep {
    val distance = this.distance?.value_ ?: 0.0
    val duration = this.duration?.value_ ?: 0.0

    // Coordinates are ordered latitude first, then longitude.
    val location = start_location?.let {
        listOf(it.latitude, it.longitude)
    }.orEmpty()

    val intersections = listOf(
        LegStepIntersection(
            location
        )
    )

    val maneuver = LegStepManeuver(
        bearingAfter = bearing_after.toInt(),
        bearingBefore = bearingBefore,
        exit = exit.toInt(),
        instruction = this.instruction,
        location = location,
        modifier = this.modifier,
        type = this.type
    )

    val bannerInstructions = buildSteps(this, nextStep, former)

    val voiceInstruction =
        voice_instructions.map { it.toVoiceInstruction() }

    return LegStep(
        distance,
        duration,
        name,
        geometry_polyline6,
        "right",
        intersections,
        bannerInstructions,
        maneuver,
        "driving",
        rotary_name,
        0.0,
        voiceInstruction,
    )
}
