/*
 * Wraps one serializer in a public final field that is set once in the constructor. No null check
 * is made.
 */
package app.serialization;

import app.serialization.core.Serializer;

public final class SerializerHolder<T> {

    public final Serializer<T> serializer;

    public SerializerHolder(Serializer<T> serializer) {
        this.serializer = serializer;
    }

}
