/*
 * Copies both TTS DTO fields unchanged into the config3 TtsConfig model.
 */
package app.config.dto

import app.config3.TtsConfig as TtsConfig2

fun TtsConfigDto.toTtsConfig(): TtsConfig2 {
    return TtsConfig2(
        playbackSpeed = this.playbackSpeed,
        nextStepCountNeededForFetching = this.nextStepCountNeededForFetching,
    )
}
