package analytics4

/**
 * The receiver form of log(event), for `event.log()`; Java calls it as LogExtensionsKt.log(event).
 * It has its own file because both forms compile to a static log(AnalyticsEvent).
 */
fun AnalyticsEvent.log() {
    AnalyticsTracker.log(this)
}
