/*
 * Composable body with no inputs of its own. It resolves the origin marker title string and shows
 * it in a fab. NpsMapMarkerComposables wraps it under the same key that it passes to
 * traceEventStart.
 */
package nps.mapmarker;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function4;

import passenger.feature.nps.R;

import designsystem.components.GalrotixFabKtKt;

/**
 * Stateless singleton that draws the origin marker title in a GalrotixFab. Both int arguments are
 * ignored.
 */
public final class MarkerTitleLambda implements Function4 {
    public static final MarkerTitleLambda INSTANCE = new MarkerTitleLambda();

    @Override
    public Object invoke(Object receiver, Object it, Object composer, Object changed) {
        // Adapts the generic Function4 call to the typed overload by unboxing the ints and casting
        // the composer.
        invoke(((Number) receiver).intValue(), ((Number) it).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(int $this$NpsMapMarkerContainer, int it, Composer $composer, int $changed) {
        // Because both ints are unused, only the caller's flags decide the outcome. The body runs
        // unless bit 128 is set, bit 1 is clear and the composer can skip. For example, changed =
        // 128 skips, while 129 or 0 redraws.
        if (($changed & 129) != 128 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-724982457, $changed, -1, "passenger.feature.nps.ui.bottomsheet.ComposableSingletons$NpsMapMarkerContainerKt.lambda-1.<anonymous> (NpsMapMarkerContainer.kt:140)");
            }
            // The title is looked up through the composer on every run rather than being cached.
            GalrotixFabKtKt.GalrotixFab(null, null, null, StringResources_androidKt.stringResource(R.string.origin_marker_title, $composer, 0), false, false, false, null, $composer, 12582912, 119);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        // Reached only when skipping is allowed, which leaves the content emitted earlier in
        // place.
        $composer.skipToGroupEnd();
    }
}
