/*
 * Sends ride crowdsourcing confirmations, feedback and POI reports through either the gRPC service
 * or CrowdsourcingService, re-checking the gRPC config on every call and converting each domain
 * object with the mapper for that path. It also keeps the latest engagement location in memory
 * and, when an item is submitted, pairs it with the submit location and publishes the pair on a
 * state flow. setEngagementLocationTime must run before submitCrowdsourcingItem, or the submission
 * emits nothing. Every send is wrapped in runCatching: the confirmation and feedback calls drop
 * the outcome, while the POI calls return it as a Result.
 */
package crowdsourcing.repository

import app.time.ServerClock
import crowdsourcing.CrowdsourcingConfirmation
import crowdsourcing.CrowdsourcingFeedback
import crowdsourcing.CrowdsourcingLocationTime
import crowdsourcing.InappropriatePoiReport
import crowdsourcing.PoiFeedback
import crowdsourcing.SubmittedCrowdsourcingItem
import crowdsourcingapi.CrowdsourcingGrpcService
import app.crowdsourcing.CrowdsourcingService
import crowdsourcing.CrowdsourcingRepository
import crowdsourcing.dto.toCrowdsourcingConfirmationDto
import crowdsourcing.dto.toCrowdsourcingFeedbackDto
import crowdsourcing.dto.toReportInappropriatePoiRequestDto
import crowdsourcing.dto.toSubmitPoiFeedbackRequestDto
import crowdsourcingmapper.toConfirmInRideReportRequest
import crowdsourcingmapper.toCreateInRideReportRequestMapper
import crowdsourcingmapper.toReportInappropriatePoiRequest
import crowdsourcingmapper.toSubmitPoiFeedbackRequest
import app.config2.GetGrpcConfigUseCase
import app.flags.LatLng as LatLng2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

internal class CrowdsourcingRepositoryImp(
    private val crowdSourcingApi: CrowdsourcingService,
    private val crowdsourcingGrpc: CrowdsourcingGrpcService,
    private val calbevanClock: ServerClock,
    private val getGrpcConfigUseCase: GetGrpcConfigUseCase,
) : CrowdsourcingRepository {
    /**
     * A getter rather than a stored value, so execute() runs on each access and a config change
     * applies from the next call.
     */
    private val isGrpcEnabled: Boolean get() = getGrpcConfigUseCase.execute().enable

    /**
     * Null until setEngagementLocationTime first runs; each call overwrites it, and submissions
     * never clear it, so several submissions can share one engagement.
     */
    private var currentLocation: CrowdsourcingLocationTime? = null
    /**
     * Starts at null, which filterNotNull below hides, so collectors see only real submissions; as
     * a StateFlow it keeps just the latest item, and emitting an item equal to the current one
     * does not notify collectors again.
     */
    private val submittedItemFlow = MutableStateFlow<SubmittedCrowdsourcingItem?>(null)
    override val submittedCrowdsourcingItemFlow: Flow<SubmittedCrowdsourcingItem>
        get() = submittedItemFlow.filterNotNull()

    override suspend fun sendCrowdsourcingConfirmation(confirmation: CrowdsourcingConfirmation) {
        // The Result is discarded, so a failure in either transport ends here and the caller gets
        // no signal.
        runCatching {
            if (isGrpcEnabled) {
                crowdsourcingGrpc.sendCrowdsourcingConfirmation(
                    confirmation.toConfirmInRideReportRequest()
                )
            } else {
                crowdSourcingApi.sendCrowdsourcingConfirmation(
                    confirmation.toCrowdsourcingConfirmationDto()
                )
            }
        }
    }

    override suspend fun sendCrowdsourcingFeedback(feedback: CrowdsourcingFeedback) {
        runCatching {
            if (isGrpcEnabled) {
                crowdsourcingGrpc.sendCrowdsourcingFeedback(feedback.toCreateInRideReportRequestMapper())
            } else {
                crowdSourcingApi.sendCrowdsourcingFeedback(feedback.toCrowdsourcingFeedbackDto())
            }
        }
    }

    /**
     * The time comes from the server clock in epoch milliseconds, so it can be compared with the
     * submit time stamped later.
     */
    override fun setEngagementLocationTime(location: LatLng2) {
        currentLocation = CrowdsourcingLocationTime(
            location = location, time = calbevanClock.now().toEpochMilliseconds()
        )
    }

    override suspend fun submitCrowdsourcingItem(
        submissionId: String,
        submitLocation: LatLng2,
        routeRequestId: String,
        routeGeometry: String?
    ) {
        // With no engagement location set, the submission is ignored without error.
        currentLocation?.let {
            // The submit location is stamped with the current server time, and a null
            // routeGeometry becomes an empty string.
            submittedItemFlow.emit(
                SubmittedCrowdsourcingItem(
                    engagementLocation = it,
                    submitLocation = CrowdsourcingLocationTime(
                        location = submitLocation, time = calbevanClock.now().toEpochMilliseconds()
                    ),
                    id = submissionId,
                    routeRequestId = routeRequestId,
                    routeGeometry = routeGeometry ?: "",
                )
            )
        }
    }

    /**
     * Unlike the two send methods, the caught outcome is returned, so a failed call reaches the
     * caller as Result.failure holding the exception.
     */
    override suspend fun reportInappropriatePoi(report: InappropriatePoiReport): Result<Unit> = runCatching {
        if (isGrpcEnabled) {
            crowdsourcingGrpc.reportInappropriatePoi(report.toReportInappropriatePoiRequest())
        } else {
            crowdSourcingApi.reportInappropriatePoi(report.toReportInappropriatePoiRequestDto())
        }
    }

    override suspend fun submitPoiFeedback(poiFeedback: PoiFeedback): Result<Unit> = runCatching {
        if (isGrpcEnabled) {
            crowdsourcingGrpc.submitPoiFeedback(poiFeedback.toSubmitPoiFeedbackRequest())
        } else {
            crowdSourcingApi.submitPoiFeedback(poiFeedback.toSubmitPoiFeedbackRequestDto())
        }
    }
}
