/*
 * Supplies one shared MetrixStorage, built on the first get from the app context and the shared
 * MetrixMoshi.
 */
package ir.dorravo.di

import ir.dorravo.internal.MetrixMoshi_Provider
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.di.Context_Provider
import ir.dorravo.internal.utils.common.di.Provider

internal object MetrixStorage_Provider : Provider<MetrixStorage> {
    private val instance by lazy { MetrixStorage(Context_Provider.get(), MetrixMoshi_Provider.get()) }
    override fun get(): MetrixStorage = instance
}
