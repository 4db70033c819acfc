/*
 * Acts as a location engine that only relays locations pushed in from outside. Callbacks are kept
 * in a list inside a MutableStateFlow. Registering adds to the list and removing takes from it.
 * Nothing is delivered on registration; callbacks get a result only when onLocationUpdate is
 * called.
 */
package app.location15

import android.app.PendingIntent
import android.location.Location
import android.os.Looper
import com.mapbox.android.core.location.LocationEngine
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineRequest
import com.mapbox.android.core.location.LocationEngineResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class StateFlowLocationEngine : LocationEngine {
    /**
     * Duplicates are allowed, so a callback registered twice gets two results per update.
     */
    private val locationFlow = MutableStateFlow(emptyList<LocationEngineCallback<LocationEngineResult>>())

    // The callback is registered and receives every later location pushed via onLocationUpdate.
    override fun getLastLocation(
        callback: LocationEngineCallback<LocationEngineResult>
    ) {
        locationFlow.update { it + callback }
    }

    fun onLocationUpdate(location: Location) {
        // Iterates a snapshot of the list, so a callback removed during this pass still gets the
        // current location.
        locationFlow.value.forEach {
            it.onSuccess(LocationEngineResult.create(location))
        }
    }

    override fun removeLocationUpdates(
        callback: LocationEngineCallback<LocationEngineResult>
    ) {
        // List minus drops only the first matching occurrence of a callback registered more than
        // once.
        locationFlow.update { it - callback }
    }

    override fun requestLocationUpdates(
        request: LocationEngineRequest,
        pendingIntent: PendingIntent?
    ) {
    }

    /**
     * The request settings and looper are ignored, so callbacks run on whatever thread calls
     * onLocationUpdate.
     */
    override fun requestLocationUpdates(
        request: LocationEngineRequest,
        callback: LocationEngineCallback<LocationEngineResult>,
        looper: Looper?
    ) {
        locationFlow.update { it + callback }
    }

    override fun removeLocationUpdates(pendingIntent: PendingIntent?) {

    }
}
