package taxi.tap30.passenger.feature.home.newridepreview

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import taxi.tap30.passenger.feature.home.map.HomeMapState

/**
 * Resolves HomeMapState through Koin's shared lookup, so the instance belongs to the fragment's
 * activity, not to this fragment.
 */
internal class HomeMapViewModelProvider(
  private val fragment: Fragment,
  private val qualifier: Qualifier?,
  private val function: Function0<ParametersHolder>?,
) : Function0<HomeMapState> {

  override fun invoke(): HomeMapState =
    fragment.getSharedViewModel(qualifier = qualifier, clazz = HomeMapState::class, parameters = function)
}
