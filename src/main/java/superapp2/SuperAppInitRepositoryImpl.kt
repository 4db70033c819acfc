/*
 * Loads super-app init and core-services init from the remote API, caches the service grid per
 * user and keeps the results in state flows for readers. Writers either fetch (fetchSuperAppInit,
 * fetchCoreServicesInit) or push values directly (setStaticData, showServiceGrid,
 * updateCoreService), and readers see them through the exposed flows and getters. Core services
 * are held as one map keyed by service type; whenever the whole map is replaced, a Prebook entry
 * is derived from the Cab entry.
 */
package superapp2

import android.os.SystemClock
import app.state3.CategoryResolver
import app.state3.StaticDataSource
import app.superapp.remote.SuperAppInitApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.superapp.mapper.toCoreServiceInit
import app.superapp.mapper.toServiceGrid
import app.superapp.mapper.toServiceTypeOrDefault
import app.superapp.mapper.toSuperApp
import network.ApiTarget
import feature.promo.domain.PromotionRepository
import app.startup.StartupTraceMark
import app.startup.StartupTracer
import app.superservice.ServiceGrid
import app.superservice.ServiceGridRow
import app.superservice.SuperAppInit
import superapp.init.SuperAppInitRepository
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.CoreServiceInit
import taxi.tap30.passenger.domain.entity.StaticData
import app.navigation.routes4.UserRepository

/**
 * One object serves as the init repository, the static-data source and the category resolver, so
 * all three read the same core-services and grid state.
 */
