/*
 * Holds mutable SDK settings; global user attributes accumulate across calls.
 */
package ir.dorravo

/**
 * sdk configuration easy to get.
 *
 */
class UserConfiguration {

    var storeName = ""
    var trackerToken = ""
    var deviceIdCollectionEnabled: Boolean = true
    var userGlobalAttributes = mutableMapOf<String, String>()
    fun addUserGlobalAttributes(attributes: Map<String, String>) {
        // putAll overwrites values for keys already present.
        userGlobalAttributes.putAll(attributes)
    }

    /**
     * Returns null without calling f when collection is disabled.
     */
    fun ifDeviceIdCollectionEnabled(f: () -> Any?) = if (deviceIdCollectionEnabled) {
        f()
    } else {
        null
    }
}
