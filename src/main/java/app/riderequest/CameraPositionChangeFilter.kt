package app.riderequest

import com.zalrerex.cartographer.CameraPosition

/**
 * Returns `true` when the given [CameraPosition] differs from
 * [cameraPosition].
 */
internal class CameraPositionChangeFilter(
    private val cameraPosition: CameraPosition,
) {
    /**
     * Uses equality, so a position equal to the stored one yields false.
     */
    suspend operator fun invoke(position: CameraPosition): Boolean = position != cameraPosition
}
