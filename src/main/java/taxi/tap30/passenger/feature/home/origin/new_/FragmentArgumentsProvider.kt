/*
 * Returns the fragment's arguments bundle. It throws IllegalStateException when no arguments were
 * set, so callers never receive null.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
