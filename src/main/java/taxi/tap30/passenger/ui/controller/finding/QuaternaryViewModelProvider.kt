/*
 * Resolves QuaternaryViewModel through Koin on each invocation and can stand in as a Function0
 * producer. The store comes from whatever owner the owner producer returns at call time. Extras
 * use the optional producer, or else the fragment's default creation extras, and resolution runs
 * in the fragment's Koin scope.
 */
package taxi.tap30.passenger.ui.controller.finding

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import findingdriver.QuaternaryViewModel
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class QuaternaryViewModelProvider(
    private val fragment: Fragment,
    private val q: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras>?,
    private val p: ParametersDefinition?
) :
    Function0<QuaternaryViewModel> {
    override fun invoke(): QuaternaryViewModel {
        // Calls that reach the same store get back the already-created view model rather than a
        // new one.
        return resolveViewModel(
            vmClass = QuaternaryViewModel::class,
            viewModelStore = ownerProducer().viewModelStore,
            key = null,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = q,
            scope = fragment.getKoinScope(),
            parameters = p
        )
    }
}
