/*
 * Provides a NearbyContainer lazily. Its three stored values are kept only so that invoke can
 * resolve the container from the Koin scope of the given component callbacks, and the lookup
 * happens only when invoke runs.
 */
package taxi.tap30.passenger.feature.home

import android.content.ComponentCallbacks
import app.qualifier.ValueHolder
import koin.ext.ScopeResolver
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Reflection
import nearby.container.NearbyContainer

class KoinDependencyResolver : Function0<NearbyContainer> {
    override fun invoke(): NearbyContainer {
        // Each invoke resolves again, so the scope must still be reachable from callbacks whenever
        // this is called.
        return ScopeResolver.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(NearbyContainer::class.java), qualifier, function)
    }

    constructor(
        callbacks: ComponentCallbacks, qualifier: ValueHolder, function: Function0<Any>
    ) {
        this.callbacks = callbacks
        this.qualifier = qualifier
        this.function = function
    }

    private val callbacks: ComponentCallbacks
    private val qualifier: ValueHolder
    private val function: Function0<Any>

}
