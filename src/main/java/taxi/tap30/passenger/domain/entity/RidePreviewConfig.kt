package taxi.tap30.passenger.domain.entity

/**
 * A presentation type is required even when enable is false.
 */
data class RidePreviewConfig(
    val enable: Boolean,
    val torvaVexPresentationType: RidePreviewPresentationType
)
