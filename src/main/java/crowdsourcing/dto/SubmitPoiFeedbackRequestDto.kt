/*
 * Serializable request body pairing a POI uid and question uid with a reaction.
 */
package crowdsourcing.dto

import kotlinx.serialization.Serializable

@Serializable
data class SubmitPoiFeedbackRequestDto(
    val poiUid: String,
    val questionUid: String,
    val reaction: PoiFeedbackReactionDto,
)
