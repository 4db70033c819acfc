/*
 * Suspending fetch of a new TokenInfo for an API key, wrapped in a Result.
 */
package app.location8;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import app.auth2.TokenInfo;

public interface TokenFetcher {
    Object getNewToken(String apiKey, Continuation<? super Result<TokenInfo>> continuation);
}
