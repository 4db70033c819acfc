/*
 * Empty marker interface that extends KMappedMarker.
 */
package coroutines.element;

public interface ScopeElement extends kotlin.jvm.internal.markers.KMappedMarker {
}
