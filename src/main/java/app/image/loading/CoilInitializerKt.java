/*
 * Installs a shared image loader from inside composition and draws no UI. On the first run in this
 * composition slot it builds a loader from the local Android context, with crossfade and one
 * decoder component, adds a logger only in debug builds, and hands it to pd.a_2.setImageLoader. A
 * remembered true flag then keeps later recompositions from building it again.
 */
package app.image.loading;

import android.content.Context;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import config.AppVersionProvider;

import image.request.m;

import kotlin.Unit;

import pd.k_2;

import image.decode.a0_2;

public final class CoilInitializerKt {
    @Composable
    public static final void CoilInitializer(Composer startRestartGroup, int $changed) {
        startRestartGroup = startRestartGroup.startRestartGroup(922653600);

        // The body runs when any changed bit is set or the composer cannot skip; otherwise the
        // whole group is skipped and the loader step is not reached.
        if ($changed != 0 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(922653600, $changed, -1, "app.bellaza.presentation.ui.util.CoilInitializer (CoilInitializer.android.kt:12)");
            }

            Context context = startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            startRestartGroup.startReplaceGroup(193319811);
            Object rememberedValue = startRestartGroup.rememberedValue();
            // The image loader is configured only once per composition
            if (rememberedValue == Composer.Companion.getEmpty()) {
                final k_2.a_2 logger = new k_2.a_2(context).crossfade(true)
                        .components(new pd.b_2.a_2()
                                .add(new a0_2.b_2(false, 1, null))
                                .build());
                AppVersionProvider appVersionProvider = AppVersionProvider.INSTANCE;
                if (appVersionProvider.isDebug()) {
                    logger.logger(new m(0, 1, null));
                }
                // The loader is installed before the flag is stored, so the remembered value only
                // becomes true after setImageLoader has been called.
                pd.a_2.setImageLoader(logger.build());
                Boolean value = true;
                startRestartGroup.updateRememberedValue(value);
                rememberedValue = value;
            }
            boolean it = ((Boolean) rememberedValue).booleanValue();
            startRestartGroup.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // A scope is returned only when this group can be recomposed; with none there is nothing
        // to re-run.
        final ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // On recompose, the registered lambda calls CoilInitializer again through
        // updateCoilInitializer with the original $changed.
        endRestartGroup.updateScope((composer, count) -> updateCoilInitializer(
                $changed,
                composer,
                (int) count
        ));
        return;
    }

    public static final Unit updateCoilInitializer(int $changed, Composer composer, int count) {
        // Passes $changed with bit 1 set through updateChangedFlags before re-entering the
        // composable.
        CoilInitializer(composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }
}
