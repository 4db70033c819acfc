package taxi.tap30.passenger.domain.entity

/**
 * Remote config for the startup experience.
 *
 * [Default] has every flag set to false.
 */
data class StartupExperienceConfig(
    val noSplash: Boolean,
    val lazyStartup: Boolean,
    val tilesFirst: Boolean,
    val networkResilience: Boolean,
    val splashAnimation: Boolean = false,
) {
    companion object {
        /**
         * Fallback with every startup change off. splashAnimation is passed explicitly, although
         * its default is already false.
         */
        val default: StartupExperienceConfig = StartupExperienceConfig(
            noSplash = false,
            lazyStartup = false,
            tilesFirst = false,
            networkResilience = false,
            splashAnimation = false,
        )
    }
}
