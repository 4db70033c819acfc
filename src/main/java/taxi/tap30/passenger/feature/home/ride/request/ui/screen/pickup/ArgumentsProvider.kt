/*
 * Supplies the fragment's arguments bundle on demand and throws IllegalStateException when the
 * fragment has no arguments at call time.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.pickup

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
}
