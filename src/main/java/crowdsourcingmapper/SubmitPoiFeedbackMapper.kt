/*
 * Converts POI feedback into a SubmitPoiFeedbackRequest, copying both uids and translating the
 * reaction to the request enum.
 */
package crowdsourcingmapper

import crowdsourcing.PoiFeedback
import crowdsourcing.PoiFeedbackReaction
import quatanix.v1.SubmitPoiFeedbackRequest

fun PoiFeedback.toSubmitPoiFeedbackRequest(): SubmitPoiFeedbackRequest =
    SubmitPoiFeedbackRequest(
        poi_uid = this.poiUid,
        question_uid = this.questionUid,
        reaction = when (this.reaction) {
            // Each domain reaction maps to its POI_FEEDBACK_REACTION_ counterpart, and this when,
            // used as an expression, must cover every reaction value.
            PoiFeedbackReaction.LIKE -> SubmitPoiFeedbackRequest.PoiFeedbackReaction.POI_FEEDBACK_REACTION_LIKE
            PoiFeedbackReaction.DISLIKE -> SubmitPoiFeedbackRequest.PoiFeedbackReaction.POI_FEEDBACK_REACTION_DISLIKE
        },
    )
