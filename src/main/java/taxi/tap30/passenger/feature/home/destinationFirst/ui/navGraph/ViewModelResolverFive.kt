/*
 * Resolves a DependencyNine view model through Koin when invoked, keeping it in the store of
 * whichever owner the supplied function returns, so callers sharing that owner share one instance.
 */
package taxi.tap30.passenger.feature.home.destinationFirst.ui.navGraph

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import yp0.DependencyNine

internal class ViewModelResolverFive(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val function: () -> ViewModelStoreOwner,
    private val function1: (() -> CreationExtras)?,
    private val function2: (() -> ParametersHolder)?,
) : () -> DependencyNine {
    override fun invoke(): DependencyNine {
        // The owner is fetched on every call, not at construction, so it reflects the owner at
        // call time.
        val viewModelStore = function().viewModelStore
        // With no extras supplier, the fragment's default creation extras are used.
        val extras = function1?.invoke() ?: fragment.defaultViewModelCreationExtras
        val koinScope = fragment.getKoinScope()
        // A null key lets Koin derive a default key, so later calls on the same store reuse the
        // stored instance.
        return resolveViewModel(
            DependencyNine::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            koinScope,
            function2
        )
    }
}
