/*
 * Draws a bottom-sheet handle image with Jetpack Compose by working the Compose runtime's
 * restart-group calls directly. BottomSheetHandle works out change bits for its single modifier
 * parameter. It skips the group when that modifier is known unchanged and the composer allows
 * skipping, and otherwise draws a drawable resource sized 20dp tall and 56dp wide. After the group
 * ends, it registers a lambda that calls restartBottomSheetHandle, which re-enters
 * BottomSheetHandle with the same modifier and default bits when recomposition is needed.
 */
package app.compose.component;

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
import kotlin.jvm.functions.Function2;

import taxi.tap30.passenger.core.compose.R;

public final class BottomSheetHandleKt {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void BottomSheetHandle(Modifier modifier, Composer composer, final int changed, final int defaults) {
        Composer groupComposer = composer.startRestartGroup(321163688);
        // Compose "changed" bits for the modifier, merged with its "default" bit
        int dirty = changed;
        // Bit 1 of defaults means the caller left the modifier out, so the slot is marked static
        // (6) and no changed() comparison is made.
        if ((defaults & 1) != 0) {
            dirty |= 6;
        } else if ((changed & 6) == 0) {
            dirty |= groupComposer.changed(modifier) ? 4 : 2;
        }
        // Low bits equal to 2 mean the modifier is recorded as unchanged. For example, with
        // changed=0, defaults=0 and an equal modifier, dirty becomes 2 and the body is skipped
        // whenever the composer is skipping.
        if ((dirty & 3) != 2 || !groupComposer.getSkipping()) {
            if ((defaults & 1) != 0) {
                modifier = Modifier.Companion_2;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(321163688, dirty, -1, "taxi.tap30.passenger.compose.component.BottomSheetHandle (BottomSheet.kt:12)");
            }
            // The height is set on the modifier before the width, and the content description is
            // null, so accessibility services get no label for the handle.
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_handle_bottom_sheet, groupComposer, 0), null, SizeKt.width_3ABfNKs(SizeKt.height_3ABfNKs(modifier, Dp.constructor_impl(20)), Dp.constructor_impl(56)), null, null, 0.0f, null, groupComposer, 48, 120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            groupComposer.skipToGroupEnd();
        }
        // The modifier is captured after any default was applied, so the restart lambda replays
        // the resolved value.
        final Modifier finalModifier = modifier;
        ScopeUpdateScope scope = groupComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    return restartBottomSheetHandle(finalModifier, changed, defaults, (Composer) composerArg, ((Integer) changedArg).intValue());
                }
            });
        }
    }

    public static final Unit restartBottomSheetHandle(Modifier modifier, int changed, int defaults, Composer composer, int force) {
        // Setting bit 0 of changed forces the replayed call to recompose rather than skip; the
        // force argument is not used.
        BottomSheetHandle(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
