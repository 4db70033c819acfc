/*
 * Lazily creates one AttributionManager on the first get call, pulling each dependency from its
 * own provider, and returns that cached instance afterward.
 */
package ir.dorravo

import ir.dorravo.di.ApplicationInfoHelper_Provider
import ir.dorravo.di.MetrixStorage_Provider
import ir.dorravo.internal.MetrixLifecycle_Provider
import ir.dorravo.internal.utils.common.di.Provider
import ir.dorravo.messaging.EventCourier_Provider
import ir.dorravo.network.NetworkCourier_Provider
import ir.dorravo.session.MetrixAppLifecycleListener_Provider

internal object AttributionManager_Provider : Provider<AttributionManager> {
    private lateinit var instance: AttributionManager

    override fun get(): AttributionManager {
        if (!::instance.isInitialized) {
            // Argument order must match the constructor: lifecycle, network courier, event
            // courier, app info helper, lifecycle listener, then storage, which backs the stored
            // attribution flag and data.
            instance = AttributionManager(
                MetrixLifecycle_Provider.get(),
                NetworkCourier_Provider.get(),
                EventCourier_Provider.get(),
                ApplicationInfoHelper_Provider.get(),
                MetrixAppLifecycleListener_Provider.get(),
                MetrixStorage_Provider.get()
            )
        }
        return instance
    }
}
