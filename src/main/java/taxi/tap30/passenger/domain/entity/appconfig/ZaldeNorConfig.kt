package taxi.tap30.passenger.domain.entity.appconfig

data class ZaldeNorConfig(val enable: Boolean, val categories: List<ZaldeNorCategory>, val static: ZaldeNorStatic) {
    companion object {
        /**
         * Default is disabled, with no categories and the default static settings.
         */
        val default = ZaldeNorConfig(
                enable = false,
                categories = emptyList(),
                static = ZaldeNorStatic.default,
        )
    }
}
