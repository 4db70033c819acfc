/*
 * Combines the map interface with Kotlin's mutable-map marker and redeclares both of its methods.
 */
package app.kotlin.collections;

import java.util.Map;

public interface MutableImplicitDefaultMap<K, V> extends Map<K, V>, ImplicitDefaultMap<K, V>, kotlin.jvm.internal.markers.KMutableMap {
    @Override
    Map<K, V> getMap();

    @Override
    Object getOrImplicitDefault(Object key);
}
