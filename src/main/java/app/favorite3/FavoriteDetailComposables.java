/*
 * Holds one shared composable lambda built from FavoriteDetailComposableLambda.INSTANCE, so
 * callers reuse the same Function2 instead of creating one per composition.
 */
package app.favorite3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/* compiled from: FavoriteDetailBottomSheet.kt */
public final class FavoriteDetailComposables {
    public static final FavoriteDetailComposables INSTANCE = new FavoriteDetailComposables();
    /**
     * Key -548821085 matches the trace key inside the lambda, and the false argument marks this
     * lambda as untracked.
     */
    public static Function2<Composer, Integer, Unit> composableLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt
            .composableLambdaInstance(-548821085, false, FavoriteDetailComposableLambda.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$presentation_release() {
        return composableLambda;
    }
}
