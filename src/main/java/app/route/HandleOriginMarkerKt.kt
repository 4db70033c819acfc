package app.route

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.map.container.rememberMapContainerScope
import app.map2.MapMarker

/**
 * Attaches [marker] to the map, or detaches the preview origin marker when [marker] is null.
 */
@Composable
internal fun HandleOriginMarker(marker: MapMarker?) {
  val container = rememberMapContainerScope()
  // Keyed on marker, so the effect reruns on every change; a null container makes it do nothing.
  LaunchedEffect(marker) {
    container?.applyOnMap { map ->
      if (marker != null) {
        map.attach(marker = marker)
      } else {
        map.detach("preview_origin_marker_id")
      }
    }
  }
}
