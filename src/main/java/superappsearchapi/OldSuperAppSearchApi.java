/*
 * Declares Retrofit endpoints for the older super-app search under v3/superApp/search: recent
 * searches, a paged query search, and a select call. Each method is a suspending call that returns
 * its response wrapped in Result.
 */
package superappsearchapi;

import kotlin.Result;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import taxi.tap30.api.ApiResponse;
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.OldSearchHistoryResponseDto;
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.OldSearchResponseDto;
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.OldSelectRequestDto;
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.OldSelectResponseDto;

public interface OldSuperAppSearchApi {
    @GET("v3/superApp/search/recent")
    Object getRecentSearches_IoAF18A(Continuation<? super Result<OldSearchHistoryResponseDto>> continuation);

    /**
     * userLat and userLng are boxed Double, so either may be null, and Retrofit leaves a null
     * query parameter out of the URL. size and page are primitive ints, so they are always sent.
     */
    @GET("v3/superApp/search")
    Object search_bMdYcbs(@Query("query") String query, @Query("user_lat") Double userLat, @Query("user_lng") Double userLng, @Query("category") String category, @Query("size") int size, @Query("page") int page, Continuation<? super Result<OldSearchResponseDto>> continuation);

    /**
     * Select is the only PUT and sends its request as the JSON body. Its response is also wrapped
     * in ApiResponse inside the Result.
     */
    @PUT("v3/superApp/search/select")
    Object select(@Body OldSelectRequestDto oldSelectRequestDto, Continuation<? super Result<ApiResponse<OldSelectResponseDto>>> continuation);
}
