package taxi.tap30.passenger.feature.home.ride.request

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.Qualifier
import torvavex.viewmodel.TorvaVexViewModel

/**
 * Provides the shared [TorvaVexViewModel] for [fragment].
 */
internal class NewTorvaVexViewModelProvider(
	private val fragment: Fragment,
	private val qualifier: Qualifier?,
	private val definition: (() -> DefinitionParameters)?,
) : () -> ViewModel {
	/**
	 * Returns the plain ViewModel type, so callers must cast to TorvaVexViewModel; the instance
	 * sits in the hosting activity's store and is shared.
	 */
	override fun invoke(): ViewModel =
		resolveViewModel(TorvaVexViewModel::class, fragment.requireActivity().viewModelStore, null, fragment.requireActivity().defaultViewModelCreationExtras, qualifier, fragment.getKoinScope(), definition)
}
