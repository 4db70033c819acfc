/*
 * Returns the fragment's arguments bundle, read fresh on each call.
 */
package taxi.tap30.passenger.feature.home.destination

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class ArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle {
        // Throws IllegalStateException when the arguments were never set.
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
