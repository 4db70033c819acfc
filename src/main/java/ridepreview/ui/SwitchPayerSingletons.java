/*
 * Holds one shared composable lambda whose content emits nothing except optional trace events. It
 * is created once by composableLambdaInstance and read through a static field or the instance
 * getter. Its content class has a boxed invoke that unpacks the arguments and a typed invoke that
 * either runs or skips.
 */
package ridepreview.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * [kt] public final object SwitchPayerSingletons 
 */
public final class SwitchPayerSingletons {
    public static Function2<Composer, Integer, Unit> lambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(717716489, false, SwitchPayerSingletons.SwitchPayerLambdaContent.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$ridepreview_release() {
        return lambda1;
    }

    /** [kt] object SwitchPayerLambdaContent : Function2<Composer, Int, Unit> */
    public static final class SwitchPayerLambdaContent implements Function2 {

        @Override
        public Object invoke(Object composer, Object changed) {
            invoke((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        @Composable
        @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
        public final void invoke(Composer $composer, int $changed) {
            // When the low two bits of changed are 2 and the composer is skipping, skipToGroupEnd
            // is called and no trace event is started.
            if (($changed & 3) != 2 || !$composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    // Passes the same key 717716489 that lambda1 was created with.
                    ComposerKt.traceEventStart(717716489, $changed, -1, "taxi.tap30.passenger.torvavex.ui.ComposableSingletons$SwitchPayerKt.lambda-1.<anonymous> (SwitchPayer.kt:89)");
                }

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }

            } else {
                $composer.skipToGroupEnd();
            }
        }

        /**
         * Single shared instance used as the body of lambda1.
         */
        public static final SwitchPayerSingletons.SwitchPayerLambdaContent INSTANCE = new SwitchPayerSingletons.SwitchPayerLambdaContent();
    }

    public static final SwitchPayerSingletons INSTANCE = new SwitchPayerSingletons();
}
