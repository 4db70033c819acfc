/*
 * Maps VoiceModeUiModel to the analytics value and to the domain VoiceMode, and maps VoiceMode
 * back to the UI model. Each when is an expression, so a new mode must be added here before the
 * code compiles.
 */
package ui.settings.model

import analytics.setting.AnalyticsVoiceMode
import app.mode.VoiceMode

internal fun VoiceModeUiModel.toAnalyticsVoiceMode(): AnalyticsVoiceMode {
    return when (this) {
        VoiceModeUiModel.Active -> AnalyticsVoiceMode.VOICE_MODE_ACTIVE
        VoiceModeUiModel.Inactive -> AnalyticsVoiceMode.VOICE_MODE_INACTIVE
        // Warning is reported to analytics as VOICE_MODE_ALERTS, not as a value named after
        // warnings.
        VoiceModeUiModel.Warning -> AnalyticsVoiceMode.VOICE_MODE_ALERTS
    }
}

internal fun VoiceModeUiModel.toVoiceMode(): VoiceMode {
    return when (this) {
        VoiceModeUiModel.Active -> VoiceMode.Active
        VoiceModeUiModel.Inactive -> VoiceMode.Inactive
        VoiceModeUiModel.Warning -> VoiceMode.Warning
    }
}

/**
 * This is the inverse of toVoiceMode, so a round trip between VoiceMode and VoiceModeUiModel
 * returns the same mode.
 */
internal fun VoiceMode.toVoiceModeUiModel(): VoiceModeUiModel {
    return when (this) {
        VoiceMode.Active -> VoiceModeUiModel.Active
        VoiceMode.Inactive -> VoiceModeUiModel.Inactive
        VoiceMode.Warning -> VoiceModeUiModel.Warning
    }
}
