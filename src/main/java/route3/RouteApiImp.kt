/*
 * Fetches routes over HTTP by POSTing the request DTO to the navigation/route path under the
 * shared base URL, then reading the reply as the response DTO.
 */
package route3

import app.headers.CalbevanApi
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import app.domain.enums.RoutesRequestDto
import app.domain.enums.RoutesResponseDto

class RouteApiImp(private val calbevanApi: CalbevanApi) : ReaderSource {

    override suspend fun getRoutes(request: RoutesRequestDto): RoutesResponseDto {
        val params = HashMap<String, String>()
        // body() reads the reply as RoutesResponseDto, the type inferred from the function's
        // return type.
        return calbevanApi.httpClient.post(calbevanApi.baseUrl + "navigation/route") {
            // Default request setup runs first, so the url and body changes below are applied
            // after it.
            calbevanApi.setupDefaultHttpRequest(this)
            if (params.isNotEmpty()) {
                params.entries.forEach { entry ->
                    url { parameters.append(entry.key, entry.value) }
                }
            }
            if (request != null) {
                // setBody records RoutesRequestDto as the type to serialize the request body as.
                setBody(request)
            }
        }.body()
    }
}
