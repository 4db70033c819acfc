package gartatec;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import h30.l0_2;

import compose.n;

public final class GartaTecComposables {
    public static final GartaTecComposables INSTANCE = new GartaTecComposables();
    /**
     * The key must match the one passed to traceEventStart in GartaTecComposableLambda; false
     * means this lambda is not tracked.
     */
    public static n<Composer, Integer, l0_2> composableLambda = (n<Composer, Integer, l0_2>) (n) ComposableLambdaKt
            .composableLambdaInstance(1903416271, false, GartaTecComposableLambda.INSTANCE);

    public final n<Composer, Integer, l0_2> getLambda_1$safety_release() {
        return composableLambda;
    }
}
