/*
 * Response that carries the "isFavoriteCandidate" flag as a Boolean.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class IsFavoriteCandidateResponseDto(
    @SerializedName("isFavoriteCandidate")
    val isFavoriteCandidate: Boolean
)
