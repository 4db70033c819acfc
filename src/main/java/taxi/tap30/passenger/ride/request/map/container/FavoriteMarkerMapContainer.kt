/*
 * Draws one bitmap marker for each favorite location on the home map and tracks the markers it
 * attached in attachedMarkers. From ON_START it rebuilds the markers whenever the favorites state
 * changes, zooms the camera when one of its markers is tapped, and recomputes the nearby title
 * when the map moves or idles. The nearby title is the title of the first attached marker whose
 * visibility update yields true, exposed through nearbyFlow. At ON_STOP every attached marker is
 * detached and forgotten.
 */
package taxi.tap30.passenger.ride.request.map.container

import analytics4.log
import analyticsevents.selectStaredLocation
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import favoritemarkers.FavoriteMarker
import app.favorites.ui.FavoritesViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import maps.CameraUpdateFactory
import maps.MapController
import maps.MarkerAnchor
import markers.BitmapMarker
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import taxi.tap30.Favorite
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.feature.home.R
import taxi.tap30.passenger.feature.home.map.HomeMapState
import app.map.overlay.updateVisibility

/**
 * Observes FavoritesViewModel state and renders the favorite markers on the map.
 */
class FavoriteMarkerMapContainer(private val fragment: Fragment) : LifecycleObserver {

    private val favoritesViewModel: FavoritesViewModel by fragment.activityViewModel<FavoritesViewModel>()

    private val mapViewModel: HomeMapState by fragment.activityViewModel<HomeMapState>()

    /**
     * Filled by attachFavorites and emptied by detachAllMarkers; click matching and the nearby
     * title both read from it.
     */
    private val attachedMarkers = mutableSetOf<FavoriteMarker>()
    /**
     * Stays null until updateNearbyTitle runs or while no attached marker is visible.
     */
    private val _nearbyTitle = MutableStateFlow<String?>(null)

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun created() {
        favoritesViewModel.observe(fragment.viewLifecycleOwner) { state ->
            mapViewModel.applyOnMap {
                // Every new favorites state rebuilds all markers from scratch rather than diffing
                // against the old set.
                attachFavorites(this, state.favorites)
            }
        }

        mapViewModel.onAttachmentClicked.observe(fragment.viewLifecycleOwner) { marker ->
            val favorite = attachedMarkers.firstOrNull { it.marker() == marker }
            favorite?.let {
                log(selectStaredLocation)
                mapViewModel.applyOnMap {
                    // Zooms to level 17 on the marker's first position.
                    camera.animate(
                        CameraUpdateFactory.newLatLngZoom(
                            it.marker().markers.first(),
                            17f
                        )
                    )
                }
            }
        }

        mapViewModel.onMapMoved.observe(fragment.viewLifecycleOwner) {
            updateNearbyTitle()
        }

        mapViewModel.mapIdled.observe(fragment.viewLifecycleOwner) {
            updateNearbyTitle()
        }

        // Run once immediately so the title reflects the current markers without waiting for a map
        // move.
        updateNearbyTitle()
    }

    /**
     * Replaces the markers on the map with one marker for each favorite location.
     *
     * @param mapController the [MapController] to render the markers onto.
     * @param favorites all the favorite locations the user has.
     */
    fun attachFavorites(
        mapController: MapController,
        favorites: List<Favorite>
    ) {
        // Old markers are removed before the isAdded check, so a detached fragment still clears
        // the map but adds nothing.
        detachAllMarkers(mapController)
        if (!fragment.isAdded) return

        favorites.forEach { favorite ->
            val drawable = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_map_favorites)!!
            val iconBitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(iconBitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            val simpleMarker = BitmapMarker(
                iconBitmap,
                listOf(favorite.place.location.toLatLng())
            ).apply {
                anchor = MarkerAnchor.ANCHOR_BOTTOM
                zIndex = 3f
            }
            // Uses the same 9f and 30 arguments that updateNearbyTitle passes later, so the
            // initial visibility matches later updates.
            simpleMarker.updateVisibility(mapViewModel, 9f, 30)

            val favoriteMarker = FavoriteMarker.asAnimatedMarker(simpleMarker, favorite.title)
            FavoriteMarker.attach(favoriteMarker, mapController)
            attachedMarkers += favoriteMarker
        }
    }

    /**
     * Detaches all attached [FavoriteMarker]s from the map and forgets them.
     */
    fun detachAllMarkers(mapController: MapController) {
        attachedMarkers.forEach { FavoriteMarker.detach(it, mapController) }
        attachedMarkers.clear()
    }

    /**
     * Updates each marker's visibility and publishes the title of the first visible one, or null.
     */
    fun updateNearbyTitle() {
        val health = attachedMarkers
            .toList()
            .map {
                // map runs over every marker before firstOrNull, so all markers get their
                // visibility refreshed; with three markers where only the second is visible, all
                // three are updated and the second's title is published.
                it.marker().updateVisibility(mapViewModel, 9f, 30) to it
            }
            .firstOrNull { it.first() }?.second

        _nearbyTitle.value = health?.title
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun destroyed() {
        // Markers are detached through the map controller, so the call is made inside applyOnMap.
        mapViewModel.applyOnMap {
            detachAllMarkers(this)
        }
    }

    fun nearbyFlow(): Flow<String?> = _nearbyTitle
}
