package app.torvavex.sideeffects

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.LifecycleStartEffect
import compose.extension.LaunchOnResume
import torvavex.viewmodel.TorvaVexViewModel

@Composable
fun ObserveTorvaVexScreenVisibility(
    torvaVexViewModel: TorvaVexViewModel,
) {
    LaunchOnResume {
        torvaVexViewModel.torvaVexScreenPaused(paused = false)
    }
    // Paused is reported on stop and also when this leaves composition; it is cleared again on
    // resume.
    LifecycleStartEffect(Unit) {
        onStopOrDispose {
            torvaVexViewModel.torvaVexScreenPaused(paused = true)
        }
    }
}
