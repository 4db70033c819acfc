/*
 * Emits the crowdsourcing in-ride items from each static resource value, passing null through when
 * the resource or its crowdsourcing section is absent.
 */
package y4

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.resource.InRideCrowdsourcingResource as InRideItems
import usecase.GetStaticResourceFlowUseCase

open class GetInRideItemsUseCase(
    private val getStaticResourceFlowUseCase: GetStaticResourceFlowUseCase,
) {
    open fun execute(): Flow<InRideItems?> = getStaticResourceFlowUseCase.execute().map { staticResource ->
        staticResource?.crowdsourcing?.gallaRo
    }
}
