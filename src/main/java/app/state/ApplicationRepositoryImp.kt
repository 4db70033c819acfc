/*
 * Keeps the latest app config and static resource in memory as state flows. Both flows are seeded
 * from the cache when the object is built, and each update writes to the flow first and then to
 * the cache. The fetch methods only call the remote API and map the response, so callers must pass
 * a result to the matching update method to publish and persist it. The user id, install checks
 * and the external-app flag are forwarded to the cache, the provider and the client config.
 */
package app.state

import app.api.ApplicationApi
import app.api.mapper.toStaticResource
import app.cache.AppConfigStore
import geolocation.cache.toAppConfig
import geolocation.cache.toAppConfigCacheDto
import app.cache.mapper.toStaticResource
import app.cache.mapper.toStaticResourceCacheDto
import app.config.dto.toAppConfig
import app.config3.AppConfig as AppConfig2
import app.config3.BellazaConfig as ClientConfig
import app.installation.AppVariant
import app.provider.ApplicationProvider
import app.repository.AppConfigRepository
import app.resource.StaticResource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Repository implementation that handles application-related data operations.
 * Manages app configs, static resources and the user id.
 *
 * @property applicationApi Remote API for fetching app data
 * @property applicationCache Local storage for app configs and resources
 * @property applicationProvider System-level app information provider
 */
open class ApplicationRepositoryImp(
    private val applicationApi: ApplicationApi,
    private val applicationCache: AppConfigStore,
    private val applicationProvider: ApplicationProvider,
    private val bellazaConfig: ClientConfig,
) : AppConfigRepository {

    /**
     * The flow is seeded synchronously from the cached DTO, so collectors get the last persisted
     * config before any fetch; it is null if nothing is cached.
     */
    private val appConfigState: MutableStateFlow<AppConfig2?> =
        MutableStateFlow(applicationCache.latestAppConfig?.toAppConfig())

    override val appConfigFlow: StateFlow<AppConfig2?>
        get() = appConfigState

    private val staticResourceState: MutableStateFlow<StaticResource?> =
        MutableStateFlow(applicationCache.latestStaticResource?.toStaticResource())

    override val staticResourceFlow: StateFlow<StaticResource?>
        get() = staticResourceState

    /**
     * An exception from the API call becomes Result.failure. The map step does not catch, so an
     * exception thrown while converting the DTO propagates to the caller instead.
     */
    override suspend fun fetchAppConfig(): Result<AppConfig2> =
        runCatching { applicationApi.getAppConfig() }
            .map { it.toAppConfig() }

    override suspend fun fetchStaticResources(): Result<StaticResource> =
        runCatching { applicationApi.getStaticResource() }
            .map { it.toStaticResource() }

    /**
     * A failed or null cache lookup yields an empty string rather than an error, so callers cannot
     * tell a missing id from a read failure.
     */
    override suspend fun getUserId(): String =
        applicationCache.getUserId().getOrNull() ?: ""

    override fun isApplicationInstalled(applicationPackage: AppVariant): Boolean =
        applicationProvider.isApplicationInstalled(applicationPackage)

    override fun isExternalApplication(): Boolean  =
        bellazaConfig.isExternalApplication

    override suspend fun updateAppConfig(appConfig: AppConfig2?): Result<Unit> {
        // The flow changes before the cache write. Collectors see the new value even when
        // persisting fails, and the returned Result reports only the cache write.
        appConfigState.value = appConfig
        return updateAppConfigCache(appConfig)
    }

    override suspend fun updateStaticResource(staticResource: StaticResource?): Result<Unit> {
        staticResourceState.value = staticResource
        return updateStaticResourceCache(staticResource)
    }

    /**
     * A null config skips the cache and returns success. Clearing the state therefore leaves the
     * older cached config, which seeds the flow again on the next construction.
     */
    private suspend fun updateAppConfigCache(appConfig: AppConfig2?): Result<Unit> =
            appConfig?.toAppConfigCacheDto()?.let {
                applicationCache.updateLatestAppConfig(it)
            } ?: Result.success(Unit)

    /**
     * Same rule as for the config: a null resource is never written, so the previous cached
     * resource survives.
     */
    private suspend fun updateStaticResourceCache(staticResource: StaticResource?): Result<Unit> =
        staticResource?.toStaticResourceCacheDto()?.let {
            applicationCache.updateLatestStaticResource(it)
        } ?: Result.success(Unit)
}
