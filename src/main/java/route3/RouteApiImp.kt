package route3

import app.headers.CalbevanApi
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.util.InternalAPI
import io.ktor.util.reflect.typeInfo
import app.domain.enums.RoutesRequestDto
import model.RoutesResponseDto

class RouteApiImp(private val calbevanApi: CalbevanApi) : ReaderSource {

    @OptIn(InternalAPI::class)
    override suspend fun getRoutes(request: RoutesRequestDto): RoutesResponseDto {
        val params = HashMap<String, String>()
        // The path is appended without a separator, so baseUrl must end with a slash.
        return calbevanApi.httpClient.post(calbevanApi.baseUrl + "navigation/route") {
            calbevanApi.setupDefaultHttpRequest(this)
            if (params.isNotEmpty()) {
                params.entries.forEach { entry ->
                    url { parameters.append(entry.key, entry.value) }
                }
            }
            if (request != null) {
                body = request
                // bodyType tells Ktor which type to serialize the request body as.
                bodyType = typeInfo<RoutesRequestDto>()
            }
        }.body()
    }
}
