/*
 * Describes one record parsed by Gson: id, title and description are required strings and hue is a
 * Float, while provider, imageUrl, badge, button, showMoreCta and its VpmItemDto items may be
 * null.
 */
package taxi.tap30.passenger.feature.superapp.vpm.data

import com.google.gson.annotations.SerializedName

data class VpmDto(
    @SerializedName("id") val id: String,
    @SerializedName("provider") val provider: String?,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("hue") val hue: Float,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("badge") val badge: String?,
    @SerializedName("button") val button: VpmButtonDto?,
    @SerializedName("showMoreCta") val showMoreCta: String?,
    @SerializedName("items") val items: List<VpmItemDto>?
)
