package taxi.tap30.passenger.feature.home.ride.request

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import riderequest.RideRequestViewModel

/**
 * Provides the shared [RideRequestViewModel] for [fragment].
 */
internal class RideRequestViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val definition: (() -> DefinitionParameters)?
) : () -> RideRequestViewModel {
    /**
     * All fragments of the same activity share this instance; parameters and qualifier apply only
     * when it is first created there.
     */
    override fun invoke(): RideRequestViewModel =
        fragment.getSharedViewModel(
            qualifier = qualifier,
            clazz = RideRequestViewModel::class,
            parameters = definition
        )
}
