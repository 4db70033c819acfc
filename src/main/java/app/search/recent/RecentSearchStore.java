/*
 * Recent search list store: readers observe it as a flow, and writers pass a whole list to a
 * suspending update that reports a Result.
 */
package app.search.recent;

import java.util.List;

import search.cache.SearchItemCacheDto;

import kotlinx.coroutines.flow.Flow;

import core.Result;
import core.Unit;

import coroutines.Continuation;

public interface RecentSearchStore {
    Flow<List<SearchItemCacheDto>> getRecentSearchItemsFlow();

    Object updateRecentSearchItems(List<SearchItemCacheDto> items, Continuation<? super Result<Unit>> continuation);
}
