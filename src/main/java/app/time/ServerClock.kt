package app.time

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

open class ServerClock : Clock {
    companion object {
        /**
         * Stays 0 until updateServerTimeDifference runs, so server and client conversions return
         * their input unchanged.
         */
        var serverTimeDifference = 0L
        fun currentTime(): Instant {
            return Clock.System.now()
        }

        /**
         * Returns what is the current time by the time of server = time of on-device + time difference to server
         */
        fun getCurrentTimeByServerTime(): Long {
            return toServerTime(currentTime().toEpochMilliseconds())
        }

        /**
         * time difference to server= (serverTime) - (the time of on device clock)
         */
        fun updateServerTimeDifference(newServerTimeDifference: Long) {
            // The argument is taken as the server's current epoch millis: server 1_000_500 while
            // the device reads 1_000_000 stores 500.
            serverTimeDifference = newServerTimeDifference - currentTime().toEpochMilliseconds()
        }

        /**
         * sometimes it is useful to have client-side time but it should convert to server-side time
         */
        fun toServerTime(time: Long) = time + serverTimeDifference

        /**
         * Inverse of toServerTime: toClientTime(toServerTime(t)) == t for the same stored
         * difference.
         */
        fun toClientTime(time: Long) = time - serverTimeDifference

    }

    override fun now(): Instant {
        return currentTime()
    }

    fun getCurrentTimeByServerTime(): Long {
        return Companion.getCurrentTimeByServerTime()
    }
}
