/*
 * Yields the ViewModelStore of a lazily found back stack entry, so view models stored there share
 * that entry's lifetime.
 */
package taxi.tap30.passenger.feature.auth.ui

import androidx.lifecycle.ViewModelStore

import androidx.navigation.NavBackStackEntry

class LoginFragmentViewModelStoreGetter(
    private val backStackEntryLazy: Lazy<NavBackStackEntry>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val backStackEntry = backStackEntryLazy.value
        return backStackEntry.viewModelStore
    }
}
