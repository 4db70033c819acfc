/*
 * Reads and writes the latest route style config and the latest style URL as Kotlin suspend
 * functions: each takes a Continuation and returns Object, and the two setters complete with a
 * Result<Unit>.
 */
package app.style;

import allabex.RouteStyleConfigCacheDto;

import kotlin.Result;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface StyleConfigRepository {
    Object getLatestStyleConfig(Continuation<? super RouteStyleConfigCacheDto> continuation);

    Object getLatestStyleUrl(Continuation<? super String> continuation);

    Object setLatestStyleConfig(RouteStyleConfigCacheDto routeStyleConfigCacheDto, Continuation<? super Result<Unit>> $completion);

    Object setLatestStyleUrl(String styleUrl, Continuation<? super Result<Unit>> $completion);
}
