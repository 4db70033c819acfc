/*
 * Resolves a PreviewRepository from the Koin instance reached through the given
 * ComponentCallbacks, performing the lookup each time the function is invoked.
 */
package taxi.tap30.passenger.feature.home.ridepreview

import android.content.ComponentCallbacks
import n3.getKoin
import preview.PreviewRepository

/**
 * Koin Instance resolver
 */
class KoinInstanceProvider(private val callbacks: ComponentCallbacks
                           , private val qualifier: b4.NZV?
                           , private val scope: d4.NZV?
                           , private val parameters: (() -> Any?)?) : () -> PreviewRepository {
    override fun invoke() = with(callbacks.getKoin()) {
        // When no scope was supplied, the lookup falls back to the Koin default scope.
        val resolvedScope = scope?.let { it } ?: getDefaultScope()
        get<PreviewRepository>(qualifier, resolvedScope, parameters)
    }
}
