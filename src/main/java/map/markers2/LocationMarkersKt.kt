package map.markers2

import android.graphics.Bitmap
import cartography.map.AnchorPosition
import cartography.map.MapController2
import app.map5.BaseMapController
import app.map.overlay2.BitmapMarkerOverlay
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng

/**
 * Adds a series of location markers to the map based on provided coordinates and bitmaps. It
 * records the coordinates in the location holder, the created markers in the marker holder,
 * and assigns the markers the specified z-index.
 *
 * @param locations List of coordinates where markers should be placed
 * @param locationHolder Mutable list to store the location coordinates
 * @param locationMarkerHolder Mutable list to store the created marker overlays
 * @param drawables List of bitmaps to be used as marker icons
 * @param zIndex The z-index for rendering markers on the map
 */
fun BaseMapController.addLocations(
  locations: List<Coordinates>,
  locationHolder: MutableList<Coordinates>,
  locationMarkerHolder: MutableList<BitmapMarkerOverlay>,
  drawables: List<Bitmap>,
  zIndex: Int
) {
  // Add coordinates to the holder list
  locationHolder += locations

  // Coordinates are added to locationHolder before this block; the markers are created only when
  // the block runs, with this@controller as the map controller.
  deferredApply controller@{
    // Create and store new markers
    createMarkers(
      coordinates = locations,
      markers = locationMarkerHolder,
      drawables = drawables,
      zIndex = zIndex,
      mapController = this@controller
    )
  }
}

/**
 * Creates and adds marker overlays to the map from a list of coordinates.
 * Each marker is configured with a specific drawable, z-index, and center anchor position.
 *
 * @param coordinates List of coordinates where markers should be placed
 * @param markers Mutable list to store the created marker overlays
 * @param drawables List of bitmaps to be used as marker icons
 * @param zIndex The z-index for rendering markers on the map
 * @param mapController The map controller instance for marker attachment
 */
private fun createMarkers(
  coordinates: List<Coordinates>,
  markers: MutableList<BitmapMarkerOverlay>,
  drawables: List<Bitmap>,
  zIndex: Int,
  mapController: MapController2
) {
  // drawables needs at least as many entries as coordinates, or this throws
  // IndexOutOfBoundsException. For example, 3 coordinates use drawables[0] to drawables[2], and
  // extra bitmaps are ignored. Markers are appended, so earlier entries stay, and each one is
  // attached as it is built. An empty list attaches nothing.
  markers += coordinates.mapIndexed { index, coordinate ->
    // Use the appropriate bitmap for this coordinate
    val markerBitmap = drawables[index]

    // Create the marker overlay with the bitmap and coordinate position
    BitmapMarkerOverlay(markerBitmap, listOf(coordinate.toLatLng())).apply {
      // Set the z-index for proper layering
      this.zIndex = zIndex.toFloat()
      // Anchor the marker at its center point
      this.anchor = AnchorPosition.ANCHOR_CENTER
    }.also {
      // Add the marker to the map
      mapController.attach(it)
    }
  }
}
