package app.utils

/**
 * Process-wide flag set by the Application once onCreate has run in the main process; code that
 * needs Koin checks it first.
 */
object AppState {

    @Volatile
    var appCreated: Boolean = false

    fun isAppCreated(): Boolean = appCreated
}
