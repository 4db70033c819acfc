/*
 * Maps each static resource emission to its route style resource URL; null if the resource or its
 * route style resource is null.
 */
package i9

import usecase.GetStaticResourceFlowUseCase
import kotlinx.coroutines.flow.map

open class GetRouteStyleUrlFlowUseCase(
    private val getStaticResourceFlowUseCase: GetStaticResourceFlowUseCase
) {
    open fun execute() = getStaticResourceFlowUseCase.execute().map { it?.routeStyleResource?.url }
}
