/*
 * Reads a typed value from a c_2 element under a key as a single value, a list, or an optional
 * value; each may throw b_2.
 */
package app.socket;

import java.util.List;

import y60.b_2;
import y60.c_2;

public interface ResponseParser {
    <T> T parse(c_2 element, String key, Class<T> cls) throws b_2;

    <T> List<T> parseAsList(c_2 element, String key, Class<T> cls) throws b_2;

    <T> T parseOptional(c_2 element, String key, Class<T> cls) throws b_2;
}
