/*
 * Composable body that emits no UI: it returns early when Compose lets it skip, and otherwise only
 * brackets itself with trace start and end events while tracing runs; INSTANCE is the one shared
 * copy.
 */
package app.riderequest;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class LocationScreenLambda implements Function2 {
    public static final LocationScreenLambda INSTANCE = new LocationScreenLambda();

    @Override
    public Object invoke(Object obj, Object obj2) {
        // A non-Number obj2 throws ClassCastException; the result is always Unit.INSTANCE.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // Only when the low two bits of i equal 2 is skipping possible; for example i = 6 gives 6
        // & 3 = 2 and may skip, while i = 3 gives 3 and always runs the body.
        if ((i & 3) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1276736924, i, -1, "taxi.tap30.riderequest.ui.riderequest.ComposableSingletons$RideRequestSelectLocationScreenKt.lambda-1.<anonymous> (RideRequestSelectLocationScreen.kt:558)");
        }
        // Checked separately from the start call, so the end event is emitted only while tracing
        // is still in progress.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
