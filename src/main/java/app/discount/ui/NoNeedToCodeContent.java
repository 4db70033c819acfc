/*
 * Draws the global discount action button labelled with the no_need_to_code string, as a stateless
 * singleton that GalrotixDiscountComposables wraps as lambda1. The Object-typed invoke casts the
 * composer, unboxes the flags and calls the typed invoke, which emits the button unless the
 * composer may skip this group, and returns Unit.
 */
package app.discount.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.architecture.StringResource;

import kotlin.Unit;

import taxi.tap30.passenger.core.compose.R;

import kotlin.jvm.functions.Function2;

public final class NoNeedToCodeContent implements Function2 {
    public static final NoNeedToCodeContent INSTANCE = new NoNeedToCodeContent();

    public NoNeedToCodeContent() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(
            applier = "androidx.compose.ui.UiComposable"
    )
    public final void invoke(Composer $composer, int $changed) {
        // Falls through to skipToGroupEnd only when the low two flag bits are 2 and the composer
        // is skipping; otherwise the button is composed.
        if ((($changed & 3) != 2) || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // Trace key must equal lambda1's key in GalrotixDiscountComposables.
                ComposerKt.traceEventStart(-256993700, $changed, -1, "taxi.tap30.passenger.feature.superapp.ui.component.card.discount.ComposableSingletons$GalrotixDiscountConfigKt.lambda-1.<anonymous> (GalrotixDiscountConfig.kt:123)");
            }

            DiscountActionsKt.globalActionButton(new StringResource.ResStringResource(R.string.no_need_to_code, null, 2, null), $composer, 0);
            // Ends the trace event only when one was started above, keeping the calls balanced.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

    }
}
