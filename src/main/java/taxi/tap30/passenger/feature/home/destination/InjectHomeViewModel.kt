/*
 * Resolves HomeViewModel through Koin from the hosting activity's ViewModel store, so the fragment
 * gets the activity-scoped instance.
 */
package taxi.tap30.passenger.feature.home.destination

import org.koin.core.qualifier.Qualifier
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import taxi.tap30.passenger.feature.home.HomeViewModel

internal class InjectHomeViewModel(private val fragment: Fragment, private val qualifier: Qualifier, private val parameters: () -> Any?) : Function0<ViewModel> {
    // The parameter function is handed on unchanged; only its declared type is widened here.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): ViewModel {
        // requireActivity throws unless the fragment is attached, so call this only after
        // attachment; the key is left null and the activity's default creation extras are used.
        return resolveViewModel(HomeViewModel::class, fragment.requireActivity().viewModelStore, null, fragment.requireActivity().defaultViewModelCreationExtras, qualifier, fragment.getKoinScope(), parameters as () -> Nothing)
    }
}
