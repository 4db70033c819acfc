/*
 * Turns a value and request options into a String key.
 */
package cache.key;

import coil.request.Options;

public interface KeyGenerator<T> {
    String key(T data, Options options);
}
