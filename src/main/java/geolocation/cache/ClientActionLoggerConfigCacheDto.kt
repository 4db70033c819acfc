/*
 * Defines the serializable cache form of the client action logger settings. Each JSON key is fixed
 * by @SerialName, so renaming a Kotlin property does not change the stored keys. Every field
 * except enable may be null.
 */
package geolocation.cache

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ClientActionLoggerConfigCacheDto(
    @SerialName("enable")
    val enable: Boolean,
    @SerialName("serverUrl")
    val serverUrl: String?,
    @SerialName("timeIntervalBySecondsForSendingData")
    val timeIntervalBySecondsForSendingData: Int?,
    @SerialName("maxItemCountForSendingData")
    val maxItemCountForSendingData: Int?,
    @SerialName("maxDataSizeForSendingKb")
    val maxDataSizeForSendingKb: Int?,
    @SerialName("maxDatabaseSizeMb")
    val maxDatabaseSizeMb: Int?,
) {
    companion object {
        /**
         * The mock has logging disabled and every optional limit set to null.
         */
        val mock = ClientActionLoggerConfigCacheDto(
            enable = false,
            serverUrl = null,
            timeIntervalBySecondsForSendingData = null,
            maxItemCountForSendingData = null,
            maxDataSizeForSendingKb = null,
            maxDatabaseSizeMb = null,
        )
    }
}
