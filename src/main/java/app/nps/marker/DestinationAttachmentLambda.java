/*
 * Composable body that draws a destination attachment from a size and a colour. It records whether
 * either argument changed so that it can skip recomposition when neither did, and the boxed
 * overload adapts it to Function4.
 */
package app.nps.marker;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function4;

import kotlin.Unit;

import attachment.DestinationAttachmentComposables;

public final class DestinationAttachmentLambda implements Function4<Integer, Integer, Composer, Integer, Unit> {
    public static final DestinationAttachmentLambda INSTANCE = new DestinationAttachmentLambda();

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public final void invoke(int size, int color, Composer composer, int $changed) {
        // $dirty starts from the caller's bits and gains a changed mark (4 or 32) or an unchanged
        // mark (2 or 16) for each argument whose slot the caller left at zero.
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= composer.changed(size) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= composer.changed(color) ? 32 : 16;
        }
        // A skip needs bit 7 plus both unchanged marks. $changed 128 with size and color unchanged
        // gives 128|2|16 = 146, and 146 & 147 = 146, so it skips; a changed size gives 148, and
        // 148 & 147 = 144, so it recomposes.
        if (($dirty & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1683182009, $dirty, -1, "passenger.feature.nps.ui.bottomsheet.ComposableSingletons$NpsMapMarkerContainerKt.lambda-2.<anonymous> (NpsMapMarkerContainer.kt:152)");
        }
        // Masking with 126 forwards only bits 1 to 6, which carry the size and color marks, to the
        // attachment.
        DestinationAttachmentComposables.DestinationAttachmentComposable(size, color, null, composer, $dirty & 126, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Unit invoke(Integer num, Integer num2, Composer composer, Integer num3) {
        invoke(num.intValue(), num2.intValue(), composer, num3.intValue());
        return Unit.INSTANCE;
    }
}
