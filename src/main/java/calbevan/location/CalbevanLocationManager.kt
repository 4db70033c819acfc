/*
 * Keeps track of LocationReceiver callers while a CalbevanLocationFacade does the location work
 * through LocationListener2 wrappers converted from each receiver. Two maps remember which wrapper
 * was registered for which receiver: one for live updates and one for getLocation requests. A
 * remove call can then hand the facade the same wrapper instance it was given. start and
 * updateDenoiseMethod pass their settings straight through to the facade.
 */
package calbevan.location

import app.init.AppInitConfig
import app.init.toCoreCalbevanLocationConfig
import location2.LocationListener2
import maps.LocationReceiver
import maps.toCoreCalbevanLocationListener
import calbevan.location2.CalbevanLocationFacade

class CalbevanLocationManager {

    private val locationClient = CalbevanLocationFacade()

    /**
     * Live-location wrappers keyed by receiver; this map holds the exact instance given to the
     * facade, which removeLiveLocationListener needs.
     */
    private val listenerMap = mutableMapOf<LocationReceiver, LocationListener2>()
    /**
     * The same kind of map, but for wrappers registered through getLocation, kept apart so the two
     * removals never cross.
     */
    private val getListenerMap = mutableMapOf<LocationReceiver, LocationListener2>()


    fun getLiveLocation(milliSeconds: Long, calbevanLocationListener: LocationReceiver) {
        listenerMap[calbevanLocationListener]?.let { locationClient.removeLiveLocationListener(it) }
        val listener2 = calbevanLocationListener.toCoreCalbevanLocationListener()
        locationClient.getLiveLocation(milliSeconds, listener2)
        // Registering the same receiver again first removes its earlier wrapper, then replaces
        // its entry.
        listenerMap[calbevanLocationListener] = listener2
    }

    fun getLocation(milliSeconds: Long, calbevanLocationListener: LocationReceiver) {
        // Follows the same replace-then-register order as getLiveLocation, but against
        // getListenerMap and the facade's get-location listeners.
        getListenerMap[calbevanLocationListener]?.let { locationClient.removeGetLocationListener(it) }
        val listener2 = calbevanLocationListener.toCoreCalbevanLocationListener()
        locationClient.getLocation(milliSeconds, listener2)
        getListenerMap[calbevanLocationListener] = listener2
    }

    /**
     * A receiver with no entry is ignored; for a known one the facade is told first, then the
     * entry is dropped.
     */
    fun removeGetLocationListener(calbevanLocationListener: LocationReceiver) {
        getListenerMap[calbevanLocationListener]?.apply {
            locationClient.removeGetLocationListener(this)
            getListenerMap.remove(calbevanLocationListener)
        }

    }
    /**
     * Behaves like removeGetLocationListener but uses listenerMap, so it never touches wrappers
     * registered by getLocation.
     */
    fun removeLiveLocationListener(calbevanLocationListener: LocationReceiver) {
        listenerMap[calbevanLocationListener]?.apply {
            locationClient.removeLiveLocationListener(this)
            listenerMap.remove(calbevanLocationListener)
        }

    }

    /**
     * The AppInitConfig is converted to the facade's own config type before being handed over.
     */
    fun start(calbevanLocationConfig: AppInitConfig) {
        locationClient.start(calbevanLocationConfig.toCoreCalbevanLocationConfig())
    }

    /**
     * The string is passed through unchanged; no check of its value happens here.
     */
    fun updateDenoiseMethod(denoiseMethod: String) {
        locationClient.updateDenoiseMethod(denoiseMethod)
    }

}
