package taxi.tap30.passenger.feature.home.newridepreview

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ridepreviewshared.RidePreviewSharedViewModel

/**
 * Uses getViewModel on the given owner, not the activity-shared lookup, so the owner alone decides
 * the scope.
 */
internal class RidePreviewSharedViewModelProvider(
  private val owner: ViewModelStoreOwner,
  private val qualifier: Qualifier?,
  private val function: Function0<ParametersHolder>?,
) : Function0<RidePreviewSharedViewModel> {

  override fun invoke(): RidePreviewSharedViewModel =
    owner.getViewModel(qualifier = qualifier, clazz = RidePreviewSharedViewModel::class, parameters = function)
}
