/*
 * Creates an OriginScreenViewModel through Koin when invoked, placing it in the view model store
 * of whichever owner ownerProducer returns. Creation extras come from extrasProducer when it is
 * set. Otherwise they come from the owner if it is a ComponentActivity, and failing that from the
 * fragment.
 */
package taxi.tap30.passenger.feature.home

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import passenger.ridepreview.viewmodel.OriginScreenViewModel

class ActivityViewModelInitializer(val fragment: Fragment, private val qualifier: Qualifier?, private val ownerProducer: () -> ViewModelStoreOwner, private val extrasProducer: (() -> CreationExtras)?, private val parameters: (() -> ParametersHolder)?) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val owner: ViewModelStoreOwner = ownerProducer()
        val viewModelStore: ViewModelStore = owner.viewModelStore
        // The fallbacks apply only when extrasProducer is null. An activity owner's default extras
        // take precedence over the fragment's.
        val extras: CreationExtras = extrasProducer?.invoke()
            ?: (owner as? ComponentActivity)?.defaultViewModelCreationExtras
            ?: fragment.defaultViewModelCreationExtras
        // No explicit key is passed. The fragment's Koin scope is used even when the store belongs
        // to an activity.
        return resolveViewModel(OriginScreenViewModel::class, viewModelStore, null, extras, qualifier, fragment.getKoinScope(), parameters)
    }
}
