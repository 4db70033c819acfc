/*
 * Forwards started and completed audio events from the composition's audio player container to the
 * voice model.
 */
package app.ui.bottomsheet

import androidx.compose.runtime.Composable
import app.audio.localAudioPlayerContainer as LocalAudioPlayerContainer
import compose.extension.LaunchOnce
import routing.HomeViewModel as RoutingVoiceViewModel

@Composable
internal fun HandleRoutingAudioEvents(
    routingVoiceViewModel: () -> RoutingVoiceViewModel
) {
    val audioPlayerContainer = LocalAudioPlayerContainer.current

    // The two flows use separate blocks because collect suspends until its flow ends, so a second
    // collect in the same block would not start. A null container or flow collects nothing.
    LaunchOnce {
        audioPlayerContainer?.getCompletedAudioFlow()?.collect {
            routingVoiceViewModel().onAudioCompleted(it)
        }
    }
    LaunchOnce {
        audioPlayerContainer?.getStartedAudioFlow()?.collect {
            routingVoiceViewModel().onAudioStarted(it)
        }
    }
}
