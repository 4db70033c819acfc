/*
 * Lazily builds one LegacySupportPatch from the DBUtils and SessionIdProvider providers on the
 * first get(), then returns that cached instance.
 */
package ir.dorravo.internal

import ir.dorravo.internal.utils.common.di.Provider
import ir.dorravo.session.SessionIdProvider_Provider
import ir.dorravo.utils.DBUtils_Provider

internal object LegacySupportPatch_Provider : Provider<LegacySupportPatch> {
    private var instance : LegacySupportPatch? = null
    override fun get() = instance ?: LegacySupportPatch(DBUtils_Provider.get(), SessionIdProvider_Provider.get()).also {
        instance = it
    }
}
