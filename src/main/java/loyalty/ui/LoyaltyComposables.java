/*
 * Caches one composable lambda that draws LoyaltyNavGraph from the same package. Class
 * initialization builds INSTANCE and wraps LoyaltyNavGraphLambda.INSTANCE through
 * composableLambdaInstance. getLambda_1$loyalty_release returns that one wrapper each time rather
 * than a new one. The generic invoke casts the composer, unboxes the integer and calls the typed
 * invoke, which decides whether to draw or skip.
 */
package loyalty.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class LoyaltyComposables {
    public static final LoyaltyComposables INSTANCE;
    public static Function2<Composer, Integer, Unit> loyaltyNavGraphComposable;

    static {
        LoyaltyComposables loyaltyComposables = new LoyaltyComposables();
        INSTANCE = loyaltyComposables;
        // This key reappears in traceEventStart below, and the two occurrences are kept identical.
        loyaltyNavGraphComposable = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(
                1975727111, false, LoyaltyNavGraphLambda.INSTANCE
        );
    }

    public final Function2<Composer, Integer, Unit> getLambda_1$loyalty_release() {
        return loyaltyNavGraphComposable;
    }

    public static final class LoyaltyNavGraphLambda implements Function2 {
        public static final LoyaltyNavGraphLambda INSTANCE = new LoyaltyNavGraphLambda();

        @Override
        public Object invoke(Object o, Object o1) {
            // Unboxes the flags argument and always returns Unit.INSTANCE as the result.
            invoke((Composer) o, ((Number) o1).intValue());
            return Unit.INSTANCE;
        }

        @Composable
        @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
        public final void invoke(Composer composer, int $changed) {
            // Only the low two bits are tested. For $changed 6, 6 & 3 = 2, so a skipping composer
            // skips. For $changed 1 the result is 1 and the body runs.
            if ((($changed & 3) != 2) || !composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                            1975727111, $changed, -1,
                            "taxi.tap30.passenger.feature.loyalty.ui.ComposableSingletons" +
                                    "$LoyaltyNavGraphFragmentKt.lambda-1.<anonymous>" +
                                    " (LoyaltyNavGraphFragment.kt:16)"
                    );
                }
                // Calls LoyaltyNavGraph with flags 0, so that function's own check skips only if
                // its composer is skipping.
                LoyaltyNavGraphKt.LoyaltyNavGraph(composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }
        }
    }
}
