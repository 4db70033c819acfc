package progress

/**
 * Maps a sheet's 0..1 drag progress onto the sub-ranges that the search bar's parts animate in.
 */
object ProgressConverter {
    /**
     * Stays 0 until progress reaches [startRange], then rises linearly to 1 at progress 1; for
     * example, with a start of 0.4, progress 0.7 gives 0.5.
     */
    fun convertProgressStartForStartRange(progress: Float, startRange: Float): Float {
        if (startRange >= 1f) return if (progress >= 1f) 1f else 0f
        return ((progress - startRange) / (1f - startRange)).coerceIn(0f, 1f)
    }

    /**
     * Runs twice as fast as progress, so it completes in the first half: 0.25 gives 0.5, and
     * anything from 0.5 on gives 1.
     */
    fun convertProgressToDoubleInFirstHalf(progress: Float): Float = (progress * 2f).coerceIn(0f, 1f)
}
