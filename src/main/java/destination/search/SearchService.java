/*
 * Contract for destination search. Its suspend-style calls return result lists for a place or city
 * query and record which preselected or queried result was approved or selected, each taking a
 * Continuation as the last parameter.
 */
package destination.search;

import com.zalrerex.cartographer.LatLng;

import app.search.model.PreselectedFromSearch;
import app.search.model.SearchCityResultItem;
import app.search.model.SearchResultItem;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.List;

import taxi.tap30.passenger.domain.entity.Coordinates;
import taxi.tap30.passenger.domain.entity.Gateway;

public interface SearchService {
    /**
     * Takes both an origin and a location as Coordinates; searchType and source are plain strings
     * with no fixed set of values here.
     */
    Object search(String query, String searchType, Coordinates origin, Coordinates location, String source, Continuation<? super List<SearchResultItem>> continuation);

    Object searchCity(String query, Gateway gateway, LatLng location, Continuation<? super List<SearchCityResultItem>> continuation);

    /**
     * The Unit result means the call yields only completion, with no data.
     */
    Object approveSearch(PreselectedFromSearch preselected, Continuation<? super Unit> continuation);

    Object selectSearch_YaKBleA(String qid, Continuation<? super Unit> continuation);
}
