package app.places.remote

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.encodeURLParameter
import app.headers.CalbevanApi
import dto.CreatePoiReviewResponseDto
import dto.GetMyPoiReviewResponseDto
import dto.GetPoiResponseDto
import dto.ListPoiReviewsResponseDto
import dto.PoiReviewRequestDto

/**
 * Places API client for POI and review operations.
 */
open class PlacesApiClient(
    calbevanApi: CalbevanApi,
) : PoiRepository
{
    private val api: CalbevanApi = calbevanApi

    /**
     * Builds the reviews path for a POI.
     *
     * Adds the pagination query parameters that are given.
     *
     * @param poiUid ID of the POI to retrieve reviews for
     * @param pageSize Maximum number of reviews to return per page
     * @param pageToken Pagination token for retrieving the next page of results
     * @return API endpoint path with the query parameters
     */
    fun buildReviewsUrl(
        poiUid: String,
        pageSize: Int?,
        pageToken: String?,
    ): String
    {
        val queryParams = buildList {
            if (pageSize != null) add("pageSize=${pageSize}")
            // The token is URL-encoded so an & or = inside it cannot split into extra parameters;
            // pageSize is an Int and needs no encoding.
            if (pageToken != null) add("pageToken=${pageToken.encodeURLParameter()}")
        }
        // Encoding keeps a / or ? in poiUid inside a single path segment.
        val basePath = "places/pois/${poiUid.encodeURLParameter()}/reviews"
        // With no parameters the bare path is returned, never a trailing "?". Example: ("p1", 20,
        // null) gives "places/pois/p1/reviews?pageSize=20".
        return if (queryParams.isNotEmpty()) {
            "$basePath?${queryParams.joinToString("&")}"
        } else basePath
    }

    /**
     * Creates a review for a POI.
     * --- API Endpoint ---
     * POST /places/pois/{poiUid}/reviews
     * @param poiUid ID of the POI
     * @param request Review sent as the request body
     */
    override suspend fun createPoiReview(
        poiUid: String,
        request: PoiReviewRequestDto,
    ): CreatePoiReviewResponseDto
    {
        val apiUrlPath = "places/pois/${poiUid.encodeURLParameter()}/reviews"
        val queryParameters = HashMap<String, String>()
        val httpClient = api.httpClient
        // This is plain concatenation, so baseUrl must end in "/" for the path to start a new
        // segment.
        val requestUrl = api.baseUrl + apiUrlPath
        val httpRequestBuilder = HttpRequestBuilder().apply {

            url(requestUrl)
            api.setupDefaultHttpRequest(this)
            // Query Parameters
            if (queryParameters.isNotEmpty()) {
                for (entry in queryParameters.entries) {
                    url {
                        parameters.append(entry.key, entry.value)
                    }
                }
            }
            // Body
            if (request != null) {
                setBody(request)
            }
            // This is set after the defaults, so it wins over any method they set.
            method = HttpMethod.Post

        }
        // Suspends until the response arrives, then decodes its body into the declared return
        // type.
        return HttpStatement(httpRequestBuilder, httpClient).execute().body()
    }

    /**
     * Returns the current user's review for a POI.
     * --- API Endpoint ---
     * GET /places/pois/{poiUid}/reviews/me
     * @param poiUid ID of the POI
     */
    override suspend fun getMyPoiReview(
        poiUid: String,
    ): GetMyPoiReviewResponseDto
    {
        val apiUrlPath = "places/pois/${poiUid.encodeURLParameter()}/reviews/me"
        val httpClient = api.httpClient
        val requestUrl = api.baseUrl + apiUrlPath
        val httpRequestBuilder = HttpRequestBuilder().apply {

            url(requestUrl)
            api.setupDefaultHttpRequest(this)
            method = HttpMethod.Get

        }
        return HttpStatement(httpRequestBuilder, httpClient).execute().body()
    }

    /**
     * Returns POI information.
     * --- API Endpoint ---
     * GET /places/pois/{poiUid}
     * @param poiUid ID of the POI
     */
    override suspend fun getPoi(
        poiUid: String,
    ): GetPoiResponseDto
    {
        val apiUrlPath = "places/pois/${poiUid.encodeURLParameter()}"
        val httpClient = api.httpClient
        val requestUrl = api.baseUrl + apiUrlPath
        val httpRequestBuilder = HttpRequestBuilder().apply {

            url(requestUrl)
            api.setupDefaultHttpRequest(this)
            method = HttpMethod.Get

        }
        return HttpStatement(httpRequestBuilder, httpClient).execute().body()
    }

    /**
     * Lists reviews for a POI with pagination support.
     * --- API Endpoint ---
     * GET /places/pois/{poiUid}/reviews
     * @param poiUid ID of the POI
     * @param pageSize Maximum number of reviews per page
     * @param pageToken Pagination token from previous response
     */
    override suspend fun listPoiReviews(
        poiUid: String,
        pageSize: Int?,
        pageToken: String?,
    ): ListPoiReviewsResponseDto
    {
        // The query string is already in this path, so it reaches the request through url() rather
        // than through appended parameters.
        val apiUrlPath = buildReviewsUrl(poiUid, pageSize, pageToken)
        val httpClient = api.httpClient
        val requestUrl = api.baseUrl + apiUrlPath
        val httpRequestBuilder = HttpRequestBuilder().apply {

            url(requestUrl)
            api.setupDefaultHttpRequest(this)
            method = HttpMethod.Get

        }
        return HttpStatement(httpRequestBuilder, httpClient).execute().body()
    }
}
