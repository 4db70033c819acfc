package analytics4

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Wraps a [Throwable] with additional context for Firebase Crashlytics logging.
 *
 * @property throwable The original [Throwable] that occurred.
 * @property label An optional label that gives more context about the exception.
 * @property function A lambda applied to the [CrashlyticsException] itself.
 */
data class CrashlyticsException(
    val throwable: Throwable,
    val label: String? = null,
    val function: CrashlyticsException.() -> Unit = {},
) {
    /**
     * Tracks whether [crashlyticsCallback] has been set.
     * You can call [CrashlyticsException.crashlytics] to set the value of [crashlyticsCallback]
     */
    internal var isCrashlyticsCallbackInitialize = false

    /**
     * Callback invoked with Firebase Crashlytics in [handle]
     */
    private var crashlyticsCallback: FirebaseCrashlytics.() -> Unit = {}

    init {
        function()
    }

    /**
     * Configure Firebase Crashlytics for this exception
     */
    fun crashlytics(crashlyticsCallback: FirebaseCrashlytics.() -> Unit){
        this.crashlyticsCallback = crashlyticsCallback
        // Set only here, so the flag is true only once a callback is supplied. The callback is not
        // a constructor property, so data-class equals and hashCode ignore it.
        this.isCrashlyticsCallbackInitialize = true
    }


    /**
     * Passes the given [FirebaseCrashlytics] to the configured callback of this [CrashlyticsException].
     */
    fun handle(firebaseCrashlytics: FirebaseCrashlytics){
        // Runs the default empty callback if crashlytics was never called, so this is then a
        // no-op.
        crashlyticsCallback(firebaseCrashlytics)
    }

    // Shows only constructor properties, under the name Exception; the callback from crashlytics
    // is left out.
    override fun toString(): String =
        "Exception(throwable=$throwable, label=$label, function=$function)"
}
