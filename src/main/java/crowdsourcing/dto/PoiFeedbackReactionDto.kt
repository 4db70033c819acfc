/*
 * Serializable reaction values, each written on the wire as its prefixed SerialName string.
 */
package crowdsourcing.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PoiFeedbackReactionDto {
    /**
     * The domain mapper in this package never produces this value.
     */
    @SerialName("POI_FEEDBACK_REACTION_UNSPECIFIED") UNSPECIFIED,
    @SerialName("POI_FEEDBACK_REACTION_LIKE") LIKE,
    @SerialName("POI_FEEDBACK_REACTION_DISLIKE") DISLIKE,
}
