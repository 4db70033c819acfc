/*
 * Declares the abstract shape of an HTTP response: headers, status, protocol version, two time
 * getters, the originating call, a byte channel for the body, and its coroutine context.
 */
package rt;

import io.ktor.client.call.HttpClientCall;
import io.ktor.utils.io.ByteReadChannel;

import coroutines.j_2;

import kotlinx.coroutines.CoroutineScope;

import ut.c0_2;
import ut.d0_2;
import ut.s_2;
import ut.y_2;

public abstract class c_2 implements y_2, CoroutineScope {
    @Override
    public abstract s_2 getHeaders();

    public abstract bu.b_2 getRequestTime();

    public abstract bu.b_2 getResponseTime();

    public abstract d0_2 getStatus();

    public abstract c0_2 getVersion();

    public abstract HttpClientCall getCall();

    public abstract ByteReadChannel getContent();

    public static void getContent$annotations() {
    }

    @Override
    public abstract j_2 getCoroutineContext();

    @Override
    public String toString() {
        // Renders as HttpResponse[url, status], taking the URL from the request that e_2 returns
        // for this response.
        return "HttpResponse[" + e_2.getRequest(this).getUrl() + ", " + getStatus() + "]";
    }
}
