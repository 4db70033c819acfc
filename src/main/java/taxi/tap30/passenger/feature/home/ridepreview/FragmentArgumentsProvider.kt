package taxi.tap30.passenger.feature.home.ridepreview

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Throws IllegalStateException instead of returning null when no arguments are set.
 */
class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
