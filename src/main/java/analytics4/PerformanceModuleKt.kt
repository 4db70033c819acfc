/*
 * Koin module binding the single trace listener to the no-op tracer.
 */
package analytics4

import app.trace.TraceListener
import org.koin.dsl.module

fun performanceModule() = module {
    single<TraceListener> {
        NoOpPerformanceTracer()
    }
}
