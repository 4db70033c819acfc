package mapeffects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import com.zalrerex.cartographer.LatLng

/**
 * Moves the map to the nearest suggested location each time a new one arrives. Nothing happens
 * while the location is null or while the cancel button is shown (the user is editing a location
 * that is already chosen, so the map is left where it is).
 */
@Composable
fun FlyToNearestSuggestedLocation(
    nearestSuggestedLocation: LatLng?,
    shouldShowCancelButton: Boolean,
    flyToLocation: (LatLng) -> Unit,
) {
    val currentFlyToLocation by rememberUpdatedState(flyToLocation)
    LaunchedEffect(nearestSuggestedLocation) {
        if (nearestSuggestedLocation != null && !shouldShowCancelButton) {
            currentFlyToLocation(nearestSuggestedLocation)
        }
    }
}
