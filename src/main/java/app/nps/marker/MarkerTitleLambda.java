/*
 * Composable body that shows a floating action button labelled with the localized origin marker
 * title. The typed invoke does the drawing, and the boxed overload lets callers reach it through
 * Function4.
 */
package app.nps.marker;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.functions.Function4;

import kotlin.Unit;

import passenger.feature.nps.R;

import fab.HaminFabComposables;

public final class MarkerTitleLambda implements Function4<Integer, Integer, Composer, Integer, Unit> {
    public static final MarkerTitleLambda INSTANCE = new MarkerTitleLambda();

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public final void invoke(int size, int color, Composer composer, int $changed) {
        // Recomposition is skipped only when $changed has bit 7 set and bit 0 clear and the
        // composer reports skipping; for example, $changed 128 gives 128 & 129 = 128, so the group
        // ends without redrawing.
        if ((($changed & 129) == 128) && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Start and end tracing are checked separately, so both calls must stay paired around the
        // button call.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-724982457, $changed, -1, "passenger.feature.nps.ui.bottomsheet.ComposableSingletons$NpsMapMarkerContainerKt.lambda-1.<anonymous> (NpsMapMarkerContainer.kt:140)");
        }
        HaminFabComposables.GalrotixFab(null, null, null, StringResources_androidKt.stringResource(R.string.origin_marker_title, composer, 0), false, false, false, null, composer, 12582912, 119);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Each Integer is unboxed, so a null argument throws NullPointerException; the shared Unit
     * instance is returned afterwards.
     */
    @Override
    public Unit invoke(Integer num, Integer num2, Composer composer, Integer num3) {
        invoke(num.intValue(), num2.intValue(), composer, num3.intValue());
        return Unit.INSTANCE;
    }
}
