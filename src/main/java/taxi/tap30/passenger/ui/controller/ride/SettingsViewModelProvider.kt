/*
 * Lazily supplies the SettingsViewModel for a fragment. Koin resolves it against the hosting
 * activity's view model store, so fragments of one activity share a single instance.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.core.qualifier.Qualifier as a_2
import org.koin.core.parameter.ParametersDefinition
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import app.injection.SettingsViewModel

internal class SettingsViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: a_2?,
    private val function: ParametersDefinition?
) : () -> ViewModel {
    /**
     * requireActivity throws if the fragment is detached, so call this only while attached. The
     * null key keeps the default store key.
     */
    override fun invoke(): ViewModel = resolveViewModel(SettingsViewModel::class, fragment.requireActivity().viewModelStore, null, fragment.requireActivity().defaultViewModelCreationExtras, qualifier, fragment.getKoinScope(), function)
}
