package superapp.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import compose.n;

public final class SuperAppComposables {
    public static final SuperAppComposables INSTANCE = new SuperAppComposables();

    /**
     * Created once at class load and shared by all callers. It uses the same key, -1950078085,
     * that SuperAppScreenLambda passes to traceEventStart.
     */
    public static n<Composer, Integer, h30.l0_2> superAppScreenLambda = (n<Composer, Integer, h30.l0_2>) (n) ComposableLambdaKt.composableLambdaInstance(-1950078085, false, SuperAppScreenLambda.INSTANCE);

    public final n<Composer, Integer, h30.l0_2> getLambda_1$superapp_release() {
        return superAppScreenLambda;
    }
}
