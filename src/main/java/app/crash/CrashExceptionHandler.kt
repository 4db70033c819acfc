package app.crash

/**
 * A wrapper class to store the default crash handler of the system
 * to be able to call it after self crash handling works.
 * We submit a crash by the time of our crash then we transfer the control back to previous handler.
 * */
class CrashExceptionHandler(private val applicationCrashDataStore: CrashDataStore) : Thread.UncaughtExceptionHandler {

    private var previousHandler: Thread.UncaughtExceptionHandler? = null

    fun applyToThread() {
        // Kept before replacing it so that crashes still reach the handler that was installed
        // before.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        applicationCrashDataStore.submitCrash(e, t)
        // The report is stored first, so it is written before the previous handler takes over.
        previousHandler?.uncaughtException(t, e)
    }
}
