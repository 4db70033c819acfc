/*
 * Supplies the fragment's argument bundle as a function, throwing IllegalStateException when the
 * fragment has no arguments.
 */
package taxi.tap30.passenger.feature.splash

import android.os.Bundle
import androidx.fragment.app.Fragment

class ForceUpdateArguments(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
