/*
 * Maps a reminder response to domain entities; each mapper returns null when the payload, title or
 * description is missing.
 */
package taxi.tap30.api

import taxi.tap30.passenger.domain.entity.FullReminder
import taxi.tap30.passenger.domain.entity.Reminder
import taxi.tap30.passenger.domain.entity.ReminderAction
import taxi.tap30.passenger.domain.entity.ReminderType

/**
 * Keeps only the title and description and always tags the result as PenaltyReminder.
 */
fun FullPageReminderResponseDto.toReminder(): Reminder? {
    val d = data ?: return null
    val title = d.title ?: return null
    val desc = d.description ?: return null
    return Reminder(
        title,
        desc,
        ReminderType.PenaltyReminder
    )
}

/**
 * Carries the optional fields through as they are; a null action stays null.
 */
fun FullPageReminderResponseDto.toFullReminder(): FullReminder? {
    val d = data ?: return null
    val title = d.title ?: return null
    val desc = d.description ?: return null
    return FullReminder(
        title,
        desc,
        d.image,
        d.isDismissible,
        d.dismissButtonText,
        d.action?.toDomain()
    )
}

private fun FullPageReminderActionDto.toDomain(): ReminderAction = ReminderAction(
    type,
    url,
    httpMethod,
    title
)
