/*
 * Gives callers the crowdsourcing calls without the gRPC plumbing; the shown implementation
 * attaches user headers per call and returns no response data.
 */
package crowdsourcingapi

import quatanix.v1.ConfirmInRideReportRequest
import quatanix.v1.CreateInRideReportRequest
import quatanix.v1.ReportInappropriatePoiRequest
import quatanix.v1.SubmitPoiFeedbackRequest

/**
 * The crowdsourcing calls over gRPC, one per request message of CrowdsourcingServiceClient.
 */
interface CrowdsourcingGrpcService {
    /**
     * Callers build this request with toConfirmInRideReportRequest, which sends a missing user
     * response as an empty string.
     */
    suspend fun sendCrowdsourcingConfirmation(request: ConfirmInRideReportRequest)

    suspend fun sendCrowdsourcingFeedback(request: CreateInRideReportRequest)

    suspend fun reportInappropriatePoi(request: ReportInappropriatePoiRequest)

    suspend fun submitPoiFeedback(request: SubmitPoiFeedbackRequest)
}
