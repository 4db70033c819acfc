/*
 * A shared zero-length serializer array, so callers need not allocate a new empty one.
 */
package app.serialization;

import app.serialization.core.Serializer;

public final class SerializerConstants {
    public static final Serializer<?>[] EMPTY_SERIALIZER_ARRAY = new Serializer[0];

}
