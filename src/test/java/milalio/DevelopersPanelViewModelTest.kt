package milalio

import app.jalrino.NavigationReplayerControls
import app.koin.BellazaGraphCase
import app.testing.awaitOnMainLooper
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 88: in the maps mini-app's graph, the developers panel's button opens it and its simulator switch turns the navigation replayer on. */
class DevelopersPanelViewModelTest : BellazaGraphCase() {

    @Test
    fun thePanelOpensAndItsSwitchTurnsTheReplayerOn() {
        val panel = koin.get<DevelopersPanelViewModel>()
        panel.developersPanelClicked()
        assertTrue(panel.currentState.isDeveloperScreenOpen)

        panel.navigationReplayerModeChanged(true)
        assertTrue(awaitOnMainLooper { panel.currentState.navigationReplayerSwitch.isChecked })
        assertTrue(koin.get<NavigationReplayerControls>().navigationReplayerSettingFlow.value.enable)
    }
}
