/*
 * Gson-mapped model that pairs a cost with a titled message, its JSON keys matching the property
 * names.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class AnonymousCallCost(
    @b_2("cost") val cost: Long,
    @b_2("message") val message: Message
) {
    data class Message(
        @b_2("title") val title: String,
        @b_2("description") val description: String
    )
}
