package step.voices

import app.voice2.VoicePlayback

/**
 * Holds local and remote audio instructions for a navigation step.
 *
 * @property routeIndex Index of the active route.
 * @property legIndex Index of the current leg inside the route.
 * @property stepIndex Index of the current step inside the leg.
 * @property remoteVoices Voice instructions fetched from remote sources.
 * @property localVoices Voice instructions generated locally.
 */
data class StepVoices(
    val routeIndex: Int,
    val legIndex: Int,
    val stepIndex: Int,
    val remoteVoices: List<VoicePlayback>? = null,
    val localVoices : List<VoicePlayback>? = null
) {
    companion object {
        /**
         * Placeholder at route, leg and step zero. Both voice lists stay null rather than empty,
         * so callers must handle null.
         */
        val mock = StepVoices(
            routeIndex = 0,
            legIndex = 0,
            stepIndex = 0,
        )
    }
}
