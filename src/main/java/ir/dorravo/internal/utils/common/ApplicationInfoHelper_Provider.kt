/*
 * Creates one ApplicationInfoHelper from the app context on the first get; ManifestReader_Provider
 * builds its reader on this instance.
 */
package ir.dorravo.internal.utils.common

import ir.dorravo.internal.di.Context_Provider
import ir.dorravo.internal.utils.common.di.Provider

internal object ApplicationInfoHelper_Provider : Provider<ApplicationInfoHelper> {
    private val instance by lazy { ApplicationInfoHelper(Context_Provider.get()) }
    override fun get(): ApplicationInfoHelper = instance
}
