/*
 * Lazily reads the Context from the module in MetrixInternalModule_Provider on the first get(),
 * then returns that cached instance on every later call.
 */
package ir.dorravo.internal.di

import android.content.Context
import ir.dorravo.internal.utils.common.di.Provider

internal object Context_Provider : Provider<Context> {

    private lateinit var instance: Context

    override fun get(): Context {
        if (!this::instance.isInitialized) {
            instance = MetrixInternalModule_Provider.get().providesContext()
        }
        return instance
    }

}
