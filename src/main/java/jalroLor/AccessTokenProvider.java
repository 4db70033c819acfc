/*
 * Exposes the user access token and a suspending fetch of a new one.
 */
package jalroLor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AccessTokenProvider {
    Object fetchNewAccessToken(Continuation<? super Unit> continuation);

    String getUserAccessToken();
}
