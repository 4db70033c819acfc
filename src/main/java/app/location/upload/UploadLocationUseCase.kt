package app.location.upload

import app.location.update.GetUserLocationUseCase
import app.location.update.SendUserLocationUseCase
import app.location.update.UpdateUserLocationUseCase

/**
 * Uploads the user's location: first picks the current location from the latest fixes, then sends
 * it to the server. Nothing is sent while no location is known.
 */
open class UploadLocationUseCase(
    private val updateUserLocationUseCase: UpdateUserLocationUseCase,
    private val getUserLocationUseCase: GetUserLocationUseCase,
    private val sendUserLocationUseCase: SendUserLocationUseCase,
) {
    open suspend fun execute() {
        updateUserLocationUseCase.execute()
        val location = getUserLocationUseCase.execute() ?: return
        sendUserLocationUseCase.execute(location)
    }
}
