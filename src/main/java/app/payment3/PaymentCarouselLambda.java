/*
 * Draws a placeholder carousel of three pages whose content is the loading-card lambda from
 * ComposableSingletons. On each composition it remembers two small lambdas, builds a pager state
 * and a fixed list of three items, then hands all of them to the carousel. The Function2 entry
 * point unboxes its arguments and forwards to the typed invoke.
 */
package app.payment3;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.lang.Unit;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.collections.immutable.PersistentList;
import kotlinx.collections.immutable.ExtensionsKt;

import kotlin.jvm.functions.Function2;

import designsystem.carousel.GalrotixCarouselKt;

public final class PaymentCarouselLambda implements Function2 {
    public static final PaymentCarouselLambda INSTANCE = new PaymentCarouselLambda();

    @Override
    public Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer $composer, int $changed) {
        // The body runs unless the two low bits of $changed equal 2 and the composer is skipping;
        // for example, $changed 2 while skipping takes the else branch and keeps the previous
        // output.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1520906926, $changed, -1, "passenger.feature.payment.presentation.ui.redesignedpayment.main.ComposableSingletons$LoadingPaymentCardsKt.lambda-2.<anonymous> (LoadingPaymentCards.kt:21)");
            }
            $composer.startReplaceGroup(250680326);
            // The first composition finds the Empty sentinel, creates the lambda and stores it, so
            // later compositions pass the same instance and the pager state does not see a new
            // argument.
            Object it$iv = $composer.rememberedValue();
            if (it$iv == Composer.Companion.getEmpty()) {
                it$iv = (Function0<Integer>) () -> initialPage();
                $composer.updateRememberedValue(it$iv);
            }
            Function0 initialPage = (Function0) it$iv;
            $composer.endReplaceGroup();
            // The page count comes from initialPage, which always returns 3, one page per item.
            PagerState pagerState = PagerStateKt.rememberPagerState(0, 0.0f, initialPage, $composer, 384, 3);
            PersistentList it = ExtensionsKt.persistentListOf(Arrays.copyOf(new Integer[]{Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3)}, 3));
            // A second group key keeps this remembered slot separate from the one above.
            $composer.startReplaceGroup(250683526);
            Object it2 = $composer.rememberedValue();
            if (it2 == Composer.Companion.getEmpty()) {
                // Page changes are accepted and dropped, since onPageChanged only returns Unit.
                it2 = (Function1<Integer, Unit>) it3 -> onPageChanged((int) it3);
                $composer.updateRememberedValue(it2);
            }
            Function1 onPageChanged = (Function1) it2;
            $composer.endReplaceGroup();
            GalrotixCarouselKt.GalrotixCarousel(pagerState, it, onPageChanged, null, ComposableSingletons.INSTANCE.getLambda_1$payment_release(), $composer, 24960, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }

    public static final int initialPage() {
        return 3;
    }

    public static final Unit onPageChanged(int it) {
        return Unit.INSTANCE;
    }
}
