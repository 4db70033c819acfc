/*
 * Keeps favorite-place markers on a shared map in step with a fragment's lifecycle. On start, it
 * registers observers once per view owner. Search state redraws the markers through drawOnMap. A
 * tap on a favorite marker fires the callback and animates the camera. Map move and idle events
 * recompute the nearby title published through nearbyFlow. On stop, every marker is detached, and
 * a later start with the same view owner redraws lastFavorites instead of registering again. All
 * of these paths read or change the favoriteMarkers set.
 */
package app.ridepreview.map

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelStoreOwner
import cartography.map.AnchorPosition
import cartography.map.CameraUpdate
import cartography.map.MapController2
import imaging.drawableIdToBitmap
import app.map.overlay.AnimatedMarker
import app.map.overlay.updateVisibility
import app.map5.MapStateManagerViewModel
import app.map.overlay2.BitmapMarkerOverlay
import taxi.tap30.Favorite
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.feature.ridepreview.R
import org.koin.android.ext.android.getKoinScope
import w40.MutableStateFlow
import kotlinx.coroutines.flow.Flow as i
import org.koin.viewmodel.resolveViewModel
import app.theme2.BodyTextStyles

/**
 * Controller responsibility is to handle favorite markers state. Attach them when new set came and animate to
 * them when they clicked
 * */
internal class MapFavoritesController(private val fragment: Fragment) : LifecycleObserver {

    /**
     * Resolved lazily from the activity's view model store, so it is shared with other fragments
     * of that activity. Extras come from the activity when it is a ComponentActivity, otherwise
     * from the fragment. First access before attachment fails through requireActivity.
     */
    private val searchViewModel: BodyTextStyles by lazy(LazyThreadSafetyMode.NONE) {
        val owner: ViewModelStoreOwner = fragment.requireActivity()
        val extras = (owner as? ComponentActivity)?.defaultViewModelCreationExtras
            ?: fragment.defaultViewModelCreationExtras
        resolveViewModel(
            BodyTextStyles::class,
            owner.viewModelStore,
            extras = extras,
            qualifier = null,
            scope = fragment.getKoinScope(),
            parameters = null,
        )
    }

    /**
     * Resolved the same way as searchViewModel, from the activity's store.
     */
    private val mapViewModel: MapStateManagerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val owner: ViewModelStoreOwner = fragment.requireActivity()
        val extras = (owner as? ComponentActivity)?.defaultViewModelCreationExtras
            ?: fragment.defaultViewModelCreationExtras
        resolveViewModel(
            MapStateManagerViewModel::class,
            owner.viewModelStore,
            extras = extras,
            qualifier = null,
            scope = fragment.getKoinScope(),
            parameters = null,
        )
    }

    /**
     * Called before the camera animation, and only when the tapped overlay belongs to a favorite
     * marker.
     */
    var onFavoriteMarkerClicked: (() -> Unit)? = null

    /**
     * Title of the first visible favorite marker, or null when there are no markers or none is
     * visible.
     */
    private val _nearbyFlow = MutableStateFlow<String?>(null)

    fun nearbyFlow(): i<String?> = _nearbyFlow

    // use of set, so we don't have duplicated markers
    private val favoriteMarkers = mutableSetOf<AnimatedMarker>()

    // view owner the observers below are registered with, so they are added once per view
    private var observedViewOwner: LifecycleOwner? = null

    // last favorites received from the search state, redrawn when the fragment starts again
    private var lastFavorites: List<Favorite>? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun created() {
        val viewOwner = fragment.viewLifecycleOwner
        // The same owner means a stop/start cycle with observers already registered, so only the
        // markers removed on stop are redrawn. A recreated view brings a new owner, which falls
        // through and registers again.
        if (observedViewOwner === viewOwner) {
            lastFavorites?.let { favorites -> mapViewModel.applyOnMap { drawOnMap(favorites) } }
            updateNearbyTitle()
            return
        }
        observedViewOwner = viewOwner

        // Favorites are cached before drawing, so a restart can redraw them without waiting for a
        // new state emission.
        searchViewModel.observe(fragment.viewLifecycleOwner) { state ->
            lastFavorites = state.favorites
            mapViewModel.applyOnMap { drawOnMap(state.favorites) }
        }

        // when marker clicked if it's a favorite marker, then animate to it
        mapViewModel.onAttachmentClicked.observe(fragment.viewLifecycleOwner) { overlay ->
            val marker = favoriteMarkers.find { it.marker() == overlay }
            // Overlays that are not favorite markers are ignored.
            if (marker != null) {
                onFavoriteMarkerClicked?.invoke()
                mapViewModel.applyOnMap {
                    // Zooms to 17 on the marker's first coordinate with duration 800; each
                    // favorite overlay is built with exactly one coordinate.
                    camera.animate(
                        CameraUpdate.newLatLngZoom(
                            marker.marker().markers.first(),
                            17f
                        ),
                        800,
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

        // Sets a title right away, without waiting for a move or idle event.
        updateNearbyTitle()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun destroyed() {
        // Markers are dropped on stop and redrawn from the last search state on start.
        mapViewModel.applyOnMap { detachMarkers() }
    }

    /**
     * Detaches every tracked marker from this map and empties the set, so the next draw starts
     * from nothing.
     */
    private fun MapController2.detachMarkers() {
        favoriteMarkers.forEach {
            AnimatedMarker.detach(it, this)
        }
        favoriteMarkers.clear()
    }

    // publishes the title of the first favorite marker that is visible after its visibility update
    private fun updateNearbyTitle() {
        // Each marker's visibility is re-evaluated with the same 9f and 30 arguments used when
        // drawing. Because the set keeps insertion order, "first" follows the order of the
        // favorites list.
        val nearbyMarkers = favoriteMarkers.toList()
            .map { it.marker().updateVisibility(mapViewModel, 9f, 30) to it }

        val nearbyMarkerTitle = nearbyMarkers.firstOrNull { it.first }?.second?.title

        _nearbyFlow.value = nearbyMarkerTitle
    }

    /**
     * Old markers are cleared first, so repeated emissions replace markers rather than stack them.
     * A detached fragment leaves the map empty, since requireContext would throw.
     */
    internal fun MapController2.drawOnMap(favouriteList: List<Favorite>) {
        detachMarkers()
        if (!fragment.isAdded) {
            return
        }
        // Each favorite gets one centered bitmap overlay at its location with zIndex 3, wrapped as
        // an animated marker that carries its title.
        favouriteList.forEach {
            BitmapMarkerOverlay(
                fragment.requireContext().drawableIdToBitmap(R.drawable.ic_map_suggestion_favorite),
                listOf(it.place.location.toLatLng()),
            ).apply {
                anchor = AnchorPosition.ANCHOR_CENTER
                zIndex = 3f
                updateVisibility(
                    mapViewModel,
                    9f,
                    30
                )
            }.let { overlay ->
                AnimatedMarker.asAnimatedMarker(overlay, it.title)
            }.let { marker ->
                AnimatedMarker.attach(marker, this)
                // Tracked for tap matching, title lookup and detaching.
                favoriteMarkers.add(marker)
            }
        }
    }
}
