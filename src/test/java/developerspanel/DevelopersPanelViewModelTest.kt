package developerspanel

import androidx.lifecycle.viewModelScope
import app.navigationreplayer.NavigationReplayerControls
import app.koin.BellazaGraphCase
import app.testing.awaitOnMainLooper
import kotlinx.coroutines.job
import org.junit.Assert.assertTrue
import org.junit.Test

/** In the maps mini-app's graph, the developers panel's button opens it and its simulator switch turns the navigation replayer on. */
class DevelopersPanelViewModelTest : BellazaGraphCase() {

    @Test
    fun thePanelOpensAndItsSwitchTurnsTheReplayerOn() {
        val panel = koin.get<DevelopersPanelViewModel>()
        // The panel reads the stored settings on the IO pool as it opens, before a user can flip its switch.
        awaitOnMainLooper { panel.viewModelScope.coroutineContext.job.children.none() }
        panel.developersPanelClicked()
        assertTrue(panel.currentState.isDeveloperScreenOpen)

        panel.navigationReplayerModeChanged(true)
        assertTrue(awaitOnMainLooper { panel.currentState.navigationReplayerSwitch.isChecked })
        assertTrue(koin.get<NavigationReplayerControls>().navigationReplayerSettingFlow.value.enable)
    }
}
