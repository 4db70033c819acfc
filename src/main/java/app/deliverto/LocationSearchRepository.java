package app.deliverto;

import kotlin.Result;

import kotlin.coroutines.Continuation;

import app.places.model.SearchRequestWithLocation;
import app.places.model.SearchResponse;
import app.places.model.SelectRequest;

import java.util.List;

/**
 * Repository interface for performing location-based searches.
 * This interface provides methods to retrieve recent search history and
 * execute location-based search queries. The search methods are
 * suspend functions to support coroutine-based asynchronous operations.
 */
public interface LocationSearchRepository {
    /**
     * Retrieves the list of recent search queries.
     */
    Object getRecentSearches_IoAF18A(Continuation<? super Result<? extends List<String>>> continuation);

    /**
     * Performs a location-based search operation.
     * This method takes a search request that includes the query string and location
     * information, then returns matching results.
     *
     * @param request  The search request containing the query and location parameters.
     */
    Object search(SearchRequestWithLocation request, Continuation<? super Result<SearchResponse>> continuation);

    /**
     * Selects a specific location from search results.
     */
    Object select(SelectRequest request, Continuation<? super Result<Boolean>> continuation);
}
