package taxi.tap30.passenger.domain.entity

/**
 * Size of an AppService tile. No caller names a size yet, so no constant is declared.
 */
enum class ServiceSize
