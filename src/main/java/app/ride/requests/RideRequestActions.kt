package app.ride.requests

import app.autoopen.AutoOpenMode
import kotlinx.coroutines.flow.Flow

/**
 * A stream of one-off actions for the ride-request screens, such as auto-opening the finding
 * sheet.
 */
interface RideRequestActions {
    fun observeActions(): Flow<AutoOpenMode>

    fun sendAction(action: AutoOpenMode)
}
