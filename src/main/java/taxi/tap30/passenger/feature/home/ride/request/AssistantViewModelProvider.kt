/*
 * Resolves an AssistantViewModel through Koin each time it is invoked, so the class can serve as a
 * plain factory function.
 */
package taxi.tap30.passenger.feature.home.ride.request

import androidx.fragment.app.Fragment
import assistant.AssistantViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Provides the shared [AssistantViewModel] for [fragment].
 */
internal class AssistantViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val definition: (() -> DefinitionParameters)?
) : () -> AssistantViewModel {
    /**
     * Uses the host activity's store and extras, so fragments of one activity share the instance;
     * requireActivity throws when the fragment is detached.
     */
    override fun invoke(): AssistantViewModel =
        resolveViewModel(AssistantViewModel::class, fragment.requireActivity().viewModelStore, null, fragment.requireActivity().defaultViewModelCreationExtras, qualifier, fragment.getKoinScope(), definition)
}
