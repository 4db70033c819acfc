/*
 * Three voice states, each mapped by the composable getImageResource to an icon. getImageResource
 * opens a replace group, optionally starts a trace, picks the icon with a switch on this, then
 * ends the trace and closes the group before returning. The start and end calls must stay paired
 * to keep the composer's group structure intact.
 */
package voicemode.model;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.bellaza.icons.BellazaIcons;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import resources.DrawableIcon;

public enum VoiceMode {
    Active,
    Warning,
    Inactive;

    private static final EnumEntries<VoiceMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<VoiceMode> getEntries() {
        return $ENTRIES;
    }

    @Composable
    public final DrawableIcon getImageResource(Composer $composer, int $changed) {
        // Despite its name, this local holds whichever icon the switch chooses, not only the
        // Active one.
        DrawableIcon ic_bellaza_voice_mode_active;
        $composer.startReplaceGroup(-429141208);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-429141208, $changed, -1, "app.bellaza.setting.ui.model.VoiceModeUiModel.getImageResource (VoiceModeUiModel.kt:15)");
        }
        switch (this) {
            case Active:
                ic_bellaza_voice_mode_active = BellazaIcons.INSTANCE.getIc_bellaza_voice_mode_active();
                break;
            case Warning:
                ic_bellaza_voice_mode_active = BellazaIcons.INSTANCE.getIc_bellaza_voice_mode_warning();
                break;
            case Inactive:
                ic_bellaza_voice_mode_active = BellazaIcons.INSTANCE.getIc_bellaza_voice_mode_inactive();
                break;
            // No current constant reaches this default; a constant added without a case would
            // throw here.
            default:
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return ic_bellaza_voice_mode_active;
    }
}
