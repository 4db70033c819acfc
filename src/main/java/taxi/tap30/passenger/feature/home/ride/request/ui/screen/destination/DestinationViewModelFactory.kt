/*
 * A zero-argument function that resolves a DestinationViewModel through Koin on each call, using
 * the fragment's Koin scope and the ViewModelStore of a supplied owner. The qualifier, extras and
 * parameters are passed through unchanged, and the extras default to the fragment's own when none
 * are produced.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import viewmodels.DestinationViewModel

class DestinationViewModelFactory(
    val fragment: Fragment,
    val qualifier: Qualifier?,
    val ownerProducer: () -> ViewModelStoreOwner,
    val extrasProducer: (() -> CreationExtras)?,
    val parameters: ParametersDefinition?,
) : () -> DestinationViewModel {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): DestinationViewModel {
        // The owner producer runs on every call, so the store comes from whatever owner it returns
        // at that moment.
        val store = ownerProducer().viewModelStore
        // Falls back to the fragment's own extras when no producer gives any.
        val creationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val koinScope = fragment.getKoinScope()
        return resolveViewModel(
            DestinationViewModel::class,
            store,
            extras = creationExtras,
            qualifier = qualifier,
            scope = koinScope,
            parameters = parameters,
        )
    }
}
