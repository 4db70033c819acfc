package app.payment.usecase;

import kotlin.Unit;

/**
 * Takes only the continuation, typed for Unit or a supertype. Unlike StateProvider, it returns
 * Object rather than a typed value.
 */
public interface OptionalLoader {
    Object execute(n30.f<? super Unit> continuation);
}
