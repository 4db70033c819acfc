/*
 * Inside LaunchOnce, collects the voice view model's action flow and drives the local audio player
 * container. PlayVoice passes its audios to playAudio. StopAndClearPlayer stops the player and
 * then removes audios of the given types. If no container is provided, every action is ignored.
 */
package app.ui.bottomsheet

import androidx.compose.runtime.Composable
import app.audio.localAudioPlayerContainer as LocalAudioPlayerContainer
import compose.extension.LaunchOnce
import routing.HomeViewModel as RoutingVoiceViewModel

@Composable
fun HandleRoutingVoiceActions(routingVoiceViewModel: () -> RoutingVoiceViewModel) {
    val audioPlayerContainer = LocalAudioPlayerContainer.current

    LaunchOnce {
        routingVoiceViewModel().actionFlow.collect { action ->
            when (action) {
                is RoutingVoiceViewModel.Action.PlayVoice -> {
                    audioPlayerContainer?.playAudio(action.audios)
                }

                is RoutingVoiceViewModel.Action.StopAndClearPlayer -> {
                    audioPlayerContainer?.let {
                        it.stopAudioPlayer()
                        // If audioTypes is null, no audios are removed and only the stop call
                        // runs.
                        action.audioTypes?.let { audioTypes ->
                            it.removeAudiosByType(audioTypes)
                        }
                    }
                }
            }
        }
    }
}
