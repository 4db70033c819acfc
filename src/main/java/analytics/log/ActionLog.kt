/*
 * Serializable record of one analytics action: a client timestamp string, client-side data, and
 * optional raw JSON server-side data.
 */
package analytics.log

import app.analytics8.ClientSideData2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject as k0_2

@Serializable
@SerialName("app.bellaza.analytics.data.model.ActionLog")
data class ActionLog(
    val clientTimestamp: String,
    val clientSideData: ClientSideData2,
    val serverSideData: k0_2?
)
