/*
 * Returns the fragment's host activity as a ViewModelStoreOwner, looked up afresh each time it is
 * invoked.
 */
package taxi.tap30.passenger.feature.home.ridepreview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides the fragment's activity as the ViewModelStoreOwner.
 */
class ActivityStoreProvider(private val fragment: Fragment) : () -> ViewModelStoreOwner {
    /**
     * The cast throws when the activity is null or does not implement ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner = fragment.activity as ViewModelStoreOwner
}
