package app.riderequest;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import h30.l0_2;

import compose.n;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    /**
     * Created once at class load and shared; key 1276736924 is the same key LocationScreenLambda
     * passes to traceEventStart.
     */
    public static n<Composer, Integer, l0_2> composableLambda = (n<Composer, Integer, l0_2>) (n) ComposableLambdaKt.composableLambdaInstance(1276736924, false, LocationScreenLambda.INSTANCE);

    public final n<Composer, Integer, l0_2> getLambda_1$riderequest_release() {
        return composableLambda;
    }
}
