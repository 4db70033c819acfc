/*
 * Factory function that passes a one-parameter initializer straight to the SingleParameterLazy
 * constructor.
 */
package app.lazy;

import kotlin.jvm.functions.Function1;

public final class SingleParameterLazyKt {
    public static final <P, T> SingleParameterLazy<P, T> singleParameterLazy(Function1<? super P, ? extends T> initializer) {
        return new SingleParameterLazy<>(initializer);
    }
}
