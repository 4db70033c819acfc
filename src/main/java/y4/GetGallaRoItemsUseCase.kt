/*
 * Emits the crowdsourcing in-ride items from each static resource value, passing null through when
 * the resource or its crowdsourcing section is absent.
 */
package y4

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.resource.GallaRoCrowdsourcingResource as GallaRoItems
import usecase.GetStaticResourceFlowUseCase

open class GetGallaRoItemsUseCase(
    private val getStaticResourceFlowUseCase: GetStaticResourceFlowUseCase,
) {
    open fun execute(): Flow<GallaRoItems?> = getStaticResourceFlowUseCase.execute().map { staticResource ->
        staticResource?.crowdsourcing?.gallaRo
    }
}
