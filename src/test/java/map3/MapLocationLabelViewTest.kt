package map3

import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import taxi.tap30.passenger.shared.R

/** The finding map's origin/destination label (its layout held plain Views: the finding screen's map side effects threw). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MapLocationLabelViewTest {
    @Test
    fun labelShowsTheAddressBesideItsImage() {
        val context = RuntimeEnvironment.getApplication().apply { setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light) }
        val view = MapLocationLabelView.create(context, "Pickup street", 0, isCircular = true)
        assertEquals("Pickup street", view.findViewById<TextView>(R.id.labelRight)!!.text.toString())
    }
}
