package app.ride7

import crowdsourcing.CrowdsourcingRepository
import crowdsourcing.PoiFeedback
import crowdsourcing.PoiFeedbackReaction

class PoiFeedbackSubmitter(
    private val crowdsourcingRepository: CrowdsourcingRepository,
) {
    /**
     * A null poiId sends nothing: the feedback needs a poi uid.
     */
    suspend fun execute(poiId: String?, isPositive: Boolean) {
        // The repository takes a PoiFeedback; the search prompt asks one fixed question and carries no question uid.
        crowdsourcingRepository.submitPoiFeedback(
            PoiFeedback(poiId ?: return, "", if (isPositive) PoiFeedbackReaction.LIKE else PoiFeedbackReaction.DISLIKE)
        )
    }
}
