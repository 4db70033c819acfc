/*
 * Keeps one composable lambda, created once and backed by FavoriteListContent, so the same
 * instance is reused instead of a new lambda being built on every composition.
 */
package favoritelist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class FavoriteListComposables {
    public static final FavoriteListComposables INSTANCE = new FavoriteListComposables();
    /**
     * The key matches the one FavoriteListContent passes to traceEventStart, and false creates the
     * lambda without change tracking.
     */
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2) ComposableLambdaKt.composableLambdaInstance(-90974034, false, FavoriteListContent.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$favorite_release() {
        return lambda_1;
    }
}
