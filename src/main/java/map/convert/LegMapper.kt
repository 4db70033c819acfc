/*
 * Converts a directions route leg into a routing Leg by mapping the admin codes, the steps and the
 * optional annotation, and copies the scalar fields unchanged.
 */
package map.convert

import app.map.model.Admin
import app.map.model.Leg
import app.navigation5.toStep
import app.navigation10.RouteLeg2 as RouteLeg

fun RouteLeg.toLeg() = Leg(
    admins = admins.map { Admin(it.iso31661, it.iso31661Alpha3) },
    distance = distance,
    duration = duration,
    steps = steps.map { it.toStep() },
    summary = summary,
    viaWaypoints = viaWaypoints,
    annotation = annotation?.toAnnotation(),
    weight = weight,
)
