/*
 * Defines an interceptor over OkHttp requests. Its intercept method gets a Chain, reads the
 * request from it and calls proceed to get a Response. Companion holds a singleton factory that
 * wraps a Kotlin function as an interceptor.
 */
package interceptor2;

import kotlin.jvm.functions.Function1;

import okhttp3.Request;
import okhttp3.Response;

public interface Interceptor2 {
    Response intercept(Chain chain);

    public interface Chain {
        Request request();
        Response proceed(Request request);
    }

    public static final InterceptorFactory Companion = InterceptorFactory.INSTANCE;

    final class InterceptorFactory {
        public static final InterceptorFactory INSTANCE = new InterceptorFactory();

        // Wraps a function as an interceptor.
        public final Interceptor2 _deprecated_Interceptor(
                final Function1<? super Interceptor2.Chain, Response> block) {
            return new InterceptorAdapter(block);
        }
    }
}
