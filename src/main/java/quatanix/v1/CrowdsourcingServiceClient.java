package quatanix.v1;

import com.squareup.wire.GrpcCall;
import com.squareup.wire.Service;

/**
 * Wire gRPC client. Each method yields a typed call pairing one request type with its response
 * type.
 */
public interface CrowdsourcingServiceClient extends Service {
    GrpcCall<ConfirmGallaRoReportRequest, ConfirmGallaRoReportResponse> ConfirmGallaRoReport();
    GrpcCall<CreateGallaRoReportRequest, CreateGallaRoReportResponse> CreateGallaRoReport();
    GrpcCall<ReportInappropriatePoiRequest, ReportInappropriatePoiResponse> ReportInappropriatePoi();
    GrpcCall<SubmitPoiFeedbackRequest, SubmitPoiFeedbackResponse> SubmitPoiFeedback();
}
