/*
 * Resolves the ride preview navigation repository from the Koin scope of the given Android
 * component on each invoke, passing the optional qualifier and parameters through unchanged.
 */
package taxi.tap30.passenger.feature.home.newridepreview.ui.screen

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ridepreviewnavigation.RidePreviewNavigationRepository

internal class KoinServiceProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<Any> {

    override fun invoke(): Any {
        // The lookup always uses RidePreviewNavigationRepository as the class, whatever type the
        // caller expects.
        val service = callbacks.getKoinScope().get<Any>(
            RidePreviewNavigationRepository::class,
            qualifier,
            parameters
        )
        return service
    }
}
