/*
 * Creates a RideStatusLabelView on the application context, sets a label, a time and the
 * DriverWaiting phase, and reads three of its text views back.
 */
package taxi.tap30.passenger.ui.widget

import android.app.Application
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.ride.state.RidePhase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import taxi.tap30.passenger.R

/** The map's ride label (driver, origin, destination markers): its layout holds the labels it shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RideStatusLabelViewTest {

    @Test
    fun waitingDriverShowsItsOwnLabel() {
        val view = RideStatusLabelView(RuntimeEnvironment.getApplication())
        // For DriverWaiting the first argument goes to label_driver_eta, the second to
        // label_alert, and label_ride_status is hidden with GONE.
        view.setTimeLabel("Your driver is waiting", "2 min", RidePhase.DriverWaiting)
        val waiting = view.findViewById<TextView>(R.id.label_driver_eta)!!
        assertEquals("Your driver is waiting", waiting.text.toString())
        assertEquals(View.GONE, view.findViewById<TextView>(R.id.label_ride_status)!!.visibility)
        assertEquals("2 min", view.findViewById<TextView>(R.id.label_alert)!!.text.toString())
    }
}
