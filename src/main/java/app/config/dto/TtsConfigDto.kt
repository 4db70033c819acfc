/*
 * Serializable text-to-speech settings: playbackSpeed has no default, so it must be present when
 * decoding, while the step count falls back to 3.
 */
package app.config.dto

import kotlinx.serialization.Serializable

@Serializable
data class TtsConfigDto(
    val playbackSpeed: Float,
    val nextStepCountNeededForFetching: Int = 3,
) {
    companion object {
        val default = TtsConfigDto(
            playbackSpeed = 1.2f,
            nextStepCountNeededForFetching = 3,
        )

        val mock = TtsConfigDto(
            playbackSpeed = 0.0f,
            nextStepCountNeededForFetching = 0,
        )
    }
}
