/*
 * Resolves a FavoriteViewModel through Koin in the given ViewModelStoreOwner, so the instance
 * lives as long as that owner's store and repeated calls on one owner return the same view model.
 */
package taxi.tap30.passenger.feature.favorite.favoritenavgraph

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import viewmodel.FavoriteViewModel

class FavoriteViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<FavoriteViewModel> {
    override fun invoke(): FavoriteViewModel {
        return owner.getViewModel<FavoriteViewModel>(qualifier, parameters = parameters)
    }
}
