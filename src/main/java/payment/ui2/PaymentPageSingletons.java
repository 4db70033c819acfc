/*
 * Holds three prebuilt Compose lambdas for the payment page, each drawing one large, low-priority
 * spot icon: a success spot with the tick icon, an error spot with the info icon, and an info spot
 * with the wallet-swap icon. Each lambda is a stateless singleton Function2, wrapped once by
 * composableLambdaInstance at class load and stored in a static field. The getters hand out those
 * same instances, so callers share one object rather than getting a new one per composition.
 */
package payment.ui2;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import app.theme2.GalrotixTheme;

import sizing.SizeVariant;

import success.spot.SuccessSpotKt;
import success.spot.SuccessSpotPriority;

import errorspot.ErrorSpotKt;
import errorspot.SpotLevel;

import infospot.InfoSpotKt;
import infospot.InfoSpotPriority;

import kotlin.jvm.functions.Function2;

public final class PaymentPageSingletons {
    public static final PaymentPageSingletons INSTANCE = new PaymentPageSingletons();

    /**
     * The integer key given here is the same one passed to traceEventStart in SuccessSpotLambda,
     * and the false argument marks the lambda as not tracked, which fits a body that captures
     * nothing.
     */
    public static Function2<Composer, Integer, Unit> lambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-926682783, false, SuccessSpotLambda.INSTANCE);

    /**
     * Same pattern as lambda1, wrapping ErrorSpotLambda under its own key.
     */
    public static Function2<Composer, Integer, Unit> lambda2 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1442794595, false, ErrorSpotLambda.INSTANCE);

    /**
     * Same pattern again, wrapping InfoSpotLambda under its own key.
     */
    public static Function2<Composer, Integer, Unit> lambda3 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-13430600, false, InfoSpotLambda.INSTANCE);

    /**
     * Returns the instance currently stored in lambda1, the same object on every call unless the
     * field is reassigned.
     */
    public final Function2<Composer, Integer, Unit> getLambda_1$payment_release() {
        return lambda1;
    }

    public final Function2<Composer, Integer, Unit> getLambda_2$payment_release() {
        return lambda2;
    }

    public final Function2<Composer, Integer, Unit> getLambda_3$payment_release() {
        return lambda3;
    }

    /**
     * Stateless, so its one INSTANCE serves every use.
     */
    public static final class SuccessSpotLambda implements Function2 {
        public static final SuccessSpotLambda INSTANCE = new SuccessSpotLambda();

        /**
         * Generic Function2 entry point: casts the first argument to Composer, unboxes the second
         * from Number, delegates to the typed invoke and returns Unit; a second argument that is
         * not a Number throws ClassCastException.
         */
        @Override
        public Object invoke(Object obj, Object obj2) {
            invoke((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        @Composable
        @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
        public final void invoke(Composer composer, int i) {
            // Skips the whole body when the low two bits of the change mask equal 2 and the
            // composer allows skipping; for example i = 6 gives 6 & 3 = 2, so a skipping composer
            // jumps to the group end and nothing is redrawn.
            if ((i & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            // Start and end of the trace are guarded by the same check, so the events stay paired
            // when tracing is on and nothing is recorded otherwise.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-926682783, i, -1, "passenger.feature.payment.presentation.ui.redesignedpayment.basepagecontent.ComposableSingletons$PaymentPageContentItemKt.lambda-1.<anonymous> (PaymentPageContentItem.kt:161)");
            }
            // The tick icon comes from the theme's filled icon set, read through the composer so
            // it follows the current theme.
            SuccessSpotKt.GalrotixSuccessSpot(GalrotixTheme.INSTANCE.getIcons(composer, GalrotixTheme.$stable).getFilled().getTick(), SizeVariant.Large, SuccessSpotPriority.Low, null, composer, 432, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * Same steps as SuccessSpotLambda, but draws an error spot.
     */
    public static final class ErrorSpotLambda implements Function2 {
        public static final ErrorSpotLambda INSTANCE = new ErrorSpotLambda();

        @Override
        public Object invoke(Object obj, Object obj2) {
            invoke((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        @Composable
        @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
        public final void invoke(Composer composer, int i) {
            if ((i & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1442794595, i, -1, "passenger.feature.payment.presentation.ui.redesignedpayment.basepagecontent.ComposableSingletons$PaymentPageContentItemKt.lambda-2.<anonymous> (PaymentPageContentItem.kt:178)");
            }
            // Uses the filled info icon with SpotLevel.Low, the error spot's own priority type.
            ErrorSpotKt.GalrotixErrorSpot(GalrotixTheme.INSTANCE.getIcons(composer, GalrotixTheme.$stable).getFilled().getInfo(), SizeVariant.Large, SpotLevel.Low, null, composer, 432, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * Same steps as SuccessSpotLambda, but draws an info spot.
     */
    public static final class InfoSpotLambda implements Function2 {
        public static final InfoSpotLambda INSTANCE = new InfoSpotLambda();

        @Override
        public Object invoke(Object obj, Object obj2) {
            invoke((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        @Composable
        @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
        public final void invoke(Composer composer, int i) {
            if ((i & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-13430600, i, -1, "passenger.feature.payment.presentation.ui.redesignedpayment.basepagecontent.ComposableSingletons$PaymentPageContentItemKt.lambda-3.<anonymous> (PaymentPageContentItem.kt:195)");
            }
            // Wallet-swap icon with InfoSpotPriority.Low, with the same size and trailing
            // arguments as the other two spots.
            InfoSpotKt.GalrotixInfoSpot(GalrotixTheme.INSTANCE.getIcons(composer, GalrotixTheme.$stable).getFilled().getWalletSwap(), SizeVariant.Large, InfoSpotPriority.Low, null, composer, 432, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
