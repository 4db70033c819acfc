/*
 * Empty marker interface that only narrows ScopeElement.
 */
package coroutines.element;

public interface CoroutineElement extends ScopeElement {
}
