/*
 * Wire gRPC client interface. Each method returns a GrpcCall typed by its request and response
 * messages, for the ConfirmInRideReport, CreateInRideReport, ReportInappropriatePoi and
 * SubmitPoiFeedback calls.
 */
package quatanix.v1;

import com.squareup.wire.GrpcCall;
import com.squareup.wire.Service;

public interface CrowdsourcingServiceClient extends Service {
    GrpcCall<ConfirmInRideReportRequest, ConfirmInRideReportResponse> ConfirmInRideReport();
    GrpcCall<CreateInRideReportRequest, CreateInRideReportResponse> CreateInRideReport();
    GrpcCall<ReportInappropriatePoiRequest, ReportInappropriatePoiResponse> ReportInappropriatePoi();
    GrpcCall<SubmitPoiFeedbackRequest, SubmitPoiFeedbackResponse> SubmitPoiFeedback();
}
