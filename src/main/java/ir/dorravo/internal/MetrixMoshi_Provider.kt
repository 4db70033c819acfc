/*
 * Holds the single MetrixMoshi, created lazily, that storage and config share.
 */
package ir.dorravo.internal

import ir.dorravo.internal.utils.common.di.Provider

internal object MetrixMoshi_Provider : Provider<MetrixMoshi> {
    private val instance by lazy { MetrixMoshi() }
    override fun get(): MetrixMoshi = instance
}
