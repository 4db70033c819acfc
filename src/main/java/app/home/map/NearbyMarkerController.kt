/*
 * Shows suggested pickup locations as speech-bubble bitmap markers on the map and publishes the
 * title of the first visible one through nearbyFlow. On ON_START it subscribes to marker clicks
 * and map moves on the fragment's view lifecycle owner, then calls the subclass's onCreated. On
 * ON_STOP it detaches every marker. updateOriginSuggestionsOnMap replaces the whole marker set.
 * The markers set and suggestionLocations map are filled and cleared together so a tapped overlay
 * can be traced back to its SuggestedLocation, which goes to onLocationSelected before the camera
 * zooms in.
 */
package app.home.map

import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.map.overlay2.BitmapMarkerOverlay
import app.map.overlay2.DelegatingOverlay
import app.map.overlay.AnimatedMarker
import app.map.overlay.AnimatedMarker.Companion.asAnimatedMarker
import app.map.overlay.AnimatedMarker.Companion.attach
import app.map.overlay.AnimatedMarker.Companion.detach
import app.map.overlay.updateVisibility
import app.map5.MapStateManagerViewModel
import cartography.map.AnchorPosition
import cartography.map.ApiUsageSource
import cartography.map.CameraUpdate
import cartography.map.MapController
import feature.home.bubble.SpeechBubbleDrawable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import taxi.tap30.SuggestedLocation
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.feature.home.R

abstract class NearbyMarkerController(private val fragment: Fragment) : LifecycleObserver {
  /**
   * Starts as null, and refreshNearbyTitle resets it to null when no marker is visible.
   */
  private val nearbyTitle: MutableStateFlow<String?> = MutableStateFlow(null)
  val mapStateManager: MapStateManagerViewModel by fragment.activityViewModel()
  /**
   * mutableSetOf keeps insertion order, so "first" in refreshNearbyTitle means the earliest-added
   * visible suggestion.
   */
  private val markers = mutableSetOf<AnimatedMarker>()
  private val suggestionLocations = mutableMapOf<BitmapMarkerOverlay, SuggestedLocation>()
  /**
   * Only ever added to in this class, so it outlives removeAllMarkers and a re-added suggestion
   * with the same title reuses its bitmap.
   */
  private val iconCache = mutableMapOf<String, Bitmap>()

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  open fun created() {
    // Both subscriptions are registered before onCreated runs, so subclass setup already sees
    // click and move handling in place.
    mapStateManager.onAttachmentClicked.observe(fragment.viewLifecycleOwner, ::onMarkerClicked)
    mapStateManager.onMapMoved.observe(fragment.viewLifecycleOwner, ::onMapMovedUpdate)
    onCreated()
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  open fun destroyed() {
    mapStateManager.applyOnMap(::onDestroyClear)
  }

  abstract fun onCreated()

  private fun addMarker(map: MapController, pickupLocation: SuggestedLocation) {
    val origin = pickupLocation.location.toLatLng()
    val label = pickupLocation.title
    BitmapMarkerOverlay(
      icon = createMarkerIcon(label),
      markers = listOf(origin),
    ).apply {
      anchor = AnchorPosition.ANCHOR_CENTER
      // Uses the same arguments as refreshNearbyTitle, so a new marker's initial visibility
      // matches the later refresh logic.
      updateVisibility(mapStateManager, 16f, 15)
      zIndex = 5f
    }.also {
      // The key is the BitmapMarkerOverlay itself, which is what marker() later returns, so click
      // lookup and selection both resolve through this map.
      suggestionLocations[it] = pickupLocation
    }.asAnimatedMarker(title = label).also { it.attach(map) }.also { markers.add(it) }
  }

  private fun onMarkerClicked(marker: DelegatingOverlay) {
    // Clicks on overlays that are not one of these markers match nothing and are ignored.
    markers.firstOrNull { it.marker() == marker }
      ?.let { m -> mapStateManager.applyOnMap { selectLocationMarker(m, this) } }
  }

  private fun selectLocationMarker(animatedMarker: AnimatedMarker, mapController: MapController) {
    // If no location is registered for the overlay, the camera still animates but the subclass is
    // not notified.
    suggestionLocations[animatedMarker.marker()]?.let { onLocationSelected(it) }
    // Each marker holds a single origin point, so first() is that suggestion's location, zoomed to
    // level 17.
    mapController.camera
      .animate(
        CameraUpdate.newLatLngZoom(
          animatedMarker.marker().markers.first(),
          ZOOM_SELECTED_MARKER
        )
      )
  }

  private fun onMapMovedUpdate(source: ApiUsageSource) {
    refreshNearbyTitle()
  }

  private fun onDestroyClear(map: MapController) {
    removeAllMarkers(map)
  }

  private fun createMarkerIcon(text: String): Bitmap {
    // Two suggestions with the same title share one cached bitmap.
    if (iconCache.containsKey(text)) {
      // Retrieve from cache if available
      return iconCache[text]!!
    }
    // requireContext throws if the fragment is not attached when a marker is built.
    val ctx = fragment.requireContext()
    val drawable = SpeechBubbleDrawable(
      context = ctx,
      text = text,
      markerIconRes = R.drawable.ic_pin_static_origin
    ).apply {
      centerAnchored = true
    }
    // The bitmap is sized from the drawable's own bounds, set by SpeechBubbleDrawable when it
    // measures its text.
    val bitmap = drawable.toBitmap(drawable.bounds.width(), drawable.bounds.height())
    iconCache[text] = bitmap // Cache the generated bitmap
    return bitmap
  }

  private fun removeAllMarkers(map: MapController) {
    // Markers must be detached from the map before the sets are cleared, or they would stay drawn
    // with no reference left to remove them.
    markers.forEach { it.detach(map) }
    suggestionLocations.clear()
    markers.clear()
  }

  private fun refreshNearbyTitle() {
    val firstWithinBounds =
      markers.toList().map { it.marker().updateVisibility(mapStateManager, 16f, 15) to it }.firstOrNull { (it, _) -> it }
    nearbyTitle.value = firstWithinBounds?.second?.title
  }

  protected abstract fun onLocationSelected(value: SuggestedLocation)

  fun nearbyFlow(): Flow<String?> {
    return nearbyTitle
  }

  fun MapController.updateOriginSuggestionsOnMap(
    suggestions: List<SuggestedLocation>
  ) {
    // Replaces rather than appends, so calling it with an empty list clears the map.
    removeAllMarkers(this)
    suggestions.forEach {
      addMarker(this, it)

    }
  }

  companion object {
    private const val ZOOM_SELECTED_MARKER = 17f
  }
}
