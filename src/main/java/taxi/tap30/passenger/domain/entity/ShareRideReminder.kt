/*
 * A contact to remind about a shared ride, mapped by Gson; id may be null.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * alwaysRemind is stored under the snake_case key always_remind; Keep preserves the fields Gson
 * fills.
 */
@Keep
data class ShareRideReminder(@SerializedName("id")
                             val id: Int?,
                             @SerializedName("number")
                             val number: String,
                             @SerializedName("name")
                             val name: String,
                             @SerializedName("always_remind")
                             val alwaysRemind: Boolean)
