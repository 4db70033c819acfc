/*
 * PersistentStorage subtype that redeclares typed getData, taking a default value, and setData by
 * key.
 */
package app.security2;

import storage.PersistentStorage;

public interface SecureDataStore extends PersistentStorage {
    @Override
    <T> T getData(String key, Class<T> clazz, T defaultValue);
    @Override
    <T> void setData(String key, Class<T> clazz, T value);
}
