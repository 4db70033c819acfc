/*
 * Holds client action logger settings decoded with kotlinx.serialization. Only enable is required,
 * and every missing field falls back to its constructor default, so a payload with enable false
 * and nothing else equals Default.
 */
package appconfig

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.presentation.data.api.applicationresource.model.appconfig.ClientActionLoggerConfigDto")
data class ClientActionLoggerConfigDto(
    val enable: Boolean,
    val serverUrl: String? = null,
    val timeIntervalBySecondsForSendingData: Int = 60,
    val maxItemCountForSendingData: Int = 100,
    val maxDataSizeForSendingKb: Int = 500,
    val maxDatabaseSizeMb: Int = 10
) {
    companion object {
        /**
         * Mock sets every limit to zero, unlike the constructor defaults of 60 seconds, 100 items,
         * 500 KB and 10 MB.
         */
        val Mock = ClientActionLoggerConfigDto(
            enable = false,
            serverUrl = null,
            timeIntervalBySecondsForSendingData = 0,
            maxItemCountForSendingData = 0,
            maxDataSizeForSendingKb = 0,
            maxDatabaseSizeMb = 0
        )

        val Default = ClientActionLoggerConfigDto(
            enable = false,
            serverUrl = null,
            timeIntervalBySecondsForSendingData = 60,
            maxItemCountForSendingData = 100,
            maxDataSizeForSendingKb = 500,
            maxDatabaseSizeMb = 10
        )
    }
}
