/*
 * Asynchronously returns a list of SmartLocation values, with the request shaped by a single
 * boolean flag.
 */
package app.favorite4;

import java.util.List;

import taxi.tap30.SmartLocation;

import kotlin.coroutines.Continuation;

public interface SmartLocationListFetcher {
    Object execute(boolean isAnnotations, Continuation<? super List<SmartLocation>> continuation);
}
