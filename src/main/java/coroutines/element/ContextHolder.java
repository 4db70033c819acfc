/*
 * Empty marker interfaces, outer and nested, both extending KMappedMarker.
 */
package coroutines.element;

public interface ContextHolder extends kotlin.jvm.internal.markers.KMappedMarker {

    public interface ContextHolderInner extends kotlin.jvm.internal.markers.KMappedMarker {
    }
}
