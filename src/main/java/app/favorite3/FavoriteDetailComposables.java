package app.favorite3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import h30.l0_2;

import compose.n;

/* compiled from: FavoriteDetailBottomSheet.kt */
public final class FavoriteDetailComposables {
    public static final FavoriteDetailComposables INSTANCE = new FavoriteDetailComposables();
    /**
     * The key must match the one passed to traceEventStart in FavoriteDetailComposableLambda;
     * false means this lambda is not tracked.
     */
    public static n<Composer, Integer, l0_2> composableLambda = (n<Composer, Integer, l0_2>) (n) ComposableLambdaKt
            .composableLambdaInstance(-548821085, false, FavoriteDetailComposableLambda.INSTANCE);

    public final n<Composer, Integer, l0_2> getLambda_1$presentation_release() {
        return composableLambda;
    }
}
