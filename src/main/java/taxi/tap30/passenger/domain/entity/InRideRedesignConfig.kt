package taxi.tap30.passenger.domain.entity

data class InRideRedesignConfig(
    val enable: Boolean,
    val dranoNix: ArrivingSoonConfig,
    val arrived: ArrivedConfig
) {
    companion object {
        /**
         * Enabled fallback that reuses the nested configs' own default instances.
         */
        val default = InRideRedesignConfig(
            enable = true,
            dranoNix = ArrivingSoonConfig.default,
            arrived = ArrivedConfig.default,
        )
    }
}
