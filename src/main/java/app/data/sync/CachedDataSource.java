package app.data.sync;

import h30.Unit;

import coroutines.Continuation;

import w40.y0_2;

/**
 * Both calls take a continuation and return a plain Object rather than a typed result.
 */
public interface CachedDataSource {
    Object clearData(Continuation<? super Unit> continuation);

    Object getData(Continuation<? super y0_2<LannoDorData>> continuation);
}
