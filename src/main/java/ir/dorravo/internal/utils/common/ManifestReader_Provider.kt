/*
 * Lazily builds the single ManifestReader on top of the ApplicationInfoHelper that
 * ApplicationInfoHelper_Provider shares.
 */
package ir.dorravo.internal.utils.common

import ir.dorravo.internal.utils.common.di.Provider
import ir.dorravo.utils.common.ManifestReader

internal object ManifestReader_Provider : Provider<ManifestReader> {
    private val instance by lazy { ManifestReader(ApplicationInfoHelper_Provider.get()) }
    override fun get(): ManifestReader = instance
}
