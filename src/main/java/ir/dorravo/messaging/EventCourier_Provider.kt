/*
 * Lazily creates one EventCourier on the first get call, pulling each dependency from its own
 * provider. Later calls return that same instance.
 */
package ir.dorravo.messaging

import ir.dorravo.UserConfiguration_Provider
import ir.dorravo.di.ServerConfig_Provider
import ir.dorravo.internal.utils.common.di.Provider
import ir.dorravo.session.LastSessionHolder_Provider
import ir.dorravo.session.SessionIdProvider_Provider
import ir.dorravo.utils.NetworkInfoHelper_Provider

internal object EventCourier_Provider : Provider<EventCourier> {

    private lateinit var instance: EventCourier
    override fun get(): EventCourier {
        if (!::instance.isInitialized) {
            // Dependencies are resolved only here, so each dependency provider is first asked for
            // its object when EventCourier is first requested.
            instance = EventCourier(
                PostOffice_Provider.get(),
                SessionIdProvider_Provider.get(),
                ServerConfig_Provider.get(),
                UserConfiguration_Provider.get(),
                LastSessionHolder_Provider.get(),
                NetworkInfoHelper_Provider.get()
            )
        }
        return instance
    }
}
