/*
 * Holds the client action logger settings as a serializable DTO whose constructor defaults fill
 * keys missing from decoded input, and offers ready default and mock instances.
 */
package app.config.dto

import kotlinx.serialization.Serializable

/**
 * Only enable lacks a default, so decoding fails without it.
 */
@Serializable
data class ClientActionLoggerConfigDto(
    val enable: Boolean,
    val serverUrl: String? = null,
    val timeIntervalBySecondsForSendingData: Int = 60,
    val maxItemCountForSendingData: Int = 100,
    val maxDataSizeForSendingKb: Int = 500,
    val maxDatabaseSizeMb: Int = 10,
) {
    companion object {
        val default = ClientActionLoggerConfigDto(
            enable = false,
            serverUrl = null,
            timeIntervalBySecondsForSendingData = 60,
            maxItemCountForSendingData = 100,
            maxDataSizeForSendingKb = 500,
            maxDatabaseSizeMb = 10,
        )
        /**
         * Unlike default, every numeric limit here is zero.
         */
        val mock = ClientActionLoggerConfigDto(
            enable = false,
            serverUrl = null,
            timeIntervalBySecondsForSendingData = 0,
            maxItemCountForSendingData = 0,
            maxDataSizeForSendingKb = 0,
            maxDatabaseSizeMb = 0,
        )
    }
}
