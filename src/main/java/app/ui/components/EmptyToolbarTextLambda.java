/*
 * Renders ToolbarText with an empty string as a composable block. The typed invoke does the work,
 * and the generic invoke adapts Function2 calls.
 */
package app.ui.components;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import app.compose.component.ToolbarKtKt;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyToolbarTextLambda implements Function2 {
    public static final EmptyToolbarTextLambda INSTANCE = new EmptyToolbarTextLambda();

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // The block is skipped when no redraw is forced and the composer is skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1129939759, changed, -1, "taxi.tap30.passenger.compose.component.ComposableSingletons$ToolbarKt.lambda-1.<anonymous> (Toolbar.kt:34)");
        }
        // The argument is a constant, so the flag value 6 is passed directly instead of asking the
        // composer whether it changed.
        ToolbarKtKt.ToolbarText("", composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Throws ClassCastException if the arguments are not a Composer and a Number.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
