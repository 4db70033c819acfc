package taxi.tap30.passenger.feature.home.ride.request

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.DefinitionParameters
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
     * Resolves from the hosting activity's store, so every fragment of that activity gets one
     * instance; the fragment must be attached when this runs.
     */
    override fun invoke(): SessionViewModel =
        fragment.getSharedViewModel(
            qualifier = qualifier,
            clazz = SessionViewModel::class,
            parameters = definition
        )
}
