/*
 * Resolves a SharedOriginViewModel held in the host activity's view model store, with Koin
 * definitions taken from the fragment's scope.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.core.qualifier.Qualifier as a_2
import viewmodels.SharedOriginViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

class SharedViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: a_2?,
    private val parameters: (() -> Any)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // Uses the activity's store and creation extras with a null key, so the instance outlives
        // the fragment and is shared within the activity. requireActivity throws if the fragment
        // is detached.
        return resolveViewModel(SharedOriginViewModel::class, fragment.requireActivity().viewModelStore, null, fragment.requireActivity().defaultViewModelCreationExtras, qualifier, fragment.getKoinScope(), parameters)
    }
}
