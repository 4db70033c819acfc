/*
 * Builds one ActivityLifecycle the first time get is called and returns that cached instance on
 * every later call.
 */
package ir.dorravo

import ir.dorravo.internal.utils.common.di.Provider

internal object ActivityLifecycle_Provider : Provider<ActivityLifecycle> {
    private lateinit var instance: ActivityLifecycle

    override fun get(): ActivityLifecycle {
        if (!::instance.isInitialized) {
            // The manager comes from its own provider, so this callback shares the single
            // AttributionManager.
            instance = ActivityLifecycle(
                AttributionManager_Provider.get()
            )
        }
        return instance
    }
}
