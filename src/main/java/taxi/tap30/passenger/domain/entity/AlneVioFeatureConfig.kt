package taxi.tap30.passenger.domain.entity

data class AlneVioFeatureConfig(
    val state: AlneVioState
) {
    companion object {
        /**
         * Used as the fallback config, which selects the RedesignedBottomSheet state.
         */
        val default = AlneVioFeatureConfig(
            state = AlneVioState.RedesignedBottomSheet
        )
    }
}
