/*
 * Singleton composable body behind GeneralRowLambdas.lambda1. The untyped Function2 entry unboxes
 * the change flags and calls the typed invoke. That invoke either skips the group when Compose
 * allows it or opens and closes a trace section with no content between.
 */
package app.designsystem.row2;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RowLambda1 implements Function2 {
    public static final RowLambda1 INSTANCE = new RowLambda1();

    @Override
    public Object invoke(Object composer, Object changed) {
        // Unboxing goes through Number, and Unit is returned to meet the Function2 contract.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void invoke(Composer $composer, int $changed) {
        // Low bits equal to 2 mean no input changed; only then, and only while the composer is
        // skipping, does control reach skipToGroupEnd.
        if ((($changed & 3) != 2 || !$composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-60603327, $changed, -1, "app.bellaza.core.ui.designsystem.components.row.general.ComposableSingletons$GeneralRowKt.lambda-1.<anonymous> (GeneralRow.kt:43)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }

        $composer.skipToGroupEnd();
    }
}
