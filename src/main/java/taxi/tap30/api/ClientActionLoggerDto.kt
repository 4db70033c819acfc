/*
 * Gson-mapped settings for client action logging: an on/off flag plus nullable limits on the send
 * interval in seconds, the item count, the payload size in kilobytes and the database size in
 * megabytes.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ClientActionLoggerDto(
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("timeIntervalBySecondsForSendingData") val timeIntervalBySecondsForSendingData: Int?,
    @SerializedName("maxItemCountForSendingData") val maxItemCountForSendingData: Int?,
    @SerializedName("maxDataSizeForSendingKb") val maxDataSizeForSendingKb: Int?,
    @SerializedName("maxDatabaseSizeMb") val maxDatabaseSizeMb: Int?
)
