/*
 * Resolves the SessionViewModel from Koin on each call, so it can be handed around as a provider
 * function.
 */
package taxi.tap30.passenger.feature.home.ride.request

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.Qualifier
import session.SessionViewModel

/**
 * Provides the shared [SessionViewModel] for [fragment].
 */
internal class SharedSessionViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val definition: (() -> DefinitionParameters)?
) : () -> SessionViewModel {
    /**
     * Uses the activity's store and extras, so fragments of one activity share this instance;
     * requireActivity throws when the fragment is detached.
     */
    override fun invoke(): SessionViewModel =
        resolveViewModel(SessionViewModel::class, fragment.requireActivity().viewModelStore, null, fragment.requireActivity().defaultViewModelCreationExtras, qualifier, fragment.getKoinScope(), definition)
}
