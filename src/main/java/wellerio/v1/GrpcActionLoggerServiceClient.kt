/*
 * Wire gRPC client for ActionLoggerService, turning the GetConfig method into calls that use the
 * request and response adapters.
 */
package wellerio.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod

@Suppress("ktlint:standard:backing-property-naming", "ktlint:standard:property-naming")
public class GrpcActionLoggerServiceClient(
  private val client: GrpcClient,
) : ActionLoggerServiceClient {
  /**
   * Each invocation returns a new, unexecuted GrpcCall bound to this service path.
   */
  public override fun GetConfig(): GrpcCall<GetConfigRequest, GetConfigResponse> =
    client.newCall(GrpcMethod(
      path = "/wellerio.v1.ActionLoggerService/GetConfig",
      requestAdapter = GetConfigRequest.ADAPTER,
      responseAdapter = GetConfigResponse.ADAPTER,
    ))
}
