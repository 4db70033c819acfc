/*
 * Supplies the fragment's arguments bundle on demand and throws IllegalStateException, naming the
 * fragment, when no arguments were set.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

private class FragmentArgumentsGetter(
    private val fragment: Fragment,
) : Function0<Bundle> {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
