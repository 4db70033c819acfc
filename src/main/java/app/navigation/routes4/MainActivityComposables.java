/*
 * Holds one composable lambda that wraps MainNavGraphContent. It is created once when the class
 * loads and is returned by the getter.
 */
package app.navigation.routes4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MainActivityComposables {
    public static final MainActivityComposables INSTANCE = new MainActivityComposables();

    /**
     * The key 102336074 is the same key that MainNavGraphContent passes to traceEventStart, which
     * links this lambda to its trace events.
     */
    public static Function2<Composer, Integer, Unit> mainNavGraphLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(
            102336074,
            false,
            MainNavGraphContent.INSTANCE
    );

    public final Function2<Composer, Integer, Unit> getLambda_1$presentation_productionDefaultRelease() {
        return mainNavGraphLambda;
    }
}
