/*
 * Draws a drawable resource id as an image stretched to fill its modifier bounds, with no content
 * description. The bits in $changed and $dirty let Compose skip the draw when neither argument
 * changed, and the restart lambda reruns the function on recomposition.
 */
package app.tile;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;

public final class SuperAppImagePreview {
    @Composable
    @ComposableTarget(
       applier = "androidx.compose.ui.UiComposable"
    )
    public static final void ImagePreview(int image, Modifier modifier, Composer $composer, int $changed) {
        Composer $composer2 = $composer.startRestartGroup(1673628460);
        int $dirty = $changed;
        // Bits 6 of $changed hold the image argument's state; when they are unknown,
        // changed(image) picks 4 for changed or 2 for same.
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer2.changed(image) ? 4 : 2);
        }

        // Bits 48 do the same for modifier: 32 means changed, 16 means same.
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(modifier) ? 32 : 16;
        }

        // 19 masks both "same" bits plus the force bit 1; with both arguments unchanged and no
        // force, 2|16 gives 18, so the body is skipped if the composer is skipping.
        if ((($dirty & 19) != 18 || !$composer2.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1673628460, $dirty, -1, "com.example.passenger.feature.superapp.ui.model.ImagePreview (SuperAppComponentImagePreviewType.kt:39)");
            }

            // $dirty & 14 passes the image bits on to painterResource, and $dirty << 3 & 896 moves
            // the modifier bits into Image's third-argument slot, e.g. 32 becomes 256.
            ImageKt.Image(PainterResources_androidKt.painterResource(image, $composer2, $dirty & 14), null, modifier, null, ContentScale.Companion.getFillBounds(), 0.0F, null, $composer2, $dirty << 3 & 896 | 24624, 104);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            $composer2.skipToGroupEnd();
        }

        ScopeUpdateScope scope = $composer2.endRestartGroup();
        if (scope != null) {
            scope.updateScope((composer, force) -> ImagePreview$lambda$0(image, modifier, $changed, composer, (int) force));
        }

    }

    public static final Unit ImagePreview$lambda$0(int $image, Modifier $modifier, int $changed, Composer $composer, int $force) {
        // Setting bit 1 makes the check above fail to equal 18, so the rerun executes the body
        // instead of skipping.
        ImagePreview($image, $modifier, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }
}
