/*
 * Converts a leg's route annotation into the app's AnnotationModel, wrapping each list entry in
 * its model type; toRouteLeg calls it only when the leg has an annotation.
 */
package navigation.mapping

import navigation.model.AnnotationModel
import navigation.model.CongestionModel
import navigation.model.MaxspeedModel
import navigation.model.PoliceGroup
import navigation.model.PoliceModel
import navigation.model.SpeedBumpGroup
import navigation.model.SpeedBumpModel
import navigation.model.SpeedCameraGroup
import navigation.model.SpeedCameraModel
import fendavio.v1.RouteResponse

fun RouteResponse.Annotation.toAnnotation(): AnnotationModel {
    // The three event groups always appear in this fixed order, even when a list is empty. Offsets
    // are narrowed with toInt, and speed cameras carry no event id or confirmation flag.
    return AnnotationModel(
        maxspeed = maxspeed.map { MaxspeedModel(it.speed, it.unknown) },
        annotations = listOf(
            SpeedBumpGroup(speed_bump.map { SpeedBumpModel(it.exists, it.offset.toInt(), it.event_id, it.needs_confirmation) }),
            SpeedCameraGroup(speed_camera.map { SpeedCameraModel(it.exists, it.offset.toInt()) }),
            PoliceGroup(police.map { PoliceModel(it.exists, it.offset.toInt(), it.event_id, it.needs_confirmation) }),
        ),
        distance = distance.map { it.toDouble() },
        congestion = congestion.map { CongestionModel(it) },
    )
}
