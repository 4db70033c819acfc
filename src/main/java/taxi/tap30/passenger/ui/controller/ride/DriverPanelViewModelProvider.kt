/*
 * Resolves a DriverPanelViewModel on demand through Koin and keeps it in the host activity's
 * ViewModelStore, so every fragment of that activity shares one instance.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import driver.DriverPanelViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Shared lazy provider for [DriverPanelViewModel].
 */
internal class DriverPanelViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // requireActivity throws if the fragment is not attached. With a null key the store files
        // the model under its class, so later calls return the stored instance and do not build a
        // new one.
        return resolveViewModel(DriverPanelViewModel::class, fragment.requireActivity().viewModelStore, null, fragment.requireActivity().defaultViewModelCreationExtras, qualifier, fragment.getKoinScope(), parameters)
    }
}
