package app.location9;

/**
 * A simple key-value store for storing and retrieving data.
 * This interface provides methods to edit and get values associated with keys.
 */
public interface KeyValueStore {

    /**
     * Edits the value associated with the specified key in the key-value store.
     *
     * @param <T>   The type of the value.
     * @param key   The key associated with the value.
     * @param value The new value to be associated with the key.
     */
    <T> void edit(String key, T value);

    /**
     * Retrieves the value associated with the specified key from the key-value store.
     *
     * @param <T>          The type of the value.
     * @param key          The key associated with the value.
     * @param defaultValue The default value for the key.
     */
    <T> T get(String key, T defaultValue);
}
