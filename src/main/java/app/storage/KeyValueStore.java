/*
 * Declares typed reads by key and KClass, and writes of any value.
 */
package app.storage;

import kotlin.reflect.KClass;

public interface KeyValueStore {
    <T> T get(String key, KClass<T> type);

	<T> void edit(String key, T value);
}
