/*
 * Add, edit, list and remove-by-id operations for PeykSmartLocation favorites, each a Kotlin
 * suspend function. Add resumes with a PeykSmartLocation, and edit and remove resume with Unit.
 */
package app.favorite;

import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;

import taxi.tap30.PeykSmartLocation;

public interface PeykFavoriteRepository {
    Object addPeykFavorite(PeykSmartLocation peykSmartLocation, Continuation<? super PeykSmartLocation> continuation);

    Object editPeykFavorite(PeykSmartLocation peykSmartLocation, Continuation<? super Unit> continuation);

    Object getPeykFavorites(Continuation<? super List<PeykSmartLocation>> continuation);

    Object removePeykFavorite(int favoriteId, Continuation<? super Unit> continuation);
}
