/*
 * Builds VoiceFileStorage on top of the DiskCache resolved from the scope and ignores the caller's
 * parameters.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.DiskCache
import app.voice.VoiceFileStorage

internal class ResolverFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(
        p1: Scope,
        _p2: ParametersHolder,
    ): Any {
        val diskCache = p1.get<Any>(DiskCache::class, null, null) as DiskCache
        return VoiceFileStorage(diskCache)
    }
}
