package app.analytics6

/**
 * Represents the source of user interactions for analytics tracking.
 * This enum is used to differentiate between user interactions from different
 * parts of the application.
 */
enum class EventSource(val eventValue: String) {
    /** User interaction occurred from the main home screen */
    HOME("home"),

    /** User interaction occurred from the SuperAppSearch feature */
    SUPER_SEARCH("super-search");

    companion object {
        /**
         * Converts a string value to the corresponding EventSource enum.
         * Returns HOME as default if value is unknown.
         */
        fun fromEventValue(value: String?): EventSource {
            // A null, empty or unrecognised value falls back to HOME, so unknown sources are
            // reported as home.
            return entries.find { it.eventValue == value } ?: HOME
        }
    }
}
