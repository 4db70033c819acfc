/*
 * Suspending use case that asks the repository to swap origin and destination.
 */
package app.navigation.format

import app.navigation.repository.RoutingRepository

open class SwapOriginAndDestinationUseCase(private val repository: RoutingRepository) {

    open suspend fun execute() {
        repository.swapOriginAndDestination()
    }
}
