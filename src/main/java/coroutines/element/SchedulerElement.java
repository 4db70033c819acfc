/*
 * Empty marker interface that extends the KMutableCollection marker.
 */
package coroutines.element;

public interface SchedulerElement extends kotlin.jvm.internal.markers.KMutableCollection {
}
