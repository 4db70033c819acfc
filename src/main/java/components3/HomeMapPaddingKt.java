/*
 * Sets the home screen's map camera padding from the current screen configuration, as a
 * restartable composable. The body reads start and end padding from ScreenConfiguration, adds
 * fixed insets of 20 dp at the top and 120 dp at the bottom, and passes them to
 * HandleMapCameraPadding. On recomposition the registered lambda calls
 * reinvokeHandleHomeMapCameraPadding, which enters the composable again with the original flags.
 */
package components3;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.unit.Dp;

import app.compositionlocal.ConfigurationLocalKt;
import app.map.HandleMapCameraPaddingKt;
import app.screen.ScreenConfiguration;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeMapPaddingKt {
    @Composable
    public static final void HandleHomeMapCameraPadding(Composer composer, final int i) {
        Composer composerStartRestartGroup = composer.startRestartGroup(1052830986);
        // The composable has no parameters besides its flags, so the body is skipped only when the
        // flags are zero and the composer allows skipping. Any nonzero flag makes the body run.
        if (i != 0 || !composerStartRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1052830986, i, -1, "app.bellaza.home.ui.components.HandleHomeMapCameraPadding (HandleHomeMapCameraPadding.kt:9)");
            }
            ScreenConfiguration screenConfiguration = (ScreenConfiguration) composerStartRestartGroup.consume(ConfigurationLocalKt.getLocalConfiguration());
            float start_D9Ej5fM = screenConfiguration.getStartPadding_D9Ej5fM();
            float end_D9Ej5fM = screenConfiguration.getEndPadding_D9Ej5fM();
            // PaddingValues takes start, top, end and bottom in that order. The null first
            // argument together with the final 1 leaves HandleMapCameraPadding's first parameter
            // at its default.
            HandleMapCameraPaddingKt.HandleMapCameraPadding(null, PaddingKt.PaddingValues_a9UjIt4(start_D9Ej5fM, Dp.constructor_impl(20), end_D9Ej5fM, Dp.constructor_impl(120)), composerStartRestartGroup, 0, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        // endRestartGroup returns null when the group has nothing to restart, and in that case no
        // lambda is registered.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object recomposer, Object changed) {
                    return HomeMapPaddingKt.reinvokeHandleHomeMapCameraPadding(i, (Composer) recomposer, ((Integer) changed).intValue());
                }
            });
        }
    }

    public static final Unit reinvokeHandleHomeMapCameraPadding(int i, Composer composer, int i2) {
        // Re-enters with the original call's flags, lowest bit set, passed through
        // updateChangedFlags.
        HandleHomeMapCameraPadding(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
