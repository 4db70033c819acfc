/*
 * Holds cached Tts settings for kotlinx.serialization; both fields are required, with no defaults.
 */
package app.cache.appconfig

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.presentation.data.cache.applicationresource.model.appconfig.TtsConfigCacheDto")
data class TtsConfigCacheDto(
    val playbackSpeed: Float,
    val nextStepCountNeededForFetching: Int
) {
    companion object {
        /**
         * Instance with both fields zero.
         */
        val mock = TtsConfigCacheDto(0.0f, 0)
    }
}
