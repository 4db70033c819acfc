package app.security2;

import storage.PersistentStorage;

/**
 * Overrides both PersistentStorage accessors with raw Class types and adds no methods of its own.
 */
public interface SecureDataStore extends PersistentStorage {
    @Override
    Object getData(String key, Class clazz, Object defaultValue);
    @Override
    void setData(String key, Class clazz, Object value);
}
