/*
 * Builds a map model Leg from a RouteLeg, copying scalar fields and converting admins, steps and
 * annotation; a null annotation stays null.
 */
package app.navigation5

import app.map.model.Admin
import app.map.model.Leg
import app.navigation5.RouteLeg
import app.map.model.RouteStep

fun RouteLeg.toLeg(): Leg = Leg(
    admins = admins.map {
        // Each admin is rebuilt from only its two ISO code fields.
        Admin(iso31661 = it.iso31661, iso31661Alpha3 = it.iso31661Alpha3)
    },
    distance = distance,
    duration = duration,
    steps = steps.map(RouteStep::toStep),
    summary = summary,
    viaWaypoints = viaWaypoints,
    weight = weight,
    annotation = annotation?.toAnnotation(),
)
