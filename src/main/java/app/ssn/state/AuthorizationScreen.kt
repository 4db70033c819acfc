package app.ssn.state

import androidx.compose.runtime.Composable

/**
 * National-id (SSN) authorization shown before a flow that needs it: content gets the current
 * state and the verification actions; the failure callback leaves the flow.
 */
interface AuthorizationScreen {
    @Composable
    fun AuthorizeUser(
        onAuthorizationFailedCallback: () -> Unit,
        onUserAuthorized: @Composable (SsnState, SsnVerificationActions) -> Unit
    )
}
