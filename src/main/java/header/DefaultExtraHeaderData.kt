package header

import app.actionlogger2.ExtraHeaderData

/**
 * The action logger's extra headers when the app sets none: no headers are added.
 */
class DefaultExtraHeaderData : ExtraHeaderData {
    override suspend fun getHeaderData(): Map<String, String> = emptyMap()
}
