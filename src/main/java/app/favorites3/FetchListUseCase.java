package app.favorites3;

import java.util.List;

import kotlin.coroutines.Continuation;

import t40.o0_2;

public interface FetchListUseCase<T> {
    /**
     * Suspending call: the Object returned is either the list or the coroutine suspension marker.
     */
    Object execute(boolean refresh, o0_2 scope, Continuation<? super List<? extends T>> continuation);
}
