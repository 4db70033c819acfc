/*
 * Looks up a serializer for a class from the reflected types of its type arguments. The result
 * comes back untyped as Object.
 */
package app.serialization;

import kotlin.reflect.KClass;
import app.reflect.model.ReflectedType;

import java.util.List;

public interface SerializerProvider<T> {
    public Object get(KClass<Object> kClass, List<? extends ReflectedType> types);
}
