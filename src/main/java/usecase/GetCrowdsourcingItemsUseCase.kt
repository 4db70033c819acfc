/*
 * Narrows the static resource flow to its in-ride crowdsourcing resource, emitting null whenever
 * the resource or its crowdsourcing section is absent.
 */
package usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.resource.InRideCrowdsourcingResource
import usecase.GetStaticResourceFlowUseCase

open class GetCrowdsourcingItemsUseCase(
    private val getStaticResourceFlowUseCase: GetStaticResourceFlowUseCase,
) {
    open fun execute(): Flow<InRideCrowdsourcingResource?> =
        getStaticResourceFlowUseCase.execute().map { it?.crowdsourcing?.gallaRo }
}
