/*
 * Five startup flags; only splashAnimation has a default, false.
 */
package taxi.tap30.passenger.domain.entity

data class StartupExperience(
    val noSplash: Boolean,
    val lazyStartup: Boolean,
    val tilesFirst: Boolean,
    val dnsGate: Boolean,
    val splashAnimation: Boolean = false,
)
