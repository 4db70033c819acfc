/*
 * Gson writes a contact's name and phone number under the JSON keys name and phoneNumber.
 */
package taxi.tap30.passenger.safety.api.dto

import com.google.gson.annotations.SerializedName

data class SafetyContactRequest(
    @SerializedName("name") val name: String?, @SerializedName("phoneNumber") val phoneNumber: String?
)
