/*
 * Gson model of a recharge amount with three optional reminder kinds. Gson leaves each reminder
 * null when its key is absent from the JSON.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class RechargeDto (
    @SerializedName("amount")
    val amount: Long,

    @SerializedName("reminder")
    val reminder: ReminderTypeDto?,

    @SerializedName("fullPageReminder")
    val fullPageReminder: FullPageReminderTypeDto?,

    @SerializedName("settlementReminder")
    val settlementReminder: SettlementReminderDto?
)
