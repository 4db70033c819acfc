/*
 * Carries a reminder's title and description, plus an optional image, dismiss-button text and
 * action.
 */
package taxi.tap30.passenger.domain.entity

data class FullReminder(
    val title: String,
    val description: String,
    val image: String? = null,
    val isDismissible: Boolean,
    val dismissButtonText: String? = null,
    val action: ReminderAction? = null,
)
