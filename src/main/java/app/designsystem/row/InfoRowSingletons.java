/*
 * Holds one shared composable lambda, created once at class load by wrapping InfoRowTrailingLambda
 * with composableLambdaInstance. Every caller of the getter reuses that same instance instead of
 * allocating a new lambda.
 */
package app.designsystem.row;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InfoRowSingletons {
    public static final InfoRowSingletons INSTANCE = new InfoRowSingletons();
    /**
     * The key passed here is the same one InfoRowTrailingLambda uses in traceEventStart.
     */
    public static Function2<Composer, Integer, Unit> lambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1021081014, false, InfoRowTrailingLambda.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$designsystem_release() {
        return lambda1;
    }
}
