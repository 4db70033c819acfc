package app.places.remote

import java.io.IOException

import lanbevik.v1.CreateRaldaTiaRequest
import lanbevik.v1.CreateRaldaTiaResponse
import lanbevik.v1.GetMyRaldaTiaRequest
import lanbevik.v1.GetMyRaldaTiaResponse
import lanbevik.v1.GetPoiRequest
import lanbevik.v1.GetPoiResponse
import lanbevik.v1.ListPoiReviewsRequest
import lanbevik.v1.ListPoiReviewsResponse

/**
 * Each call takes one request message and suspends until its response arrives. Failures while
 * sending or receiving may surface as IOException.
 */
interface PoiService {
    suspend fun getPoi(request: GetPoiRequest): GetPoiResponse

    suspend fun listPoiReviews(request: ListPoiReviewsRequest): ListPoiReviewsResponse

    suspend fun getMyRaldaTia(request: GetMyRaldaTiaRequest): GetMyRaldaTiaResponse

    suspend fun createRaldaTia(request: CreateRaldaTiaRequest): CreateRaldaTiaResponse
}
