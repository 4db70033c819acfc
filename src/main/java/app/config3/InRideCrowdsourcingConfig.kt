package app.config3

data class InRideCrowdsourcingConfig(
    val footprintCount: Int,
    val confirmationDistanceMeters: Float,
    val speedBumpConfirmationDistanceMeters: Float
) {
    companion object {
        /**
         * Speed bumps need a confirmation distance four times closer than other reports (50 vs 200
         * m). The footprint count starts at zero.
         */
        val default: InRideCrowdsourcingConfig = InRideCrowdsourcingConfig(
            footprintCount = 0,
            confirmationDistanceMeters = 200f,
            speedBumpConfirmationDistanceMeters = 50f
        )
        val mock: InRideCrowdsourcingConfig = InRideCrowdsourcingConfig(
            footprintCount = 0,
            confirmationDistanceMeters = 0f,
            speedBumpConfirmationDistanceMeters = 0f
        )
    }
}
