/*
 * Adds a SearchBoxWidget to a FrameLayout that is a ComponentActivity's content, records each
 * value its address-focus listener receives, then removes and re-adds the box before asking it to
 * focus the address field.
 */
package taxi.tap30.passenger.search.ui.widget

import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The search box still reports its address field's focus after the box is detached and attached again. */
@RunWith(RobolectricTestRunner::class)
class SearchBoxWidgetTest {

    @Test
    fun focusIsReportedAfterTheBoxIsAttachedAgain() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The MaterialComponents theme is set before the widget is built, since Material views
        // require such a theme on their context.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val parent = FrameLayout(activity)
        activity.setContentView(parent)
        val box = SearchBoxWidget(activity)
        val focus = ArrayList<Boolean>()
        // Registered before the first attach, so the listener has to survive the detach and the
        // attach that follow.
        box.setOnAddressEditTextFocusChangeListener { _, hasFocus -> focus += hasFocus }
        parent.addView(box)
        parent.removeView(box)
        parent.addView(box)

        box.requestFocusForAddress()
        // Exactly one true: the detach must report no false and the reattach must not deliver the
        // event twice.
        assertEquals(listOf(true), focus)
    }
}
