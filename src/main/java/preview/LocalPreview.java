/*
 * Exposes whether composables are rendering in a preview through a static composition local whose
 * default is NotInPreview. isInPreviewMode opens a replace group, records a trace span only while
 * tracing is active, consumes the local and compares it with IsInPreview, then closes the group.
 */
package preview;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class LocalPreview {

    /**
     * Because this local is static, a newly provided value recomposes the whole provided subtree
     * rather than only the readers.
     */
    public static final ProvidableCompositionLocal<PreviewMode> compositionLocal = CompositionLocalKt.staticCompositionLocalOf(LocalPreview::defaultPreviewMode);

    public static PreviewMode defaultPreviewMode() {
        return PreviewMode.NotInPreview;
    }

    public static ProvidableCompositionLocal<PreviewMode> getLocalPreviewMode() {
        return compositionLocal;
    }

    @Composable
    public static boolean isInPreviewMode(Composer composer, int i) {
        composer.startReplaceGroup(-708985833);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    -708985833, i, -1, "taxi.tap30.passenger.compose.designsystem.local.isInPreviewMode (LocalPreview.kt:14)");
        }

        boolean inPreview = composer.consume(compositionLocal) == PreviewMode.IsInPreview;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceGroup();
        return inPreview;
    }
}
