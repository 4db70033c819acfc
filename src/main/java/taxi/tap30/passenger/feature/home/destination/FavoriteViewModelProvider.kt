/*
 * Resolves the AddFavoriteViewModel through Koin and scopes it to the hosting activity's ViewModel
 * store rather than the fragment's own.
 */
package taxi.tap30.passenger.feature.home.destination

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.favorite.addfavorite.AddFavoriteViewModel

class FavoriteViewModelProvider(
        private val fragment: Fragment,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?) : Lambda<ViewModel>(0), Function0<ViewModel> {
    /**
     * Because the activity's store and creation extras are used, fragments of the same activity
     * get the same instance, and requireActivity throws if the fragment is not attached.
     */
    override operator fun invoke(): ViewModel = resolveViewModel(AddFavoriteViewModel::class, fragment.requireActivity().viewModelStore, null, fragment.requireActivity().defaultViewModelCreationExtras, qualifier, fragment.getKoinScope(), parameters)
}
