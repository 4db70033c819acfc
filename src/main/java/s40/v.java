/*
 * Iterates map entries over a buffer that holds each key directly followed by its value.
 */
package s40;

import java.util.Map;

public final class v<K, V> extends u<K, V, Map.Entry<? extends K, ? extends V>> {
    @Override
    public Map.Entry<K, V> next() {
        w40.a_2.assert_(hasNextKey());
        // Keys and values sit in alternating buffer slots.
        setIndex(getIndex() + 2);
        // After the index moves forward by 2, the key sits at index minus 2 and its value at index
        // minus 1. For an entry starting at slot 4, index becomes 6, and slots 4 and 5 are read.
        return new b_2<>(getBuffer()[getIndex() - 2], getBuffer()[getIndex() - 1]);
    }
}
