/*
 * Retrofit declaration of four POST endpoints under v2.2/search. Each method takes a trailing
 * Continuation, so Kotlin callers use them as suspend functions, and Retrofit builds each request
 * from the annotations.
 */
package search.mapper;

import kotlin.Result;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import taxi.tap30.api.ApiResponse;
import taxi.tap30.api.VoidDto;
import taxi.tap30.passenger.search.api.SearchCityResultDto;
import taxi.tap30.passenger.search.domain.model.ApproveSearchRequest;
import taxi.tap30.passenger.search.domain.model.SearchCityRequest;
import taxi.tap30.passenger.search.domain.model.SearchRequest;
import taxi.tap30.passenger.search.domain.model.SearchResultDto;
import taxi.tap30.passenger.search.domain.model.SelectSearchRequest;

public interface SearchService {

    /**
     * mode is sent as a query parameter alongside the SearchRequest body.
     */
    @POST("v2.2/search")
    Object search(
        @Query("mode") String mode, @Body SearchRequest searchRequestBody,
        Continuation<? super ApiResponse<SearchResultDto>> continuation
    );

    /**
     * Unlike search, the expected response type is wrapped in kotlin.Result.
     */
    @POST("v2.2/search/city")
    Object searchCity(
        @Body SearchCityRequest searchCityRequest,
        Continuation<? super Result<ApiResponse<SearchCityResultDto>>> continuation
    );

    /**
     * Both feedback endpoints resolve to VoidDto rather than an ApiResponse wrapper.
     */
    @POST("v2.2/search/feedback/approve")
    Object approveSearch(
        @Body ApproveSearchRequest approveSearch,
        Continuation<? super VoidDto> continuation
    );

    @POST("v2.2/search/feedback/select")
    Object selectSearch(
        @Body SelectSearchRequest searchQuery,
        Continuation<? super VoidDto> continuation
    );
}
