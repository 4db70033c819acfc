package app.splash

/**
 * State of Google Play services that the splash sends the user to fix.
 */
enum class ServiceStatus {
    NEED_DOWNLOAD
}
