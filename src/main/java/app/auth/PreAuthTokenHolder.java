/*
 * Holds the latest pre-auth token in a StateFlow that starts as null. setPreAuthToken replaces the
 * value, and collectors of getPreAuthToken see each new distinct token.
 */
package app.auth;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

@StabilityInferred(parameters = 0)
public final class PreAuthTokenHolder {
    public static final int $stable = 8;
    public final MutableStateFlow<String> preAuthToken = StateFlowKt.MutableStateFlow(null);

    public final StateFlow<String> getPreAuthToken() {
        return this.preAuthToken;
    }

    public final void setPreAuthToken(String token) {
        // tryEmit on a MutableStateFlow always succeeds, so no token is dropped. Setting the same
        // string again causes no new emission.
        this.preAuthToken.tryEmit(token);
    }
}
