/*
 * Composable body that emits one Spacer sized by the theme's padding8 value. It skips when Compose
 * allows and brackets its work with trace events while tracing is on. The generic invoke adapts a
 * plain Function2 call into the typed composable method.
 */
package app.payment.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import app.theme2.GalrotixTheme;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class PaymentComposableSingletons$lambda1 implements Function2 {
    public static final PaymentComposableSingletons$lambda1 INSTANCE = new PaymentComposableSingletons$lambda1();

    @Override
    public Object invoke(Object composer, Object changed) {
        // Unboxes the raw arguments: the first must be a Composer and the second any Number, of
        // which only the int value is used. The result is always Unit.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public final void invoke(Composer $composer, int $changed) {
        // Only the low two bits of $changed are tested. When they equal 2 and the composer reports
        // skipping, the group is skipped and no spacer is emitted.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // The key 1017041956 is the same one PaymentComposableSingletons registers for
                // lambda1.
                ComposerKt.traceEventStart(1017041956, $changed, -1, "taxi.tap30.ride.payment.ui.model.ComposableSingletons$TorvoVelStateUiModelKt.lambda-1.<anonymous> (TorvoVelStateUiModel.kt:325)");
            }

            // The padding is read from the theme through the composer on each composition.
            SpacerKt.Spacer(SizeKt.size_3ABfNKs(Modifier.Companion, GalrotixTheme.INSTANCE.getPaddings($composer, GalrotixTheme.$stable).getPadding8_D9Ej5fM()), $composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        }
    }
}
