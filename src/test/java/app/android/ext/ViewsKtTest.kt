package app.android.ext

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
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
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        assertEquals(true, ended)
        assertEquals(View.GONE, label.visibility)
    }
}
