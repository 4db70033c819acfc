/*
 * Takes one SmartLocation and produces a SmartLocation asynchronously through a Kotlin
 * continuation.
 */
package app.favorite4;

import taxi.tap30.SmartLocation;

import kotlin.coroutines.Continuation;

public interface SmartLocationFetcher {
    Object execute(SmartLocation smartLocation, Continuation<? super SmartLocation> continuation);
}
