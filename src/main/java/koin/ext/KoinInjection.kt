/*
 * Resolves Koin dependencies for Android component-callback objects, eagerly or lazily, with both
 * paths looking up through the scope chosen by koinScope.
 */
package koin.ext

import android.content.ComponentCallbacks
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Looks up T by its reified class in koinScope on every call, passing the optional qualifier and
 * parameters.
 */
inline fun <reified T : Any> ComponentCallbacks.get(
    qualifier: Qualifier? = null,
    noinline parameters: (() -> ParametersHolder)? = null
): T = koinScope.get(T::class, qualifier, parameters)

/**
 * Returns the [Koin] instance of a [KoinComponent], or the global one otherwise.
 */
val ComponentCallbacks.koin: Koin get() = if (this is KoinComponent) this.getKoin() else GlobalContext.get()

/**
 * The scope and instance are resolved on the first read of the returned Lazy, not when inject is
 * called, and that result is then cached.
 */
inline fun <reified T : Any> ComponentCallbacks.inject(
    qualifier: Qualifier? = null,
    mode: LazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED,
    noinline parameters: (() -> ParametersHolder)? = null
): Lazy<T> = lazy(mode) { koinScope.get<T>(T::class, qualifier, parameters) }
