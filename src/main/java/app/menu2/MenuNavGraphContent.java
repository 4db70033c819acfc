/*
 * Renders the menu navigation graph as a composable body that follows Compose's skip and trace
 * protocol. The generic two-argument invoke unboxes the Composer and the int flags and calls the
 * typed invoke. That call either skips the group or calls MenuNavGraph, wrapped in trace events
 * only while tracing is active.
 */
package app.menu2;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.di6.MenuNavGraphKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MenuNavGraphContent implements Function2 {
    public static final MenuNavGraphContent INSTANCE = new MenuNavGraphContent();

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer $composer, int $changed) {
        // The group is skipped only when the low two bits of $changed equal 2 and the composer
        // reports skipping; for example, $changed=6 gives 6&3=2.
        if ((($changed & 3) != 2) || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1901960164, $changed, -1, "taxi.tap30.passenger.menu.presentation.ui.ComposableSingletons$MenuScreenKt.lambda-1.<anonymous> (MenuScreen.kt:17)");
            }
           MenuNavGraphKtKt.MenuNavGraph($composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object p1,  Object p2) {
        // p2 must be a Number; its intValue becomes the changed flags.
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
