/*
 * Emits systrace markers: zero-length point sections, and sections that wrap a block and close
 * even when it throws.
 */
package app.startup

import android.os.Trace

fun startupMarker(name: String) {
    Trace.beginSection(name)
    Trace.endSection()
}

inline fun <T> startupSection(name: String, block: () -> T): T {
    Trace.beginSection(name)
    try {
        return block()
    } finally {
        Trace.endSection()
    }
}
