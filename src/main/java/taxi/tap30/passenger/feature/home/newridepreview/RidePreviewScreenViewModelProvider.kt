package taxi.tap30.passenger.feature.home.newridepreview

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import screenviewmodel.RidePreviewScreenViewModel

/**
 * Scope follows the owner passed in; a fragment and its activity each get their own
 * RidePreviewScreenViewModel.
 */
internal class RidePreviewScreenViewModelProvider(
  private val owner: ViewModelStoreOwner,
  private val qualifier: Qualifier?,
  private val function: Function0<ParametersHolder>?,
) : Function0<RidePreviewScreenViewModel> {

  override fun invoke(): RidePreviewScreenViewModel =
    owner.getViewModel(qualifier = qualifier, clazz = RidePreviewScreenViewModel::class, parameters = function)
}
