/*
 * Holds app and device attributes and renders them as one pipe-separated string, keeping three IDs
 * beyond the sixteen values passed to SharedXAgentData.
 */
package taxi.tap30.passenger.data

import androidx.annotation.Keep

/**
 * Every constructor field is JVM-transient, so serializers that skip transient fields leave it
 * out.
 */
@Keep
data class XAgentData(
        @Transient override val xAgentVersion: String,
        @Transient override val appName: String,
        @Transient override val platForm: String,
        @Transient override val appVersion: String,
        @Transient override val buildString: String,
        @Transient override val osVersion: String,
        @Transient override val locale: String,
        @Transient override val deviceModel: String,
        @Transient override val vendorId: String,
        @Transient override val packageName: String,
        @Transient override val inBackground: String,
        @Transient override val rooted: String,
        @Transient override val market: String,
        @Transient override val currentMMCMNC: String,
        @Transient override val networkType: String,
        @Transient override val telephonyType: String,
        @Transient val googleAdId: String,
        @Transient val metrixSessionId: String,
        @Transient val metrixUserId: String
) : SharedXAgentData(
        xAgentVersion, appName, platForm, appVersion, buildString, osVersion, locale,
        deviceModel, vendorId, packageName, inBackground, rooted, market, currentMMCMNC,
        networkType, telephonyType) {

    /**
     * Replaces the data-class default, so string templates and logging yield the pipe-joined form.
     */
    override fun toString(): String {
        return toXAgentString()
    }

    /**
     * Joins all nineteen values in fixed order with "|", so "1", "app", … produce "1|app|…";
     * reordering changes every position after it.
     */
    fun toXAgentString(): String {
        return listOf(xAgentVersion, appName, platForm, appVersion, buildString, osVersion, locale, deviceModel,
                vendorId, packageName, inBackground, rooted, market, currentMMCMNC, networkType,
                telephonyType, googleAdId, metrixSessionId, metrixUserId
        ).joinToString("|")
    }

    /**
     * Returns this same instance, typed so callers reach only the shared fields and not the three
     * extra IDs.
     */
    fun webViewXAgentData(): SharedXAgentData {
        return this
    }
}
