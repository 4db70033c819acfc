/*
 * Supplies an empty composable body: the typed invoke follows Compose's skip and trace protocol
 * but emits nothing between trace start and end. The generic invoke unboxes the Composer and int
 * flags, delegates, and returns Unit.
 */
package app.topappbar;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TopAppBarContent implements Function2 {
    public static final TopAppBarContent INSTANCE = new TopAppBarContent();

    @Composable
    public final void invoke(Composer $composer, int $changed) {
        // The group is skipped only when $changed&3 equals 2 and the composer is skipping; for
        // example, $changed=1 gives 1, so the body runs.
        if ((($changed & 3) != 2) || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-453786091, $changed, -1, "app.bellaza.core.ui.designsystem.components.topappbar.ComposableSingletons$CalbevanTopAppBarKt.lambda-1.<anonymous> (CalbevanTopAppBar.kt:29)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object p1,  Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
