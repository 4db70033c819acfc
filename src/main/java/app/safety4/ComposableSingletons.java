/*
 * Holds one composable lambda, created once when the class loads, that shows
 * SafetyChatUnreadMessageComposable. composableLambdaInstance wraps the stateless
 * SafetyChatUnreadMessageLambda singleton under key -1965062934 with tracking off. The trace call
 * reuses that key, so both refer to this lambda. getLambda_1$safety_release hands out the shared
 * instance.
 */
package app.safety4;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons {

    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    /**
     * Built once in static initialisation, so every caller shares one instance instead of creating
     * a new lambda for each composition.
     */
    public static Function2<Composer, Integer, Unit> lambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1965062934, false, SafetyChatUnreadMessageLambda.INSTANCE);

    public static final class SafetyChatUnreadMessageLambda implements Function2<Composer, Integer, Unit> {
        public static final SafetyChatUnreadMessageLambda INSTANCE = new SafetyChatUnreadMessageLambda();

        /**
         * Boxed Function2 entry point: it unboxes the Integer and hands off to the int overload,
         * then returns Unit.
         */
        @Override
        public Unit invoke(Composer composer, Integer num) {
            invoke(composer, num.intValue());
            return Unit.INSTANCE;
        }

        @Composable
        @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
        public final void invoke(Composer $composer, int $changed) {
            // When the low two bits of $changed equal 2, the call is marked unchanged. Only then,
            // and when the composer allows skipping, is the body skipped; otherwise the screen is
            // composed with changed flags of 0.
            if (($changed & 3) != 2 || !$composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1965062934, $changed, -1, "taxi.tap30.passenger.safety.ui.safetynewmessage.ComposableSingletons$GartaTecUnreadMessageFragmentKt.lambda-1.<anonymous> (GartaTecUnreadMessageFragment.kt:34)");
                }
                SafetyChatUnreadMessageScreenKt.SafetyChatUnreadMessageComposable($composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return;
                }
                return;
            }
            $composer.skipToGroupEnd();
        }
    }

    /**
     * Returns the static lambda1 field, so this getter and direct field reads give the same
     * instance.
     */
    public final Function2<Composer, Integer, Unit> getLambda_1$safety_release() {
        return lambda1;
    }
}
