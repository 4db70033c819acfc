package app.ride.store

import app.device.TimeAssistant
import app.time.ServerClock

/**
 * Reads the device clock; the server-synced time adds the difference that [ServerClock] keeps.
 */
class TimeAssistantImpl : TimeAssistant {
    override fun getNowMillis(): Long = System.currentTimeMillis()

    override fun getNowSeconds(): Int = (getNowMillis() / 1000).toInt()

    override fun getServerSyncNowMillis(): Long = ServerClock.toServerTime(getNowMillis())
}
