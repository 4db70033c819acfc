/*
 * Supplies the fragment's argument Bundle, read at call time, and throws IllegalStateException
 * when the fragment has none.
 */
package taxi.tap30.passenger.feature.home

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArguments(
    private val fragment: Fragment
) : () -> Bundle {

    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
