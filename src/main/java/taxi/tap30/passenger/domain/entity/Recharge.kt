/*
 * Holds recharge reminder kinds and an amount; every field may be null, two default to null.
 */
package taxi.tap30.passenger.domain.entity

data class Recharge(
    val reminder: ReminderType?,
    val fullPageReminder: FullPageReminderType?,
    val amount: Long?,
    val settlementReminder: SettlementReminder?,
    val isOverdue: Boolean? = null,
    val canPayEarly: Boolean? = null,
)
