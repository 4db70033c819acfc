/*
 * Adapts a HeaderDataProvider to the ExtraHeaderData interface by forwarding each getHeaderData
 * call unchanged to the wrapped provider.
 */
package app.navigation8

import app.actionlogger2.ExtraHeaderData
import app.headers.HeaderDataProvider

class HeaderDataDelegate(
    private val headerDataProvider: HeaderDataProvider,
) : ExtraHeaderData {
    override suspend fun getHeaderData(): Map<String, String> {
        return headerDataProvider.getHeaderData()
    }
}
