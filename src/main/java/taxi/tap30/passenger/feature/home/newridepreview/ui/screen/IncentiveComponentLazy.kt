/*
 * Supplier that fetches an IncentiveComponent from the Koin scope tied to the given component
 * callbacks. The optional qualifier and parameters are passed through unchanged.
 */
package taxi.tap30.passenger.feature.home.newridepreview.ui.screen

import android.content.ComponentCallbacks
import g80.IncentiveComponent
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Gets a [IncentiveComponent] instance from current koin scope.
 */
internal class IncentiveComponentLazy(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> IncentiveComponent {

    /**
     * Nothing is cached here, so each call does a new scope lookup and get; any once-only
     * behaviour must come from the caller.
     */
    override fun invoke(): IncentiveComponent {
        return with(callbacks.getKoinScope()) {
            get(IncentiveComponent::class, qualifier, parameters)
        }
    }
}
