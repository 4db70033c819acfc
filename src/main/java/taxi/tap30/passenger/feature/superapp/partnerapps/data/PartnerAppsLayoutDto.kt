/*
 * Gson-mapped wrapper whose partnerAppItems JSON array becomes a list of PartnerAppDto.
 */
package taxi.tap30.passenger.feature.superapp.partnerapps.data

import com.google.gson.annotations.SerializedName

data class PartnerAppsLayoutDto(
    @SerializedName("partnerAppItems")
    val partnerAppItems: List<PartnerAppDto>,
)
