package taxi.tap30.passenger.domain.entity.appconfig

data class SuperAppSearchConfig(val enable: Boolean, val categories: List<SuperAppSearchCategory>, val static: SuperAppSearchStatic) {
    companion object {
        /**
         * Default is disabled, with no categories and the default static settings.
         */
        val default = SuperAppSearchConfig(
                enable = false,
                categories = emptyList(),
                static = SuperAppSearchStatic.default,
        )
    }
}
