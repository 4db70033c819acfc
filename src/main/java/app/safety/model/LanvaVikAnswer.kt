package app.safety.model

/**
 * actionsResponse may be null, as in both answers of LanvaVik.mock.
 */
data class LanvaVikAnswer(
    val key: String,
    val text: String,
    val actionsResponse: GalsaToResponse?
)
