/*
 * Declares Retrofit endpoints for the newer super search: recent searches, suggestions, tab
 * configuration, trends and paged search. Recent searches uses the same path as OldSuperAppSearchApi
 * but decodes into SearchHistoryResponseDto. All calls suspend and wrap their response in Result.
 */
package superappsearchapi;

import java.util.List;

import kotlin.Result;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.GetTrendsResponseDto;
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.SearchHistoryResponseDto;
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.SearchTabsConfigResponseDto;
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.SuggestResponseDto;
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.SuperAppSearchResponseDto;

public interface SuperAppSearchApi {
    @GET("v3/superApp/search/recent")
    Object getRecentSearches_IoAF18A(Continuation<? super Result<SearchHistoryResponseDto>> continuation);

    @GET("v3/super-app/super-search/suggestions")
    Object getSuggestions_BWLJW6A(@Query("query") String query, @Query("user_lat") Double userLat, @Query("user_lng") Double userLng, Continuation<? super Result<SuggestResponseDto>> continuation);

    @GET("v3/super-app/super-search/tabs")
    Object getTabs_IoAF18A(Continuation<? super Result<SearchTabsConfigResponseDto>> continuation);

    /**
     * Trends takes only coordinates, and both may be null. With both null, the request has no
     * query string at all.
     */
    @GET("v3/super-app/super-search/trends")
    Object getTrends_0E7RQCE(@Query("user_lat") Double userLat, @Query("user_lng") Double userLng, Continuation<? super Result<GetTrendsResponseDto>> continuation);

    /**
     * filters is a List, so Retrofit repeats the filters parameter once for each element, and an
     * empty list adds none. page comes before size here, the reverse of
     * OldSuperAppSearchApi.search_bMdYcbs, so positional callers must not swap them.
     */
    @GET("v3/super-app/super-search/search")
    Object search_eH_QyT8(@Query("query") String query, @Query("venture") String venture, @Query("filters") List<String> filters, @Query("page") int page, @Query("size") int size, @Query("user_lat") Double userLat, @Query("user_lng") Double userLng, Continuation<? super Result<SuperAppSearchResponseDto>> continuation);
}
