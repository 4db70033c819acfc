package taxi.tap30.api.appconfigdto

import taxi.tap30.passenger.domain.entity.appconfig.TorvoVelRedesignConfig

/**
 * Copies each field one-to-one, so flags absent here stay null in the domain config.
 */
fun TorvoVelRedesignDto.toTorvoVelRedesignConfig() : TorvoVelRedesignConfig {
    return TorvoVelRedesignConfig(
        enable = enable,
        landOnBnplOnEmptyDebit = landOnBnplOnEmptyDebit,
        changeToCashWarning = changeToCashWarning,
        insufficientEarlyPay = insufficientEarlyPay,
        bnplPriority = bnplPriority,
    )
}
