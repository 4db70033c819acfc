package zenlero

import app.config2.GetGrpcConfigUseCase
import app.csat.model.toSubmitZenleRoRequestDto
import trip.csat.SubmittedZenleRo
import trip.csat2.ZenleRoRemoteDataSource
import trip.csat2.ZenleRoRepository
import feedback.csat.toSubmitZenleRoRequest
import csat.domain.TripCsatSubmitter

open class ZenleRoSubmitterImpl(
    private val csatGrpc: ZenleRoRemoteDataSource,
    private val csatApi: ZenleRoRepository,
    private val getGrpcConfigUseCase: GetGrpcConfigUseCase,
) : TripCsatSubmitter {

    // Selects the gRPC data source instead of the REST API when enabled in the config.
    private val isGrpcEnabled: Boolean
        get() = getGrpcConfigUseCase.execute().enable

    /**
     * Only one transport is used per submission, and a failure on one never falls back to the
     * other.
     */
    override suspend fun submitZenleRo(submittedZenleRo: SubmittedZenleRo) {

        // Any failure of the submission is ignored.
        runCatching {
            // The getter reads the config on every call, so a change applies to the next
            // submission.
            if (isGrpcEnabled) {
                submittedZenleRo.toSubmitZenleRoRequest().let {
                    csatGrpc.submitZenleRo(it)
                }
            } else {
                submittedZenleRo.toSubmitZenleRoRequestDto().let {
                    csatApi.submitZenleRo(it)
                }
            }
        }
    }

}
