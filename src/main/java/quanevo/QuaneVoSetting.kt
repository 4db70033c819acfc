package quanevo

/**
 * Holds the contact list and on/off flag; equality compares both.
 */
data class QuaneVoSetting(
    val contacts: List<SafetyContact>,
    val enable: Boolean
)
