/*
 * Composable that reads the ScreenConfiguration from the local configuration. It passes that
 * configuration's start and end paddings to HandleMapCameraPadding as horizontal camera padding,
 * with top and bottom set to zero. It follows the restart-group pattern: it skips when the caller
 * reports no change and the composer allows it. On exit it registers a lambda that runs this
 * function again on its own when Compose invalidates it.
 */
package app.mapcamera;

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

public final class MapCameraPaddingKt {
    @Composable
    public static final void HandleMapAndSearchMapCameraPadding(Composer composer, int i) {
        Composer composerStartRestartGroup = composer.startRestartGroup(1224045627);
        // The body is skipped only when i is 0 and the composer allows skipping; in every other
        // case the padding is recomputed.
        if (i != 0 || !composerStartRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1224045627, i, -1, "app.bellaza.calmevex.ui.component.HandleCalmeVexMapCameraPadding (HandleCalmeVexMapCameraPadding.kt:9)");
            }
            ScreenConfiguration screenConfiguration = composerStartRestartGroup.consume(ConfigurationLocalKt.getLocalConfiguration());
            float startPadding_D9Ej5fM = screenConfiguration.getStartPadding_D9Ej5fM();
            // Under Compose's calling convention the last 1 marks the first parameter as
            // defaulted, so its null is replaced by that parameter's default. The 0 before it
            // reports no known changes.
            HandleMapCameraPaddingKt.HandleMapCameraPadding(null, PaddingKt.PaddingValues_a9UjIt4(startPadding_D9Ej5fM, Dp.constructor_impl(0), screenConfiguration.getEndPadding_D9Ej5fM(), Dp.constructor_impl(0)), composerStartRestartGroup, 0, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read here can invalidate the group, and then
        // no re-run lambda is needed.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope((composer2, i2) -> reinvokeMapCameraPadding(i, composer2, (int) i2));
        }
    }

    /**
     * Setting bit 1 forces the rerun so it does not skip. updateChangedFlags then adjusts the
     * flags before the function is called again.
     */
    public static final Unit reinvokeMapCameraPadding(int i, Composer composer, int i2) {
        HandleMapAndSearchMapCameraPadding(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
