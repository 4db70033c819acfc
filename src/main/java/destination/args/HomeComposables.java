/*
 * Holds one cached composable lambda that draws HomeNavGraph. The static initializer creates the
 * singleton and wraps HomeNavGraphLambda.INSTANCE with composableLambdaInstance.
 * getLambda_1$home_release hands that same wrapped object to every caller. HomeNavGraphLambda does
 * the work: its generic invoke unboxes the arguments and delegates to the typed invoke, which
 * either calls HomeNavGraph or skips the group.
 */
package destination.args;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import home.nav.HomeNavGraphKt;

import kotlin.jvm.functions.Function2;

public final class HomeComposables {
    public static final HomeComposables INSTANCE;
    public static Function2<Composer, Integer, Unit> homeNavGraphComposable;

    static {
        HomeComposables homeComposables = new HomeComposables();
        INSTANCE = homeComposables;
        // The key passed here is the same one given to traceEventStart below, so the two
        // occurrences have to change together.
        homeNavGraphComposable = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(
                -1802783680, false, HomeNavGraphLambda.INSTANCE
        );
    }

    public final Function2<Composer, Integer, Unit> getLambda_1$home_release() {
        return homeNavGraphComposable;
    }

    public static final class HomeNavGraphLambda implements Function2 {
        public static final HomeNavGraphLambda INSTANCE = new HomeNavGraphLambda();

        @Override
        public Object invoke(Object o, Object o1) {
            // Unboxes the flags argument and always returns Unit.INSTANCE, whatever the body did.
            invoke((Composer) o, ((Number) o1).intValue());
            return Unit.INSTANCE;
        }

        @Composable
        @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
        public final void invoke(Composer composer, int $changed) {
            // The body runs unless the low two bits of $changed equal 2 and the composer is
            // skipping. For example, $changed 2 on a skipping composer goes to skipToGroupEnd,
            // while $changed 0 always runs the body.
            if ((($changed & 3) != 2) || !composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                            -1802783680, $changed, -1,
                            "taxi.tap30.passenger.feature.home.ComposableSingletons" +
                                    "$HomeNavGraphFragmentKt.lambda-1.<anonymous>" +
                                    " (HomeNavGraphFragment.kt:17)"
                    );
                }
                HomeNavGraphKt.HomeNavGraph(composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }
        }
    }
}
