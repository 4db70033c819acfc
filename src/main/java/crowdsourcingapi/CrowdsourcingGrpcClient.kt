package crowdsourcingapi

import api.BaseApiClient
import quatanix.v1.ConfirmInRideReportRequest
import quatanix.v1.CreateInRideReportRequest
import quatanix.v1.CrowdsourcingServiceClient
import quatanix.v1.ReportInappropriatePoiRequest
import quatanix.v1.SubmitPoiFeedbackRequest

/**
 * Sends the crowdsourcing calls through the gRPC crowdsourcing service, with the user data headers
 * attached anew on each call. The responses carry nothing the app reads.
 */
open class CrowdsourcingGrpcClient(private val grpcClientProvider: BaseApiClient) : CrowdsourcingGrpcService {

    /**
     * The service is resolved once at construction and reused for every call.
     */
    private val service = grpcClientProvider.getService(CrowdsourcingServiceClient::class)

    override suspend fun sendCrowdsourcingConfirmation(request: ConfirmInRideReportRequest) {
        val call = service.ConfirmInRideReport()
        call.requestMetadata = grpcClientProvider.addUserDataHeader()
        call.execute(request)
    }

    override suspend fun sendCrowdsourcingFeedback(request: CreateInRideReportRequest) {
        val call = service.CreateInRideReport()
        call.requestMetadata = grpcClientProvider.addUserDataHeader()
        call.execute(request)
    }

    override suspend fun reportInappropriatePoi(request: ReportInappropriatePoiRequest) {
        val call = service.ReportInappropriatePoi()
        call.requestMetadata = grpcClientProvider.addUserDataHeader()
        call.execute(request)
    }

    override suspend fun submitPoiFeedback(request: SubmitPoiFeedbackRequest) {
        val call = service.SubmitPoiFeedback()
        call.requestMetadata = grpcClientProvider.addUserDataHeader()
        call.execute(request)
    }
}
