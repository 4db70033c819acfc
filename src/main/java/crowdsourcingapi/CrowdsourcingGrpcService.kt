package crowdsourcingapi

import quatanix.v1.ConfirmGallaRoReportRequest
import quatanix.v1.CreateGallaRoReportRequest
import quatanix.v1.ReportInappropriatePoiRequest
import quatanix.v1.SubmitPoiFeedbackRequest

/**
 * The crowdsourcing calls over gRPC, one per request message of CrowdsourcingServiceClient.
 */
interface CrowdsourcingGrpcService {
    suspend fun sendCrowdsourcingConfirmation(request: ConfirmGallaRoReportRequest)

    suspend fun sendCrowdsourcingFeedback(request: CreateGallaRoReportRequest)

    suspend fun reportInappropriatePoi(request: ReportInappropriatePoiRequest)

    suspend fun submitPoiFeedback(request: SubmitPoiFeedbackRequest)
}
