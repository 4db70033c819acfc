package app.riderequest

import cartography.map.MapController2
import com.zalrerex.cartographer.LatLng

/**
 * Detaches [onLongClick] from the map controller it is applied to.
 */
internal class MapLongClickRemover(
    private val onLongClick: (LatLng) -> Unit,
) : (MapController2) -> Unit {
    override fun invoke(mapController: MapController2) {
        // Passes the exact [onLongClick] instance held by this object.
        mapController.removeOnLongClickListener(onLongClick)
    }
}
