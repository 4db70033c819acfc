package superapp.init

import app.superservice.ServiceGrid
import app.superservice.ServiceGridRow
import app.superservice.SuperAppInit

import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.StaticData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import network.ApiTarget
import taxi.tap30.passenger.domain.entity.CoreServiceInit

/**
 * An interface of super app related operations.
 */
interface SuperAppInitRepository {
    /**
     * Fetches and updates super app init .
     */
    suspend fun fetchAndUpdateSuperAppInit(mustContainsGotoService: Boolean, updateServiceGrid: Boolean): SuperAppInit

    /**
     * Fetches and returns the super app init .
     */
    suspend fun fetchSuperAppInit(mustContainsGotoService: Boolean): SuperAppInit

    /**
     * Returns, through the continuation, the init data for each core service in the request, keyed
     * by service type.
     */
    suspend fun fetchCoreServicesInit(apiTarget: ApiTarget): Map<AppServiceType, CoreServiceInit>

    suspend fun getAndUpdateCoreServicesInit()

    /**
     * Updates init parts from given super app init
     */
    fun updateServiceGrid(superAppInit: SuperAppInit)

    /**
     * Current core service map, keyed by service type.
     */
    val coreServicesMap: StateFlow<Map<AppServiceType, CoreServiceInit>>

    /**
     * Sets the init for one service type; updateCoreServices below takes a whole map instead.
     */
    fun updateCoreService(appServiceType: AppServiceType, coreServiceInit: CoreServiceInit)

    fun updateCoreServices(coreServicesInit: Map<AppServiceType, CoreServiceInit>)

    /**
     * Three separate grid getters: saved, current and extended. Callers must pick the one they
     * need, as they are not interchangeable.
     */
    val savedServiceGrid: ServiceGrid?

    val serviceGrid: ServiceGrid?

    val extendedServiceGrid: ServiceGrid?

    fun showServiceGrid(serviceGrid: ServiceGrid)

    fun setStaticData(data: StaticData)

    fun setServiceRow(row: ServiceGridRow)

    /**
     * Stream form of the grid, for callers that observe changes rather than read once.
     */
    val serviceGridFLow: Flow<ServiceGrid?>
}
