/*
 * Per-page content lambda for the carousel. The three-argument entry unboxes the page number and
 * change flags, then draws one LoadingCard, wrapped in tracing when a trace is in progress.
 */
package app.payment3;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.lang.Unit;

import compose.Function3;

public final class PaymentLoadingCardLambda implements Function3 {
    public static final PaymentLoadingCardLambda INSTANCE = new PaymentLoadingCardLambda();

    @Override
    public Object invoke(Object num, Object composer, Object num2) {
        invoke(((Number) num).intValue(), (Composer) composer, ((Number) num2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(int it, Composer $composer, int $changed) {
        // Mask 17 tests bits 0 and 4 together, and skipping needs bit 4 set with bit 0 clear. So
        // $changed 16 can skip, while $changed 17 gives 17 and always runs the body.
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(895174219, $changed, -1, "passenger.feature.payment.presentation.ui.redesignedpayment.main.ComposableSingletons$LoadingPaymentCardsKt.lambda-1.<anonymous> (LoadingPaymentCards.kt:26)");
        }
        LoadingPaymentCardsKt.LoadingCard($composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
