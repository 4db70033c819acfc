/*
 * Resolves a StoreViewModel through Koin in the given ViewModelStoreOwner, passing along the
 * optional qualifier and parameter supplier. Calls on the same owner get the instance already kept
 * in its store.
 */
package taxi.tap30.passenger.feature.favorite.favoritenavgraph

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import store.StoreViewModel

class StoreViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<StoreViewModel> {
    override fun invoke(): StoreViewModel {
        return owner.getViewModel<StoreViewModel>(qualifier, parameters = parameters)
    }
}
