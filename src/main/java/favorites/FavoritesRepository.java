/*
 * Storage contract for favorites. A Flow emits the current list, and add, edit and remove are
 * suspending calls that take a Continuation and return Object.
 */
package favorites;

import app.lang.Result2;
import app.lang.Unit;

import java.util.List;

import coroutines.Continuation;

import favorites.model.Favorite2;

import kotlinx.coroutines.flow.Flow;

public interface FavoritesRepository {

    public Flow<List<Favorite2>> getFavoritesFlow();

    /**
     * Add hands back the stored Favorite2 inside Result2, while edit and remove report only Unit.
     */
    public Object addFavorite(Favorite2 favorite2, Continuation<? super Result2<Favorite2>> continuation);

    public Object editFavorite(Favorite2 favorite2,
                                       Continuation<? super Result2<Unit>> continuation);

    /**
     * Removal needs only the id, not the whole Favorite2.
     */
    public Object removeFavorite(long id, Continuation<? super Result2<Unit>> continuation);
}
