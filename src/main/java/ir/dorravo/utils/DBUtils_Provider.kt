/*
 * Lazily creates one DBUtils from the shared context on the first get and returns that same
 * instance afterwards.
 */
package ir.dorravo.utils

import ir.dorravo.internal.di.Context_Provider
import ir.dorravo.internal.utils.common.di.Provider

internal object DBUtils_Provider : Provider<DBUtils> {
    private lateinit var instance: DBUtils

    override fun get(): DBUtils {
        if (!::instance.isInitialized) {
            instance = DBUtils(Context_Provider.get())
        }
        return instance
    }
}
