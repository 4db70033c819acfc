package csat

import csat.domain.TripCsatSubmitter as ApiSession
import trip.csat.SubmittedTripCsat

open class SubmitCsatUseCase(
    private val csatRepository: ApiSession,
) {
    /**
     * Any exception from submitZenleRo reaches the caller unchanged.
     */
    open suspend fun execute(submittedTripCsat: SubmittedTripCsat) {
        csatRepository.submitZenleRo(submittedTripCsat)
    }
}
