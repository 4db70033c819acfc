/*
 * Lists three roadside incident kinds and resolves each to an icon and a title resource during
 * composition. Both getters are read-only composables that open no composer groups; they only emit
 * optional trace events and pick a resource with a switch over the constant.
 */
package app.bottombar;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ReadOnlyComposable;

import app.bellaza.icons.BellazaIcons;
import app.bellaza.icons.BellazaStrings;
import app.ui.icons.DrawableResource;
import app.ui.icons.StringResource;
import kotlin.NoWhenBranchMatchedException;

public enum IncidentType {
    SpeedBump,
    SpeedLimitCamera,
    Police;

    /**
     * Created once from values() and shared by every getEntries call.
     */
    private static final kotlin.enums.EnumEntries<IncidentType> entries = kotlin.enums.EnumEntriesKt.enumEntries(IncidentType.values());

    public static kotlin.enums.EnumEntries<IncidentType> getEntries() {
        return entries;
    }

    @Composable
    @ReadOnlyComposable
    public final DrawableResource getIcon(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(575967402, changed, -1,
                    "app.bellaza.routing.ui.model.IncidentUiModelType.getIcon (IncidentUiModel.kt:22)");
        }
        DrawableResource icon;
        switch (this) {
            case SpeedBump:
                icon = BellazaIcons.INSTANCE.getIc_bellaza_speed_bump();
                break;
            case SpeedLimitCamera:
                icon = BellazaIcons.INSTANCE.getIc_bellaza_speed_camera();
                break;
            case Police:
                icon = BellazaIcons.INSTANCE.getIc_bellaza_police();
                break;
            // Reached by none of the three declared constants; it throws
            // NoWhenBranchMatchedException instead of returning null.
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Paired with the guarded trace start so trace events nest correctly.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return icon;
    }

    @Composable
    @ReadOnlyComposable
    public final StringResource getTitle(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1515584065, changed, -1,
                    "app.bellaza.routing.ui.model.IncidentUiModelType.getTitle (IncidentUiModel.kt:30)");
        }
        StringResource title;
        switch (this) {
            case SpeedBump:
                title = BellazaStrings.INSTANCE.getBellaza_speed_bump();
                break;
            case SpeedLimitCamera:
                title = BellazaStrings.INSTANCE.getBellaza_speed_limit_camera();
                break;
            case Police:
                title = BellazaStrings.INSTANCE.getBellaza_police();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return title;
    }
}
