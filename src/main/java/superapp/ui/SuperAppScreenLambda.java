/*
 * Singleton composable body that draws the super-app screen. The generic invoke unboxes the change
 * flags and calls the typed overload. That overload either skips the group or calls SuperAppScreen
 * between optional trace markers.
 */
package superapp.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import superapp.screen.SuperAppScreenKt;

import kotlin.jvm.functions.Function2;

public final class SuperAppScreenLambda implements Function2 {
    public static final SuperAppScreenLambda INSTANCE = new SuperAppScreenLambda();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return h30.l0_2.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // When the low two flag bits equal 2 (for example changed = 2 or 6) and the composer
        // allows skipping, the group is skipped and SuperAppScreen is not called.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The start and end trace calls are both guarded by the same check, so they stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1950078085, i, -1, "taxi.tap30.passenger.feature.superapp.ui.ComposableSingletons$SuperAppFragmentKt.lambda-1.<anonymous> (SuperAppFragment.kt:18)");
        }
        SuperAppScreenKt.SuperAppScreen(composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
