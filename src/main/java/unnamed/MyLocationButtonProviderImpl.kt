/*
 * Implements MyLocationButtonProvider by forwarding Content straight to MyLocationButtonCompose,
 * with no state of its own.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zalrerex.cartographer.LatLng
import feature.favorite.map.MyLocationButtonCompose
import feature.mylocation.MyLocationButtonProvider

class MyLocationButtonProviderImpl : MyLocationButtonProvider {

    @Composable
    override fun Content(
        modifier: Modifier,
        onInitialLocationUpdated: (LatLng) -> Unit,
        onLocationRequestClicked: (LatLng) -> Unit,
        isEnabled: Boolean,
    ) {
        // The arguments are positional and put the callback before the modifier. This order must
        // match MyLocationButtonCompose's signature.
        MyLocationButtonCompose(
            onInitialLocationUpdated,
            modifier,
            onLocationRequestClicked,
            isEnabled
        )
    }
}
