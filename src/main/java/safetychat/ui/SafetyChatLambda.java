/*
 * The composable body behind the shared chat lambda. The generic invoke unboxes the Integer flags
 * and calls the typed invoke, which either skips or renders SafetyChatComposable inside optional
 * tracing.
 */
package safetychat.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SafetyChatLambda implements Function2 {
    public static final SafetyChatLambda INSTANCE = new SafetyChatLambda();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // When the low two bits equal 2 and the composer allows skipping, nothing is recomposed
        // and the group is closed as it stood.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The start and end trace calls sit behind the same check so they stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1903416271, changed, -1, "taxi.tap30.passenger.safety.ui.gartatec.ComposableSingletons$GartaTecFragmentKt.lambda-1.<anonymous> (GartaTecFragment.kt:16)");
        }
        // Passes 0 as the changed flags, so the callee gets no stability information.
        SafetyChatKt.SafetyChatComposable(composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
