package taxi.tap30.passenger.domain.entity

/**
 * How the ride preview is presented (RidePreviewConfig). The server sends it as the free-form
 * "torvaVexPresentationType" string and no caller names a value yet, so no constant is declared.
 */
enum class RidePreviewPresentationType
