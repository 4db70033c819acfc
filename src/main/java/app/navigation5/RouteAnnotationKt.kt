/*
 * Converts a LegAnnotation into the map model Annotation by mapping each list element by element.
 */
package app.navigation5

import app.map.model.Annotation
import app.map.model.MaxSpeed
import app.navigation10.LegAnnotation

fun LegAnnotation.toAnnotation(): Annotation {
    // Both lists keep their order and length, so index positions still line up.
    val maxSpeed = this.maxSpeed.map { MaxSpeed(speed = it.speed, isUnknown = it.isUnknown) }
    val congestion = this.congestion.map { it.congestion }
    return Annotation(maxSpeed = maxSpeed, congestion = congestion)
}
