/*
 * Resolves a PeykCachedPlaceStatefulViewModel through Koin on each call, in the fragment's Koin
 * scope and with the store of whichever owner the owner function returns at that moment.
 */
package taxi.tap30.passenger.feature.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.ridepreview.peyksender.PeykCachedPlaceStatefulViewModel
import org.koin.viewmodel.resolveViewModel

internal class SecondaryViewModelResolver(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extras: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?,
) : () -> PeykCachedPlaceStatefulViewModel {
    /**
     * Both the owner and extras functions are called anew on each call. A null extras function
     * falls back to the fragment's default creation extras. The qualifier and parameters are
     * forwarded unchanged and may be null, so any defaults come from the Koin definition.
     */
    override fun invoke(): PeykCachedPlaceStatefulViewModel = resolveViewModel(
        vmClass = PeykCachedPlaceStatefulViewModel::class,
        viewModelStore = owner().viewModelStore,
        extras = extras?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = fragment.getKoinScope(),
        parameters = parameters,
    )
}
