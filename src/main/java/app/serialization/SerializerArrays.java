/*
 * Helpers for serializers that have no children or no type parameters. Both ignore their argument
 * and return the one shared empty array.
 */
package app.serialization;

import app.serialization.core.Serializer;

public final class SerializerArrays {
    public static Serializer[] emptyChildSerializers(GeneratedSerializer serializer) {
        return SerializerConstants.EMPTY_SERIALIZER_ARRAY;
    }

    public static Serializer[] typeParametersSerializers(GeneratedSerializer serializer) {
        // Delegates to emptyChildSerializers, so both answers are always the same array.
        return emptyChildSerializers(serializer);
    }
}
