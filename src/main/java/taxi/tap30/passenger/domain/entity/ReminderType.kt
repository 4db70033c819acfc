package taxi.tap30.passenger.domain.entity

/**
 * Kind of payment reminder the server sends for a credit that is due or overdue.
 */
enum class ReminderType {
    DueDateReminder,
    PenaltyReminder
}