internal class SuperAppInitRepositoryImpl(
    private val api: SuperAppInitApi,
    private val promotionRepository: PromotionRepository,
    private val serviceGridCacheRepository: SuperAppServiceGridCache,
    private val userRepository: UserRepository
) : SuperAppInitRepository, StaticDataSource, CategoryResolver {


    private val serviceGridState = MutableStateFlow<ServiceGrid?>(null)
    private val extendedServiceGridState = MutableStateFlow<ServiceGrid?>(null)
    private val staticDataState = MutableStateFlow<StaticData?>(null)
    /**
     * Starts empty. updateCoreServices replaces the whole map, while updateCoreService adds or
     * overwrites a single entry.
     */
    private val coreServicesState = MutableStateFlow<Map<AppServiceType, CoreServiceInit>>(mutableMapOf())

    override val coreServicesMap: StateFlow<Map<AppServiceType, CoreServiceInit>> get() = coreServicesState.asStateFlow()
    override val savedServiceGrid: ServiceGrid?
        get() {
            // Returns null when there is no saved user, and also when restoring or mapping the
            // cached grid throws, because runCatching swallows the exception.
            val userId = currentUserId() ?: return null
            return runCatching {
                serviceGridCacheRepository.restore(userId)?.toServiceGrid()
            }.getOrNull()
        }

    /**
     * The fetch already caches the grid. Publishing it to serviceGridState is optional, and the
     * promotion flag is only touched when the response carries promotionDetail.
     */
    override suspend fun fetchAndUpdateSuperAppInit(mustContainsGotoService: Boolean, updateServiceGrid: Boolean): SuperAppInit {
        val init = fetchSuperAppInit(mustContainsGotoService)
        if (updateServiceGrid) {
            this.updateServiceGrid(init)
        }
        init.promotionDetail?.let { promotion ->
            promotionRepository.setHasPromotion(promotion.userHasPromotion)
        }
        return init
    }

    override fun updateCoreServices(coreServicesInit: Map<AppServiceType, CoreServiceInit>) {
        // Only this path derives Prebook from Cab; updateCoreService does not.
        coreServicesState.value = coreServicesInit.withPrebookFromCab()
    }

    override suspend fun getAndUpdateCoreServicesInit() {
        val coreServicesInit = fetchCoreServicesInit(ApiTarget.SUPER_APP)
        updateCoreServices(coreServicesInit)
    }

    override suspend fun fetchSuperAppInit(mustContainsGotoService: Boolean): SuperAppInit {
        // Uptime is measured around the request only, so the duration reported to StartupTracer
        // leaves out caching and mapping.
        val requestStartMs = SystemClock.uptimeMillis()
        val resultDto = api.getSuperAppInit(BooleanConverter.toInt(mustContainsGotoService)).data
        StartupTracer.onSuperAppInitFetched(SystemClock.uptimeMillis() - requestStartMs)
        // The raw grid DTO is saved under the user id before mapping. If no user id is available,
        // nothing is cached.
        currentUserId()?.let { serviceGridCacheRepository.save(resultDto.serviceGridDto, it) }

        return resultDto.toSuperApp()
    }

    override suspend fun fetchCoreServicesInit(apiTarget: ApiTarget): Map<AppServiceType, CoreServiceInit> {
        val resultDto = api.getCoreServicesInit(apiTarget).data
        // If two raw keys map to the same service type, mapKeys keeps the later entry.
        val result = resultDto.mapKeys { it.key.toServiceTypeOrDefault() }
        return result.mapValues { it.value.toCoreServiceInit() }
    }

    override fun setServiceRow(row: ServiceGridRow) {
        // When no grid has been set, the value stays null and the row is dropped. Otherwise the
        // row is appended after the existing rows.
        serviceGridState.value = serviceGridState.value?.copy(rows = serviceGridState.value?.rows?.plus(row).orEmpty())
    }

    override fun setStaticData(data: StaticData) {
        staticDataState.value = data
    }

    override fun updateCoreService(appServiceType: AppServiceType, coreServiceInit: CoreServiceInit) {
        // update applies the change atomically against the latest map, so concurrent single-entry
        // updates do not lose each other.
        coreServicesState.update { oldCoreServices ->
            oldCoreServices + (appServiceType to coreServiceInit)
        }
    }

    override fun updateServiceGrid(superAppInit: SuperAppInit) {
        serviceGridState.value = superAppInit.serviceGrid
        // Both this method and showServiceGrid mark GridLoaded, so the mark can be recorded more
        // than once.
        StartupTracer.mark(StartupTraceMark.GridLoaded)
    }

    override fun showServiceGrid(serviceGrid: ServiceGrid) {
        serviceGridState.value = serviceGrid
        StartupTracer.mark(StartupTraceMark.GridLoaded)
    }

    /**
     * The mutable flow is exposed as a read-only Flow. Collectors first get the current value,
     * null before any grid is set.
     */
    override val serviceGridFLow: Flow<ServiceGrid?> get() = serviceGridState
    override val serviceGrid: ServiceGrid? get() = serviceGridState.value
    override val extendedServiceGrid: ServiceGrid?
        get() = extendedServiceGridState.value

    override fun execute(): StateFlow<StaticData?> {
        return staticDataState.asStateFlow()
    }

    override fun getCategory(serviceKey: String): String? {
        // The first core service whose services contain the key wins. For example, if Cab and
        // Prebook both list "x", the result comes from whichever comes first in map order. Returns
        // null when no service has the key.
        return coreServicesState.value.values.firstOrNull { serviceKey in it.services.keys }
            ?.services
            ?.get(serviceKey)
            ?.categoryType
    }

    /**
     * Any failure while loading the saved user is treated as having no user.
     */
    private fun currentUserId(): Int? = runCatching {
        userRepository.loadSavedUser().id
    }.getOrNull()

    // Adds a Prebook entry built from the Cab entry, when a Cab entry is present.
    private fun Map<AppServiceType, CoreServiceInit>.withPrebookFromCab(): Map<AppServiceType, CoreServiceInit> {
        // Without a Cab entry, the map is returned unchanged and no Prebook is added.
        val cabInit = this[AppServiceType.Tile.Cab] ?: return this
        // The positional arguments copy Cab's values except the first, second, fourth and fifth,
        // which are set to null.
        val prebookInit = CoreServiceInit(
            null,
            null,
            cabInit.blockState,
            null,
            null,
            cabInit.callCenterNumber,
            cabInit.currency,
            cabInit.pollingServiceFrequency,
            cabInit.ratingInterval,
            cabInit.ratingThreshold,
            cabInit.referralData,
            cabInit.serverTime,
            cabInit.services,
            cabInit.ridePreviewGroups,
            cabInit.quateVik
        )
        // An existing Prebook entry is overwritten by the derived one.
        return (toMutableMap() + (AppServiceType.Tile.Prebook to prebookInit)).toMap()
    }
}
