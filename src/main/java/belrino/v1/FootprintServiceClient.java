/*
 * Wire gRPC service client with one call sending a footstep request.
 */
package belrino.v1;

import com.squareup.wire.GrpcCall;
import com.squareup.wire.Service;

public interface FootprintServiceClient extends Service {
    GrpcCall<SendFootstepRequest, SendFootstepResponse> SendFootstep();
}
