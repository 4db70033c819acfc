/*
 * Lists five congestion levels and turns each into a packed color during composition. getColor
 * wraps its work in an outer replaceable group, enters a per-level inner group to choose the
 * color, and closes both groups before returning, so the composer's group stack stays balanced for
 * each level.
 */
package app.bottombar;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.shapes.AppTheme;
import app.shapes.ColorPalette;
import kotlin.NoWhenBranchMatchedException;

public enum CongestionType {
    LowCongestion,
    ModerateCongestion,
    HeavyCongestion,
    SevereCongestion,
    UnknownCongestion;

    /**
     * Built once from values(), so getEntries returns the same list in declaration order on every
     * call.
     */
    private static final kotlin.enums.EnumEntries<CongestionType> entries = kotlin.enums.EnumEntriesKt.enumEntries(CongestionType.values());

    public static kotlin.enums.EnumEntries<CongestionType> getEntries() {
        return entries;
    }

    @Composable
    public final long getColor_WaAFU9c(Composer composer, int changed) {
        // Opened here and closed just before the return, so every branch that yields a color
        // passes through that close.
        composer.startReplaceGroup(-112724110);
        // Trace start is guarded the same way as the trace end after the switch, so the two calls
        // stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-112724110, changed, -1,
                    "app.bellaza.routing.ui.model.ProgressLineCongestionType.getColor (ProgressLineUiState.kt:27)");
        }
        long color;
        switch (this) {
            case LowCongestion:
                composer.startReplaceGroup(-1815499085);
                color = AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getSurface().getInfo_0d7_KjU();
                composer.endReplaceGroup();
                break;
            case ModerateCongestion:
                composer.startReplaceGroup(-1815497002);
                color = AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getSurface().getWarning_0d7_KjU();
                composer.endReplaceGroup();
                break;
            case HeavyCongestion:
                composer.startReplaceGroup(-1815495752);
                // The inner group closes before the color is read because the fixed palette orange
                // needs no theme lookup through the composer.
                composer.endReplaceGroup();
                color = ColorPalette.getOrange300();
                break;
            case SevereCongestion:
                composer.startReplaceGroup(-1815493577);
                color = AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getContent().getNegative_0d7_KjU();
                composer.endReplaceGroup();
                break;
            case UnknownCongestion:
                composer.startReplaceGroup(-1815491405);
                // Unknown shares the surface info color with LowCongestion, so the two render
                // identically.
                color = AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getSurface().getInfo_0d7_KjU();
                composer.endReplaceGroup();
                break;
            default:
                composer.startReplaceGroup(-1815500974);
                composer.endReplaceGroup();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return color;
    }
}
