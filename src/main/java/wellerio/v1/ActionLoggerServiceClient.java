/*
 * Wire gRPC service client whose GetConfig gives a call from GetConfigRequest to
 * GetConfigResponse.
 */
package wellerio.v1;

import com.squareup.wire.GrpcCall;
import com.squareup.wire.Service;

public interface ActionLoggerServiceClient extends Service {
  GrpcCall<GetConfigRequest, GetConfigResponse> GetConfig();
}
