/*
 * Serializable enum marking whether voice playback has started or finished.
 */
package app.bellaza.returntonavigation

import kotlinx.serialization.Serializable

@Serializable
enum class VoicePlayingState {
    VOICE_PLAYING_STATE_START,
    VOICE_PLAYING_STATE_FINISH
}
