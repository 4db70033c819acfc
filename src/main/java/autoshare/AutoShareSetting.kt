/*
 * Holds the auto-share on/off flag with its list of safety contacts.
 */
package autoshare

data class AutoShareSetting(
    val contacts: List<SafetyContact>,
    val enable: Boolean
)
