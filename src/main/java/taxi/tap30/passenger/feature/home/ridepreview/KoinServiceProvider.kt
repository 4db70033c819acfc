/*
 * Resolves a PreviewInteractor from the Koin container reached through the callbacks, afresh on
 * each invoke, with the given qualifier, scope and parameters.
 */
package taxi.tap30.passenger.feature.home.ridepreview

import android.content.ComponentCallbacks
import n3.getKoin
import preview.PreviewInteractor

class KoinServiceProvider(private val callbacks: ComponentCallbacks, private val qualifier: b4.NZV?, private val scope: d4.NZV?, private val parameters: (() -> Any?)?) : () -> PreviewInteractor {
    override fun invoke() = with(callbacks.getKoin()) {
        // A given scope wins; otherwise the container's default scope is used.
        val resolvedScope = scope?.let { it } ?: getDefaultScope()
        get<PreviewInteractor>(qualifier, resolvedScope, parameters)
    }
}
