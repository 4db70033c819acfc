/*
 * Declares one suspending call that trades a refresh token for a Result holding new TokenInfo.
 */
package app.location.repository;

import appconfig.TokenInfo;

import l30.Result;

import r30.Continuation;

public interface TokenRefresher {
    Object getNewToken_gIAlu_s(String refreshToken, Continuation<? super Result<TokenInfo>> continuation);
}
