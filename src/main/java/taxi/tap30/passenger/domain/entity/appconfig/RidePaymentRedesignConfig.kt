package taxi.tap30.passenger.domain.entity.appconfig

/**
 * Optional flags stay null when omitted, while default sets every one to true, so callers must
 * decide how null is read.
 */
data class RidePaymentRedesignConfig(
    val enable: Boolean,
    val landOnBnplOnEmptyDebit: Boolean? = null,
    val changeToCashWarning: Boolean? = null,
    val insufficientEarlyPay: Boolean? = null,
    val bnplPriority: Boolean? = null,
) {
    companion object {
        val default =
            RidePaymentRedesignConfig(
                enable = true,
                landOnBnplOnEmptyDebit = true,
                changeToCashWarning = true,
                insufficientEarlyPay = true,
                bnplPriority = true,
            )
    }
}
