/*
 * Serializable cache record for the client action logger settings: an on/off flag, plus an
 * optional server URL, send interval in seconds, item-count and kilobyte size limits per send, and
 * a megabyte database cap.
 */
package app.cache.appconfig

import kotlinx.serialization.Serializable

@Serializable
data class ClientActionLoggerConfigCacheDto(
    val enable: Boolean,
    val serverUrl: String?,
    val timeIntervalBySecondsForSendingData: Int?,
    val maxItemCountForSendingData: Int?,
    val maxDataSizeForSendingKb: Int?,
    val maxDatabaseSizeMb: Int?
){
    companion object {

        /**
         * Default instance with logging disabled and every optional setting left null.
         */
        val mock: ClientActionLoggerConfigCacheDto =
                ClientActionLoggerConfigCacheDto(
                    enable = false,
                    serverUrl = null,
                    timeIntervalBySecondsForSendingData = null,
                    maxItemCountForSendingData = null,
                    maxDataSizeForSendingKb = null,
                    maxDatabaseSizeMb = null
                )

    }

}
