package activity.tracking

/**
 * Holds the track id that tags analytics events of the current service session. The id lives in
 * memory only; it is empty until one is set and again after it is cleared.
 */
class TrackIdHolder {
    @Volatile
    private var trackId: String = ""

    fun getTrackId(): String = trackId

    fun setTrackId(trackId: String) {
        this.trackId = trackId
    }

    fun clearTrackId() {
        trackId = ""
    }
}
