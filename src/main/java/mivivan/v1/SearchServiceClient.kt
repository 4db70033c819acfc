package mivivan.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

/**
 * Address search service: a free-text query, optionally biased towards a location, answered with
 * address suggestions.
 */
interface SearchServiceClient : Service {
    fun Search(): GrpcCall<SearchRequest, SearchResponse>
}
