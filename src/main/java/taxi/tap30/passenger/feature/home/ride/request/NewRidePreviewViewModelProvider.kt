package taxi.tap30.passenger.feature.home.ride.request

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.Qualifier
import ridepreview.viewmodel.RidePreviewViewModel

/**
 * Provides the shared [RidePreviewViewModel] for [fragment].
 */
internal class NewRidePreviewViewModelProvider(
	private val fragment: Fragment,
	private val qualifier: Qualifier?,
	private val definition: (() -> DefinitionParameters)?,
) : () -> ViewModel {
	/**
	 * Returns the plain ViewModel type, so callers must cast to RidePreviewViewModel; the instance
	 * sits in the hosting activity's store and is shared.
	 */
	override fun invoke(): ViewModel =
		resolveViewModel(RidePreviewViewModel::class, fragment.requireActivity().viewModelStore, null, fragment.requireActivity().defaultViewModelCreationExtras, qualifier, fragment.getKoinScope(), definition)
}
