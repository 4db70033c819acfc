/*
 * Describes one analytics event: its key, parameters, category and which backends it reaches. The
 * `function` builder runs during construction so the caller can set flags, keys and callbacks.
 * `firebase`, `metrix` and `webEngage` each store a callback and raise a matching flag, and the
 * `handle` overloads run the stored callback, so callers must check the flag before calling
 * `handle`.
 */
package analytics4

import com.google.firebase.analytics.FirebaseAnalytics
import com.webengage.sdk.android.Analytics
import ir.dorravo.Metrix

data class AnalyticsEvent(
    val key: String,
    val params: MutableMap<String, Any> = hashMapOf(),
    val category: String = "Passenger",
    val function: (event: AnalyticsEvent) -> Unit = { }
) {
    // Each flag is set only by its setter below; `handle` on an unset lateinit callback throws
    // UninitializedPropertyAccessException.
    internal var isFirebaseCallbackInitialize = false
    internal var isMetrixCallbackInitialize = false
    internal var isWebEngageCallbackInitialized = false

    var webEngageTrack = false
    var appMetricaTrack = false

    var adtraceTrack = true

    private lateinit var firebaseCallback: (firebase: FirebaseAnalytics) -> Unit
    private lateinit var metrixCallback: (metrix: Metrix) -> Unit
    private lateinit var webEngageCallback: (analytics: Analytics) -> Unit

    var firebaseKey: String? = null
    var metrixKey: String? = null
    var webEngageKey: String = key
    var appMetricaKey: String = key

    // This block sits after every property initializer, so the builder can override defaults such
    // as `webEngageKey`; above them, those initializers would overwrite its changes.
    init {
        this.function(this)
    }

    fun firebase(firebaseCallback: (firebase: FirebaseAnalytics) -> Unit) {
        this.firebaseCallback = firebaseCallback
        isFirebaseCallbackInitialize = true
    }

    fun metrix(metrixCallback: (metrix: Metrix) -> Unit) {
        this.metrixCallback = metrixCallback
        isMetrixCallbackInitialize = true
    }

    fun webEngage(webEngageCallback: (analytics: Analytics) -> Unit) {
        this.webEngageCallback = webEngageCallback
        isWebEngageCallbackInitialized = true
    }

    // Parameters are merged, and a duplicate key takes the new value.
    fun setParams(params: Map<String, Any>) {
        this.params.putAll(params)
    }

    fun handle(firebase: FirebaseAnalytics) {
        this.firebaseCallback.invoke(firebase)
    }

    fun handle(metrix: Metrix) {
        this.metrixCallback.invoke(metrix)
    }

    fun handle(analytics: Analytics) {
        this.webEngageCallback.invoke(analytics)
    }
}
