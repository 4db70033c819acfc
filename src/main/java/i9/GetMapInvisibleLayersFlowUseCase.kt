/*
 * Emits the current style theme's invisible layers, or null while no theme is present.
 */
package i9

import kotlinx.coroutines.flow.map

open class GetMapInvisibleLayersFlowUseCase(
    private val getMapStyleThemeFlowUseCase: GetMapStyleThemeFlowUseCase
) {
    open fun execute() = getMapStyleThemeFlowUseCase.execute().map { it?.invisibleLayers }
}
