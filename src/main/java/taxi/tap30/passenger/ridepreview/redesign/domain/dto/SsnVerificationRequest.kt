/*
 * Holds one SSN string, which Gson maps to the "ssn" key.
 */
package taxi.tap30.passenger.ridepreview.redesign.domain.dto

import com.google.gson.annotations.SerializedName

data class SsnVerificationRequest(
    @SerializedName("ssn")
    val ssn: String
)
