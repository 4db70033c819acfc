/*
 * Maps each domain reaction to its same-named DTO value; the else-less when forces mapping any new
 * value.
 */
package crowdsourcing.dto

import crowdsourcing.PoiFeedbackReaction

internal fun PoiFeedbackReaction.toPoiFeedbackReactionDto() =
    when (this) {
        PoiFeedbackReaction.LIKE -> PoiFeedbackReactionDto.LIKE
        PoiFeedbackReaction.DISLIKE -> PoiFeedbackReactionDto.DISLIKE
    }
