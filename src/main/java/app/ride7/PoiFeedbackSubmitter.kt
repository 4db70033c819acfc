package app.ride7

import crowdsourcing.CrowdsourcingRepository

class PoiFeedbackSubmitter(
    private val crowdsourcingRepository: CrowdsourcingRepository,
) {
    /**
     * A null poiId is passed to the repository unchanged.
     */
    suspend fun execute(poiId: String?, isPositive: Boolean) {
        crowdsourcingRepository.submitPoiFeedback(poiId, isPositive)
    }
}
