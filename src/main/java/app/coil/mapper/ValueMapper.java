/*
 * Converts one value type to another, given request options.
 */
package app.coil.mapper;

import app.request.Options;

public interface ValueMapper<T, V> {
    V map(T data, Options options);
}
