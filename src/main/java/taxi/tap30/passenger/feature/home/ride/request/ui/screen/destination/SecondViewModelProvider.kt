/*
 * Resolves a RideRequestViewModel through Koin each time it is invoked, so it can stand in for a
 * function that returns that view model. The ViewModelStore comes from ownerProducer at call time.
 * The Koin scope and the default extras always come from the fragment.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import app.errors2.RideRequestViewModel

class SecondViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameterProducer: (() -> ParametersHolder)?,
) : () -> RideRequestViewModel {

    override fun invoke(): RideRequestViewModel {
        // Extras from extrasProducer take precedence over the fragment's defaults, and
        // parameterProducer is handed to Koin without being invoked here.
        return resolveViewModel(
            RideRequestViewModel::class,
            ownerProducer().viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameterProducer
        )
    }
}
