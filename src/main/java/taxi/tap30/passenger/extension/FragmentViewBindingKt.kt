/*
 * Gives fragments a read-only delegate that computes a value from the fragment's view through
 * ViewBoundProperty.
 */
package taxi.tap30.passenger.extension

import android.view.View
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

fun <T : Any> Fragment.viewBound(
    valueProvider: (View) -> T
): ReadOnlyProperty<Any, T> =
    ViewBoundProperty(this, valueProvider)
