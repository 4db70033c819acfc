/*
 * Defers Koin resolution of the HomeMapState view model until invoked, keeping it in the hosting
 * activity's store so that the activity's fragments share one instance.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import taxi.tap30.passenger.feature.home.map.HomeMapState

internal class HomeMapViewModelProvider(
  private val fragment: Fragment,
  private val qualifier: Qualifier?,
  private val function: Function0<ParametersHolder>?,
) : Function0<HomeMapState> {

  /**
   * requireActivity throws unless the fragment is attached, so invoke only while it is; the key is
   * null and dependencies come from the fragment's Koin scope.
   */
  override fun invoke(): HomeMapState =
    resolveViewModel(HomeMapState::class, fragment.requireActivity().viewModelStore, null, fragment.requireActivity().defaultViewModelCreationExtras, qualifier, fragment.getKoinScope(), function)
}
