/*
 * Defers Koin resolution of a ServiceTypeViewModel from the given store owner until invoked,
 * passing the optional qualifier and parameter supplier through unchanged.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import servicetype.ServiceTypeViewModel

internal class ServiceTypeViewModelProvider(
  private val owner: ViewModelStoreOwner,
  private val qualifier: Qualifier?,
  private val function: Function0<ParametersHolder>?,
) : Function0<ServiceTypeViewModel> {

  /**
   * Later calls on the same owner reuse the instance its view model store already holds.
   */
  override fun invoke(): ServiceTypeViewModel =
    owner.getViewModel(qualifier = qualifier, clazz = ServiceTypeViewModel::class, parameters = function)
}
