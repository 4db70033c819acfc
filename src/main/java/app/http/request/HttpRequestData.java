/*
 * Exposes an HTTP request's method, url, headers, content, attributes and call, and also serves as
 * a CoroutineScope.
 */
package app.http.request;

import kotlinx.coroutines.CoroutineScope;

import ut.b0_2;
import ut.b1_2;
import ut.s_2;
import ut.y_2;

public interface HttpRequestData extends y_2, CoroutineScope {

    public static final class DefaultImpls {
        /**
         * The default coroutine context is the call's, so work launched in this scope runs in the
         * call's context.
         */
        public static n30.j_2 getCoroutineContext(HttpRequestData httpRequestData) {
            return httpRequestData.getCall().getCoroutineContext();
        }
    }

    b0_2 getMethod();

    vt.d_2 getContent();

    b1_2 getUrl();

    @Override
    s_2 getHeaders();

    io.ktor.client.call.b_2 getCall();

    zt.b_2 getAttributes();

    @Override
    n30.j_2 getCoroutineContext();

}
