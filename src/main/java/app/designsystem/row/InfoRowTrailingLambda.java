/*
 * Composable body that emits no UI. When recomposition can be skipped it jumps to the end of its
 * group; otherwise it only opens and closes a trace section while tracing is active. The boxed
 * invoke unwraps the Integer, delegates to the int form and returns Unit.
 */
package app.designsystem.row;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InfoRowTrailingLambda implements Function2<Composer, Integer, Unit> {
    public static final InfoRowTrailingLambda INSTANCE = new InfoRowTrailingLambda();

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // A null changed would throw a NullPointerException on intValue.
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // The body is skipped only when the low two bits of changed equal 2 and the composer is
        // skipping. For example, changed 2 or 6 can skip, while 0 or 1 always runs.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1021081014, changed, -1, "taxi.tap30.passenger.compose.designsystem.components.row.info.ComposableSingletons$InfoRowTrailingContentKt.lambda-1.<anonymous> (InfoRowTrailingContent.kt:170)");
        }
        // This end call pairs with the start above and both run only while tracing, so trace
        // sections stay balanced.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
