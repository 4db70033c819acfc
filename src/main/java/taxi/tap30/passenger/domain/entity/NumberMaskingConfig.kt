/*
 * Pairs an enable flag with nullable success content; the default is disabled and carries no
 * content.
 */
package taxi.tap30.passenger.domain.entity

data class NumberMaskingConfig(
    val enable: Boolean,
    val userSettingSuccess: NumberMaskingUserSettingSuccess?
) {
    companion object {
        val default: NumberMaskingConfig = NumberMaskingConfig(
            enable = false,
            userSettingSuccess = null
        )
    }
}
