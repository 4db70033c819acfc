/*
 * Maps a ReminderDto to the domain Reminder, converting its key through toReminderType.
 */
@file:JvmName("ReminderDtoKt")

package taxi.tap30.api

import taxi.tap30.api.paymentsettings.toReminderType
import taxi.tap30.passenger.domain.entity.Reminder

fun ReminderDto.toReminder(): Reminder =
    Reminder(title, text, key.toReminderType())
