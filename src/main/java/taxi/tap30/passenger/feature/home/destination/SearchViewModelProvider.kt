/*
 * Resolves a SearchViewModel through Koin each time it is invoked, using the given owner's
 * ViewModelStore together with the stored qualifier and parameters definition.
 */
package taxi.tap30.passenger.feature.home.destination

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import search.ui.SearchViewModel

private class SearchViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    /**
     * A null qualifier selects Koin's default definition and null parameters pass no injection
     * arguments.
     */
    override fun invoke(): ViewModel =
        owner.getViewModel(qualifier, SearchViewModel::class, parameters)
}
