/*
 * Enum of arc styles with one constant, Primary, carrying a fixed 4 dp stroke width and a color
 * that is read from the current theme during composition rather than stored.
 */
package app.compose.map;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.Dp;

import app.theme2.GalrotixTheme;

public enum ArcStyle {
    Primary;

    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final app.enums.EnumEntries $ENTRIES = app.enums.EnumEntriesKt.enumEntries(values());
    private final float strokeWidth = Dp.constructor_impl(4);

    public static app.enums.EnumEntries<ArcStyle> getEntries() {
        return $ENTRIES;
    }

    @Composable
    public final long getColor(Composer composer, int i) {
        // The start and end replace-group calls must stay paired on every path, so the theme
        // lookup between them forms one group in the composition.
        composer.startReplaceGroup(-396990754);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-396990754, i, -1, "taxi.tap30.passenger.compose.component.map.ArcStyle.<get-color> (Models.kt:31)");
        }
        long primaryColor = GalrotixTheme.INSTANCE.getColors(composer, GalrotixTheme.$stable).getContent().getPrimary_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return primaryColor;
    }

    public final float getStrokeWidth_D9Ej5fM() {
        return this.strokeWidth;
    }
}
