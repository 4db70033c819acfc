package taxi.tap30.passenger.domain.entity

/**
 * What a ride checkpoint is for: picking the passenger up or dropping them off.
 */
enum class CheckPointGoal {
    PICKUP,
    DROP
}
