package app.analytics5

/**
 * An event sent to the reporting backends: its name, which backend it targets, the metadata sent
 * with every occurrence and an optional fixed payload.
 */
interface ReportEvent {
    val name: String

    val target: ReportTarget

    val defaultMetadata: Map<String, Any>

    val predefinedPayload: Any?
}
