package taxi.tap30.passenger.domain.entity.appconfig

/**
 * @property optionalOtp: possible values. null, false, true
 * @property bottomSheetUi: possible values. null, false, true
 */
data class TaraExternalWalletAppConfig(val enable: Boolean, val optionalOtp: Boolean? = null, val bottomSheetUi: Boolean? = null) {
    companion object {
        /**
         * Default sets both flags to false, unlike the constructor, which leaves them null.
         */
        val default = TaraExternalWalletAppConfig(enable = true, optionalOtp = false, bottomSheetUi = false)
    }
}
