package ui.settings.model

import androidx.compose.runtime.Composable
import app.bellaza.icons.BellazaIcons
import dev.icerock.moko.resources.ImageResource

/**
 * The voice setting as the routing and setting screens show it. Kotlin form of
 * voicemode/model/VoiceMode.java, whose compiled name this is.
 */
enum class VoiceModeUiModel {
    Active,
    Warning,
    Inactive;

    val imageResource: ImageResource
        @Composable
        get() = when (this) {
            Active -> BellazaIcons.ic_bellaza_voice_mode_active
            Warning -> BellazaIcons.ic_bellaza_voice_mode_warning
            Inactive -> BellazaIcons.ic_bellaza_voice_mode_inactive
        }
}
