/*
 * Inflates the finding_driver layout, binds it and calls BottomMessageVisibilityHandler as a
 * function with true and then false, checking the bottom message's visibility after each call.
 */
package taxi.tap30.passenger.ui.controller

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import databinding.FindingDriverBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import taxi.tap30.passenger.R

/** The finding-driver bottom message follows the visibility it is given. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BottomMessageVisibilityHandlerTest {

    @Test
    fun trueShowsAndFalseHidesTheMessage() {
        val view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.finding_driver, null)
        val binding = FindingDriverBinding.bind(view)
        val handler = BottomMessageVisibilityHandler(binding)
        // Starting from GONE makes the first assertion show that true actually changes the view.
        binding.bottomViewMessageTextView.visibility = View.GONE

        handler(true)
        assertEquals(View.VISIBLE, binding.bottomViewMessageTextView.visibility)

        handler(false)
        // false hides with GONE rather than INVISIBLE, so the message also gives up its space in
        // the layout.
        assertEquals(View.GONE, binding.bottomViewMessageTextView.visibility)
    }
}
