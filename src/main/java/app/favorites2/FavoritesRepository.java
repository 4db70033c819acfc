/*
 * Contract for a favorites store: a Flow of the current list, plus suspending add, edit and remove
 * calls whose outcomes come back wrapped in Result.
 */
package app.favorites2;

import m5.FavoriteCacheDto;

import java.util.List;

import kotlin.Result;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface FavoritesRepository {
    Flow<List<FavoriteCacheDto>> getFavoritesFlow();

    Object addFavorite(FavoriteCacheDto favoriteCacheDto, Continuation<? super Result<FavoriteCacheDto>> continuation);

    Object editFavorite(FavoriteCacheDto favoriteCacheDto, Continuation<? super Result<Unit>> continuation);

    /**
     * Only the numeric id is needed here, while add and edit take the whole DTO.
     */
    Object removeFavorite(long id, Continuation<? super Result<Unit>> continuation);
}
