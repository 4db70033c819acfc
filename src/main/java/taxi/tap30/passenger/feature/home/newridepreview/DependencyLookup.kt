/*
 * Supplies an AppNavigator on demand as a function object, so it can serve as the initializer of a
 * lazy delegate.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import org.koin.core.qualifier.Qualifier
import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import navigation.AppNavigator

// Resolves the navigator from the component's default scope.
internal class DependencyLookup(
    private val callbacks : ComponentCallbacks,
    private val qualifier : Qualifier?,
    private val function : (() -> Nothing)? = null
) : () -> AppNavigator {
    /**
     * The lookup runs again on every call, and the qualifier and function are passed unchanged to
     * the scope's get.
     */
    override fun invoke(): AppNavigator = callbacks.getKoinScope()
        .get(AppNavigator::class, qualifier, function)
}
