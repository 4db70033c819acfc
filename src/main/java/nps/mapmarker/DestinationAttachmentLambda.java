/*
 * Composable body that draws the destination attachment for two int arguments and skips
 * recomposition when neither has changed. NpsMapMarkerComposables wraps it once as a shared
 * composable lambda, using the same key that this class uses for tracing.
 */
package nps.mapmarker;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import map.attachment.DestinationAttachmentComposableKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function4;

public final class DestinationAttachmentLambda implements Function4 {
    public static final DestinationAttachmentLambda INSTANCE = new DestinationAttachmentLambda();

    @Override
    public Object invoke(Object receiver, Object destinationId, Object composer, Object changed) {
        // Unboxes the numeric arguments and casts the composer, so a call through the generic
        // Function4 interface reaches the typed overload below.
        invoke(((Number) receiver).intValue(), ((Number) destinationId).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(int $this$NpsDestinationAttachedMapMarkerContainer, int draftDestinationId, Composer $composer, int $changed) {
        int $dirty = $changed;
        // When the caller's bits for the first argument are unknown, this asks the composer and
        // records 4 if the argument changed or 2 if it did not. Bits 16 and 32 do the same for the
        // second argument.
        if (($changed & 6) == 0) {
            $dirty |= $composer.changed($this$NpsDestinationAttachedMapMarkerContainer) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.changed(draftDestinationId) ? 32 : 16;
        }
        // Skips only when both arguments are recorded as unchanged, the caller set bit 128 with
        // bit 1 clear, and the composer can skip. For example, 128|2|16 = 146 passes the check.
        if (($dirty & 147) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1683182009, $dirty, -1, "passenger.feature.nps.ui.bottomsheet.ComposableSingletons$NpsMapMarkerContainerKt.lambda-2.<anonymous> (NpsMapMarkerContainer.kt:152)");
        }
        // Mask 126 keeps the argument bits 2 to 64, so the callee reuses what is already known
        // about both ints. The third argument is null.
        DestinationAttachmentComposableKt.DestinationAttachmentComposable($this$NpsDestinationAttachedMapMarkerContainer, draftDestinationId, null, $composer, $dirty & 126, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
