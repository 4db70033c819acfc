package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

private class RidePreviewActivityProvider(private val fragment: Fragment) : () -> FragmentActivity {
    /**
     * Throws IllegalStateException if invoked while the fragment has no activity.
     */
    override fun invoke() = fragment.requireActivity()
}
