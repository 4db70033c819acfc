package storage

/**
 * Key-value storage that keeps values of any type across app restarts.
 */
interface PersistentStorage {
    /**
     * Returns the value stored under [key], or [defaultValue] when nothing is stored there.
     */
    fun <T> getData(key: String, clazz: Class<T>, defaultValue: T? = null): T?

    /**
     * Stores [value] under [key]; null removes the key.
     */
    fun <T> setData(key: String, clazz: Class<T>, value: T?)
}
