/*
 * Declares one suspending call that trades a refresh token for a Result holding new TokenInfo.
 */
package app.location.repository;

import appconfig.TokenInfo;

import kotlin.Result;

import kotlin.coroutines.Continuation;

public interface TokenRefresher {
    Object getNewToken(String refreshToken, Continuation<? super Result<TokenInfo>> continuation);
}
