/*
 * Gson response model for recharge settings: an amount, reminder kinds, a settlement reminder and
 * flags for overdue state and early payment. Every field is nullable, so callers must handle
 * absent values.
 */
package taxi.tap30.api.paymentsettings

import com.google.gson.annotations.SerializedName

/**
 * The alternate names let Gson read either camelCase or snake_case keys, while serialization
 * writes the value name.
 */
data class RechargeDto(
    @SerializedName("amount")
    val amount: Long?,
    @SerializedName("reminder")
    val reminder: ReminderTypeDto?,
    @SerializedName(
        value = "fullPageReminder",
        alternate = ["full_page_reminder"])
    val fullPageReminder: FullPageReminderTypeDto?,
    @SerializedName(
        value = "settlementReminder",
        alternate = ["settlement_reminder"])
    val settlementReminder: SettlementReminderDto?,
    @SerializedName(
        value = "isOverDue",
        alternate = ["is_over_due"])
    val isOverDue: Boolean?,
    @SerializedName(
        value = "canPayEarly",
        alternate = ["can_pay_early"]
    )
    val canPayEarly:Boolean?
)
