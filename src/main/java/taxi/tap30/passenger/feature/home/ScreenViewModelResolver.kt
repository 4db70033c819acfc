/*
 * Resolves a PeykRequestFlowViewModel through Koin on each call, in the fragment's Koin scope and
 * with the store of whichever owner the owner function returns at that moment.
 */
package taxi.tap30.passenger.feature.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.ridepreview.peyksender.PeykRequestFlowViewModel
import org.koin.viewmodel.resolveViewModel

internal class ScreenViewModelResolver(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extras: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?,
) : () -> PeykRequestFlowViewModel {
    /**
     * Both the owner and extras functions are called anew on each call. When no extras function is
     * given, the fragment's default creation extras are used. The qualifier and parameters pass
     * through as given, null included.
     */
    override fun invoke(): PeykRequestFlowViewModel = resolveViewModel(
        vmClass = PeykRequestFlowViewModel::class,
        viewModelStore = owner().viewModelStore,
        extras = extras?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = fragment.getKoinScope(),
        parameters = parameters,
    )
}
