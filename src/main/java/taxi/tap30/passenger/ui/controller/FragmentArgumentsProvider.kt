/*
 * Returns the fragment's arguments Bundle, or throws IllegalStateException naming the fragment
 * when no arguments were set.
 */
package taxi.tap30.passenger.ui.controller

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(
    private val fragment: Fragment
) {
    operator fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException(
            "Fragment $fragment has null arguments"
        )
    }
}
