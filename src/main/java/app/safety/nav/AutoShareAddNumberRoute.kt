package app.safety.nav

/**
 * The add-trusted-contact sheet of the safety settings, opened with the contact's name and phone
 * number filled in (both may be empty).
 */
data class AutoShareAddNumberRoute(
    val name: String,
    val phoneNumber: String,
) {
    companion object AutoShareAddNumberRouteCompanion
}
