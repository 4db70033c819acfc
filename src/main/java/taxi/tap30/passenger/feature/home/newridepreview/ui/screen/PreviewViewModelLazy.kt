/*
 * Supplier that obtains the RidePreviewViewModel through Koin, scoped to the ViewModelStore of the
 * owner the producer yields, so lifetime follows that owner rather than this object.
 */
package taxi.tap30.passenger.feature.home.newridepreview.ui.screen

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.viewmodel.resolveViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import vf0.RidePreviewViewModel

/**
 * Resolves a [RidePreviewViewModel] from the fragment's koin scope each time it is invoked.
 */
internal class PreviewViewModelLazy(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeOwnerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> RidePreviewViewModel {

    override fun invoke(): RidePreviewViewModel {
        // The owner is looked up lazily, on each invocation, instead of when this supplier is
        // created.
        val store = storeOwnerProducer().viewModelStore
        // With no extras producer given, the fragment's own default creation extras are used.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        return with(fragment.getKoinScope()) {
            // No explicit key is passed, so Koin picks the store key; repeated calls on the same
            // store return the existing instance.
            resolveViewModel(
                RidePreviewViewModel::class,
                store,
                null,
                extras,
                qualifier,
                this,
                parameters
            )
        }
    }
}
