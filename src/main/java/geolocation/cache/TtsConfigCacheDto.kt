package geolocation.cache

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the cache data transfer object for text-to-speech (TTS) configuration,
 * containing playback speed and the number of next steps required for fetching.
 *
 * @property playbackSpeed The playback speed of the TTS.
 * @property nextStepCountNeededForFetching The number of next steps required for fetching.
 */
@Serializable
@SerialName("app.bellaza.presentation.data.cache.applicationresource.model.appconfig.TtsConfigCacheDto")
data class TtsConfigCacheDto(
    val playbackSpeed: Float,
    val nextStepCountNeededForFetching: Int,
) {
    companion object {
        /**
         * Both fields are required, so this supplies a ready instance with zero speed and zero
         * step count.
         */
        val mock = TtsConfigCacheDto(
            playbackSpeed = 0f,
            nextStepCountNeededForFetching = 0,
        )
    }
}
