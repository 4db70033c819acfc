/*
 * Suspending use case that forwards a routing origin, which may be null, to the repository.
 */
package app.navigation.format

import navigation.guidance.RoutingLocation
import app.navigation.repository.RoutingRepository

open class SetOriginUseCase(private val repository: RoutingRepository) {

    open suspend fun execute(origin: RoutingLocation?) {
        repository.setOrigin(origin)
    }
}
