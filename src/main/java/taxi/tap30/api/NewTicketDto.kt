/*
 * Gson payload for opening a ticket: a question id, an optional ride id and body text.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class NewTicketDto(@SerializedName("questionId") val questionId: String,
                        @SerializedName("rideId") val rideId: String?,
                        @SerializedName("body") val body: String)
