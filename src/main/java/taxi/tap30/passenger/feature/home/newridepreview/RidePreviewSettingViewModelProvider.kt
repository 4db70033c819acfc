package taxi.tap30.passenger.feature.home.newridepreview

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import settingviewmodel.RidePreviewSettingViewModel

/**
 * Looks the view model up in the given owner's store, so calls with the same owner and qualifier
 * share one instance.
 */
internal class RidePreviewSettingViewModelProvider(
  private val owner: ViewModelStoreOwner,
  private val qualifier: Qualifier?,
  private val function: Function0<ParametersHolder>?,
) : Function0<RidePreviewSettingViewModel> {

  override fun invoke(): RidePreviewSettingViewModel =
    owner.getViewModel(qualifier = qualifier, clazz = RidePreviewSettingViewModel::class, parameters = function)
}
