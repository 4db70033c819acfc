/*
 * Renders the safety confirmation nav graph as a composable lambda. It can be reached through a
 * typed invoke or through the generic Function2 entry, which unboxes its arguments and always
 * returns Unit.
 */
package safety.confirmation.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SafetyConfirmationLambda1 implements Function2 {
    public static final SafetyConfirmationLambda1 INSTANCE = new SafetyConfirmationLambda1();

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer $composer, int $changed) {
        // Skips when the low two bits of $changed equal 2 and the composer allows skipping, so the
        // graph is not redrawn.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(903782814, $changed, -1, "taxi.tap30.passenger.safety.ui.safetyconfirmation.ComposableSingletons$GallaRoSafetyConfirmationFragmentKt.lambda-1.<anonymous> (GallaRoSafetyConfirmationFragment.kt:16)");
            }
            // Passes 0 for $changed, which SafetyConfirmationNavGraph treats as the case where it
            // may skip if the composer allows.
            SafetyConfirmationNavGraphKt.SafetyConfirmationNavGraph($composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 a Number, or the casts throw ClassCastException.
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
