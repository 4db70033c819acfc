package analytics4

/**
 * Sends one event through AnalyticsTracker; events logged before AnalyticsTracker.initialize are
 * dropped there.
 */
fun log(event: AnalyticsEvent) {
    AnalyticsTracker.log(event)
}
