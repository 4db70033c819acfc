package csat

import csat.domain.TripCsatSubmitter as ApiSession
import trip.csat.SubmittedZenleRo

open class SubmitCsatUseCase(
    private val csatRepository: ApiSession,
) {
    /**
     * Any exception from submitZenleRo reaches the caller unchanged.
     */
    open suspend fun execute(submittedZenleRo: SubmittedZenleRo) {
        csatRepository.submitZenleRo(submittedZenleRo)
    }
}
