/*
 * Keeps the map's incident markers in step with the list: on each change, markers for the speed
 * camera, police and speed bump ids are detached before every listed marker is attached.
 */
package app.ui.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.map.container.rememberMapContainerScope
import app.map2.MapMarker
import kotlinx.collections.immutable.ImmutableList

@Composable
fun HandleIncidentMarkers(incidentMarkers: ImmutableList<MapMarker>) {
    val scope = rememberMapContainerScope()
    // The effect restarts only when the list changes, so if the scope is null at that moment no
    // markers are applied until the next change.
    LaunchedEffect(incidentMarkers) {
        scope?.applyOnMap { controller ->
            controller.detachAllContains("SPEED_CAMERA_MARKER_ID")
            controller.detachAllContains("POLICE_MARKER_ID")
            controller.detachAllContains("SPEED_BUMP_MARKER_ID")
            incidentMarkers.forEach(controller::attach)
        }
    }
}
