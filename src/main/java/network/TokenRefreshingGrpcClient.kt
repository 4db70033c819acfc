/*
 * Gives every unary call a single token-refresh retry by wrapping it in TokenRefreshingGrpcCall
 * with the shared coordinator, while streaming calls come from the wrapped client unchanged.
 */
package network

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.GrpcStreamingCall

class TokenRefreshingGrpcClient(
    private val delegate: GrpcClient,
    private val coordinator: TokenRefreshCoordinator,
) : GrpcClient() {
    override fun <S : Any, R : Any> newCall(method: GrpcMethod<S, R>): GrpcCall<S, R> =
        TokenRefreshingGrpcCall(delegate.newCall(method), coordinator)

    override fun <S : Any, R : Any> newStreamingCall(method: GrpcMethod<S, R>): GrpcStreamingCall<S, R> =
        delegate.newStreamingCall(method)
}
