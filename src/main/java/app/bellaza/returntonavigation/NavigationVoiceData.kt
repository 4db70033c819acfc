/*
 * Holds one navigation voice prompt as an immutable serializable record, linking its text, audio
 * link and playback state to a trip step and positions.
 */
package app.bellaza.returntonavigation

import app.analytics9.AnalyticsLocation as Location
import kotlinx.serialization.Serializable

/**
 * Both locations and both trigger values are nullable; every other property must be present when
 * decoding.
 */
@Serializable
data class NavigationVoiceData(
    val tripId: String,
    val voiceType: VoiceType,
    val voicePlayingState: VoicePlayingState,
    val navigationType: NavigationType,
    val text: String,
    val voiceLink: String,
    val playbackSpeed: Float,
    val rawLocation: Location?,
    val matchedLocation: Location?,
    val stepIndex: Int,
    val stepRemainingDistance: Int,
    val triggerDistance: Int?,
    val triggerSeconds: Double?
)
