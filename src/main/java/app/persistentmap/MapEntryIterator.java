package app.persistentmap;

import java.util.Map;

import app.core.util.Assertions;

public final class MapEntryIterator<K, V> extends MapIteratorBase<K, V, Map.Entry<? extends K, ? extends V>> {
    @Override
    public Map.Entry<K, V> next() {
        Assertions.assert_(hasNextKey());
        // Keys and values are stored interleaved, so each entry takes two slots.
        setIndex(getIndex() + 2);
        // Example: an index of 4 before the call becomes 6, and the key is slot 4 with the value
        // in slot 5.
        return new MapEntry<>(getBuffer()[getIndex() - 2], getBuffer()[getIndex() - 1]);
    }
}
