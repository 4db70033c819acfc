package smartcommute.repository

import app.smartcommute.SmartCommutePreview

/**
 * The smart commute data source: preview, ride request and snooze.
 */
interface RideRepository {
    suspend fun getPreview(query: String): SmartCommutePreview

    /**
     * Returns the id of the created ride request.
     */
    suspend fun requestRide(commutePreviewToken: String): String

    suspend fun snooze(commutePreviewToken: String, snoozeMinutes: Int)
}
