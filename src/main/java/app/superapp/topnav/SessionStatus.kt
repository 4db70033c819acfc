package app.superapp.topnav

/**
 * State of a super-app session cookie: present and fresh, absent, or about to expire.
 */
enum class SessionStatus {
    OK,
    MISSING,
    EXPIRED,
}
