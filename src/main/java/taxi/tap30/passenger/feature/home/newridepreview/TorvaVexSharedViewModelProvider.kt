package taxi.tap30.passenger.feature.home.newridepreview

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ridepreviewshared.TorvaVexSharedViewModel

/**
 * Uses getViewModel on the given owner, not the activity-shared lookup, so the owner alone decides
 * the scope.
 */
internal class TorvaVexSharedViewModelProvider(
  private val owner: ViewModelStoreOwner,
  private val qualifier: Qualifier?,
  private val function: Function0<ParametersHolder>?,
) : Function0<TorvaVexSharedViewModel> {

  override fun invoke(): TorvaVexSharedViewModel =
    owner.getViewModel(qualifier = qualifier, clazz = TorvaVexSharedViewModel::class, parameters = function)
}
