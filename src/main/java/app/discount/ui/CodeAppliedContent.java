/*
 * Draws the global discount action button labelled with the code_applied string, as a singleton
 * composable function of a composer and change flags. The generic invoke unboxes its two arguments
 * and hands them to the typed invoke, which either emits the button or skips the group;
 * GalrotixDiscountComposables wraps INSTANCE as lambda2 under the same key.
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

public final class CodeAppliedContent implements Function2 {
    public static final CodeAppliedContent INSTANCE = new CodeAppliedContent();

    public CodeAppliedContent() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Unboxes the flags through Number, so any other argument type throws ClassCastException.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(
            applier = "androidx.compose.ui.UiComposable"
    )
    public final void invoke(Composer $composer, int $changed) {
        // The group is skipped only when the low two change bits equal 2 and the composer reports
        // it is skipping; any other case draws the button again.
        if ((($changed & 3) != 2) || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // Trace key must equal lambda2's key in GalrotixDiscountComposables.
                ComposerKt.traceEventStart(328642794, $changed, -1, "taxi.tap30.passenger.feature.superapp.ui.component.card.discount.ComposableSingletons$GalrotixDiscountConfigKt.lambda-2.<anonymous> (GalrotixDiscountConfig.kt:142)");
            }

            DiscountActionsKt.globalActionButton(new StringResource.ResStringResource(R.string.code_applied, null, 2, null), $composer, 0);
            // Closes the trace section opened above, under the same check, so start and end stay
            // paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

    }
}
