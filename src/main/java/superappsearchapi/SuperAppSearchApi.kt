/*
 * Declares Retrofit endpoints for the newer super search: recent searches, suggestions, tab
 * configuration, trends and paged search. Recent searches uses the same path as OldSuperAppSearchApi
 * but decodes into SearchHistoryResponseDto. All calls suspend and wrap their response in Result.
 */
package superappsearchapi

import kotlin.Result

import retrofit2.http.GET
import retrofit2.http.Query

import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.GetTrendsResponseDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.SearchHistoryResponseDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.SearchTabsConfigResponseDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.SuggestResponseDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.SuperAppSearchResponseDto

interface SuperAppSearchApi {
    @GET("v3/superApp/search/recent")
    suspend fun getRecentSearches(): Result<SearchHistoryResponseDto>

    @GET("v3/super-app/super-search/suggestions")
    suspend fun getSuggestions(@Query("query") query: String, @Query("user_lat") userLat: Double?, @Query("user_lng") userLng: Double?): Result<SuggestResponseDto>

    @GET("v3/super-app/super-search/tabs")
    suspend fun getTabs(): Result<SearchTabsConfigResponseDto>

    /**
     * Trends takes only coordinates, and both may be null. With both null, the request has no
     * query string at all.
     */
    @GET("v3/super-app/super-search/trends")
    suspend fun getTrends(@Query("user_lat") userLat: Double?, @Query("user_lng") userLng: Double?): Result<GetTrendsResponseDto>

    /**
     * filters is a List, so Retrofit repeats the filters parameter once for each element, and an
     * empty list adds none. page comes before size here, the reverse of
     * OldSuperAppSearchApi.search_bMdYcbs, so positional callers must not swap them.
     */
    @GET("v3/super-app/super-search/search")
    suspend fun search(@Query("query") query: String, @Query("venture") venture: String, @Query("filters") filters: List<String>, @Query("page") page: Int, @Query("size") size: Int, @Query("user_lat") userLat: Double?, @Query("user_lng") userLng: Double?): Result<SuperAppSearchResponseDto>
}
