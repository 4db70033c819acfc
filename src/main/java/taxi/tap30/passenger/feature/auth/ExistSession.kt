/*
 * Pairs a session id with its owner's first name, last name and phone number, mapped to snake_case
 * JSON keys.
 */
package taxi.tap30.passenger.feature.auth

import com.google.gson.annotations.SerializedName

data class ExistSession(
    @SerializedName("session_id")
    val sessionId: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("phone_number")
    val phoneNumber: String,
)
