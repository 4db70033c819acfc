/*
 * Composable lambda that emits no UI. When it runs, it only opens and closes a trace event;
 * otherwise it skips to its group end.
 */
package app.payment3;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.lang.Unit;

import kotlin.jvm.functions.Function2;

public final class PaymentEmptyLambda implements Function2 {
    public static final PaymentEmptyLambda INSTANCE = new PaymentEmptyLambda();

    @Override
    public Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer $composer, int $changed) {
        // Runs the body unless the low two bits of $changed are 2 and the composer is skipping,
        // the same test the carousel lambda uses.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-519768179, $changed, -1, "passenger.feature.payment.presentation.ui.redesignedpayment.main.ComposableSingletons$LoadingPaymentCardsKt.lambda-3.<anonymous> (LoadingPaymentCards.kt:30)");
            }
            // Both paths return; the trace check only decides whether the event is closed first.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        $composer.skipToGroupEnd();
    }
}
