/*
 * Retrofit declarations for three suspending endpoints: a paged GET search, a PUT that reports a
 * selection in a request body, and a GET for recent searches. Each return type is wrapped in
 * kotlin Result, and the select response is further nested in ApiResponse.
 */
package app.superapp.search;

import kotlin.Result;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import taxi.tap30.api.ApiResponse;
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.SearchHistoryResponseDto;
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.SearchResponseDto;
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.SelectRequestDto;
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.SelectResponseDto;

public interface SearchApi {

    /**
     * The user coordinates are nullable and left out of the URL when null, while size and page are
     * primitive ints, so both are always sent.
     */
    @GET("v3/superApp/search")
    Object search_bMdYcbs(
            @Query("query") String query,
            @Query("user_lat") Double userLat,
            @Query("user_lng") Double userLng,
            @Query("category") String category,
            @Query("size") int size,
            @Query("page") int page,
            Continuation<? super Result<SearchResponseDto>> continuation
    );

    /**
     * The body is serialized by the converter that the Retrofit instance registers.
     */
    @PUT("v3/superApp/search/select")
    Object select(
            @Body SelectRequestDto requestDto,
            Continuation<? super Result<ApiResponse<SelectResponseDto>>> continuation
    );

    /**
     * Takes no parameters; only the continuation is passed.
     */
    @GET("v3/superApp/search/recent")
    Object getRecentSearches_IoAF18A(Continuation<? super Result<SearchHistoryResponseDto>> continuation);
}
