package developerspanel

import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import app.navigationreplayer.NavigationReplayerControls
import app.koin.BellazaGraphCase
import app.koin.BellazaKoinContext
import app.shapes.CalbevanTheme
import app.testing.awaitOnMainLooper
import appmode.AppMode
import kotlinx.coroutines.job
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.compose.KoinIsolatedContext
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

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

    /** On a screen taller than the panel, a tap below its rows stays with the open panel. */
    @Test
    @Config(qualifiers = "h2000dp")
    fun aTapBelowTheOpenPanelsRowsDoesNotReachTheScreenBeneath() {
        val panel = koin.get<DevelopersPanelViewModel>()
        var tappedBeneath = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            KoinIsolatedContext(context = BellazaKoinContext.requireKoinApp()) {
                CalbevanTheme(appMode = AppMode.LIGHT) {
                    Box(Modifier.fillMaxSize().clickable { tappedBeneath = true })
                    DevelopersPanelScreen(state = panel.currentState, developersPanelViewModel = { panel })
                }
            }
        }
        ShadowLooper.idleMainLooper()

        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val now = SystemClock.uptimeMillis()
        val x = content.width / 2f
        val y = content.height - 10f
        content.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        content.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        ShadowLooper.idleMainLooper()
        assertFalse(tappedBeneath)
    }
}
