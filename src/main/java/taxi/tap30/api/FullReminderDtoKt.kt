/*
 * Maps a full reminder DTO to the domain FullReminder, copying title and text. The reminder is
 * dismissible only when its key converts to FullPageReminder.
 */
package taxi.tap30.api

import taxi.tap30.api.paymentsettings.toFullReminderType
import taxi.tap30.passenger.domain.entity.FullPageReminderType
import taxi.tap30.passenger.domain.entity.FullReminder

fun FullReminderDto.toFullReminder() = FullReminder(
    title,
    text,
    isDismissible = key.toFullReminderType() == FullPageReminderType.FullPageReminder,
)
