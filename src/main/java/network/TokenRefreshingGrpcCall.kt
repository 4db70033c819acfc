/*
 * Wraps a gRPC call so that a failed authentication during a suspending execute refreshes the
 * token through the shared coordinator and retries once, on a clone carrying the new
 * x-authorization header. Metadata, timeout and status queries use the original call, while
 * response metadata comes from currentCall, the call that ran last. Blocking and enqueued calls
 * pass straight through without retry.
 */
package network

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcException
import com.squareup.wire.GrpcMethod
import com.squareup.wire.GrpcStatus
import kotlinx.coroutines.ensureActive
import okio.Timeout
import java.io.IOException
import kotlin.coroutines.coroutineContext

class TokenRefreshingGrpcCall<S : Any, R : Any>(
    private val delegate: GrpcCall<S, R>,
    private val coordinator: TokenRefreshCoordinator,
) : GrpcCall<S, R> {
    /**
     * Volatile so that cancel() on another thread sees the retry clone once it replaces delegate.
     */
    @Volatile private var currentCall: GrpcCall<S, R> = delegate

    override val method: GrpcMethod<S, R> get() = delegate.method
    override var requestMetadata: Map<String, String>
        get() = delegate.requestMetadata
        set(metadata) {
            delegate.requestMetadata = metadata
        }
    override val responseMetadata: Map<String, String>? get() = currentCall.responseMetadata
    override val timeout: Timeout get() = delegate.timeout
    override fun isExecuted(): Boolean = delegate.isExecuted()
    override fun isCanceled(): Boolean = delegate.isCanceled()

    override fun executeBlocking(request: S): R = delegate.executeBlocking(request)
    override fun enqueue(request: S, callback: GrpcCall.Callback<S, R>) = delegate.enqueue(request, callback)

    override fun cancel() { delegate.cancel(); currentCall.cancel() }

    override fun clone(): GrpcCall<S, R> = TokenRefreshingGrpcCall(delegate.clone(), coordinator)

    // On an authentication failure, refreshes the token once and retries on a clone of the call.
    override suspend fun execute(request: S): R {
        // The generation and the token actually sent are read before the attempt and passed to
        // refresh, so the coordinator sees the state this request failed under.
        val generation = coordinator.generation
        val attemptedToken = requestMetadata["x-authorization"]

        try {
            return delegate.execute(request)
        } catch (e: IOException) {
            // Rethrows cancellation rather than refreshing when the coroutine was cancelled during
            // the call.
            coroutineContext.ensureActive()
            if (!isUnauthenticated(e) || delegate.isCanceled()) throw e

            // A null result means no new token, so the original failure propagates.
            val newToken = coordinator.refresh(attemptedToken, generation) ?: throw e
            coroutineContext.ensureActive()

            val next = delegate.clone()
            next.requestMetadata = requestMetadata + ("x-authorization" to newToken)
            currentCall = next

            // Catches a cancel that landed before currentCall was reassigned, which cancel() would
            // have missed.
            if (delegate.isCanceled()) next.cancel()
            return next.execute(request)
        }
    }

    /**
     * Counts both a gRPC UNAUTHENTICATED status and a plain HTTP 401 reply, recognised by its
     * message prefix.
     */
    private fun isUnauthenticated(e: IOException): Boolean =
        (e is GrpcException && e.grpcStatus == GrpcStatus.UNAUTHENTICATED) ||
            e.message?.startsWith("expected gRPC but was HTTP status=401,") == true
}
