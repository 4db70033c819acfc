package taxi.tap30.api.appconfigdto

import taxi.tap30.passenger.domain.entity.appconfig.RidePaymentRedesignConfig

/**
 * Copies each field one-to-one, so flags absent here stay null in the domain config.
 */
fun RidePaymentRedesignDto.toRidePaymentRedesignConfig() : RidePaymentRedesignConfig {
    return RidePaymentRedesignConfig(
        enable = enable,
        landOnBnplOnEmptyDebit = landOnBnplOnEmptyDebit,
        changeToCashWarning = changeToCashWarning,
        insufficientEarlyPay = insufficientEarlyPay,
        bnplPriority = bnplPriority,
    )
}
