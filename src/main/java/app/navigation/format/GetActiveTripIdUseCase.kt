/*
 * Implements TextProvider by returning the repository's nullable active trip id, read anew on each
 * call.
 */
package app.navigation.format

import app.navigation.repository.RoutingRepository
import app.text4.TextProvider

open class GetActiveTripIdUseCase(
    private val routingRepository: RoutingRepository
) : TextProvider {
    override fun execute(): String? {
        return routingRepository.activeTripId
    }
}
