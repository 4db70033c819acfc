/*
 * Draws a 12 dp tick icon for a switch, tinted with the content primary color when selected and
 * the surface primary color otherwise. CalbevanSimpleSwitchIcon handles the restart group and
 * skipping, then calls getTintIcon with the same composer, so the tint lookup joins this
 * composition.
 */
package switchbutton;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import icons.AppIcons;

import kotlin.Unit;

import app.shapes.CalbevanTheme;

public final class CalbevanSimpleSwitchIconKt {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void CalbevanSimpleSwitchIcon(boolean selected, Modifier modifier, Composer $composer, int $changed, int $default) {
        Composer $composer2 = $composer.startRestartGroup(-1090522450);
        // $dirty holds selected in bits 1-2 and modifier in bits 4-5; a defaulted slot is set to
        // 6, and an unchecked one to 4 when it changed, otherwise 2.
        int $dirty = $changed;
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
        // Mask 19 covers bit 0 and each slot's low bit; for example 2|48 masks to 18, so an
        // unchanged selected with a defaulted modifier skips when the composer allows it.
        if (($dirty & 19) != 18 || !$composer2.getSkipping()) {
            modifier = ($default & 2) != 0 ? Modifier.Companion : modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1090522450, $dirty, -1, "app.bellaza.core.ui.designsystem.components.switch.CalbevanSimpleSwitchIcon (CalbevanSimpleSwitchIcon.kt:16)");
            }
            // $dirty & 14 hands selected's slot to getTintIcon as its first parameter, and 48
            // marks the null description slot with 6.
            IconKt.Icon_ww6aTOc_3(br.b_2.painterResource(AppIcons.INSTANCE.getIc_bellaza_is_selected_tick(), $composer2, 0), (String) null, SizeKt.size_3ABfNKs(modifier, Dp.constructor_impl((float) 12)), getTintIcon(selected, $composer2, $dirty & 14), $composer2, 48, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            Modifier finalModifier = modifier;
            // finalModifier exists because the lambda can only capture an effectively final local.
            endRestartGroup.updateScope((composer, force) -> recompose(selected, finalModifier, $changed, $default, composer, (int) force));
        }
    }

    public static final Unit recompose(boolean $selected, Modifier $modifier, int $$changed, int $$default, Composer $composer, int $force) {
        // Bit 0 is set before updateChangedFlags, so the skip test in the body fails and the icon
        // is composed again.
        CalbevanSimpleSwitchIcon($selected, $modifier, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
        return Unit.INSTANCE;
    }

    @Composable
    public static final long getTintIcon(boolean selected, Composer $composer, int $changed) {
        long tint;
        $composer.startReplaceGroup(1474148325);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1474148325, $changed, -1, "app.bellaza.core.ui.designsystem.components.switch.getTintIcon (CalbevanSimpleSwitchIcon.kt:26)");
        }
        if (selected) {
            $composer.startReplaceGroup(-858087066);
            tint = CalbevanTheme.INSTANCE.getColors($composer, 6).getContent().getPrimary_0d7_KjU();
        } else {
            $composer.startReplaceGroup(-858085818);
            tint = CalbevanTheme.INSTANCE.getColors($composer, 6).getSurface().getPrimary_0d7_KjU();
        }
        $composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return tint;
    }
}
