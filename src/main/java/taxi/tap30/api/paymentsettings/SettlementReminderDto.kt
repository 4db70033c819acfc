/*
 * Gson model of a settlement reminder: a day gap to the due date plus display text.
 */
package taxi.tap30.api.paymentsettings

import com.google.gson.annotations.SerializedName

/**
 * Only dueDateGapDays also accepts a snake_case key.
 */
data class SettlementReminderDto(
    @SerializedName(
        value = "dueDateGapDays",
        alternate = ["due_date_gap_days"])
    val dueDateGapDays: Int,
    @SerializedName(value = "title")
    val title: String,
    @SerializedName(value = "description")
    val description: String
)
