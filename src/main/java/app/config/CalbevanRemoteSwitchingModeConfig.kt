/*
 * Holds an on/off flag and two count thresholds for switching between local and remote denoising,
 * with two presets that both leave switching disabled.
 */
package app.config

data class CalbevanRemoteSwitchingModeConfig(
    val enable: Boolean,
    val maxErrorCountToSwitchLocalDenoise: Int,
    val maxValidRemoteCallCountToSwitchRemoteDenoise: Int,
) {
    companion object {
        /**
         * The mock preset sets both thresholds to zero, while the default preset uses 5 errors and
         * 3 valid remote calls.
         */
        val mock =
            CalbevanRemoteSwitchingModeConfig(
                enable = false,
                maxErrorCountToSwitchLocalDenoise = 0,
                maxValidRemoteCallCountToSwitchRemoteDenoise = 0
            )

        val default = CalbevanRemoteSwitchingModeConfig(
            enable = false,
            maxErrorCountToSwitchLocalDenoise = 5,
            maxValidRemoteCallCountToSwitchRemoteDenoise = 3
        )
    }
}
