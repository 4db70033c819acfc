/*
 * Resolves the HomeRideViewModel from Koin on every call, so the class can be passed wherever a
 * provider function is expected.
 */
package taxi.tap30.passenger.feature.home.ride.request

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.Qualifier
import taxi.tap30.passenger.feature.home.HomeRideViewModel

/**
 * Provides the shared [HomeRideViewModel] for [fragment].
 */
internal class HomeRideViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val definition: (() -> DefinitionParameters)?
) : () -> HomeRideViewModel {
    /**
     * The activity's ViewModelStore keeps one instance per class key, so all fragments of that
     * activity see the same object; calling before attachment throws.
     */
    override fun invoke(): HomeRideViewModel =
        resolveViewModel(HomeRideViewModel::class, fragment.requireActivity().viewModelStore, null, fragment.requireActivity().defaultViewModelCreationExtras, qualifier, fragment.getKoinScope(), definition)
}
