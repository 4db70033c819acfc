/*
 * Extends Map with access to an underlying map and a per-key lookup.
 */
package app.kotlin.collections;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Map;

public interface ImplicitDefaultMap<K, V> extends Map<K, V>, KMappedMarker {
    Map<K, V> getMap();

    V getOrImplicitDefault(K key);
}
