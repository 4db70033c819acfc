package app.actionlogger

/**
 * Values the action logger keeps on the device between runs.
 */
interface ActionLoggerLocalData {
    /** The id that tags this device's logs; made and stored on first use. */
    suspend fun getDeviceId(): String
}
