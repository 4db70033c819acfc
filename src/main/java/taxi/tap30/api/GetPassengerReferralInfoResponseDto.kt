/*
 * Gson-mapped response wrapping passenger referral info read from the passengerAppInfo JSON key.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class GetPassengerReferralInfoResponseDto(
        @SerializedName("passengerAppInfo")
        val passengerReferralInfo: PassengerReferralInfoDto
)
