/*
 * Wraps the reminders under the JSON key "list" so they serialize as one object.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ShareRideReminderContainer(@SerializedName("list")
                              val shareRideReminderList: List<ShareRideReminder>)
