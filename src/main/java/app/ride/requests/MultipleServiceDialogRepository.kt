package app.ride.requests

/**
 * Decides whether the "multiple service request" dialog may be shown for a ride request.
 */
interface MultipleServiceDialogRepository {
    fun shouldShowMultipleServiceDialog(requestId: String?): Boolean
}
