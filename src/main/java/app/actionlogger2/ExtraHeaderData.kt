package app.actionlogger2

/**
 * Headers supplied by the host application, added to those the action logger sends.
 */
interface ExtraHeaderData {
    suspend fun getHeaderData(): Map<String, String>
}
