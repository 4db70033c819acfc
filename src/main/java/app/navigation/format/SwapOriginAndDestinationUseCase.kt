package app.navigation.format

import routing.RoutingRepository

open class SwapOriginAndDestinationUseCase(private val repository: RoutingRepository) {

    /**
     * Suspends until the repository has swapped origin and destination.
     */
    open suspend fun execute() {
        repository.swapOriginAndDestination()
    }
}
