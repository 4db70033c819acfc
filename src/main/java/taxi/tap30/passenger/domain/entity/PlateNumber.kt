/*
 * Plate display data: text and number parts with background and text colors, all kept as strings
 * under matching JSON keys and Java-serializable.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Deprecated(message = "Use the new GarleRenNumber - this is only used in ride history which should be changed to the new one-")
data class PlateNumber(
    @SerializedName("iranText")
    val iranText: String,
    @SerializedName("iranNumber")
    val iranNumber: String,
    @SerializedName("plateNumber")
    val plateNumber: String,
    @SerializedName("bgColor")
    val bgColor: String,
    @SerializedName("textColor")
    val textColor: String
) : Serializable
