/*
 * Collects the developers panel's actions and switches or speeds up the map navigation's replayer
 * to match.
 */
package panelactions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.navigation11.rememberNavigationContainer
import developerspanel.DevelopersPanelViewModel

/**
 * Applies the developers panel's replayer actions to the map navigation; without an active
 * navigation container they are dropped.
 */
@Composable
fun HandleDevelopersPanelActions(developersPanelViewModel: () -> DevelopersPanelViewModel) {
    val navigationContainer = rememberNavigationContainer()
    // Keyed on the container, so a new container cancels this collection and restarts it against
    // the new one.
    LaunchedEffect(navigationContainer) {
        // The view model is fetched inside the effect, and collection runs until the effect leaves
        // composition.
        developersPanelViewModel().actionFlow.collect { action ->
            when (action) {
                is DevelopersPanelViewModel.Action.ChangeNavigationReplayerMode ->
                    navigationContainer?.setupWithReplayer(action.enable)

                is DevelopersPanelViewModel.Action.ChangeNavigationReplayerSpeed ->
                    navigationContainer?.changeReplayerSpeed(action.speed)
            }
        }
    }
}
