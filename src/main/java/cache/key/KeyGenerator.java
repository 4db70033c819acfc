/*
 * Turns a value and request options into a String key.
 */
package cache.key;

import coil.request.n;

public interface KeyGenerator<T> {
    String key(T data, n options);
}
