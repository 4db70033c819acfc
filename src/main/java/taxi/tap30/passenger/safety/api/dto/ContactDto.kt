/*
 * Gson maps a contact's id, name and phoneNumber JSON keys here, and any absent key stays null.
 */
package taxi.tap30.passenger.safety.api.dto

import com.google.gson.annotations.SerializedName

data class ContactDto(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("phoneNumber") val phoneNumber: String?
)
