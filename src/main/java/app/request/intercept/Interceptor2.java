/*
 * Suspending interceptor: intercept receives a Chain. The Chain exposes a request and a size, can
 * be copied with either one replaced, and proceed continues it.
 */
package app.request.intercept;

import kotlin.coroutines.Continuation;

import ve.i;
import ve.q;

import layout.size.h_2;

public interface Interceptor2 {
    Object intercept(Chain chain, Continuation<? super q> continuation);

    public interface Chain {
        i getRequest();

        h_2 getSize();

        Object proceed(Continuation<? super q> continuation);

        Chain withRequest(i request);

        Chain withSize(h_2 size);
    }
}
