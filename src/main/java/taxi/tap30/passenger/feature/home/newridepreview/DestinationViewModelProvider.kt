/*
 * Defers Koin resolution of a DestinationViewModel from the given store owner until invoked,
 * passing the optional qualifier and parameter supplier through unchanged.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import androidx.lifecycle.ViewModelStoreOwner
import destination.DestinationViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class DestinationViewModelProvider(
  private val owner: ViewModelStoreOwner,
  private val qualifier: Qualifier?,
  private val function: Function0<ParametersHolder>?,
) : Function0<DestinationViewModel> {

  /**
   * Repeated calls on the same owner return the instance already held in its view model store.
   */
  override fun invoke(): DestinationViewModel =
    owner.getViewModel(qualifier = qualifier, clazz = DestinationViewModel::class, parameters = function)
}
