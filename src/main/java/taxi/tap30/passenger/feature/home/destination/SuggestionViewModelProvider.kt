/*
 * Resolves the DestinationSuggestionViewModel through Koin in the hosting activity's ViewModel
 * store, so it is shared with anything else that uses that store.
 */
package taxi.tap30.passenger.feature.home.destination

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import destinationsuggestion.DestinationSuggestionViewModel
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SuggestionViewModelProvider(
        private val fragment: Fragment,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?) : Lambda<ViewModel>(0), Function0<ViewModel> {
    /**
     * A null key selects the default key for the class, and requireActivity throws if the fragment
     * is detached when this is invoked.
     */
    override operator fun invoke(): ViewModel = resolveViewModel(DestinationSuggestionViewModel::class, fragment.requireActivity().viewModelStore, null, fragment.requireActivity().defaultViewModelCreationExtras, qualifier, fragment.getKoinScope(), parameters)
}
