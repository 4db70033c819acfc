/*
 * Serializable text-to-speech settings: a playback speed and a step count used for fetching.
 */
package appconfig

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.presentation.data.api.applicationresource.model.appconfig.TtsConfigDto")
data class TtsConfigDto(
    val playbackSpeed: Float,
    val nextStepCountNeededForFetching: Int = 3,
) {
    companion object {
        val default = TtsConfigDto(
            playbackSpeed = 1.2f,
            nextStepCountNeededForFetching = 3,
        )
        /**
         * Sets both values to zero.
         */
        val mock = TtsConfigDto(
            playbackSpeed = 0f,
            nextStepCountNeededForFetching = 0,
        )
    }
}
