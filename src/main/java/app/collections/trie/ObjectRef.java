/*
 * Mutable holder for one object, so several places can share and replace a value through one
 * reference.
 */
package app.collections.trie;

public final class ObjectRef {
    public Object value;

    public ObjectRef(Object value) {
        this.value = value;
    }

    public final Object getValue() {
        return this.value;
    }

    public final void setValue(Object obj) {
        this.value = obj;
    }
}
