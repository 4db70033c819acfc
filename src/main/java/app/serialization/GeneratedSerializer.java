/*
 * Declares a serializer that, beyond the serialize, deserialize and descriptor methods of
 * Serializer, also reports the serializers of its children and of its type parameters.
 */
package app.serialization;

import app.serialization.core.Serializer;
import app.serialization2.SerialDescriptor;
import app.serialization.encoding.Decoder;
import app.serialization.encoding.Encoder;

public interface GeneratedSerializer<T> extends Serializer<T> {
    Serializer<?>[] childSerializers();

    /**
     * The value is typed as Object rather than T, so the compiler does not check what callers pass
     * in.
     */
    @Override
    void serialize(Encoder encoder, Object value);


    @Override
    Object deserialize(Decoder decoder);

    @Override
    SerialDescriptor getDescriptor();


    Serializer<?>[] typeParametersSerializers();

    /**
     * Defaults gives a fallback for typeParametersSerializers that forwards to SerializerArrays,
     * which returns the shared empty array.
     */
    public static final class Defaults {

        @Deprecated
        public static <T> Serializer<?>[] typeParametersSerializers(GeneratedSerializer<T> serializer) {
            return SerializerArrays.typeParametersSerializers(serializer);
        }
    }
}
