/*
 * Attaches a MapView to an activity's layout and applies setMapboxMapStyle to it. It drains the
 * main looper, detaches the view and drains again. It then expects the location component's
 * pulsing flag to still be on, so the layout and style work queued around removal must not throw
 * or reset that state.
 */
package taxi.tap30.passenger.domain.entity

import android.app.Activity
import android.widget.FrameLayout
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.locationcomponent.location
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ExtensionsKtTest {

    @Test
    fun aRemovedMapViewIsNoLongerTouchedByLayoutPasses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val parent = FrameLayout(activity)
        val mapView = MapView(activity)
        parent.addView(mapView)
        activity.setContentView(parent)
        setMapboxMapStyle(mapView, mapView.getMapboxMap())
        // Drains work queued on the main looper by attaching and styling the view before the view
        // is removed.
        ShadowLooper.idleMainLooper()

        parent.removeView(mapView)
        // Runs any layout pass or callback queued by the removal while the view is detached.
        ShadowLooper.idleMainLooper()

        assertTrue(mapView.location.pulsingEnabled)
    }
}
