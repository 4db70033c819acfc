package location

import android.content.Context
import gpsstatus.GpsStatusProvider

/**
 * Holds the device's GPS status; one instance serves as the [GpsStatusProvider] too.
 */
class GpsStatusRepository(
    private val context: Context,
) : GpsStatusProvider
