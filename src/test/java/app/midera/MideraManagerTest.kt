package app.midera

import android.app.Application
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import com.zalrerex.midera.ui.mockpielist.MideraActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The mock panel's floating button opens the panel the way the code opens it, on its request list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MideraManagerTest {
    @Test
    fun panelButtonOpensThePanelOnItsRequestList() {
        val app = RuntimeEnvironment.getApplication()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val button = MideraManager.showPanelButton(host)
        // A tap: the button opens the panel on a touch that ends where it began.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { button.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 5f, 5f, 0)) }

        val started = shadowOf(host).nextStartedActivity
        assertEquals(MideraActivity::class.java.name, started.component?.className)
        val panel = Robolectric.buildActivity(MideraActivity::class.java, started).setup().get()
        assertNotNull(panel.supportFragmentManager.findFragmentByTag("MideraListFragment"))
    }
}
