/*
 * Holds one composable lambda, created once when the class loads by wrapping
 * LocationScreenLambda.INSTANCE under key 1276736924, and returns it from
 * getLambda_1$riderequest_release.
 */
package app.riderequest;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    /**
     * This key is the same number LocationScreenLambda passes to traceEventStart.
     */
    public static Function2<Composer, Integer, Unit> composableLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1276736924, false, LocationScreenLambda.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$riderequest_release() {
        return composableLambda;
    }
}
