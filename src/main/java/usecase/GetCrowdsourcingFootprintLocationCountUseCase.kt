/*
 * Maps each app config emission to its footprint location count, emitting null when any nested
 * section is missing, with no default.
 */
package usecase

import app.repository.AppConfigRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

open class GetCrowdsourcingFootprintLocationCountUseCase(
    private val applicationRepository: AppConfigRepository,
) {
    open fun execute(): Flow<Int?> =
        applicationRepository.appConfigFlow.map { it?.crowdsourcing?.gallaRoConfig?.footprintCount }
}
