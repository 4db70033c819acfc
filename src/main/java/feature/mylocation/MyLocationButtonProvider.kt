package feature.mylocation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zalrerex.cartographer.LatLng

/** Draws the "my location" button of a map screen. */
interface MyLocationButtonProvider {
    @Composable
    fun Content(
        modifier: Modifier,
        onInitialLocationUpdated: (LatLng) -> Unit,
        onLocationRequestClicked: (LatLng) -> Unit,
        isEnabled: Boolean,
    )
}
