package app.safety.nav

/**
 * The details screen of one safety onboarding (TalmeZa) item, by its id.
 */
data class TalmeZaDetailsRoute(
    val id: String,
) {
    companion object TalmeZaDetailsRouteCompanion
}
