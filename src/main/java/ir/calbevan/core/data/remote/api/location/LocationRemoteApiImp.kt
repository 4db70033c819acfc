/*
 * Implements LocationRepository's two suspend calls over a generic request layer. Each call reads
 * the same location config for URL and method, encodes its request DTO as a JSON body, sends it
 * through the provider, then checks the status and decodes the body. The two calls hit the same
 * endpoint and differ only in request and response types. A non-2xx status raises HttpException2
 * with the code and body, and a body that fails to decode raises AuthException with the decoder's
 * message.
 */
package ir.calbevan.core.data.remote.api.location

import app.api.error.AuthException
import app.api.error.HttpException2
import app.network.ApiProvider
import app.location.LocationRepository
import http.client.RequestData
import http.client.ServiceConfig
import kotlinx.serialization.json.Json
import location.request.DenoisedLocationResponseDto as DenoisedLocation
import location.request.DenoisedLocationRequestDto
import location.request.InHouseLocation
import location.request.InHouseLocationRequestDto

class LocationRemoteApiImp(
    val serviceConfig: ServiceConfig,
    val networkProvider: ApiProvider,
    val json: Json
) : LocationRepository {
    override suspend fun getDenoisedLocation(request: DenoisedLocationRequestDto): DenoisedLocation {
        val config = serviceConfig.getLocationConfig
        // Requests are encoded with the default Json; responses use the injected one.
        val requestData = RequestData(
            url = config.url,
            method = config.httpRequestMethod,
            body = Json.Default.encodeToString(DenoisedLocationRequestDto.serializer(), request)
        )
        val response = networkProvider.apiCall(requestData)

        // The half-open range accepts 200 through 299, so 204 goes on to decoding while 304
        // throws.
        if (response.code !in 200..<300) {
            throw HttpException2(response.code, response.body)
        }

        // Only the decode failure's message is kept; the original exception is not attached as the
        // cause.
        return runCatching {
            json.decodeFromString(DenoisedLocation.serializer(), response.body)
        }.getOrElse { throw AuthException(it.message ?: "Failed to deserialize") }
    }

    /**
     * Uses the same steps and error handling as getDenoisedLocation, with the InHouseLocation
     * request and response types.
     */
    override suspend fun getWelriLin(request: InHouseLocationRequestDto): InHouseLocation {
        val config = serviceConfig.getLocationConfig
        val requestData = RequestData(
            url = config.url,
            method = config.httpRequestMethod,
            body = Json.Default.encodeToString(InHouseLocationRequestDto.serializer(), request)
        )
        val response = networkProvider.apiCall(requestData)

        if (response.code !in 200..<300) {
            throw HttpException2(response.code, response.body)
        }

        return runCatching {
            json.decodeFromString(InHouseLocation.serializer(), response.body)
        }.getOrElse { throw AuthException(it.message ?: "Failed to deserialize") }
    }
}
