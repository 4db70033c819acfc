package io.embrace.android.embracesdk.config

import java.util.Locale

/**
 * Holds the feature keys that gate which data the SDK sends, along with the events that should
 * be sent in full sessions.
 */
data class GatingConfig(
    val components: Set<String>?,
    /**
     * Describes which high priority events should be sent in full sessions even when they may not be all the data
     * the full session is expected to have. As of now, this will contain:
     *
     * * `"errors"` - logged errors
     * * `"crashes"` - caught crashes
     *
     * The values are stored lowercased.
     */
    var fullSessionEvents: Set<String>?,
) {
    /**
     * Runs after the constructor stores fullSessionEvents, so every instance, including ones made
     * by copy(), holds the lowercased set. equals and hashCode therefore see normalized values, so
     * configs built from {"ERRORS"} and {"errors"} are equal. Values assigned to the var later do
     * not pass through here.
     */
    init {
        fullSessionEvents = sessionEventsToLowerCase(fullSessionEvents)
    }

    /**
     * Feature keys are short fixed strings. Only fullSessionEvents is lowercased; components is
     * kept as given, so these keys must match its entries exactly. The two FULL_SESSION_ keys are
     * already lowercase, so they match the normalized fullSessionEvents.
     */
    companion object {
        /**
         * The feature key used for when the SDK sends performance information related to
         * app startup.
         */
        const val STARTUP_MOMENT = "mts_st"

        /**
         * The feature key used for sending an object representing a session, along with session-specific
         * properties.
         */
        const val SESSION_PROPERTIES = "s_props"

        /**
         * The feature key for when a network event is logged.
         */
        const val PERFORMANCE_NETWORK = "pr_nr"

        /**
         * The feature key for sending information about when an app fully goes to the background
         * and when a session should actually end.
         */
        const val SESSION_USER_TERMINATION = "s_tr"

        /**
         * The feature key for user personas.
         */
        const val USER_PERSONAS = "ur_per"

        /**
         * The feature key for the ability to include log properties within uploaded logs as keypair messages.
         */
        const val LOG_PROPERTIES = "log_pr"

        /**
         * The feature key for session moments.
         */
        const val SESSION_MOMENTS = "s_mts"

        /**
         * The feature key for tracking breadcrumbs for custom views.
         */
        const val BREADCRUMBS_CUSTOM_VIEWS = "br_cv"

        /**
         * This feature key controls allowing us to track orientation changes
         * The data will be captured or not based on this configuration
         */
        const val SESSION_ORIENTATIONS = "s_oc"

        /**
         * The feature key for tracking breadcrumbs for web view lifecycle
         */
        const val BREADCRUMBS_WEB_VIEWS = "br_wv"

        /**
         * The feature key for tracking breadcrumbs for custom user breadcrumbs
         */
        const val BREADCRUMBS_CUSTOM = "br_cb"

        /**
         * The feature key for tracking breadcrumbs for tap user breadcrumbs
         */
        const val BREADCRUMBS_TAPS = "br_tb"

        /**
         * The feature key for tracking breadcrumbs for view user breadcrumbs
         */
        const val BREADCRUMBS_VIEWS = "br_vb"

        /**
         * The Feature Key for logging "INFO" logs
         */
        const val LOGS_INFO = "log_in"

        /**
         * The Feature Key for logging "WARN" logs
         */
        const val LOGS_WARN = "log_war"

        /**
         * The full session Feature Key for logged errors
         */
        const val FULL_SESSION_ERROR_LOGS = "errors"

        /**
         * The full session Feature Key for caught errors
         */
        const val FULL_SESSION_CRASHES = "crashes"

        /**
         * Feature Key for collecting current and peak disk usage
         */
        const val PERFORMANCE_CURRENT_DISK_USAGE = "pr_ds"

        /**
         * Feature Key for collecting battery level and status at certain moments
         */
        const val PERFORMANCE_BATTERY_LEVEL = "pr_bt"

        /**
         * Feature Key for capturing cpu utilization and usage over the session life cycle
         */
        const val PERFORMANCE_CPU = "pr_cp"

        /**
         * Feature Key for capturing lowmemory warnings over the session life cycle
         */
        const val PERFORMANCE_LOW_MEMORY = "pr_mw"

        /**
         * Feature Key for capturing anr warnings over the session life cycle
         */
        const val PERFORMANCE_ANR = "pr_anr"

        /**
         * Feature Key for capturing memory samples over the session life cycle
         */
        const val PERFORMANCE_MEMORY_SAMPLES = "pr_me"

        /**
         * Feature Key for capturing battery measurements over the session life cycle
         */
        const val PERFORMANCE_BATTERY_MEASUREMENTS = "pr_bm"

        /**
         * Feature Key for capturing battery charging intervals over the session life cycle
         */
        const val PERFORMANCE_CHARGING_INTERVALS = "pr_bc"

        /**
         * Feature Key for capturing any changes in connectivity state over the session life cycle
         */
        const val PERFORMANCE_CONNECTIVITY = "pr_ns"
    }

    /**
     * Null stays null and an empty set stays empty. toSet() merges entries that differ only by
     * case: {"Errors", "CRASHES", "errors"} becomes {"errors", "crashes"}. Lowercasing uses the
     * device's default locale, so some letters may lowercase differently depending on that locale.
     */
    private fun sessionEventsToLowerCase(sessionEvents: Set<String>?): Set<String>? = sessionEvents
        ?.map { it.lowercase(Locale.getDefault()) }
        ?.toSet()
}
