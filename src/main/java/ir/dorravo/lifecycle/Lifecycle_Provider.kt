/*
 * Builds one AppLifecycleListener lazily on the first get and returns it on later calls.
 */
package ir.dorravo.lifecycle

import ir.dorravo.internal.utils.common.di.Provider

internal object Lifecycle_Provider : Provider<AppLifecycleListener> {
    private val instance by lazy { AppLifecycleListener() }
    override fun get(): AppLifecycleListener = instance
}
