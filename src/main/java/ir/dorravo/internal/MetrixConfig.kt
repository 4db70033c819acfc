package ir.dorravo.internal

import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.task.TaskResult
import ir.dorravo.internal.task.TaskScheduler
import ir.dorravo.network.MetrixApi
import ir.dorravo.tasks.ConfigFetchTask
import ir.dorravo.utils.common.Time
import ir.dorravo.utils.common.callBy
import ir.dorravo.utils.common.days
import ir.dorravo.utils.common.millis
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types

/**
 * @suppress
 *
 * Holds all configurable SDK runtime parameters.
 */
class MetrixConfig(
    private val taskScheduler: TaskScheduler,
    private val networkCourier: MetrixApi,
    private val moshi: MetrixMoshi,
    storage: MetrixStorage
) {
    private val config = storage.createStoredMap(CONFIG_NAME, String::class.java)
    /**
     * Returns the backing map itself, so writes through it change what the getters read.
     */
    val allConfig: PersistedMap<String> get() = config

    /**
     * An empty stored string counts as absent, so every typed getter built on this returns its
     * default for it.
     */
    private fun getNonEmptyString(key: String): String? {
        val rawValue = getString(key, "")
        return if (rawValue.isEmpty()) null else rawValue
    }

    internal fun fetchConfig(result: TaskResult) {
        // On success the response is merged into the stored map, so keys missing from it keep
        // their earlier values. Any failure asks for a retry.
        networkCourier.service.getSdkConfig("2.7.0", 200070099, MetrixInternals.appId).callBy(
            onResponse = { gotConfig ->
                Mlog.debug(TAG, "New SDK config was retrieved successfully.", "Config" to gotConfig)
                config.putAll(gotConfig)
                result.success()
            },
            onFailure = ConfigFailureHandler(result)
        )
    }

    /**
     * Retrieves the persisted boolean [value][defaultValue] indicated by [key], if it exists. Else, returns [defaultValue].
     */
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        val rawValue = getNonEmptyString(key)
        return when {
            rawValue == null -> defaultValue
            // Only "true" or "false", in any case, is accepted. Without this check toBoolean()
            // would turn any other text into false instead of the default.
            rawValue.equals("true", ignoreCase = true) || rawValue.equals("false", ignoreCase = true) -> rawValue.toBoolean()
            else -> {
                logInvalidValue(key, rawValue, "boolean")
                defaultValue
            }
        }
    }

    /**
     * Retrieves the persisted float [value][defaultValue] indicated by [key], if it exists. Else, returns [defaultValue].
     */
    fun getFloat(key: String, defaultValue: Float): Float {
        val rawValue = getNonEmptyString(key) ?: return defaultValue
        return rawValue.toFloatOrNull() ?: run {
            logInvalidValue(key, rawValue, "float")
            defaultValue
        }
    }

    /**
     * Retrieves the persisted integer [value][defaultValue] indicated by [key], if it exists. Else, returns [defaultValue].
     */
    fun getInteger(key: String, defaultValue: Int): Int {
        val rawValue = getNonEmptyString(key) ?: return defaultValue
        return rawValue.toIntOrNull() ?: run {
            logInvalidValue(key, rawValue, "integer")
            defaultValue
        }
    }

    /**
     * Retrieves the persisted integer [list][defaultValue] indicated by [key], if it exists. Else, returns [defaultValue].
     */
    fun getIntegerList(key: String, defaultValue: List<Int> = emptyList()): List<Int> {
        val rawValue = getNonEmptyString(key) ?: return defaultValue
        // The element type must be the boxed Integer, since a List holds objects and cannot hold
        // primitive ints.
        val type = Types.newParameterizedType(List::class.java, Int::class.javaObjectType)
        val adapter: JsonAdapter<List<Int>> = moshi.adapter(type)
        return try {
            // fromJson returns null for the JSON literal null, which falls back to the default.
            // Malformed JSON or wrong element types throw and are logged.
            adapter.fromJson(rawValue) ?: defaultValue
        } catch (ex: Exception) {
            logInvalidValue(key, rawValue, "integer list")
            defaultValue
        }
    }

    /**
     * Retrieves the persisted long [value][defaultValue] indicated by [key], if it exists. Else, returns [defaultValue].
     */
    fun getLong(key: String, defaultValue: Long): Long {
        val rawValue = getNonEmptyString(key) ?: return defaultValue
        return rawValue.toLongOrNull() ?: run {
            logInvalidValue(key, rawValue, "long")
            defaultValue
        }
    }

    /**
     * Retrieves the persisted [T][Any] [value][defaultValue] indicated by [key], if it exists. Else, returns [defaultValue].
     */
    fun <T> getObject(key: String, defaultValue: T, adapter: JsonAdapter<T>): T {
        val rawValue = getNonEmptyString(key) ?: return defaultValue
        return try {
            adapter.fromJson(rawValue) ?: defaultValue
        } catch (ex: Exception) {
            logInvalidValue(key, rawValue, "object")
            defaultValue
        }
    }

    /**
     * Retrieves the persisted [valueType] object indicated by [key], if it exists. Else, returns [defaultValue].
     */
    fun <T> getObject(key: String, valueType: Class<T>, defaultValue: T): T {
        // A new adapter is looked up from moshi on every call.
        return getObject(key, defaultValue, moshi.adapter(valueType))
    }

    /**
     * Retrieves the persisted [type] object [list][defaultValue] indicated by [key], if it exists. Else, returns [defaultValue].
     */
    fun <T : Any> getObjectList(key: String, type: Class<T>, defaultValue: List<T> = emptyList()): List<T> {
        val rawValue = getNonEmptyString(key) ?: return defaultValue
        val listType = Types.newParameterizedType(List::class.java, type)
        val adapter: JsonAdapter<List<T>> = moshi.adapter(listType)
        return try {
            adapter.fromJson(rawValue) ?: defaultValue
        } catch (ex: Exception) {
            logInvalidValue(key, rawValue, "object list")
            defaultValue
        }
    }

    /**
     * Like the other [getObjectList], but first registers [adapter] for [type] when one is given.
     */
    fun <T : Any> getObjectList(
        key: String,
        type: Class<T>,
        defaultValue: List<T> = emptyList(),
        adapter: JsonAdapter<T>?
    ): List<T> {
        if (adapter != null) {
            // This registers before the delegated call, because that call resolves its list
            // adapter from moshi.
            moshi.enhance(AdapterRegistrar(type, adapter))
        }
        return getObjectList(key, type, defaultValue)
    }

    /**
     * Retrieves the persisted string [value][defaultValue] indicated by [key], if it exists. Else, returns [defaultValue].
     */
    fun getString(key: String, defaultValue: String): String {
        // Unlike the other getters, this returns a stored empty string as it is.
        return config[key] ?: defaultValue
    }

    /**
     * Retrieves the persisted string [list][defaultValue] indicated by [key], if it exists. Else, returns [defaultValue].
     */
    fun getStringList(key: String, defaultValue: List<String> = emptyList()): List<String> {
        val rawValue = getNonEmptyString(key) ?: return defaultValue
        val type = Types.newParameterizedType(List::class.java, String::class.java)
        val adapter: JsonAdapter<List<String>> = moshi.adapter(type)
        return try {
            adapter.fromJson(rawValue) ?: defaultValue
        } catch (ex: Exception) {
            logInvalidValue(key, rawValue, "string list")
            defaultValue
        }
    }

    /**
     * Retrieves the persisted [Time] [value][defaultValue] indicated by [key], if it exists. Else, returns [defaultValue].
     */
    fun getTime(key: String, defaultValue: Time): Time {
        val rawValue = getNonEmptyString(key) ?: return defaultValue
        // The value is whole milliseconds. For example, "86400000" gives one day. Decimals or any
        // other text fall back to the default.
        return rawValue.toLongOrNull()?.let { millis(it) } ?: run {
            logInvalidValue(key, rawValue, "long")
            defaultValue
        }
    }

    internal fun initializeReporting() {
        // This is read once, when scheduling. It is one day when unset or invalid, and a later
        // fetched value only takes effect the next time this runs.
        val configUpdateInterval = getTime("configUpdateInterval", days(1L))
        taskScheduler.schedulePeriodicTask(ConfigFetchTask.Job(configUpdateInterval))
    }

    /**
     * The raw stored value is logged alongside the key.
     */
    private fun logInvalidValue(key: String, value: String, type: String) {
        Mlog.warn(TAG, "There was an invalid $type value in the config store",
            "key" to key, "value" to value)
    }

    companion object {
        private const val TAG = "Config"
        private const val CONFIG_NAME = "sdk-config"
    }
}
