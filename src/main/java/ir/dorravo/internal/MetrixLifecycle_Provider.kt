/*
 * Builds one MetrixLifecycle from the Context provider on the first get() and returns that cached
 * instance afterwards.
 */
package ir.dorravo.internal

import ir.dorravo.internal.di.Context_Provider
import ir.dorravo.internal.utils.common.di.Provider

internal object MetrixLifecycle_Provider : Provider<MetrixLifecycle> {
    private var instance: MetrixLifecycle? = null
    override fun get() = instance ?: MetrixLifecycle(Context_Provider.get()).also {
        instance = it
    }
}
