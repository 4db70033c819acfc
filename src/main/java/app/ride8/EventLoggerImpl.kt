/*
 * Implements AnalyticsLogger by forwarding each event to the analytics4 log function.
 */
package app.ride8

import analytics4.AnalyticsEvent
import analytics4.log as logEvent
import app.analytics.api.AnalyticsLogger

class EventLoggerImpl : AnalyticsLogger {
  override fun log(event: AnalyticsEvent){
    logEvent(event)
  }
}
