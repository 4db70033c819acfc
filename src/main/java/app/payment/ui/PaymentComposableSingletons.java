/*
 * Holds the two spacer composables as shared lambdas and exposes them through getters. Each is
 * wrapped once, at class load, by composableLambdaInstance with the same key its body traces
 * under.
 */
package app.payment.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class PaymentComposableSingletons {
    public static final PaymentComposableSingletons INSTANCE = new PaymentComposableSingletons();
    /**
     * The double cast through the raw Function2 only changes the static type. The fields are
     * public and non-final, so the getters return whatever value they currently hold.
     */
    public static Function2<Composer, Integer, Unit> lambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1017041956, false, PaymentComposableSingletons$lambda1.INSTANCE);
    public static Function2<Composer, Integer, Unit> lambda2 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1654945536, false, PaymentComposableSingletons$lambda2.INSTANCE);

    public Function2<Composer, Integer, Unit> getLambda_1$payment_release() {
        return lambda1;
    }

    public Function2<Composer, Integer, Unit> getLambda_2$payment_release() {
        return lambda2;
    }
}
