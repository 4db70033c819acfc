/*
 * Request body holding only the proposal token, which Gson serializes under that key.
 */
package taxi.tap30.passenger.feature.data.api

import com.google.gson.annotations.SerializedName

data class AcceptProposalRequestDto(
    @SerializedName("proposalToken") val proposalToken: String,
)
