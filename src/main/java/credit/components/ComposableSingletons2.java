/*
 * Holds one shared composable lambda, created once at class load, and exposes it through a getter.
 */
package credit.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons2 {
    public static final ComposableSingletons2 INSTANCE = new ComposableSingletons2();
    /**
     * Wraps Lambda1Content under key 1705210766, the same key its trace event uses, with tracking
     * off.
     */
    public static Function2<Composer, Integer, Unit> lambda1Instance = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1705210766, false, Lambda1Content.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$direct_debit_release() {
        return lambda1Instance;
    }
}
