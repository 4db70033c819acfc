/*
 * Copies both TtsConfigDto fields into the domain TtsConfig without changing or checking them.
 */
package appconfig

import app.config3.TtsConfig

fun TtsConfigDto.toTtsConfig(): TtsConfig {
    return TtsConfig(
        playbackSpeed = this.playbackSpeed,
        nextStepCountNeededForFetching = this.nextStepCountNeededForFetching,
    )
}
