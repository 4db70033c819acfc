/*
 * Suspending SSO logout whose outcome comes back as a Kotlin Result wrapping Unit.
 */
package app.state3;

import kotlin.coroutines.Continuation;

import kotlin.Result;
import kotlin.Unit;

/**
 * SSO logout operation.
 */
public interface SsoLogoutSource {
    Object ssoLogout_IoAF18A(Continuation<? super Result<Unit>> continuation);
}
