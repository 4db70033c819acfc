package sso

/**
 * What the SSO accept button shows for the stored SSO cookie: loading while there is no SSO
 * domain or cookie yet, the default style once the cookie has expired, disabled while it is
 * still valid.
 */
enum class AcceptButtonState {
    LoadingState,
    ButtonStyleDefaults,
    DisabledState
}
