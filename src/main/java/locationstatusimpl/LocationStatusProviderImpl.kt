package locationstatusimpl

import android.content.Context
import app.location12.LocationChecker
import app.location16.LocationTracker
import gpsstatus.GpsStatusProvider
import locationstatus.LocationStatusProvider

/**
 * The [LocationStatusProvider] built from the GPS status, the location checker and the tracker.
 */
class LocationStatusProviderImpl(
    private val gpsStatusProvider: GpsStatusProvider,
    private val locationChecker: LocationChecker,
    private val locationTracker: LocationTracker,
    private val context: Context,
) : LocationStatusProvider
