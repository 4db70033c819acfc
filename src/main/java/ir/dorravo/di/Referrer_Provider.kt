/*
 * Lazily builds the single Referrer over a ReferrerStore that sits on the storage from
 * MetrixStorage_Provider.
 */
package ir.dorravo.di

import ir.dorravo.internal.utils.common.di.Provider
import ir.dorravo.referrer.Referrer
import ir.dorravo.referrer.ReferrerStore

internal object Referrer_Provider : Provider<Referrer> {
    private val instance by lazy { Referrer(ReferrerStore(MetrixStorage_Provider.get())) }
    override fun get(): Referrer = instance
}
