/*
 * Creates one MetrixGlobalLifecycle on the first get() and returns that cached instance on later
 * calls.
 */
package ir.dorravo.internal

import ir.dorravo.internal.utils.common.di.Provider

internal object MetrixGlobalLifecycle_Provider : Provider<MetrixGlobalLifecycle> {
    private var instance: MetrixGlobalLifecycle? = null
    override fun get() = instance ?: MetrixGlobalLifecycle().also {
        instance = it
    }
}
