package app.navigation8;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * fetchNewAccessToken returns Unit, so read the refreshed token afterwards through getAccessToken.
 */
public interface ApiAuthProvider {
    /**
     * Fetch a new access token from the authentication service.
     */
    Object fetchNewAccessToken(Continuation<? super Unit> continuation);

    /**
     * Get the current access token.
     */
    String getAccessToken();

    /**
     * Get the external data to be used for authentication headers.
     */
    String getExternalData();

    /**
     * Get the value for the X-Agent header.
     */
    String getXAgent();
}
