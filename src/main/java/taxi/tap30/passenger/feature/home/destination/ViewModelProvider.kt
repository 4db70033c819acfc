/*
 * Obtains the DestinationSelectionViewModel from the given ViewModelStoreOwner through Koin, so
 * its lifetime follows that owner.
 */
package taxi.tap30.passenger.feature.home.destination

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import destinationselection.DestinationSelectionViewModel
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ViewModelProvider(
        private val owner: ViewModelStoreOwner,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?) : Lambda<ViewModel>(0), Function0<ViewModel> {
    /**
     * Unlike the fragment-based providers, the store comes from whichever owner is passed in, and
     * the qualifier and parameters go to Koin unchanged.
     */
    override operator fun invoke(): ViewModel = owner.getViewModel(
            qualifier,
            DestinationSelectionViewModel::class,
            parameters
    )
}
