/*
 * Turns the view model's suggestion list into bitmap marker pins on the map, hides pins that lie
 * near an already selected location, and passes pin taps to the caller after logging an analytics
 * event. The composable feeds the entrance title, screen state, idle camera target and touch state
 * back into the view model, which emits the suggestions. Each new list detaches every pin held in
 * a remembered set before attaching fresh ones. That set is shared by the redraw effect, the
 * map-moved visibility effect and disposal, which detaches all pins and removes the click listener
 * added on first composition.
 */
package app.venue.entrance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import analytics4.log
import app.android.ext.existsNearbyLocation
import app.android.ext.triggerHapticFeedback
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentListOf
import app.address3.MapSuggestion
import app.map.overlay.updateVisibility
import app.map.overlay2.BitmapMarkerOverlay
import app.map.overlay2.DelegatingOverlay
import app.map5.MapStateManagerViewModel
import app.mappins.SelectLocationMapPinsViewModel
import app.ride.request.ScreenState
import cartography.map.AnchorPosition
import compose.extension.LaunchOnResume
import compose.extension.drawableIdToBitmap
import com.zalrerex.cartographer.LatLng
import home.analytics.getSuggestedMapPinsClickEvent
import kotlinx.coroutines.flow.map

/**
 * Shows the suggested map pins on the map, keeps their visibility in sync with the selected
 * locations and reports clicks on them through [onMapPinClick].
 */
@Composable
fun SelectLocationMapPinsHandler(
    selectLocationMapPinsViewModel: SelectLocationMapPinsViewModel,
    mapStateManager: MapStateManagerViewModel,
    screenState: ScreenState,
    selectedEntranceTitle: String?,
    selectedLocations: ImmutableSet<LatLng>,
    onMapPinClick: (LatLng) -> Unit,
) {

    val context = LocalContext.current

    // Holds the overlays this composable attached, so a redraw or disposal detaches exactly those;
    // as a plain set, changing it never triggers recomposition.
    val allOverlays = remember { mutableSetOf<BitmapMarkerOverlay>() }

    // Starts as an empty list until the view model emits, and collection pauses while the
    // lifecycle is below STARTED.
    val suggestions = selectLocationMapPinsViewModel.stateFlow()
        .map { it.suggestions }
        .collectAsStateWithLifecycle(initialValue = persistentListOf())


    val currentOnMapPinClick = rememberUpdatedState(onMapPinClick)

    // Remembered so that the listener removed on dispose is the same instance that was added. It
    // reads suggestions.value and currentOnMapPinClick at click time, so it always acts on the
    // latest list and callback.
    val onAttachmentClicked = remember {
        onClick@{ attachment: DelegatingOverlay<*> ->

            if (attachment !is BitmapMarkerOverlay) return@onClick

            // Only the first marker's position identifies the pin; an overlay with null or empty
            // markers is ignored.
            val mapPinLatLng = attachment.markers?.firstOrNull() ?: return@onClick

            context.triggerHapticFeedback(50)

            // Runs before the callback; a tap on a pin matching no current suggestion is still
            // forwarded but not logged.
            logMapPinClick(suggestions.value, mapPinLatLng)

            currentOnMapPinClick.value(mapPinLatLng)

        }
    }


    // Keyed on Unit, so it runs once per entry into composition: it seeds the view model with the
    // current location and registers the listener, and onDispose undoes both map changes.
    DisposableEffect(Unit) {

        selectLocationMapPinsViewModel.updateLastStuckLocation(
            mapStateManager.currentLocation()
        )

        mapStateManager.applyOnMap {
            addOnAttachmentClickedListener(onAttachmentClicked)
        }


        onDispose {

            allOverlays.detachAllPins(mapStateManager)

            mapStateManager.applyOnMap {
                removeOnAttachmentClickedListener(onAttachmentClicked)
            }

        }
    }

    LaunchedEffect(key1 = selectedEntranceTitle) {

        selectLocationMapPinsViewModel.updateSelectedEntranceTitle(
            selectedEntranceTitle
        )
    }

    LaunchedEffect(key1 = screenState) {

        selectLocationMapPinsViewModel.updateScreenState(
            screenState
        )
    }

    // Keyed on the list value, so each emission removes the old pins and rebuilds them; a
    // suggestion whose getIconId returns null gets no pin. Visibility is applied at once, so new
    // pins are hidden without waiting for a map move.
    LaunchedEffect(key1 = suggestions.value) {

        allOverlays.detachAllPins(mapStateManager)

        suggestions.value.forEach {

            val iconId = it.getIconId() ?: return@forEach

            BitmapMarkerOverlay(
                context.drawableIdToBitmap(iconId),
                listOf(it.location)
            ).also { overlay ->

                overlay.anchor = AnchorPosition.ANCHOR_CENTER
                // Draws these pins above overlays with a lower z-index.
                overlay.zIndex = 10f

                mapStateManager.applyOnMap {
                    attach(overlay)
                }

                allOverlays.add(overlay)
            }
        }

        updateSuggestionOverlaysVisibility(
            mapStateManager = mapStateManager,
            selectedLocations = selectedLocations,
            allOverlays = allOverlays
        )

    }

    LaunchOnResume {
        mapStateManager.cameraIdled.asFlow()
            .collect { selectLocationMapPinsViewModel.updateCameraPosition(it.target) }
    }

    LaunchOnResume {
        mapStateManager.mapTouchEvents.asFlow()
            .collect { selectLocationMapPinsViewModel.updateIsTouchingMap(it) }
    }

    // Restarts when the selected set changes so the collector reads the new set, but visibility is
    // only rechecked on the next map move.
    LaunchedEffect(selectedLocations) {

        mapStateManager.onMapMoved.asFlow().collect {
            updateSuggestionOverlaysVisibility(
                mapStateManager = mapStateManager,
                selectedLocations = selectedLocations,
                allOverlays = allOverlays
            )
        }
    }

}

private fun logMapPinClick(
    suggestions: List<MapSuggestion>,
    mapPinLatLng: LatLng
) {

    // Exact match on location; if two suggestions share a point, the first one's event tag is
    // logged.
    val mapPin = suggestions.firstOrNull {
        it.location == mapPinLatLng
    }

    if (mapPin == null) return

    // Exhaustive mapping of the suggestion's screen state to the lowercase label sent with the
    // event.
    val scrState = when (mapPin.screenState) {
        ScreenState.Origin      -> "origin"
        ScreenState.Destination -> "destination"
        ScreenState.Favorite    -> "favorite"
        ScreenState.None        -> "none"
    }

    getSuggestedMapPinsClickEvent(mapPin.eventTag, scrState).log()

}

private fun MutableSet<BitmapMarkerOverlay>.detachAllPins(
    mapStateManager: MapStateManagerViewModel
) {

    mapStateManager.applyOnMap {
        val mapController = this
        forEach { mapController.detach(it) }
        // Cleared in the same block as the detaches, so the set never lists an overlay that was
        // already detached.
        clear()
    }

}

private fun updateSuggestionOverlaysVisibility(
    mapStateManager: MapStateManagerViewModel,
    selectedLocations: ImmutableSet<LatLng>,
    allOverlays: Set<BitmapMarkerOverlay>,
) {

    allOverlays.forEach { overlay ->

        // A pin stays visible only while none of its markers lies near an already selected location
        overlay.updateVisibility(
            mapStateManager,
            5f,
            5,
            overlay.markers.none { selectedLocations.existsNearbyLocation(it) }
        )

    }
}
