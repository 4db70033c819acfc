package taxi.tap30.passenger.domain.entity

/**
 * How a full-page payment reminder is shown: as a dismissible reminder or as a block.
 */
enum class FullPageReminderType {
    FullPageReminder,
    FullPageBlock
}
