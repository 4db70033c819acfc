package crowdsourcing

/**
 * The kind of road report a confirmation answers; id is the name sent to the server.
 */
enum class ConfirmationReportType(val id: String) {
    SpeedBump("SPEED_BUMP"),
    Police("POLICE"),
    SpeedLimitCamera("SPEED_LIMIT_CAMERA"),
}
