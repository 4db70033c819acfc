/*
 * Supplies the fragment's arguments Bundle on each call. When no arguments are set, it throws an
 * IllegalStateException that names the fragment.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

import android.os.Bundle
import androidx.fragment.app.Fragment

class RequireArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {
    override operator fun invoke(): Bundle {
        return fragment.getArguments() ?: throw IllegalStateException("Fragment " + (fragment) + " has null arguments")
    }

}
