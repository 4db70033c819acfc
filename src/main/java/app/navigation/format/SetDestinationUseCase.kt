/*
 * Forwards a routing destination, which may be null, to the repository; the class and method are
 * open for overriding.
 */
package app.navigation.format

import navigation.guidance.RoutingLocation
import app.navigation.repository.RoutingRepository

open class SetDestinationUseCase(private val repository: RoutingRepository) {

    open fun execute(destination: RoutingLocation?) {
        repository.setDestination(destination)
    }
}
