/*
 * Holds one plate number as Gson maps it: iranText, iranNumber and plateNumber, plus bgColor and
 * textColor, each declared as a non-nullable String.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class PlateNumberDto(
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
)
