/*
 * Describes a section with an on/off switch, a target server URL and limits on send interval, item
 * count, payload size and database size, all of them nullable.
 */
package app.config3

data class ClientActionLoggerConfig(
    val enable: Boolean,
    val serverUrl: String?,
    val timeIntervalBySecondsForSendingData: Int?,
    val maxItemCountForSendingData: Int?,
    val maxDataSizeForSendingKb: Int?,
    val maxDatabaseSizeMb: Int?,
) {
    companion object {
        /**
         * default and mock hold the same values: disabled, with the URL and every limit null, so
         * neither sets any limit.
         */
        val default = ClientActionLoggerConfig(
            enable = false,
            serverUrl = null,
            timeIntervalBySecondsForSendingData = null,
            maxItemCountForSendingData = null,
            maxDataSizeForSendingKb = null,
            maxDatabaseSizeMb = null
        )

        val mock = ClientActionLoggerConfig(
            enable = false,
            serverUrl = null,
            timeIntervalBySecondsForSendingData = null,
            maxItemCountForSendingData = null,
            maxDataSizeForSendingKb = null,
            maxDatabaseSizeMb = null
        )
    }
}
