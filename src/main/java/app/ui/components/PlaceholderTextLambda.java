/*
 * Shows the SSN placeholder string as Text in the theme's large subtitle style. The typed invoke
 * renders it, and the generic invoke adapts Function2 calls by unboxing the flag and returning
 * Unit.
 */
package app.ui.components;

import androidx.compose.material.MaterialTheme;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import taxi.tap30.passenger.core.compose.R;

import theme.TypographyKt;

public final class PlaceholderTextLambda implements Function2 {
    public static final PlaceholderTextLambda INSTANCE = new PlaceholderTextLambda();

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // The block is skipped when no redraw is forced and the composer is skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1172808967, changed, -1, "taxi.tap30.passenger.compose.component.ComposableSingletons$SSNVerificationPageKt.lambda-3.<anonymous> (SSNVerificationPage.kt:188)");
        }
        // The default mask 65534 sets bits 1 to 15, so every argument between the text and the
        // style takes Text's own default. Only the placeholder string and the style are passed as
        // given.
        TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.bnpl_registration_ssn_placeholder, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypographyKt.getSubtitleLarge(MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable), composer, 0), composer, 0, 0, 65534);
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
