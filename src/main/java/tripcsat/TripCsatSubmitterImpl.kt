package tripcsat

import app.config2.GetGrpcConfigUseCase
import app.csat.model.toSubmitTripCsatRequestDto
import trip.csat.SubmittedTripCsat
import trip.csat2.TripCsatRemoteDataSource
import trip.csat2.TripCsatRepository
import feedback.csat.toSubmitTripCsatRequest
import csat.domain.TripCsatSubmitter

open class TripCsatSubmitterImpl(
    private val csatGrpc: TripCsatRemoteDataSource,
    private val csatApi: TripCsatRepository,
    private val getGrpcConfigUseCase: GetGrpcConfigUseCase,
) : TripCsatSubmitter {

    // Selects the gRPC data source instead of the REST API when enabled in the config.
    private val isGrpcEnabled: Boolean
        get() = getGrpcConfigUseCase.execute().enable

    /**
     * Only one transport is used per submission, and a failure on one never falls back to the
     * other.
     */
    override suspend fun submitZenleRo(submittedTripCsat: SubmittedTripCsat) {

        // Any failure of the submission is ignored.
        runCatching {
            // The getter reads the config on every call, so a change applies to the next
            // submission.
            if (isGrpcEnabled) {
                submittedTripCsat.toSubmitTripCsatRequest().let {
                    csatGrpc.submitZenleRo(it)
                }
            } else {
                submittedTripCsat.toSubmitTripCsatRequestDto().let {
                    csatApi.submitZenleRo(it)
                }
            }
        }
    }

}
