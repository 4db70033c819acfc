package geocoding

import java.io.IOException

import galrizo.v1.ReverseRequest
import galrizo.v1.ReverseResponse

import mivivan.v1.SearchRequest
import mivivan.v1.SearchResponse

/**
 * Same two calls as GeocodingService, but on protocol request and response types; both declare
 * IOException.
 */
interface GeocodingClient {
    suspend fun reverse(request: ReverseRequest): ReverseResponse

    suspend fun search(request: SearchRequest): SearchResponse
}
