/*
 * Turns one Android location callback into the result of a suspended coroutine. The first fix
 * resumes the waiting continuation, and then the listener unregisters itself and stops its handler
 * thread.
 */
package app.location11

import android.location.Location
import android.location.LocationListener
import android.os.HandlerThread
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

@Suppress("DEPRECATION")
class SingleLocationListener(
    private val cont: CancellableContinuation<Location>,
    private val locationProvider: SystemLocationProvider,
    private val thread: HandlerThread,
) : LocationListener {

    override fun onLocationChanged(location: Location) {
        // The isActive check skips resuming when the caller was already cancelled or resumed,
        // because a second resume would throw.
        if (cont.isActive) cont.resume(location)

        locationProvider.locationManager.removeUpdates(this)

        thread.quitSafely()
    }

    @Deprecated("Deprecated in Java")
    override fun onProviderEnabled(provider: String) = Unit

    @Deprecated("Deprecated in Java")
    override fun onProviderDisabled(provider: String) = Unit
}
