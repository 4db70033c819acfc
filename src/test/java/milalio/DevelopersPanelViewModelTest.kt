package milalio

import app.jalrino.NavigationReplayerControls
import app.koin.BellazaGraphCase
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLooper

/** Job 88: in the maps mini-app's graph, the developers panel's button opens it and its simulator switch turns the navigation replayer on. */
class DevelopersPanelViewModelTest : BellazaGraphCase() {

    @Test
    fun thePanelOpensAndItsSwitchTurnsTheReplayerOn() {
        val panel = koin.get<DevelopersPanelViewModel>()
        panel.developersPanelClicked()
        assertTrue(panel.currentState.isDeveloperScreenOpen)

        panel.navigationReplayerModeChanged(true)
        repeat(10) { Thread.sleep(50); ShadowLooper.idleMainLooper() }
        assertTrue(panel.currentState.navigationReplayerSwitch.isChecked)
        assertTrue(koin.get<NavigationReplayerControls>().navigationReplayerSettingFlow.value.enable)
    }
}
