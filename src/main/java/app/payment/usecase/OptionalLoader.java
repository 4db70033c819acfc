package app.payment.usecase;

import h30.l0_2;

/**
 * Takes only the continuation, typed for l0_2 or a supertype. Unlike StateProvider, it returns
 * Object rather than a typed value.
 */
public interface OptionalLoader {
    Object execute(n30.f<? super l0_2> continuation);
}
