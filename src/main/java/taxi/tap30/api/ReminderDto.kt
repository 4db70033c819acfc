/*
 * Gson model of a reminder keyed by a ReminderTypeDto, which toReminder converts into the domain
 * Reminder.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

import taxi.tap30.api.paymentsettings.ReminderTypeDto

data class ReminderDto(
    @SerializedName("key")
    val key: ReminderTypeDto,
    @SerializedName("title")
    val title: String,
    @SerializedName("text")
    val text: String
)
