/*
 * One client action log entry for Gson: a timestamp string, client-side data and an optional raw
 * server-side JSON object.
 */
package taxi.tap30.passenger.analytics.actionlogger.data.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class ActionLog(
    @SerializedName("clientTimestamp")
    val clientTimestamp: String,
    @SerializedName("clientSideData")
    val clientSideData: ClientSideData,
    @SerializedName("serverSideData")
    val serverSideData: JsonObject?
)
