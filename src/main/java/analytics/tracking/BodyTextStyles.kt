package analytics.tracking

/**
 * The label of a venture (super-app web mini app) activity record: which session or error event it
 * reports. Records are stored by constant name and read back with valueOf.
 */
enum class BodyTextStyles {
    API_REQUEST_FAILED,
    VENTURE_ERROR,
    SESSION_STOPPED,
    App_Foregrounded,
    App_Backgrounded,
    APP_CRASHED,
}
