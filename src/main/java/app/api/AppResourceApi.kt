/*
 * Fetches the app configuration and static resources by HTTP GET through the client and base URL
 * held by CalbevanApi. Both methods build a URL, apply the default request setup and decode the
 * body into a DTO.
 */
package app.api

import app.config.dto.AppConfigDto
import app.api.mapper.StaticResourceResponseDto
import app.headers.CalbevanApi
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse

public open class AppResourceApi(
  private val calbevanApi: CalbevanApi,
) : ApplicationApi {
  override suspend fun getAppConfig(): AppConfigDto {
    val localVariableHttpClient: HttpClient = calbevanApi.httpClient
    // The path is appended directly to the base URL with no separator, so the base URL must end
    // with a slash.
    val url: String = "${calbevanApi.baseUrl}app/config"

    val response: HttpResponse = localVariableHttpClient.get(url) {
      // Runs inside the request builder, so the default setup applies to this GET before it is
      // sent.
      calbevanApi.setupDefaultHttpRequest(this)
    }
    val localVariableBody: AppConfigDto = response.call.body<AppConfigDto>()
    return localVariableBody
  }

  override suspend fun getStaticResource(): StaticResourceResponseDto {
    val localVariableHttpClient: HttpClient = calbevanApi.httpClient
    val url: String = "${calbevanApi.baseUrl}app/static-resources"

    val response: HttpResponse = localVariableHttpClient.get(url) {
      calbevanApi.setupDefaultHttpRequest(this)
    }
    val localVariableBody: StaticResourceResponseDto = response.call.body<StaticResourceResponseDto>()
    return localVariableBody
  }
}
