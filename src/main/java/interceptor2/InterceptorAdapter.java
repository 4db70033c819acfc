/*
 * Wraps a Kotlin Function1 as an Interceptor2. Each intercept call passes the chain to the stored
 * function and returns its Response unchanged.
 */
package interceptor2;

import kotlin.jvm.functions.Function1;

import okhttp3.Response;

/**
 * Adapts a function to {@link Interceptor2}.
 */
final class InterceptorAdapter implements Interceptor2 {
    private final Function1<? super Interceptor2.Chain, ? extends Response> function;

    InterceptorAdapter(Function1<? super Interceptor2.Chain, ? extends Response> function) {
        this.function = function;
    }

    @Override public Response intercept(Interceptor2.Chain chain) {
        return this.function.invoke(chain);
    }
}
