/*
 * Resolves a DestinationSelectionViewModel through Koin each time it is invoked, so it can serve
 * as a lazy view-model producer. Every call reads the store from storeOwner, chooses creation
 * extras, and passes them with the fragment's Koin scope and the optional qualifier and parameters
 * to resolveViewModel.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import destinationselection.DestinationSelectionViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import kotlin.jvm.functions.Function0

class DestinationViewModelResolver(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeOwner: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras?>?,
    private val parameters: Function0<ParametersHolder>?,
) : Function0<ViewModel> {

    override fun invoke(): ViewModel {
        // storeOwner is called at resolution time, not at construction, so the store owner is
        // fetched only when the view model is first needed.
        val viewModelStore = storeOwner().viewModelStore
        // Falls back to the fragment's default extras both when no producer is given and when the
        // producer returns null.
        val creationExtras =
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val koinScope = fragment.getKoinScope()

        // With key null no custom store key is passed, so resolveViewModel applies its default key
        // for this class and qualifier.
        return resolveViewModel(
            vmClass = DestinationSelectionViewModel::class,
            viewModelStore = viewModelStore,
            key = null,
            extras = creationExtras,
            qualifier = qualifier,
            scope = koinScope,
            parameters = parameters,
        )
    }
}
