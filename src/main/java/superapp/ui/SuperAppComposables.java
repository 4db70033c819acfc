/*
 * Holds a singleton composable lambda that draws the super-app screen. The lambda is created once
 * by composableLambdaInstance around SuperAppScreenLambda and is exposed through a getter.
 */
package superapp.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class SuperAppComposables {
    public static final SuperAppComposables INSTANCE = new SuperAppComposables();

    /**
     * The key -1950078085 is the same one SuperAppScreenLambda passes to traceEventStart.
     */
    public static Function2<Composer, Integer, h30.l0_2> superAppScreenLambda = (Function2<Composer, Integer, h30.l0_2>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1950078085, false, SuperAppScreenLambda.INSTANCE);

    public final Function2<Composer, Integer, h30.l0_2> getLambda_1$superapp_release() {
        return superAppScreenLambda;
    }
}
