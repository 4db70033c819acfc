/*
 * Shows a tappable pin on the map for each suggested location and publishes the title of the first
 * visible pin as the map moves. A subclass supplies `onCreated` and `onLocationSelected`.
 * `updateOriginSuggestionsOnMap` replaces all pins at once. `markers` and `locationsByMarker` are
 * filled and cleared together, so a tapped map marker can be traced back to its
 * `SuggestedLocation`. Taps and camera moves are observed from ON_START, and all pins are detached
 * at ON_STOP.
 */
package taxi.tap30.passenger.ride.request.map.container

import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import cartography.CameraUpdateFactory
import cartography.MapController
import cartography.MarkerAnchor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import app.map2.MapMarker
import markeranimation.AnimatedMarker
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import pin.PinDrawable
import resources.DrawableIds
import taxi.tap30.SuggestedLocation
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.feature.home.map.HomeMapState
import app.map.overlay.updateVisibility

abstract class LocationSuggestionMapContainer(
    private val fragment: Fragment
) : LifecycleObserver {

    val mapState by fragment.activityViewModel<HomeMapState>()
    private val markers = mutableSetOf<AnimatedMarker>()
    /**
     * This is a function, so `selectedTitle` is only read when it is called, which happens after
     * construction.
     */
    fun nearbyFlow(): Flow<String?> = selectedTitle

    private val selectedTitle =
        MutableStateFlow<String?>(value = null)
    private val locationsByMarker = mutableMapOf<MapMarker, SuggestedLocation>()
    /**
     * Bitmaps are keyed by title alone, so suggestions with the same title share one icon, and the
     * cache is never cleared.
     */
    private val iconCache = mutableMapOf<String, Bitmap>()

    abstract fun onCreated()

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun created() {
        // The tapped map marker is matched against our own animated markers, so taps on markers
        // this container did not add are ignored.
        mapState.onAttachmentClicked.observe(fragment.viewLifecycleOwner) { marker ->
            markers.firstOrNull { it.marker() == marker }?.let { animatedMarker ->
                mapState.applyOnMap {
                    locationsByMarker[animatedMarker.marker()]?.let { location ->
                        onLocationSelected(location)
                    }
                    // The zoom is 17 on the marker's first point; each suggestion marker is built
                    // with exactly one point.
                    camera.animate(
                        CameraUpdateFactory.newLatLngZoom(
                            animatedMarker.marker().markers.first(),
                            17f
                        )
                    )
                }
            }
        }

        mapState.onMapMoved.observe(fragment.viewLifecycleOwner) {
            refreshSelectedTitle()
        }
        // The subclass hook runs only after both observers are registered.
        onCreated()
    }

    // Publishes the title of the first suggestion marker that is visible after the map moved, or null.
    private fun refreshSelectedTitle() {
        // Each pin's visibility is recomputed with the same 16f threshold and top padding of 15
        // used when it was added.
        selectedTitle.value = markers.toList().map { item ->
            item.marker().updateVisibility(mapState, 16f, paddingTop = 15) to item
        }.firstOrNull { it.first() }?.second?.title
    }

    abstract fun onLocationSelected(suggestedLocation: SuggestedLocation)

    fun MapController.updateOriginSuggestionsOnMap(suggestions: List<SuggestedLocation>) {
        // Existing pins are detached first, so calling this again replaces the set rather than
        // adding duplicates.
        removeMarkers(this)
        suggestions.forEach { location ->
            addSuggestionMarker(this, location)
        }
    }

    private fun addSuggestionMarker(
        mapController: MapController,
        originSuggestion: SuggestedLocation
    ) {
        val markerMapBox = MapMarker(
            icon = createPinBitmap(originSuggestion.title),
            markers = listOf(originSuggestion.location.toLatLng())

        ).apply {
            anchor = MarkerAnchor.ANCHOR_CENTER
            // Visibility is set once at creation so a pin is correct before the first map move.
            updateVisibility(mapState, 16f, paddingTop = 15)
            zIndex = 5f
        }
        // This entry lets a tap on the pin resolve to its suggestion.
        locationsByMarker[markerMapBox] = originSuggestion
        markers.add(
            AnimatedMarker.asAnimatedMarker(
                markerMapBox,
                originSuggestion.title
            ).also {
                AnimatedMarker.attach(it, mapController)
            }
        )
    }

    private fun createPinBitmap(title: String): Bitmap {
        return iconCache[title] ?: PinDrawable(
            fragment.requireContext(),
            title = title,
            pinIconRes = DrawableIds.ic_pin_static_origin
        ).apply {
            centerAnchored = true
        }.let {
            // The drawable is drawn into a bitmap at its own bounds size.
            it.toBitmap(it.bounds.width(), it.bounds.height())
        }.also {
            iconCache[title] = it
        }
    }

    private fun removeMarkers(mapController: MapController) {
        markers.forEach { AnimatedMarker.detach(it, mapController) }
        // Both collections are cleared together so no lookup entry outlives its marker.
        locationsByMarker.clear()
        markers.clear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    open fun destroyed() {
        // Markers are detached through the map when the lifecycle stops; the next
        // `updateOriginSuggestionsOnMap` call must add them again.
        mapState.applyOnMap {
            removeMarkers(this)
        }
    }

}
