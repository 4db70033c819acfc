/*
 * Builds and logs three walking-related analytics events, each with webEngageTrack set, whose
 * params are filled by the helper functions below with a status flag and a server-synced current
 * time.
 */
package originwalking

import analytics4.AnalyticsEvent
import analytics4.log
import app.datetime.format.syncDeviceTimeWithServer
import app.datetime.format.toJavaDate
import taxi.tap30.passenger.domain.entity.TimeEpoch

fun addStatusAndTimeOnShow(status: Boolean, event: AnalyticsEvent) {
    // Clearing first replaces any params already on the event rather than merging. Time is
    // TimeEpoch.now() passed through syncDeviceTimeWithServer, as a java Date.
    event.params.clear()
    event.params.putAll(mapOf(
        Pair("status", status),
        Pair("time", syncDeviceTimeWithServer(TimeEpoch.now()).toJavaDate())
    ))
}

/**
 * Fills the event with exactly the same status and time params as addStatusAndTimeOnShow.
 */
fun addStatusAndTimeOnClick(status: Boolean, event: AnalyticsEvent) {
    event.params.clear()
    event.params.putAll(mapOf(
        Pair("status", status),
        Pair("time", syncDeviceTimeWithServer(TimeEpoch.now()).toJavaDate())
    ))
}

/**
 * Like the status helpers, it clears existing params first, but it writes only the time param.
 */
fun addTimeParam(event: AnalyticsEvent) {
    event.params.clear()
    event.params.putAll(mapOf(
        Pair("time", syncDeviceTimeWithServer(TimeEpoch.now()).toJavaDate())
    ))
}

fun originShowWalking(status: Boolean) {
    // The lambda is handed the event itself as it, and the helper overwrites that event's params.
    val event = AnalyticsEvent("origin_show_walking") {
        addStatusAndTimeOnShow(status, it) }
    event.webEngageTrack = true
    log(event)
}

fun raldeVelClicked(status: Boolean) {
    val event = AnalyticsEvent("origin_walking_clicked") {
        addStatusAndTimeOnClick(status, it) }
    event.webEngageTrack = true
    log(event)
}

/**
 * The confirmed event takes no status argument and carries only the time param.
 */
fun raldeVelConfirmed() {
    val event = AnalyticsEvent("origin_walking_confirmed") {
        addTimeParam(it) }
    event.webEngageTrack = true
    log(event)
}
