/*
 * Copies a LegStep into the map model's Step field by field, rebuilding nested intersections,
 * banner instructions, their components and the maneuver as map-model types while keeping list
 * order.
 */
package app.navigation5

import app.map.model.BannerInstruction
import app.map.model.Component
import app.map.model.Intersection
import app.map.model.Maneuver
import app.map.model.Primary
import app.map.model.Step as RouteStep
import app.navigation10.LegStep

/**
 * Each intersection is rebuilt from its location alone and each banner instruction from its
 * distance along geometry and its primary block; the maneuver carries over both bearings, exit,
 * instruction, location, modifier and type.
 */
fun LegStep.toStep(): RouteStep = RouteStep(
    distance = distance,
    duration = duration,
    name = name,
    geometry = geometry,
    drivingSide = drivingSide,
    intersections = intersections.map { intersection ->
        Intersection(location = intersection.location)
    },
    bannerInstructions = bannerInstructions.map { bannerInstruction ->
        BannerInstruction(
            distanceAlongGeometry = bannerInstruction.distanceAlongGeometry,
            primary = Primary(
                components = bannerInstruction.primary.components.map { component ->
                    Component(text = component.text, type = component.type)
                },
                modifier = bannerInstruction.primary.modifier,
                text = bannerInstruction.primary.text,
                type = bannerInstruction.primary.type
            )
        )
    },
    maneuver = Maneuver(
        bearingAfter = maneuver.bearingAfter,
        bearingBefore = maneuver.bearingBefore,
        exit = maneuver.exit,
        instruction = maneuver.instruction,
        location = maneuver.location,
        modifier = maneuver.modifier,
        type = maneuver.type
    ),
    mode = mode,
    rotaryName = rotaryName,
    weight = weight
)
