package ir.dorravo.utils.common

import ir.dorravo.internal.cpuExecutor
import ir.dorravo.internal.development

/**
 * Asserts that the current code is being executed in [cpuExecutor]
 * If [assertionsEnabled] returns false, it does nothing.
 */
fun assertCpuExecutor() {
    if (!assertionsEnabled()) return
    val currentThread = Thread.currentThread()
    // Created on the calling thread, so its stack trace points at the caller and not at the
    // executor.
    val error = AssertionError("Expected code to be run in cpu thread but it wasn't")
    // Compares the executor's thread with the caller's. The error is thrown from inside this
    // block, not directly at the call site.
    cpuExecutor {
        if (Thread.currentThread() != currentThread) throw error
    }
}

/**
 * Asserts that the current code is not being executed in [cpuExecutor]
 * If [assertionsEnabled] returns false, it does nothing.
 */
fun assertNotCpuExecutor() {
    if (!assertionsEnabled()) return
    val currentThread = Thread.currentThread()
    val error = AssertionError("Expected code not to be run in cpu thread but it was")
    cpuExecutor {
        if (Thread.currentThread() == currentThread) throw error
    }
}

/**
 * Assertions are enabled only when the [development] flag is set.
 */
private fun assertionsEnabled() = development()
