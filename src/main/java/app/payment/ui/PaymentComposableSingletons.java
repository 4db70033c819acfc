package app.payment.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import h30.l0_2;

import compose.n;

public final class PaymentComposableSingletons {
    public static final PaymentComposableSingletons INSTANCE = new PaymentComposableSingletons();
    /**
     * Each lambda is built once and reused. Its key matches the traceEventStart key inside that
     * lambda, and false marks it untracked.
     */
    public static n<Composer, Integer, l0_2> lambda1 = (n<Composer, Integer, l0_2>) (n) ComposableLambdaKt.composableLambdaInstance(1017041956, false, PaymentComposableSingletons$lambda1.INSTANCE);
    public static n<Composer, Integer, l0_2> lambda2 = (n<Composer, Integer, l0_2>) (n) ComposableLambdaKt.composableLambdaInstance(-1654945536, false, PaymentComposableSingletons$lambda2.INSTANCE);

    /**
     * Both getters return the shared static instances.
     */
    public n<Composer, Integer, l0_2> getLambda_1$payment_release() {
        return lambda1;
    }

    public n<Composer, Integer, l0_2> getLambda_2$payment_release() {
        return lambda2;
    }
}
