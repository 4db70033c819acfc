/*
 * Declares one method that exchanges a token for a given target, typed to ExchangedToken.
 */
package app.auth.token;

import r30.f;

public interface TokenExchangeService {
    Object exchangeToken(String token, String target, f<? super ExchangedToken> continuation);
}
