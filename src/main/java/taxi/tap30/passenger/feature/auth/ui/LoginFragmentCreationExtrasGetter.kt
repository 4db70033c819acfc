/*
 * Picks creation extras for a view model: the producer's non-null result, or else the back stack
 * entry's defaults, which triggers the lazy entry lookup.
 */
package taxi.tap30.passenger.feature.auth.ui

import androidx.lifecycle.viewmodel.CreationExtras

import androidx.navigation.NavBackStackEntry

class LoginFragmentCreationExtrasGetter(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val backStackEntryLazy: Lazy<NavBackStackEntry>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        return extras ?: backStackEntryLazy.value.defaultViewModelCreationExtras
    }
}
