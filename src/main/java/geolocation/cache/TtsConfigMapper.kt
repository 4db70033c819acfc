/*
 * Copies the two TTS fields directly between cache and app form, in both directions.
 */
package geolocation.cache

import app.config3.TtsConfig

/**
 * No default is applied here, unlike the geolocation mappers.
 */
fun TtsConfigCacheDto.toTtsConfig() = TtsConfig(
	playbackSpeed = this.playbackSpeed,
	nextStepCountNeededForFetching = this.nextStepCountNeededForFetching
)

fun TtsConfig.toTtsConfigCacheDto() = TtsConfigCacheDto(
	playbackSpeed = this.playbackSpeed,
	nextStepCountNeededForFetching = this.nextStepCountNeededForFetching
)
