/*
 * Resolves LocationDataMapViewModel through Koin inside the view model store of the owner that
 * ownerProducer returns, using the fragment's Koin scope.
 */
package taxi.tap30.passenger.feature.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.location.mapmovement.LocationDataMapViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class FragmentViewModelInitializer(val fragment: Fragment, private val qualifier: Qualifier?, private val ownerProducer: () -> ViewModelStoreOwner, private val extrasProducer: (() -> CreationExtras)?, private val parameters: (() -> ParametersHolder)?) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // There is no ComponentActivity check here. Without an extrasProducer, the fragment's
        // default extras are always used. ownerProducer is called again on every invocation, and
        // no explicit key is passed.
        return resolveViewModel(LocationDataMapViewModel::class, ownerProducer().viewModelStore, null, extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras, qualifier, fragment.getKoinScope(), parameters)
    }
}
