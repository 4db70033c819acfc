/*
 * Groups the service options under one enable flag, with nullable trunk and silent-mode settings.
 */
package taxi.tap30.passenger.domain.entity.serviceoptions

data class ServiceOptionsConfig(
    val enable: Boolean,
    val needTrunk: NeedTrunkConfig?,
    val silentMode: SilentModeConfig?
) {
    companion object {
        /**
         * Disabled sample built from the mocks of both nested configs.
         */
        val mock = ServiceOptionsConfig(
            enable = false,
            needTrunk = NeedTrunkConfig.mock,
            silentMode = SilentModeConfig.mock
        )
    }
}
