/*
 * Turns map-level data into screen-space and camera values. Arcs and markers are projected through
 * a caller-supplied function that maps each LatLng to a PointF. Markers are then shifted so that
 * their centre sits on the projected point. A CameraUpdate is turned into Mapbox CameraOptions,
 * with its padding added to the padding the map already has.
 */
package app.compose.map

import android.graphics.PointF
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import app.map.api.toCoordinateBounds
import app.map.api.toMapboxPoint
import app.util.orZero
import cartography.map.CameraUpdate
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapboxMap
import com.zalrerex.cartographer.LatLng
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
fun Modifier.applyMarkerOffset(point: PointF, size: DpSize): Modifier = offset {
  // The offset stays at zero only when both coordinates are NaN; a single NaN coordinate still
  // goes through the centring branch.
  if (point.x.isNaN() && point.y.isNaN()) {
    IntOffset.Zero
  } else {
    // Centers the marker on the point
    val x = point.x.toInt() - (size.width / 2).roundToPx()
    // For example, a marker 40dp high at y=300 on a density-2 screen has a half-height of 40px, so
    // y becomes 260.
    val y = point.y.toInt() - (size.height / 2).roundToPx()

    IntOffset(x, y)
  }
}

/**
 * Projects each arc's locations in their original order and keeps its id, style and curve flag; an
 * empty input gives an empty list.
 */
fun ImmutableList<MapArcLocation>.getArcs(
  latLngToLocation: (geoCoordinates: LatLng) -> PointF
): ImmutableList<ComposeArc> = persistentListOf(
  *map {
    ComposeArc(
      id = it.id,
      points = persistentListOf(*it.locations.map { location -> latLngToLocation(location) }.toTypedArray()),
      arcStyle = it.arcStyle,
      isCurved = it.isCurved
    )
  }.toTypedArray()
)

fun ImmutableList<ComposeMapMarker>.getMarkers(
  latLngToLocation: (geoCoordinates: LatLng) -> PointF
): ImmutableList<ComposeMarker> = persistentListOf(
  *map {
    ComposeMarker(
      key = it.key,
      position = latLngToLocation(it.location),
      content = it.content,
    )
  }.toTypedArray()
)

/**
 * Bounds take priority over every other field. The result is null when the update sets no bounds,
 * zoom, centre or tilt.
 */
fun CameraUpdate.toCameraOptions(mapboxMap: MapboxMap): CameraOptions? {
  // The update's padding is added on top of the map's current padding for each side; for example,
  // an existing top of 10 plus a requested top of 5 gives 15.
  val startalPadding: EdgeInsets = mapboxMap.cameraState.padding
  val padding = EdgeInsets(
    /* top = */ startalPadding.top + padding?.top.orZero(),
    /* left = */ startalPadding.left + padding?.left.orZero(),
    /* bottom = */ startalPadding.bottom + padding?.bottom.orZero(),
    /* right = */ startalPadding.right + padding?.right.orZero()
  )

  return when {
    bounds != null -> {
      mapboxMap.cameraForCoordinateBounds(bounds!!.toCoordinateBounds(), padding)
    }

    // Bearing alone does not select this branch; it is applied only when zoom, centre or tilt is
    // also set.
    zoom != null || latLng != null || tilt != null -> {
      CameraOptions.Builder()
        .apply { latLng?.let { center(it.toMapboxPoint()) } }
        .apply { zoom?.let { zoom(it.toDouble()) } }
        .apply { tilt?.let { pitch(it.toDouble()) } }
        .apply { bearing?.let { bearing(it.toDouble()) } }
        .padding(padding)
        .build()
    }

    else -> null
  }
}

fun LatLng.toMapBoxLatLng() = LatLng(latitude, longitude)
