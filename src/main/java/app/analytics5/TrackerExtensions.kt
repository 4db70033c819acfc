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
            properties = properties.nonNullValues(),
            metadataMap = (event.defaultMetadata + metadata).nonNullValues(),
            target = event.target,
            predefinedPayload = event.predefinedPayload,
        )
    )
}

// Null values carry no information for the tracker, and BusinessEvent takes non-null values only.
private fun Map<String, Any?>.nonNullValues(): Map<String, Any> =
    mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
