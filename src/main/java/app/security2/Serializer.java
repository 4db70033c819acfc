/*
 * Converts a value of a given class to bytes and back.
 */
package app.security2;

public interface Serializer {
  <T> byte[] serialize(T value, Class<T> clazz);

  <T> T deserialize(byte[] bytes, Class<T> clazz);
}
