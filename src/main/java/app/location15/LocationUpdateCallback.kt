/*
 * Adapts a location engine callback to two lambdas: a success hands its last location, which may
 * be null, to onLocationReceived, and a failure hands its exception to onLocationFailed.
 */
package app.location15

import android.location.Location
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineResult

class LocationUpdateCallback(
    private val onLocationReceived: (Location?) -> Unit,
    private val onLocationFailed: (Exception) -> Unit
) : LocationEngineCallback<LocationEngineResult> {
    override fun onSuccess(result: LocationEngineResult) {
        onLocationReceived(result.lastLocation)
    }

    override fun onFailure(exception: Exception) {
        onLocationFailed(exception)
    }
}
