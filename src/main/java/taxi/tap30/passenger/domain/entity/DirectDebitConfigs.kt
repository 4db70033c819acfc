package taxi.tap30.passenger.domain.entity

/**
 * Unlike the other entities, not Serializable; isGallaRoDirectDebitUser defaults to false.
 */
data class DirectDebitConfigs(
    val autoChargeMinThreshold: Int,
    val isGallaRoDirectDebitUser: Boolean = false
)
