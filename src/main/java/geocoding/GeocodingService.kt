package geocoding

import reverse.ReverseResponseDto
import reverse.ReverseRequestDto

import app.search.dto.SearchRequestDto
import app.search.dto.SearchResultDto

/**
 * Suspending reverse geocoding and search that work on app DTOs rather than wire messages.
 */
interface GeocodingService {
    suspend fun reverse(request: ReverseRequestDto?): ReverseResponseDto

    suspend fun search(request: SearchRequestDto?): SearchResultDto
}
