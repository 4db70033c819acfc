/*
 * Immutable event record: a name, properties, optional metadata and payload, and a report target
 * that defaults to ReportTarget.CAB.
 */
package app.analytics5

data class BusinessEvent(
    val name: String,
    val properties: Map<String, Any> = emptyMap(),
    val metadataMap: Map<String, Any>? = null,
    val target: ReportTarget = ReportTarget.CAB,
    val predefinedPayload: Any? = null
)
