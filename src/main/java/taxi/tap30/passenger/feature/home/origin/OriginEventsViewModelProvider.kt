/*
 * Resolves an OriginEventsViewModel through Koin and keeps it in the hosting activity's
 * ViewModelStore, so every fragment of that activity observes the same events instance.
 */
package taxi.tap30.passenger.feature.home.origin

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import originevents.OriginEventsViewModel

final class OriginEventsViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // requireActivity throws if the fragment is detached, so invoke only while attached; no
        // custom key is passed, so the class identifies the entry.
        return resolveViewModel(OriginEventsViewModel::class, fragment.requireActivity().viewModelStore, null, fragment.requireActivity().defaultViewModelCreationExtras, qualifier, fragment.getKoinScope(), parameters)
    }
}
