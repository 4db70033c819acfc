/*
 * Draws the back-navigation icon in the theme's secondary color as a composable block. The typed
 * invoke does the drawing, and the generic Function2 bridge unboxes the arguments and returns
 * Unit.
 */
package app.ui.components;

import androidx.compose.material.IconKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import taxi.tap30.passenger.core.compose.R;

public final class BackIconLambda implements Function2 {
    /**
     * The class holds no state, so one shared instance serves every caller.
     */
    public static final BackIconLambda INSTANCE = new BackIconLambda();

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // A value of 2 in the low bits means nothing forces a redraw, so the block is skipped
        // while the composer is skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1558896130, changed, -1, "taxi.tap30.passenger.compose.component.ComposableSingletons$SSNVerificationPageKt.lambda-1.<anonymous> (SSNVerificationPage.kt:80)");
        }
        // The content description comes from a string resource, so the icon has an accessible
        // label. The default mask 4 lets Icon use its own modifier in place of the null shown.
        IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(R.drawable.ic_back_primary, composer, 0), StringResources_androidKt.stringResource(R.string.navigate_back_content_description, composer, 0), null, MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable).getSecondary_0d7_KjU(), composer, 0, 4);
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
