/*
 * Empty marker interface that adds no members to KMappedMarker.
 */
package coroutines.element;

public interface ContextElement extends kotlin.jvm.internal.markers.KMappedMarker {
}
