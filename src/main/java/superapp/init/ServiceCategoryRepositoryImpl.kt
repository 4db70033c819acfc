/*
 * Derives service keys and category types from the init repository's core services map. Each
 * result is a state flow that is recomputed whenever the map changes, and a null map gives null.
 * Category lookup for a single service key is passed on to the resolver.
 */
package superapp.init

import app.dispatch.map
import app.state3.CategoryResolver
import app.state3.ServiceCategories
import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.CoreServiceInit

internal class ServiceCategoryRepositoryImpl(
    private val superAppInitRepository: SuperAppInitRepository,
    private val relatedServiceCategoryUseCase: CategoryResolver,
) : ServiceCategories {
    override fun execute(): StateFlow<List<String>?> =
        superAppInitRepository.coreServicesMap.map { coreServicesMap ->
            coreServicesMap?.collectServiceKeys()
        }

    override fun getAllCategories(): StateFlow<List<String>?> =
        superAppInitRepository.coreServicesMap.map {
                services ->
            services?.collectCategoryTypes()
        }

    override fun getSelectServiceCategory(serviceKey: String) =
        relatedServiceCategoryUseCase.getCategory(serviceKey)

    companion object {
        private fun Map<AppServiceType, CoreServiceInit>?.collectServiceKeys(): List<String>? {
            // distinct drops equal CoreServiceInit values, so an init stored under several types
            // adds its keys only once. Keys from different inits are not deduplicated: inits with
            // keys {a, b} and {b} give [a, b, b].
            return this?.values?.distinct()?.flatMap {
                it.services.keys
            }
        }

        private fun Map<AppServiceType, CoreServiceInit>?.collectCategoryTypes(): List<String>? {
            // Adds one category per service, so repeats remain: two services of category X give
            // [X, X].
            return this?.values?.distinct()?.flatMap { it.services.values.map { it.categoryType } }
        }
    }
}
