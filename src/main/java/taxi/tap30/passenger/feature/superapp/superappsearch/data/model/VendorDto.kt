/*
 * Holds one vendor as Gson reads it from super search JSON, with each field bound to the key in
 * its SerializedName.
 */
package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a missing key yields an empty string, a 0.0 rating, a null
 * delivery or isOpen true.
 */
data class VendorDto(
    @SerializedName("id") val id: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("logoUrl") val logoUrl: String = "",
    @SerializedName("rating") val rating: Double = 0.0,
    @SerializedName("delivery") val delivery: DeliveryDto? = null,
    @SerializedName("isOpen") val isOpen: Boolean = true,
    @SerializedName("closedLabel") val closedLabel: String = "",
    @SerializedName("url") val url: String = "",
)
