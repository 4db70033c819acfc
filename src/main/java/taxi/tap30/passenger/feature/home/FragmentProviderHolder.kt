/*
 * Supplies the Fragment fixed at construction, unchanged, on every call.
 */
package taxi.tap30.passenger.feature.home

import androidx.fragment.app.Fragment

internal class FragmentProviderHolder(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
