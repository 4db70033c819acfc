/*
 * Carries a reminder's gap in days to a due date, with its title and description.
 */
package taxi.tap30.passenger.domain.entity

data class SettlementReminder(
    val dueDateGapDays: Int,
    val title: String,
    val description: String,
)
