package ir.dorravo

/** The ids and attributes sent to identify the user; the server answers with [IdentificationResponse]. */
data class IdentificationModel(
    val installId: String,
    val currentUserId: String,
    val customUserId: String,
    val sdkUserId: String,
    val gaid: String?,
    val oaid: String?,
    val fiid: String?,
    val imei: String?,
    val macAddress: String?,
    val androidId: String?,
    val userAttributes: Map<String, Any>,
)

data class IdentificationResponse(val success: Boolean, val userId: String?, val automationUserId: String?)

/** Whether the server returned an automation user id for the current custom user id. */
enum class AutomationUserIdState { EMPTY, VALUED }
