/*
 * Gson model of a settlement reminder: dueDateGapDays is an Int count of days, with title and
 * description text.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class SettlementReminderDto (
    @SerializedName("dueDateGapDays")
    val dueDateGapDays: Int,

    @SerializedName("title")
    val title: String,

    @SerializedName("description")
    val description: String
)
