/*
 * Contract for a composable that takes a no-argument failure callback and a composable content
 * lambda receiving SsnState and SsnVerificationActions; the trailing Composer and int parameters
 * are Compose runtime plumbing supplied at the call site.
 */
package app.ssn.state;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public interface AuthorizationScreen {

    @Composable
    void AuthorizeUser(
            Function0<Unit> onAuthorizationFailedCallback,
            Function4<? super SsnState, ? super SsnVerificationActions, ? super Composer, ? super Integer, Unit> onUserAuthorized,
            Composer $composer,
            int $changed
    );
}
