package quatanix.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod

class GrpcCrowdsourcingServiceClient(
  private val client: GrpcClient,
) : CrowdsourcingServiceClient {
  override fun ConfirmGallaRoReport(): GrpcCall<ConfirmGallaRoReportRequest, ConfirmGallaRoReportResponse> =
      client.newCall(GrpcMethod("/quatanix.v1.CrowdsourcingService/ConfirmGallaRoReport", ConfirmGallaRoReportRequest.ADAPTER, ConfirmGallaRoReportResponse.ADAPTER))

  override fun CreateGallaRoReport(): GrpcCall<CreateGallaRoReportRequest, CreateGallaRoReportResponse> =
      client.newCall(GrpcMethod("/quatanix.v1.CrowdsourcingService/CreateGallaRoReport", CreateGallaRoReportRequest.ADAPTER, CreateGallaRoReportResponse.ADAPTER))

  override fun ReportInappropriatePoi(): GrpcCall<ReportInappropriatePoiRequest, ReportInappropriatePoiResponse> =
      client.newCall(GrpcMethod("/quatanix.v1.CrowdsourcingService/ReportInappropriatePoi", ReportInappropriatePoiRequest.ADAPTER, ReportInappropriatePoiResponse.ADAPTER))

  override fun SubmitPoiFeedback(): GrpcCall<SubmitPoiFeedbackRequest, SubmitPoiFeedbackResponse> =
      client.newCall(GrpcMethod("/quatanix.v1.CrowdsourcingService/SubmitPoiFeedback", SubmitPoiFeedbackRequest.ADAPTER, SubmitPoiFeedbackResponse.ADAPTER))
}
