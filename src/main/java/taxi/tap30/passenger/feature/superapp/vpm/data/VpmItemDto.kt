/*
 * Describes one entry of a VpmDto items list: id, image, cta and title are required, while price
 * and discount may be null.
 */
package taxi.tap30.passenger.feature.superapp.vpm.data

import com.google.gson.annotations.SerializedName

data class VpmItemDto(
    @SerializedName("id") val id: String,
    @SerializedName("image") val image: String,
    @SerializedName("cta") val cta: String,
    @SerializedName("title") val title: String,
    @SerializedName("price") val price: String?,
    @SerializedName("discount") val discount: VpmDiscountDto?
)
