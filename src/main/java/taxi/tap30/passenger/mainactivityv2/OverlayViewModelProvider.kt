/*
 * Obtains the OverlayViewModel through Koin and keeps it in the activity's ViewModelStore, so it
 * persists across configuration changes.
 */
package taxi.tap30.passenger.mainactivityv2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import overlay.OverlayViewModel

internal class OverlayViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProvider: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {
    /**
     * Each call looks up the store again; a previously stored instance is returned rather than a
     * new one.
     */
    override fun invoke(): ViewModel {
        val viewModelStore = activity.viewModelStore
        // The caller's extras provider wins when present; otherwise the activity's default
        // creation extras apply.
        val extras = extrasProvider?.invoke() ?: activity.defaultViewModelCreationExtras
        // Passing null as the key leaves key selection to Koin's default for the class and
        // qualifier.
        return resolveViewModel(
            OverlayViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            activity.getKoinScope(),
            parameters
        )
    }
}
