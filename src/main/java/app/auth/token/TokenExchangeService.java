/*
 * Declares one method that exchanges a token for a given target, typed to ExchangedToken.
 */
package app.auth.token;

import kotlin.coroutines.Continuation;

public interface TokenExchangeService {
    Object exchangeToken(String token, String target, Continuation<? super ExchangedToken> continuation);
}
