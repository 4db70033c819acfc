/*
 * Resolves a FragmentNavigator from the Koin scope of the given component on every invocation,
 * using the stored qualifier and optional parameters definition.
 */
package taxi.tap30.passenger.feature.home.ride.request

import org.koin.core.qualifier.Qualifier
import android.content.ComponentCallbacks
import at.FragmentNavigator
import org.koin.android.ext.android.getKoinScope

class FragmentNavigatorProvider(private val componentCallbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: Function0<*>?) : () -> FragmentNavigator {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): FragmentNavigator {
        // The cast only retypes the parameters lambda to match Koin's get signature, and a null
        // value is passed through as no parameters.
        return componentCallbacks.getKoinScope().get(
            FragmentNavigator::class,
            this.qualifier,
            // Koin parameters definition, passed through untouched
            this.parameters as (() -> Nothing)?
        )
    }
}
