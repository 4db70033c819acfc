/*
 * Holds an on/off flag and two count limits as immutable values; the mapper in this package copies
 * them one to one into the core configuration type.
 */
package app.init

data class RemoteSwitchingModeConfig(
    val enable: Boolean,
    val maxErrorCountToSwitchLocalDenoise: Int,
    val maxValidRemoteCallCountToSwitchRemoteDenoise: Int,
) {
    /**
     * The printed text is labelled with the Calbevan prefix rather than this class's own name.
     */
    override fun toString(): String =
        "CalbevanRemoteSwitchingModeConfig(enable=$enable, maxErrorCountToSwitchLocalDenoise=$maxErrorCountToSwitchLocalDenoise, maxValidRemoteCallCountToSwitchRemoteDenoise=$maxValidRemoteCallCountToSwitchRemoteDenoise)"

    companion object {
        /**
         * Keeps the feature off while still carrying limits of 5 errors and 3 valid remote calls.
         */
        val default =
            RemoteSwitchingModeConfig(
                enable = false,
                maxErrorCountToSwitchLocalDenoise = 5,
                maxValidRemoteCallCountToSwitchRemoteDenoise = 3,
            )

    }
}
