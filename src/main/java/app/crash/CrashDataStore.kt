package app.crash

/**
 * Keeps the report of the last uncaught crash so it can be read on a later start.
 */
interface CrashDataStore {
    fun getLatestCrashReport(): String

    fun submitCrash(throwable: Throwable, thread: Thread)
}
