/*
 * Maps each static resource emission to its map style, or to null when the resource is null.
 */
package i9

import usecase.GetStaticResourceFlowUseCase
import kotlinx.coroutines.flow.map

open class GetMapStyleThemeStaticResourceFlowUseCase(
    private val getStaticResourceFlowUseCase: GetStaticResourceFlowUseCase
) {
    open fun execute() = getStaticResourceFlowUseCase.execute().map { it?.mapStyle }
}
