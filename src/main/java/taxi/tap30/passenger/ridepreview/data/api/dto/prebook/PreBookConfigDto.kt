/*
 * Carries pre-book settings read through Gson: optional terms and conditions, a minute step count,
 * allowed service key strings and a list of day windows.
 */
package taxi.tap30.passenger.ridepreview.data.api.dto.prebook

import com.google.gson.annotations.SerializedName

data class PreBookConfigDto(
    @SerializedName("termsAndConditions")
    val termsAndConditions: PrebookTermsAndConditionsDto?=null,
    @SerializedName("stepMinutes")
    val stepMinutes: Int,
    @SerializedName("availableServiceKeys")
    val availableServiceKeys: List<String>,
    @SerializedName("availableDays")
    val availableDays: List<PreBookAvailableDayDto>,
)
