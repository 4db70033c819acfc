/*
 * Manages the stored track id: reads and resets go straight to the holder, while updateTrackId
 * builds a new id and stores it in place of the old one.
 */
package analytics.tracking

import activity.tracking.TrackIdHolder
import android.util.Base64
import java.util.UUID

class TrackIdService(private val trackIdRepository: TrackIdHolder) {
    val trackId: String
        get() = trackIdRepository.getTrackId()

    fun resetTrackId() {
        trackIdRepository.clearTrackId()
    }

    fun updateTrackId(cabUserId: String,serviceKey: String) {
        val newTrackId = generateTrackId(cabUserId = cabUserId,serviceKey = serviceKey)
        trackIdRepository.setTrackId(newTrackId)
    }

    // Base64 of "platform:user:random uuid:service key".
    private fun generateTrackId(
        platform: String = "ANDROID",
        cabUserId: String,
        serviceKey : String

    ): String {
        val externalId = cabUserId
        val appId = serviceKey
        // The random UUID makes every update produce a different id, even for the same user and
        // service key.
        val uuid = UUID.randomUUID().toString()
        val rawString = "$platform:$externalId:$uuid:$appId"
        // NO_WRAP keeps the encoded id on one line with no line breaks.
        return Base64.encodeToString(rawString.toByteArray(), Base64.NO_WRAP)
    }
}
