/*
 * Taps the centre of an empty bottom navigation bar and checks that the tap returns. A daemon
 * timer cancels the composition's recomposer after ten seconds and flags the run as late. A tap
 * that never finishes therefore fails the assertion instead of hanging the test.
 */
package app.superapp.navigation

import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.findViewTreeCompositionContext
import java.util.Timer
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.schedule
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A tap on the bottom bar while it has no items comes back at once. */
@RunWith(RobolectricTestRunner::class)
class FloatingBottomNavigationTest {

    @Test
    fun aTapOnABarWithNoItemsReturns() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            BottomNavigationIndicatorContent(
                items = persistentListOf(), selectedIndex = 0, badgeRouteBySeen = persistentMapOf(),
                isCommitting = false, onPreview = {}, onCommit = {},
            )
        }
        ShadowLooper.idleMainLooper()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        // The cast fails if the content view's composition context is not a Recomposer. Cancelling
        // it stops the coroutines that handle input.
        val recomposer = content.findViewTreeCompositionContext() as Recomposer
        // A tap that never comes back is stopped at the deadline by cancelling the composition's coroutines.
        val late = AtomicBoolean(false)
        // Daemon, so a pending timer cannot keep the JVM alive.
        val deadline = Timer(true).apply { schedule(10_000) { late.set(true); recomposer.cancel() } }
        val now = SystemClock.uptimeMillis()
        val x = content.width / 2f
        val y = content.height / 2f
        // Down and up at the same point, 50 ms apart, form a tap. Both dispatches run on this
        // thread before the next line.
        content.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        content.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        // Cancelled once the up event has returned, so the timer cannot fire afterward.
        deadline.cancel()
        assertFalse(late.get())
    }
}
