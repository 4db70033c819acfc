package app.network.http;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Interface for executing network requests and invoking response callbacks.
 */
public interface RequestExecutor {
    /**
     * Executes a network request and passes the response to the given block.
     *
     * @param request The request to execute
     * @param block The block receiving the response
     */
    <T> Object executeRequest(
            NetworkRequest2 request,
            Function2<? super CachedHttpResponse, ? super Continuation<? super T>, ? extends Object> block,
            Continuation<? super T> continuation
    );
}
