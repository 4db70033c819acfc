/*
 * Supplies a fragment's arguments bundle on demand, failing fast with an IllegalStateException
 * that names the fragment when no arguments were set.
 */
package taxi.tap30.passenger.feature.home.origin

import android.os.Bundle
import androidx.fragment.app.Fragment

final class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        val arguments = fragment.arguments
        if (arguments != null) {
            return arguments
        } else {
            throw IllegalStateException("Fragment $fragment has null arguments")
        }
    }
}
