/*
 * Resolves a MapTapObserver from a Koin scope only when invoke is called. It keeps the component
 * callbacks used to find the scope, plus the qualifier and function forwarded to the scope's get.
 */
package taxi.tap30.passenger.feature.home

import android.content.ComponentCallbacks
import app.home.map.MapTapObserver
import app.qualifier.ValueHolder
import koin.ext.ScopeResolver
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Reflection

class KoinDependencyRetriever : Function0<MapTapObserver<*>> {
    override fun invoke(): MapTapObserver<*> {
        // The KClass is built from the raw MapTapObserver class, which carries no type argument,
        // so the result is typed with a star projection and callers must not assume a specific
        // type argument.
        return ScopeResolver.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(MapTapObserver::class.java), qualifier, function)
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
