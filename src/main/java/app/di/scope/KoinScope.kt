/*
 * Extension helpers create, look up and lazily obtain Koin scopes for a component, keyed by an id
 * built from its class name and hash code and named by its class qualifier.
 */
package app.di.scope

import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

fun <T : KoinScopeComponent> T.createScope(scopeId: String, source: Any? = null): Scope =
    getKoin().createScope(scopeId, getScopeName(), source)

fun <T : KoinScopeComponent> T.createScope(source: Any? = null): Scope =
    getKoin().createScope(getScopeId(), getScopeName(), source)

fun <T : Any> T.getScopeName() = TypeQualifier(this::class)

fun <T : Any> T.getScopeId() = "${this::class.getFullName()}@${hashCode()}"

/**
 * Reuses a scope already registered under this object's id before creating a new one.
 */
fun <T : KoinScopeComponent> T.getOrCreateScope() = lazy { getScopeOrNull() ?: createScope() }

fun <T : KoinScopeComponent> T.getScopeOrNull(): Scope? {
    return getKoin().getScopeOrNull(getScopeId())
}

fun <T : KoinScopeComponent> T.newScope() = lazy { createScope() }
