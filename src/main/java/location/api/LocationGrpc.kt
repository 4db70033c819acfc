package location.api

import api.BaseApiClient
import app.dispatch.CoroutineDispatcherProvider
import app.http.RequestData
import app.http.ResponseData
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.coroutines.withContext
import network.HttpClientFactory
import network.bridge.LocationApi2

/**
 * Carries the location SDK's HTTP exchanges over the app's secure client. Each call carries the
 * client's current user-data headers, as the location gRPC APIs of the app do.
 */
class LocationGrpc(
    private val grpcClientProvider: BaseApiClient,
    private val httpClientFactory: HttpClientFactory,
    private val dispatcherProvider: CoroutineDispatcherProvider,
) : LocationApi2 {

    override suspend fun apiCall(httpRequestData: RequestData): ResponseData =
        withContext(dispatcherProvider.ioDispatcher()) {
            val headers = httpRequestData.headers + grpcClientProvider.addUserDataHeader()
            val request = HttpRequestBuilder().apply {
                url(httpRequestData.url)
                method = HttpMethod.parse(httpRequestData.method.name)
                headers.forEach { header(it.key, it.value) }
                // The JSON content type is set only when a body exists.
                httpRequestData.body?.let {
                    contentType(ContentType.Application.Json)
                    setBody(it)
                }
            }
            val response = HttpStatement(request, httpClientFactory.secureHttpClient).execute()
            ResponseData(
                code = response.status.value,
                headers = response.headers.entries().associate { it.key to it.value.joinToString(",") },
                body = response.bodyAsText(),
            )
        }
}
