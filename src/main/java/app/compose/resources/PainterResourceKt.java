/*
 * Composable wrapper that loads a drawable resource id as a Painter by delegating to the Android
 * Compose painterResource. It wraps the call in its own replace group and optional trace events.
 */
package app.compose.resources;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class PainterResourceKt {
    @Composable
    public static final Painter painterResource(int resourceId, Composer composer, int i) {
        // Opens a replace group that must be closed by the endReplaceGroup call before returning,
        // or the composer's group stack is left unbalanced.
        composer.startReplaceGroup(-775905700);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-775905700, i, -1, "app.bellaza.core.platform.compose.painterResource (PainterResource.android.kt:6)");
        }
        // i & 14 keeps only bits 1 to 3 of the caller's change mask, the slot for the first
        // parameter, so only the resource id's change state reaches the delegate.
        Painter painterResource = PainterResources_androidKt.painterResource(resourceId, composer, i & 14);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return painterResource;
    }
}
