/*
 * Gets a MapViewModel through Koin for the given store owner each time it is invoked.
 */
package taxi.tap30.passenger.feature.home.ride.request

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.location.viewmodel.MapViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Provides the [MapViewModel] scoped to [owner].
 */
internal class MapViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val definition: (() -> DefinitionParameters)?
) : () -> ViewModel {
    /**
     * Bound to owner's own store rather than an activity's, so the instance is shared only by
     * callers that pass the same owner.
     */
    override fun invoke(): ViewModel =
        owner.getViewModel(
            qualifier = qualifier,
            clazz = MapViewModel::class,
            parameters = definition
        )
}
