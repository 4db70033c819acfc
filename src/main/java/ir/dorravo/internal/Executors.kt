package ir.dorravo.internal

import android.os.Handler
import android.os.Looper
import android.util.Log
import ir.dorravo.utils.common.Time
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * The SDK's threads: "cpu" is one background thread that runs the SDK's work in order; "ui" posts
 * to the main thread. A throwing task is logged and never reaches the caller or stops the thread.
 */
private val cpuThread: ScheduledExecutorService by lazy {
    Executors.newSingleThreadScheduledExecutor { runnable -> Thread(runnable, "metrix-cpu").apply { isDaemon = true } }
}

private val ioThreads: ExecutorService by lazy {
    Executors.newCachedThreadPool { runnable -> Thread(runnable, "metrix-io").apply { isDaemon = true } }
}

/** The pool that runs the SDK's network calls. */
fun ioExecutor(): ExecutorService = ioThreads

private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

private fun guarded(executorName: String, f: () -> Unit) = Runnable {
    try {
        f()
    } catch (t: Throwable) {
        Log.e("Metrix", "Unhandled error in $executorName executor", t)
    }
}

fun cpuExecutor(f: () -> Unit) {
    cpuThread.execute(guarded("cpu", f))
}

fun cpuExecutor(delay: Time, f: () -> Unit) {
    cpuThread.schedule(guarded("cpu", f), delay.toMillis(), TimeUnit.MILLISECONDS)
}

fun uiExecutor(f: () -> Unit) {
    mainHandler.post(guarded("ui", f))
}

fun uiExecutor(delay: Time, f: () -> Unit) {
    mainHandler.postDelayed(guarded("ui", f), delay.toMillis())
}
