/*
 * Resolves FindingDriverSharedViewModel against the host activity's ViewModelStore and creation
 * extras, so the instance is shared at activity level instead of being kept per fragment.
 */
package taxi.tap30.passenger.ui.controller

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import findingdriver.FindingDriverSharedViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

class SharedDriverViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: tl.a_2,
    private val parameters: () -> sl.a_2
) {
    operator fun invoke(): ViewModel {
        // requireActivity throws if the fragment is not attached, so call this only while it is
        // attached.
        return resolveViewModel(FindingDriverSharedViewModel::class, fragment.requireActivity().viewModelStore, null, fragment.requireActivity().defaultViewModelCreationExtras, qualifier, fragment.getKoinScope(), parameters)
    }
}
