package route3

import app.domain.enums.RoutesRequestDto
import app.domain.enums.RoutesResponseDto

/**
 * Fetches routes over the REST navigation endpoint.
 */
interface ReaderSource {
    suspend fun getRoutes(request: RoutesRequestDto): RoutesResponseDto
}
