/*
 * Fetches a ScreenViewModel through Koin for the given owner on each call.
 */
package taxi.tap30.passenger.feature.home.ride.request

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.Qualifier
import screen.ScreenViewModel

internal class ScreenViewModelProvider(private val owner: ViewModelStoreOwner,
																	 private val qualifier: Qualifier?,
																	 private val definition: (() -> DefinitionParameters)?
) : () -> ViewModel {
	/**
	 * The instance lives in owner's store, so its lifetime and sharing follow that owner, not the
	 * activity.
	 */
	override fun invoke(): ViewModel =
		owner.getViewModel(
			qualifier = qualifier,
			clazz = ScreenViewModel::class,
			parameters = definition
		)
}
