/*
 * Copies each emitted picture-in-picture flag into the view model's isInPipMode state field.
 */
package app.bellaza.routing

import kotlinx.coroutines.flow.FlowCollector

internal class PipModeCollector(
    private val ctx: RoutingViewModel
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        ctx.applyState {
            copy(isInPipMode = value)
        }
    }
}
