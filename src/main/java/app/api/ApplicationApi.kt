package app.api

import app.api.mapper.StaticResourceResponseDto
import app.config.dto.AppConfigDto

/**
 * The maps mini-app's application endpoints: its remote config and its static resources.
 */
interface ApplicationApi {
    suspend fun getAppConfig(): AppConfigDto

    suspend fun getStaticResource(): StaticResourceResponseDto
}
