/*
 * Function2 singleton that draws SafetySettingsScreen inside a composition. It skips the call when
 * Compose reports nothing changed and wraps it in trace events while tracing is on.
 */
package safety.settings;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Composable body that renders the safety settings screen.
 */
public final class SafetySettingsLambda implements Function2 {

    public static final SafetySettingsLambda INSTANCE = new SafetySettingsLambda();

    /**
     * Bridge for callers that hold a raw Function2: it unboxes changed through Number.intValue and
     * always returns Unit.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // The body runs unless the low two bits of changed equal 2 and the composer is skipping.
        // For example, changed 2 while skipping goes to skipToGroupEnd, and changed 0 renders.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            // traceEventStart and traceEventEnd are each guarded by the same check, so they stay
            // paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -1976166944,
                    changed,
                    -1,
                    "taxi.tap30.passenger.safety.ui.settings.ComposableSingletons$SafetySettingsFragmentKt.lambda-1.<anonymous> (SafetySettingsFragment.kt:16)"
                );
            }

            SafetySettingsScreenKtKt.SafetySettingsScreen(composer, 0);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }

        // The group is still closed when the body is skipped, which keeps the composer's position
        // consistent.
        composer.skipToGroupEnd();
    }
}
