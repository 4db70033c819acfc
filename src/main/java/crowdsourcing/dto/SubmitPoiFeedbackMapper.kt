package crowdsourcing.dto

import crowdsourcing.PoiFeedback

/**
 * Only the reaction is converted; both uid strings pass through unchanged.
 */
internal fun PoiFeedback.toSubmitPoiFeedbackRequestDto() =
    SubmitPoiFeedbackRequestDto(
        poiUid = poiUid,
        questionUid = questionUid,
        reaction = reaction.toPoiFeedbackReactionDto(),
    )
