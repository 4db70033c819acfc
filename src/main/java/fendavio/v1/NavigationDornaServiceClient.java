/*
 * Declares four Wire gRPC calls. Each method returns a GrpcCall typed by its request and response
 * messages, which the caller then executes.
 */
package fendavio.v1;

import com.squareup.wire.GrpcCall;
import com.squareup.wire.Service;

public interface NavigationDornaServiceClient extends Service {
    GrpcCall<GetBatchVoiceInstructionsLinkRequest, GetBatchVoiceInstructionsLinkResponse> GetBatchVoiceInstructionsLink();

    GrpcCall<NearestRequest, NearestResponse> Nearest();

    GrpcCall<RouteRequest, RouteResponse> Route();

    GrpcCall<SubmitTripCsatRequest, SubmitTripCsatResponse> SubmitTripCsat();
}
