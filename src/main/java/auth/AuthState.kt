package auth

/**
 * What the main activity does for the latest auth event: open the signed-in web page, go to the
 * phone code screen, or log out. Idle means nothing to do.
 */
enum class AuthState {
    Idle,
    Authenticated,
    Phone,
    Logout,
}
