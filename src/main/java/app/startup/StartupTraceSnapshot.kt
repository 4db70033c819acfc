/*
 * One stored startup trace: process id, summary and named sections.
 */
package app.startup

internal data class StartupTraceSnapshot(
    val pid: Int,
    val summary: Map<String, Any?>,
    val sections: Map<String, Map<String, Any?>>
)
