/*
 * Resolves the RideRequestViewModel from Koin each time it is invoked, acting as a provider
 * function for the fragment.
 */
package taxi.tap30.passenger.feature.home.ride.request

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.Qualifier
import app.errors2.RideRequestViewModel

/**
 * Provides the shared [RideRequestViewModel] for [fragment].
 */
internal class RideRequestViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val definition: (() -> DefinitionParameters)?
) : () -> RideRequestViewModel {
    /**
     * Keyed to the activity's store and creation extras, so every fragment of that activity gets
     * the same instance; this throws if the fragment has no activity.
     */
    override fun invoke(): RideRequestViewModel =
        resolveViewModel(RideRequestViewModel::class, fragment.requireActivity().viewModelStore, null, fragment.requireActivity().defaultViewModelCreationExtras, qualifier, fragment.getKoinScope(), definition)
}
