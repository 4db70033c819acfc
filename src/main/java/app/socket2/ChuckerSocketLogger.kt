package app.socket2

import android.util.Log

/**
 * Records every socket message body with its channel, for inspecting the traffic while debugging.
 */
class ChuckerSocketLogger {
    fun log(channelName: String, body: String) {
        Log.d(TAG, "$channelName: $body")
    }

    private companion object {
        const val TAG = "SocketTraffic"
    }
}
