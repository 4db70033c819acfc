/*
 * Builds the map markers for road hazards on the active route and keeps them updated as a flow. It
 * combines the active route index, the routes and the segment annotators, so a new list is
 * produced whenever any of the three sources emits, once each has emitted at least once.
 * Annotators whose route index differs from the active index are dropped. Each remaining one
 * becomes a centered square marker at its notification point, with its icon and id prefix chosen
 * by its hazard type.
 */
package app.eta.tooltip

import androidx.compose.ui.unit.dp
import app.bellaza.icons.BellazaIcons as AppIcons
import app.map2.MapMarker
import app.map2.ScreenAlignment
import app.navigation.format.GetActiveRouteIndexUseCase
import app.navigation.format.GetRoutesUseCase
import app.navigation10.RoadHazardType
import annotation.usecase.GetSegmentAnnotatorsFlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class IncidentMapMarkersUseCase(
    private val getSegmentAnnotatorsFlowUseCase: GetSegmentAnnotatorsFlowUseCase,
    private val getActiveRouteIndexFlowUseCase: GetActiveRouteIndexUseCase,
    private val getRoutesFlowUseCase: GetRoutesUseCase,
) {
    fun execute(): Flow<List<MapMarker>> =
        combine(
            getActiveRouteIndexFlowUseCase.execute(),
            getRoutesFlowUseCase.execute(),
            getSegmentAnnotatorsFlowUseCase.execute(),
        ) { routeIndex, route, incidents ->
            if (route == null) {
                // While there is no route, no markers are produced, whatever incidents are
                // present.
                emptyList()
            } else {
                // Only the incidents of the active route get a marker.
                val visibleIncidents = incidents.filter { it.routeIndex == routeIndex }
                // The index counts positions in the filtered list across all hazard types, so ids
                // such as POLICE_MARKER_ID0 and SPEED_BUMP_MARKER_ID1 stay distinct within one
                // emission. The same id may point to a different incident after the list changes.
                visibleIncidents.mapIndexed { index, currentIndicent ->
                    val incidentPoint = currentIndicent.segmentAnnotatorData.notificationEvent.point
                    when (currentIndicent.segmentAnnotatorData.notificationType) {
                        RoadHazardType.POLICE -> {
                            MapMarker(
                                id = "$POLICE_MARKER_ID$index",
                                position = incidentPoint,
                                icon = AppIcons.ic_bellaza_police,
                                width = INCIDENT_MARKER_SIZE.dp,
                                height = INCIDENT_MARKER_SIZE.dp,
                                anchor = ScreenAlignment.CENTER,
                            )
                        }

                        RoadHazardType.SPEED_CAMERA -> {
                            MapMarker(
                                id = "$SPEED_CAMERA_MARKER_ID$index",
                                position = incidentPoint,
                                icon = AppIcons.ic_bellaza_speed_camera,
                                width = INCIDENT_MARKER_SIZE.dp,
                                height = INCIDENT_MARKER_SIZE.dp,
                                anchor = ScreenAlignment.CENTER,
                            )
                        }

                        RoadHazardType.SPEED_BUMP -> {
                            MapMarker(
                                id = "$SPEED_BUMP_MARKER_ID$index",
                                position = incidentPoint,
                                icon = AppIcons.ic_bellaza_speed_bump,
                                width = INCIDENT_MARKER_SIZE.dp,
                                height = INCIDENT_MARKER_SIZE.dp,
                                anchor = ScreenAlignment.CENTER,
                            )
                        }
                    }
                }
            }
        }

    companion object {
        /**
         * Width and height of every incident marker, in dp.
         */
        const val INCIDENT_MARKER_SIZE = 32
        /**
         * Each marker id is one of these prefixes followed by the incident's position in the
         * filtered list.
         */
        const val POLICE_MARKER_ID = "POLICE_MARKER_ID"
        const val SPEED_CAMERA_MARKER_ID = "SPEED_CAMERA_MARKER_ID"
        const val SPEED_BUMP_MARKER_ID = "SPEED_BUMP_MARKER_ID"
    }
}
