package taxi.tap30.passenger.ui.controller.ride

import cartography.map.CameraUpdate
import cartography.map.MapController2 as MapHandle
import com.zalrerex.cartographer.LatLng
import app.map5.BaseMapController as MapHost

/** Animates the map camera to the given location at zoom level 17. */
internal class CameraCenterAction(private val latLng: LatLng) : (MapHost, MapHandle) -> Unit {
    /**
     * The map host is unused; only the handle's camera is animated.
     */
    override fun invoke(scope: MapHost, it: MapHandle) {
        it.camera.animate(CameraUpdate.Companion.newLatLngZoom(latLng, 17F, 0F))
    }
}
