/*
 * Describes one delivery party, such as the sender or a receiver, with JSON keys set for Gson and
 * Java Serializable support.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import app.model.PhoneNumber
import java.io.Serializable

/**
 * id, houseUnit and houseNumber default to null, while name, phoneNumber and address are required.
 */
data class DeliveryContact(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String,
    @SerializedName("phoneNumber") val phoneNumber: PhoneNumber,
    @SerializedName("address") val address: String,
    @SerializedName("houseUnit") val houseUnit: String? = null,
    @SerializedName("houseNumber") val houseNumber: String? = null
) : Serializable
