/*
 * Walking feature settings where only enabled is required and every text or details field is
 * optional.
 */
package taxi.tap30.passenger.domain.entity

data class WalkConfig(
    val enabled : Boolean,
    val default : Boolean? = null,
    val enablingWarningTitle : String? = null,
    val enablingWarningText : String? = null,
    val settingTitle : String? = null,
    val settingDescription : String? = null,
    val details : WalkingDetails? = null
) {
    companion object {
        /**
         * Fallback with walking disabled and every other field null.
         */
        val default: WalkConfig = WalkConfig(false)
    }
}
