/*
 * Converts Tts config between the cache DTO and the domain TtsConfig, copying each field
 * unchanged.
 */
package app.cache.appconfig

import app.config3.TtsConfig

fun TtsConfigCacheDto.toTtsConfig(): TtsConfig {
    return TtsConfig(
        playbackSpeed = playbackSpeed,
        nextStepCountNeededForFetching = nextStepCountNeededForFetching
    )
}

/**
 * Reverse of toTtsConfig, so converting out and back preserves both field values.
 */
fun TtsConfig.toTtsConfigCacheDto(): TtsConfigCacheDto {
    return TtsConfigCacheDto(
        playbackSpeed = this.playbackSpeed,
        nextStepCountNeededForFetching = this.nextStepCountNeededForFetching
    )
}
