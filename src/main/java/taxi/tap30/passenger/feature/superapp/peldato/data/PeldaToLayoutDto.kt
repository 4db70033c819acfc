package taxi.tap30.passenger.feature.superapp.peldato.data

import com.google.gson.annotations.SerializedName

/**
 * Items keep the JSON array order; an absent key can leave the list null.
 */
data class PeldaToLayoutDto(
    @SerializedName("partnerAppItems")
    val partnerAppItems: List<PartnerAppDto>,
)
