/*
 * Composable body behind the shared ticket-screen lambda. The untyped Function2 entry unboxes the
 * composer and the changed flags, and the typed invoke then either skips or composes TicketScreen
 * with 0 flags, surrounded by trace events only while tracing is active.
 */
package app.sollania.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class TicketMainScreenLambda implements Function2 {
    public static final TicketMainScreenLambda INSTANCE = new TicketMainScreenLambda();

    @Override
    public Object invoke(Object composer, Object changed) {
        // The flags are unboxed through Number, so any boxed numeric type is accepted; the result
        // is always Unit.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void invoke(Composer $composer, int $changed) {
        // Skips only when the low two bits equal 2 and the composer allows skipping; any other bit
        // pattern, or a composer that cannot skip, composes the content.
        if ((($changed & 3) == 2) && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1908910185, $changed, -1, "taxi.tap30.passenger.ui.controller.ComposableSingletons$TicketMainScreenKt.lambda-1.<anonymous> (TicketMainScreen.kt:16)");
            }

            TicketScreenKt.TicketScreen($composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
