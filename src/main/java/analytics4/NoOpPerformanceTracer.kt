/*
 * Trace listener whose start and stop calls do nothing.
 */
package analytics4

import app.trace.TraceListener

class NoOpPerformanceTracer : TraceListener {
    override fun startTrace(traceName: String) {

    }

    override fun stopTrace(traceName: String) {

    }

}
