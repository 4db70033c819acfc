/*
 * Forwards adding, removing, moving and re-imaging a driver marker on a map to one
 * DriverMarkerManager, and keeps the last driver icon URL and an icon-initialized flag that
 * callers read and set themselves.
 */
package map.driver.marker

import android.content.Context
import android.graphics.Bitmap
import cartography.map.MapController2 as MapController
import app.map5.DriverMarkerManager
import taxi.tap30.passenger.domain.entity.CarLocationDto

class DriverMarker(context: () -> Context) {
    /**
     * The context lambda is called only once, here, when the marker is built.
     */
    private val markers = DriverMarkerManager(context())
    var isIconLoading = false
    private var driverIconInitialized = false
    private var driverUrl: String? = null

    fun addTo(tap30Map: MapController) {
        markers.add(tap30Map)
    }

    fun removeFrom(tap30Map: MapController) {
        markers.remove(tap30Map)
    }

    fun updateMarkerLocation(map: MapController, location: CarLocationDto) {
        markers.update(map, location)
    }

    fun updateDriverMarker(tap30Map: MapController, bitmap: Bitmap) {
        markers.updateBitmap(tap30Map, bitmap)
    }

    /**
     * Compares with the URL last stored by updateDriverUrl; before any store that is null, so any
     * non-null URL counts as different.
     */
    fun driveUrlHasDiff(url: String?): Boolean {
        return url != driverUrl
    }

    fun updateDriverUrl(url: String?) {
        driverUrl = url
    }

    fun isDriverIconInitialized(): Boolean {
        return driverIconInitialized
    }

    fun setDriverIconInitialization(initialized: Boolean) {
        driverIconInitialized = initialized
    }
}
