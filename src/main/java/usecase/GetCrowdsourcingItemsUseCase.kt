package usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.resource.GallaRoCrowdsourcingResource
import usecase.GetStaticResourceFlowUseCase

open class GetCrowdsourcingItemsUseCase(
    private val getStaticResourceFlowUseCase: GetStaticResourceFlowUseCase,
) {
    /**
     * Emits null whenever the static resource or its crowdsourcing section is missing.
     */
    open fun execute(): Flow<GallaRoCrowdsourcingResource?> =
        getStaticResourceFlowUseCase.execute().map { it?.crowdsourcing?.gallaRo }
}
