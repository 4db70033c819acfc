/*
 * Resolves the pre-book view model through Koin each time it is invoked, using the store of the
 * owner current at that moment. Extras come from the optional producer, and fall back to the
 * fragment's default creation extras when it is null. The fragment's Koin scope, qualifier and
 * parameters are passed through unchanged.
 */
package taxi.tap30.passenger.ui.controller.finding

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import prebook.ui.PreBookViewModel as PrebookViewModel

class PrebookViewModelProvider(
    private val fragment: Fragment,
    private val q: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras>?,
    private val p: ParametersDefinition?
) :
    Function0<PrebookViewModel> {
    override fun invoke(): PrebookViewModel {
        // A store that already holds a PrebookViewModel returns that instance, so repeated calls
        // with the same owner reuse one view model.
        return resolveViewModel(
            vmClass = PrebookViewModel::class,
            viewModelStore = ownerProducer().viewModelStore,
            key = null,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = q,
            scope = fragment.getKoinScope(),
            parameters = p
        )
    }
}
