/*
 * Draws a fixed-size bottom sheet handle image and lets Compose skip or rerun the drawing.
 * BottomSheetHandle works out whether its modifier changed, draws the image only when it must, and
 * then registers a restart lambda that calls it again with the same modifier and flags.
 */
package app.ui.components;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;

import taxi.tap30.passenger.core.compose.R;

public final class BottomSheetKt {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void BottomSheetHandle(Modifier modifier, Composer composer, int changed, int defaults) {
        // Change flags: bits 1-2 hold the modifier's slot, and bit 0 forces the body to run.
        int dirty;
        Composer restartComposer = composer.startRestartGroup(321163688);
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // When the caller gave no change info, the composer is asked. 4 means the modifier
            // differs from the last run and 2 means it matches.
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Only the value 2 in the low two bits (modifier unchanged, bit 0 clear) allows a skip,
        // and only while the composer is skipping. A restart sets bit 0, so a rerun always draws.
        if ((dirty & 3) != 2 || !restartComposer.getSkipping()) {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(321163688, dirty, -1, "taxi.tap30.passenger.compose.component.BottomSheetHandle (BottomSheet.kt:12)");
            }
            // Height 20 dp is applied before width 56 dp on the incoming modifier. The default
            // mask 120 covers the four placeholder arguments after the modifier, so Image uses its
            // own values instead of the nulls and 0.0F shown.
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_handle_bottom_sheet, restartComposer, 0), null, SizeKt.width_3ABfNKs(SizeKt.height_3ABfNKs(modifier, Dp.constructor_impl(20)), Dp.constructor_impl(56)), null, null, 0.0F, null, restartComposer, 48, 120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // A null scope means no restart callback is needed.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            Modifier finalModifier = modifier;
            scope.updateScope((nextComposer, nextChanged) -> BottomSheetHandle$lambda$0(finalModifier, changed, defaults, nextComposer, (int) nextChanged));
        }
    }

    /**
     * Restart entry point. It adds bit 0 to the original flags so the rerun cannot be skipped, and
     * it ignores forceChanged.
     */
    public static final Unit BottomSheetHandle$lambda$0(Modifier modifier, int changed, int defaults, Composer composer, int forceChanged) {
        BottomSheetHandle(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
