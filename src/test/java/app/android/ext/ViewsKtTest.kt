/*
 * Checks two View extensions under Robolectric. goneAnimation runs its end callback and leaves the
 * view GONE, and setHeight resizes a view that has already been laid out.
 */
package app.android.ext

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ViewsKtTest {

    @Test
    fun goneAnimationLeavesTheViewGone() {
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val label = TextView(parent.context).apply { text = "label" }
        parent.addView(label, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))

        var ended = false
        label.goneAnimation(false) { ended = true }
        // Idling the main looper for one second lets the animation reach its end before the
        // callback and visibility are checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        assertEquals(true, ended)
        assertEquals(View.GONE, label.visibility)
    }

    @Test
    fun setHeightResizesALaidOutView() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val parent = FrameLayout(activity)
        val box = View(activity)
        parent.addView(box, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 10))
        activity.setContentView(parent)
        // This idle runs the first layout at height 10, so the setHeight below resizes a laid-out
        // view.
        ShadowLooper.idleMainLooper()

        box.setHeight(50)
        // A second idle applies the new layout before the height is read.
        ShadowLooper.idleMainLooper()

        assertEquals(50, box.height)
    }
}
