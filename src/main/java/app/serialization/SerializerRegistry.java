/*
 * Serializers keyed by class: isStored checks whether a class has an entry, and get fetches it.
 */
package app.serialization;

import app.reflect.model.KClass;
import app.serialization.core.Serializer;

public interface SerializerRegistry<T> {

    boolean isStored(KClass<?> kClass);

    Serializer<T> get(KClass<Object> kClass);
}
