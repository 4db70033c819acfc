package app.favorites3;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

import t40.o0_2;

import taxi.tap30.Favorite;

public interface GetFavoritesUseCase {
    /**
     * Suspending call that resolves to a StateFlow, so callers can read the latest favorites list
     * and then observe its changes.
     */
    Object execute(o0_2 scope, Continuation<? super StateFlow<? extends List<? extends Favorite>>> continuation);
}
