/*
 * Draws a 12 dp circular progress indicator with a 2 dp stroke, colored with the content primary
 * color when selected and the content disable color otherwise. Like the icon, it keeps the
 * restart-group protocol, so unchanged arguments skip the body and recompose reruns it.
 */
package switchbutton;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;

import app.shapes.CalbevanTheme;

public final class CalbevanSimpleSwitchProgressKt {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void CalbevanSimpleSwitchProgress(boolean selected, Modifier modifier, Composer $composer, int $changed, int $default) {
        Composer $composer2 = $composer.startRestartGroup(1589333062);
        int $dirty = $changed;
        // A defaulted slot is forced to 6; otherwise an empty slot gets 4 when changed reports a
        // change, otherwise 2.
        if (($default & 1) != 0) {
            $dirty |= 6;
        } else if (($changed & 6) == 0) {
            $dirty |= $composer2.changed(selected) ? 4 : 2;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(modifier) ? 32 : 16;
        }
        // The body is skipped only when bit 0 is clear, neither argument reports a change and the
        // composer is skipping.
        if (($dirty & 19) != 18 || !$composer2.getSkipping()) {
            modifier = ($default & 2) != 0 ? Modifier.Companion : modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1589333062, $dirty, -1, "app.bellaza.core.ui.designsystem.components.switch.CalbevanSimpleSwitchProgress (CalbevanSimpleSwitchProgress.kt:13)");
            }
            long j;
            // Each color branch opens and closes its own replace group, so the two lookups keep
            // separate group identities.
            if (selected) {
                $composer2.startReplaceGroup(1909178497);
                j = CalbevanTheme.INSTANCE.getColors($composer2, 6).getContent().getPrimary_0d7_KjU();
                $composer2.endReplaceGroup();
            } else {
                $composer2.startReplaceGroup(1909180385);
                j = CalbevanTheme.INSTANCE.getColors($composer2, 6).getContent().getDisable_0d7_KjU();
                $composer2.endReplaceGroup();
            }
            // 384 marks the 2 dp stroke width slot with 6, and default mask 24 leaves the fourth
            // and fifth arguments to the callee's defaults.
            ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.size_3ABfNKs(modifier, Dp.constructor_impl((float) 12)), j, Dp.constructor_impl((float) 2), 0L, 0, $composer2, 384, 24);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            Modifier finalModifier = modifier;
            // This runs only when endRestartGroup returns a scope; the lambda reruns the
            // composable with the captured resolved modifier.
            endRestartGroup.updateScope((composer, force) -> recompose(selected, finalModifier, $changed, $default, composer, (int) force));
        }
    }

    public static final Unit recompose(boolean $selected, Modifier $modifier, int $$changed, int $$default, Composer $composer, int $force) {
        CalbevanSimpleSwitchProgress($selected, $modifier, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
        return Unit.INSTANCE;
    }
}
