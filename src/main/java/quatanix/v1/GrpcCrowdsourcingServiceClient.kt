/*
 * Implements CrowdsourcingServiceClient on top of a shared GrpcClient. Each method builds a fresh
 * GrpcCall from a method path and the request and response adapters that serialize the message
 * bodies. Running the call is left to the caller.
 */
package quatanix.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod

class GrpcCrowdsourcingServiceClient(
  private val client: GrpcClient,
) : CrowdsourcingServiceClient {
  /**
   * A new call object is returned on each invocation. The path string is sent as given and must
   * match the server's route.
   */
  override fun ConfirmInRideReport(): GrpcCall<ConfirmInRideReportRequest, ConfirmInRideReportResponse> =
      client.newCall(GrpcMethod("/quatanix.v1.CrowdsourcingService/ConfirmGallaRoReport", ConfirmInRideReportRequest.ADAPTER, ConfirmInRideReportResponse.ADAPTER))

  override fun CreateInRideReport(): GrpcCall<CreateInRideReportRequest, CreateInRideReportResponse> =
      client.newCall(GrpcMethod("/quatanix.v1.CrowdsourcingService/CreateGallaRoReport", CreateInRideReportRequest.ADAPTER, CreateInRideReportResponse.ADAPTER))

  override fun ReportInappropriatePoi(): GrpcCall<ReportInappropriatePoiRequest, ReportInappropriatePoiResponse> =
      client.newCall(GrpcMethod("/quatanix.v1.CrowdsourcingService/ReportInappropriatePoi", ReportInappropriatePoiRequest.ADAPTER, ReportInappropriatePoiResponse.ADAPTER))

  override fun SubmitPoiFeedback(): GrpcCall<SubmitPoiFeedbackRequest, SubmitPoiFeedbackResponse> =
      client.newCall(GrpcMethod("/quatanix.v1.CrowdsourcingService/SubmitPoiFeedback", SubmitPoiFeedbackRequest.ADAPTER, SubmitPoiFeedbackResponse.ADAPTER))
}
