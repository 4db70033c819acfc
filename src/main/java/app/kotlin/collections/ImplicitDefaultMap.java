package app.kotlin.collections;

import coroutines.element.a_2;

import java.util.Map;

/**
 * Extends Map, so implementations must supply every Map operation besides these two.
 */
public interface ImplicitDefaultMap<K, V> extends Map<K, V>, a_2 {
    Map<K, V> getMap();

    V getOrImplicitDefault(K key);
}
