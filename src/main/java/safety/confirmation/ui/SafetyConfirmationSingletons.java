/*
 * Holds one composable lambda instance, keyed 903782814 and wrapping SafetyConfirmationLambda1. It
 * is created when the class loads and returned by the getter.
 */
package safety.confirmation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SafetyConfirmationSingletons {
    public static final SafetyConfirmationSingletons INSTANCE = new SafetyConfirmationSingletons();
    /**
     * The key matches the one SafetyConfirmationLambda1 passes to traceEventStart.
     */
    public static Function2<Composer, Integer, Unit> lambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(903782814, false, SafetyConfirmationLambda1.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$safety_release() {
        return lambda1;
    }
}
