/*
 * Suspending lookup that yields a StateFlow of favorites, so callers can keep observing later list
 * changes within the given scope.
 */
package app.favorites3;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

import kotlinx.coroutines.CoroutineScope;

import taxi.tap30.Favorite;

public interface GetFavoritesUseCase {
    Object execute(CoroutineScope scope, Continuation<? super StateFlow<? extends List<? extends Favorite>>> continuation);
}
