package app.analytics5

fun CrashReporter.trackEvent(
    event: ReportEvent,
    properties: Map<String, Any?> = emptyMap(),
    metadata: Map<String, Any?> = emptyMap(),
) {
    // Caller metadata wins on key clashes: defaults {"a" to 1} plus {"a" to 2} give {"a" to 2}.
    trackEvent(
        BusinessEvent(
            name = event.name,
            properties = properties,
            metadata = event.defaultMetadata + metadata,
            target = event.target,
            predefinedPayload = event.predefinedPayload,
        )
    )
}
