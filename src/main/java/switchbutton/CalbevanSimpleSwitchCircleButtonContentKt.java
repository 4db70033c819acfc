/*
 * Composes the circle content of a switch: a progress indicator when showProgress is true,
 * otherwise the tick icon, both driven by selected and the same modifier. It follows the Compose
 * restart-group protocol, tracking each argument's change state in $dirty so the body can be
 * skipped and registering recompose to rerun it.
 */
package switchbutton;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class CalbevanSimpleSwitchCircleButtonContentKt {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void CalbevanSimpleSwitchCircleButtonContent(boolean showProgress, boolean selected, Modifier modifier, Composer $composer, int $changed, int $default) {
        Composer $composer2 = $composer.startRestartGroup(1936181142);
        // $dirty packs three bits per parameter from bit 1 up, for showProgress, selected and
        // modifier in turn; bit 0 comes from $changed.
        int $dirty = $changed;
        // A defaulted argument has its slot set to 6, so changed is never asked; otherwise an
        // empty slot becomes 4 if the value changed or 2 if not.
        if (($default & 1) != 0) {
            $dirty |= 6;
        } else if (($changed & 6) == 0) {
            $dirty |= $composer2.changed(showProgress) ? 4 : 2;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(selected) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= $composer2.changed(modifier) ? 256 : 128;
        }
        // Mask 147 reads bit 0 and each slot's low bit; for example 2|16|384 masks to 146, so the
        // body is skipped when the composer is skipping.
        if (($dirty & 147) != 146 || !$composer2.getSkipping()) {
            Modifier modifier2 = ($default & 4) != 0 ? Modifier.Companion : modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1936181142, $dirty, -1, "app.bellaza.core.ui.designsystem.components.switch.CalbevanSimpleSwitchCircleButtonContent (CalbevanSimpleSwitchCircleButtonContent.kt:10)");
            }
            if (showProgress) {
                $composer2.startReplaceGroup(-1609758543);
                // Shifting by 3 moves selected and modifier into the child's first two slots, and
                // 126 drops the leftover bit 0.
                CalbevanSimpleSwitchProgressKt.CalbevanSimpleSwitchProgress(selected, modifier2, $composer2, ($dirty >> 3) & 126, 0);
                $composer2.endReplaceGroup();
            } else {
                $composer2.startReplaceGroup(-1609754675);
                CalbevanSimpleSwitchIconKt.CalbevanSimpleSwitchIcon(selected, modifier2, $composer2, ($dirty >> 3) & 126, 0);
                $composer2.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Keeps the resolved modifier so the restart lambda reruns with it.
            modifier = modifier2;
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            Modifier finalModifier = modifier;
            endRestartGroup.updateScope((composer, force) -> recompose(showProgress, selected, finalModifier, $changed, $default, composer, (int) force));
        }
    }

    public static final Unit recompose(boolean $showProgress, boolean $selected, Modifier $modifier, int $$changed, int $$default, Composer $composer, int $force) {
        CalbevanSimpleSwitchCircleButtonContent($showProgress, $selected, $modifier, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
        return Unit.INSTANCE;
    }
}
