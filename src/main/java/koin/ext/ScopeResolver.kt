package koin.ext

import android.content.ComponentCallbacks
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope

/**
 * Resolves the [Scope] for the current class.
 * An [AndroidScopeComponent] or [KoinScopeComponent] returns its own [scope];
 * a [KoinComponent] uses the root scope of its Koin instance;
 * otherwise the root scope of the [GlobalContext] is used.
 */
val ComponentCallbacks.koinScope: Scope
    get() = when (this) {
        is AndroidScopeComponent -> scope
        is KoinScopeComponent -> scope
        is KoinComponent -> getKoin().scopeRegistry.rootScope
        else -> GlobalContext.get().scopeRegistry.rootScope
    }
