/*
 * Supplies an AddFavoriteViewModel from Koin, scoped to the fragment's activity, so fragments of
 * the same activity share one instance rather than getting one each.
 */
package taxi.tap30.passenger.feature.favorite.favoritenavgraph

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getActivityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import app.favorite.addfavorite.AddFavoriteViewModel

class AddFavoriteViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<AddFavoriteViewModel> {
    override fun invoke(): AddFavoriteViewModel {
        // The qualifier and parameters pass through unchanged, and Koin uses the parameters only
        // when it first creates the view model.
        return fragment.getActivityViewModel<AddFavoriteViewModel>(
            qualifier,
            parameters = parameters
        )
    }
}
