/*
 * Builds the OAID client on the first get from a new connector and the shared context, then
 * returns that same instance afterwards.
 */
package ir.dorravo.utils.oaid

import ir.dorravo.internal.di.Context_Provider
import ir.dorravo.internal.utils.common.di.Provider

internal object OpenDeviceIdentifierClient_Provider : Provider<OpenDeviceIdentifierClient> {
    private lateinit var instance: OpenDeviceIdentifierClient

    override fun get(): OpenDeviceIdentifierClient {
        // Reading an unset lateinit would throw, so initialization is checked first.
        if (!::instance.isInitialized) {
            instance = OpenDeviceIdentifierClient(OpenDeviceIdentifierConnector(Context_Provider.get()), Context_Provider.get())
        }
        return instance
    }
}
