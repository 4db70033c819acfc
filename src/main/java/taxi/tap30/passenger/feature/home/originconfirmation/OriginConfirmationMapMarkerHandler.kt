/*
 * Places destination label markers on the home map for a list of coordinates and keeps them
 * aligned with the map. create stores the converted coordinates, registers a destroy observer,
 * draws the markers once, then re-projects every marker whenever the map moves. markerViews links
 * each coordinate to its attached marker and is shared by drawing, detaching and repositioning.
 * All map work runs through homeMapState.applyOnMap.
 */
package taxi.tap30.passenger.feature.home.originconfirmation

import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.zalrerex.cartographer.LatLng
import homecommon.DrawableIds
import homecommon.StringIds
import cartography.map.MapController2 as MapController
import mapmarker.MapLocationMarker
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.feature.home.map.HomeMapState
import taxi.tap30.passenger.feature.home.map.MapLocationLabelView
import util.OrdinalFormatter
import app.map.api.projectionHandler

internal class OriginConfirmationMapMarkerHandler(
  private val context: Context,
  private val lifecycleOwner: LifecycleOwner,
  private val homeMapState: HomeMapState,
  private val coordinates: List<Coordinates>?
) {
  /**
   * Coordinates used by refreshMarkers; it is set only in create, and null means nothing is drawn.
   */
  private var lastLatLngs: List<LatLng>? = null
  /**
   * Holds one marker per coordinate, so a repeated coordinate keeps only the last marker added.
   */
  private var markerViews = mutableMapOf<LatLng, MapLocationMarker>()

  fun create() {
    // A null coordinates list stays null, so no markers are ever drawn.
    val initialCoordinates = coordinates?.map { it.toLatLng() }
    this.lastLatLngs = initialCoordinates

    lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
          // When the owner is destroyed, every attached marker is taken off the map.
          clearMarkers()
        }
      }
    )
    refreshMarkers()

    // Map movement only moves the existing labels and never rebuilds them.
    homeMapState.onMapMoved.observe(lifecycleOwner) { updateMarkerPositions() }
  }

  private fun drawAllMarkers(mapController: MapController) {
    lastLatLngs?.let { latLngs ->
      val hasMultipleDestinations = latLngs.size >= 2

      latLngs.filterNotNull().forEach { latLng ->
        createMarker(mapController, latLngs, latLng, hasMultipleDestinations)
      }
    }
  }

  private fun createMarker(
    mapController: MapController,
    latLngs: List<LatLng>,
    latLng: LatLng,
    hasMultipleDestinations: Boolean
  ) {
    // indexOf returns the first match, so duplicate coordinates share one ordinal. For [A, B, A],
    // the later A label replaces the earlier one and shows the first ordinal.
    val index = latLngs.indexOf(latLng)
    // With two or more coordinates each label carries an ordinal, so the second of three gets
    // ordinal 2. A single coordinate gets the singular title.
    val marker =
      if (hasMultipleDestinations) context
        .getString(
          StringIds.destination_marker_title,
          OrdinalFormatter.getOrdinal(index + 1)
        ) else context.getString(StringIds.destination_marker_title_singular)

    val view = MapLocationLabelView.create(
      context,
      marker,
      DrawableIds.ic_destination_marker,
      false,
      false
    )

    val mapLocationMarker = MapLocationMarker(view)
    addMarker(latLng, mapLocationMarker, mapController)
  }

  private fun addMarker(
    latLng: LatLng,
    marker: MapLocationMarker,
    mapController: MapController
  ) {
    // put returns the marker already stored for this coordinate. That marker is detached so it
    // does not stay on the map without an entry.
    markerViews.put(latLng, marker)?.let { mapController.detach(it) }
    mapController.attach(marker)
    val projectionHandler = mapController.projectionHandler
    val screenLocation = projectionHandler.toScreenLocation(latLng)

    // The label can only be positioned once its view has been laid out.
    val markerView = marker.customView as MapLocationLabelView
    if (ViewCompat.isLaidOut(markerView) && !markerView.isLayoutRequested) {
      markerView.updatePosition(screenLocation)
    } else {
      // The position is applied on the next layout instead. The listener removes itself so later
      // layouts don't reset the label to this screen location, which may be stale by then.
      markerView.addOnLayoutChangeListener(
        object : View.OnLayoutChangeListener {
          override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
          ) {
            markerView.removeOnLayoutChangeListener(this)
            markerView.updatePosition(screenLocation)
          }
        }
      )
    }
  }

  private fun detachMarkers(mapController: MapController) {
    // Detaches every stored marker before emptying the map, leaving nothing for
    // updateMarkerPositions to move.
    markerViews.toMutableMap().forEach { (_, mapLocationMarker) ->
      mapController.detach(mapLocationMarker)
    }
    markerViews.clear()
  }

  private fun clearMarkers() {
    homeMapState.applyOnMap {
      detachMarkers(this)
    }
  }

  /**
   * Detaching before drawing means repeated calls never stack duplicate markers.
   */
  internal fun refreshMarkers() {
    homeMapState.applyOnMap {
      detachMarkers(this)
      drawAllMarkers(this)
    }
  }

  /**
   * Projects each stored coordinate again, so every label follows its point on screen.
   */
  private fun updateMarkerPositions() {
    homeMapState.applyOnMap {
      markerViews.forEach { (latLng, marker) ->
        (marker.customView as MapLocationLabelView).updatePosition(
          projectionHandler.toScreenLocation(latLng)
        )
      }
    }
  }
}
