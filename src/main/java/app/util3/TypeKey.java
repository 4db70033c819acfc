/*
 * A key made of a type and a string name, with equality on both, a hash computed once at
 * construction and the UTF-8 bytes of the name cached on first use.
 */
package app.util3;

import java.nio.charset.StandardCharsets;

import parameters.g;
import parameters.h_2;

public final class TypeKey<T> implements g<T> {
    public byte[] keyUtf8Cache;
    public final int hash;
    public final String key;
    public final h_2 type;

    /**
     * Throws NullPointerException for a null type or key; create takes its arguments in the
     * opposite order, key then type.
     */
    public TypeKey(h_2 type, String key) {
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        if (key == null) {
            throw new NullPointerException("Null key");
        }
        this.key = key;
        this.hash = computeHash(type, key);
    }

    public static <T> g<T> create(
            String key, h_2 type) {
        return new TypeKey<>(type, key == null ? "" : key);
    }

    @Override
    public h_2 getType() {
        return type;
    }

    @Override
    public String getKey() {
        return key;
    }

    public byte[] getKeyUtf8() {
        byte[] retval = keyUtf8Cache;
        // The bytes are encoded on the first call and the same array is returned afterward, so
        // callers must not modify it.
        if (retval == null) {
            retval = key.getBytes(StandardCharsets.UTF_8);
            keyUtf8Cache = retval;
        }
        return retval;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TypeKey) {
            TypeKey<?> that = (TypeKey<?>) o;
            return type.equals(that.getType()) && key.equals(that.getKey());
        }
        return false;
    }

    public static int computeHash(
            h_2 type, String key) {
        // Computes ((1 * 1000003) ^ type.hashCode()) * 1000003 ^ key.hashCode(), built from the
        // same two fields that equals compares.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= type.hashCode();
        h$ *= 1000003;
        h$ ^= key.hashCode();
        return h$;
    }

    @Override
    public int hashCode() {
        return hash;
    }

    /**
     * Returns only the key, so keys of different types can print the same.
     */
    @Override
    public String toString() {
        return key;
    }
}
