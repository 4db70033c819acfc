package app.repository

import app.config3.AppConfig
import app.installation.AppVariant
import app.resource.StaticResource
import kotlinx.coroutines.flow.StateFlow

/**
 * The config and static-resource getters are plain calls, while fetch and update suspend and
 * resume with a Result.
 */
interface AppConfigRepository {
    val appConfigFlow: StateFlow<AppConfig?>

    val staticResourceFlow: StateFlow<StaticResource?>

    /**
     * A failed fetch arrives as a failed Result rather than a missing value, so callers must check
     * it.
     */
    suspend fun fetchAppConfig(): Result<AppConfig>

    /**
     * Resumes with Result of Unit, so success carries no data and only a failure is worth
     * inspecting.
     */
    suspend fun updateAppConfig(appConfig: AppConfig?): Result<Unit>

    suspend fun fetchStaticResources(): Result<StaticResource>

    suspend fun updateStaticResource(staticResource: StaticResource?): Result<Unit>

    /**
     * Suspends even though it only yields a String, so it cannot be called from plain code.
     */
    suspend fun getUserId(): String

    /**
     * Synchronous and returns a boolean straight away, unlike the suspending methods above.
     */
    fun isApplicationInstalled(applicationPackage: AppVariant): Boolean

    fun isExternalApplication(): Boolean
}
