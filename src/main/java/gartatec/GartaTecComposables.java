package gartatec;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class GartaTecComposables {
    public static final GartaTecComposables INSTANCE = new GartaTecComposables();
    /**
     * The key must match the one passed to traceEventStart in GartaTecComposableLambda; false
     * means this lambda is not tracked.
     */
    public static Function2<Composer, Integer, Unit> composableLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt
            .composableLambdaInstance(1903416271, false, GartaTecComposableLambda.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$safety_release() {
        return composableLambda;
    }
}
