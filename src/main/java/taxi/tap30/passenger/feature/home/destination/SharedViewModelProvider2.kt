/*
 * Resolves a SharedStateViewModel from the hosting activity's ViewModelStore, so fragments of that
 * activity can share one instance.
 */
package taxi.tap30.passenger.feature.home.destination

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import sharedstate.SharedStateViewModel

private class SharedViewModelProvider2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    /**
     * The fragment's Koin scope and the activity's creation extras are used; requireActivity
     * throws IllegalStateException when the fragment is not attached, so invoke only while it is.
     */
    override fun invoke(): ViewModel =
        resolveViewModel(SharedStateViewModel::class, fragment.requireActivity().viewModelStore, null, fragment.requireActivity().defaultViewModelCreationExtras, qualifier, fragment.getKoinScope(), parameters)
}
