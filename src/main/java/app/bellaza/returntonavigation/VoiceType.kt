/*
 * Serializable six-value enum; lacking per-entry serial names, each value encodes as its Kotlin
 * name, so renames alter output.
 */
package app.bellaza.returntonavigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.routing.VoiceType")
enum class VoiceType {
    VOICE_TYPE_ANNOUNCEMENT,
    VOICE_TYPE_ALT_ANNOUNCEMENT,
    VOICE_TYPE_LEGACY,
    VOICE_TYPE_UNSPECIFIED,
    VOICE_TYPE_OTHER,
    VOICE_TYPE_ANNOTATION
}
