/*
 * Exposes the repository's raw navigation location flow as a use case.
 */
package app.navigation.format

import app.navigation.repository.RoutingRepository

open class ObserveNavigationLocation(private val repository: RoutingRepository) {

    open fun execute() = repository.navigationRawLocationFlow

}
