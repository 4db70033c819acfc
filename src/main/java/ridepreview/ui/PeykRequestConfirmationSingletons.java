/*
 * Holds two shared composable lambdas. Each is wrapped once at class load by
 * composableLambdaInstance and exposed through a static field and an instance getter. One lambda
 * draws nothing apart from optional trace events, and the other draws a 24 dp back icon. Each
 * content class is a stateless singleton whose boxed invoke unpacks its arguments and calls a
 * typed invoke, which either emits its content or skips it when the composer is skipping and the
 * changed bits allow it.
 */
package ridepreview.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.IconKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import taxi.tap30.passenger.feature.ridepreview.R;

/**
 * [kt] public final object PeykRequestConfirmationSingletons 
 */
public final class PeykRequestConfirmationSingletons {
    /**
     * The integer is the same key that EmptyLambdaContent later passes to traceEventStart; false
     * is passed as the tracking flag.
     */
    public static Function2<Composer, Integer, Unit> lambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-2131900199, false, PeykRequestConfirmationSingletons.EmptyLambdaContent.INSTANCE);
    public static Function2<Composer, Integer, Unit> lambda2 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1075388279, false, PeykRequestConfirmationSingletons.BackIconContent.INSTANCE);

    /**
     * Returns the static field, so every caller shares one wrapped lambda.
     */
    public final Function2<Composer, Integer, Unit> getLambda_1$ridepreview_release() {
        return lambda1;
    }

    public final Function2<Composer, Integer, Unit> getLambda_2$ridepreview_release() {
        return lambda2;
    }

    /** [kt] object EmptyLambdaContent : Function2<Composer, Int, Unit> */
    public static final class EmptyLambdaContent implements Function2 {

        /**
         * Bridge for an untyped Function2 call: the changed argument arrives boxed, is unboxed
         * through Number, and Unit is returned after the typed invoke runs.
         */
        @Override
        public Object invoke(Object composer, Object changed) {
            invoke((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        @Composable
        @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
        public final void invoke(Composer $composer, int $changed) {
            // Content runs unless the low two bits of changed equal 2 and the composer is
            // skipping; for example, changed 6 gives 6 & 3 = 2, so when skipping is on the whole
            // group is skipped.
            if (($changed & 3) != 2 || !$composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-2131900199, $changed, -1, "taxi.tap30.passenger.torvavex.ui.ComposableSingletons$PeykRequestConfirmationKt.lambda-1.<anonymous> (PeykRequestConfirmation.kt:104)");
                }

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }

            } else {
                $composer.skipToGroupEnd();
            }
        }

        public static final PeykRequestConfirmationSingletons.EmptyLambdaContent INSTANCE = new PeykRequestConfirmationSingletons.EmptyLambdaContent();
    }

    /** [kt] object BackIconContent : Function2<Composer, Int, Unit> */
    public static final class BackIconContent implements Function2 {

        @Override
        public Object invoke(Object composer, Object changed) {
            invoke((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        @Composable
        @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
        public final void invoke(Composer $composer, int $changed) {
            if (($changed & 3) != 2 || !$composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1075388279, $changed, -1, "taxi.tap30.passenger.torvavex.ui.ComposableSingletons$PeykRequestConfirmationKt.lambda-2.<anonymous> (PeykRequestConfirmation.kt:107)");
                }

                // Loads the back drawable, uses the request_ride string as its content description
                // and fixes the icon size at 24 dp; the trailing integers are passed to Icon
                // unchanged.
                IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(R.drawable.ic_back, $composer, 0), StringResources_androidKt.stringResource(R.string.request_ride, $composer, 0), SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(24)), 0L, $composer, 384, 8);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }

            } else {
                $composer.skipToGroupEnd();
            }
        }

        public static final PeykRequestConfirmationSingletons.BackIconContent INSTANCE = new PeykRequestConfirmationSingletons.BackIconContent();
    }

    public static final PeykRequestConfirmationSingletons INSTANCE = new PeykRequestConfirmationSingletons();
}
