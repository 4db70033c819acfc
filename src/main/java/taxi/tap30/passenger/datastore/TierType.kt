package taxi.tap30.passenger.datastore

/**
 * The loyalty tiers, from the lowest to the highest; their order is the order of the tiers.
 */
enum class TierType {
    EARTH,
    MOON,
    SUN,
    GALAXY,
}
