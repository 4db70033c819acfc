/*
 * Converts a directions annotation into a RouteAnnotation and keeps the max-speed and congestion
 * lists in their original order.
 */
package map.convert

import app.map.model.MaxSpeed
import app.navigation10.LegAnnotation as AnnotationModel
import app.map.model.Annotation as RouteAnnotation

fun AnnotationModel.toAnnotation(): RouteAnnotation =
    RouteAnnotation(
        maxSpeed = maxSpeed.map { MaxSpeed(it.speed, it.isUnknown) },
        congestion = congestion.map { it.congestion },
    )
