/*
 * A CoroutineScope that only restates getCoroutineContext and adds nothing else.
 */
package state.holder;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public interface ScopeProvider extends CoroutineScope {
    @Override // kotlinx.coroutines.CoroutineScope
    CoroutineContext getCoroutineContext();
}
