/*
 * Resolves the LocationProvider view model through Koin against one activity by combining that
 * activity's ViewModelStore, chosen creation extras and Koin scope with the optional qualifier and
 * parameter factory, then returning whatever resolveViewModel yields.
 */
package taxi.tap30.passenger.mainactivityv2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import mapscreen.LocationProvider
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

public class KoinViewModelProvider2(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {

    /**
     * Needs an activity already attached to its application; before that, reading viewModelStore
     * throws IllegalStateException.
     */
    public override fun invoke(): ViewModel {
        val viewModelStore = activity.viewModelStore
        // Falls back to the activity's own extras when no producer is given or it yields none.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val koinScope = activity.getKoinScope()
        // Because the result is held in the activity's ViewModelStore, it outlives configuration
        // changes; the parameters factory is passed on without being called here.
        return resolveViewModel(
            LocationProvider::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = koinScope,
            parameters = parameters
        )
    }
}
