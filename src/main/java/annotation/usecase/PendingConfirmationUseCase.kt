package annotation.usecase

import app.navigation10.RoadHazardType
import usecase.GetConfirmationDistanceUseCase
import usecase.GetSpeedBumpConfirmationDistanceUseCase
import navigation.guidance.SegmentAnnotatorDataWithIdentifier

/**
 * Use case for retrieving the most recent segment annotator requiring user confirmation.
 *
 * This use case retrieves the most recent segment annotator that requires user confirmation
 * and determines whether it's still within the confirmation zone based on the user's
 * current location.
 *
 */
open class PendingConfirmationUseCase(
    private val getLatestPreviousStepNotificationUseCase: GetLatestPreviousStepNotificationUseCase,
    private val getLatestTraveledDistanceUseCase: GetLatestTraveledDistanceUseCase,
    private val getInRideCrowdsourcingConfirmationDistanceUseCase: GetConfirmationDistanceUseCase,
    private val getSpeedBumpConfirmationDistanceUseCase: GetSpeedBumpConfirmationDistanceUseCase,
) {

    /**
     * Gets the latest segment annotator requiring confirmation if within the confirmation distance.
     *
     * This method will:
     * 1. Retrieve the latest segment annotator requiring confirmation
     * 2. Get the latest traveled distance
     * 3. Determine if the current location is within the confirmation distance
     *
     * @param currentLocation Current distance from route start
     * @return SegmentAnnotatorDataWithIdentifier requiring confirmation if within confirmation distance, null otherwise
     */
    open fun execute(
        currentLocation: Float
    ): SegmentAnnotatorDataWithIdentifier? = getLatestPreviousStepNotificationUseCase.execute()
        ?.takeIf { it.segmentAnnotatorData.needsConfirmation }
        ?.takeIf { isWithinConfirmationDistance(currentLocation, it.segmentAnnotatorData.notificationType) }

    private fun isWithinConfirmationDistance(
        currentLocation: Float,
        type: RoadHazardType
    ): Boolean {
        // A missing traveled distance counts as 0, so the elapsed distance becomes the whole
        // currentLocation.
        val latestTraveledDistance = getLatestTraveledDistanceUseCase.execute() ?: 0f
        val confirmationDistance = getConfirmationDistance(type)
        // The comparison is strict. With a traveled distance of 900 and a confirmation distance of
        // 200, a location of 1050 still qualifies (150 < 200), but 1100 does not.
        return currentLocation - latestTraveledDistance < confirmationDistance
    }

    /**
     * The when has no else branch, so every RoadHazardType must map to a distance here.
     */
    private fun getConfirmationDistance(type: RoadHazardType): Float = when (type) {
        // Speed cameras and police share the in-ride crowdsourcing confirmation distance.
        RoadHazardType.SPEED_CAMERA, RoadHazardType.POLICE -> getInRideCrowdsourcingConfirmationDistanceUseCase.execute()
        RoadHazardType.SPEED_BUMP -> getSpeedBumpConfirmationDistanceUseCase.execute()
    }
}
