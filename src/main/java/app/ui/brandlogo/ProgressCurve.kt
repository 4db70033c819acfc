package app.ui.brandlogo

import androidx.compose.ui.util.lerp

/**
 * Piecewise linear curve over (time, percent) keys; [at] returns the percent as a 0..1 fraction,
 * clamped to the first and last key outside the keyed range.
 */
class ProgressCurve(vararg keys: Pair<Float, Float>) {
    private val times = keys.map { (time, _) -> time }.toFloatArray()
    private val values = keys.map { (_, value) -> value / 100f }.toFloatArray()

    fun at(
        time: Float,
    ): Float {
        // Keys must be sorted by ascending time. This finds the first key strictly later than
        // time: -1 means past the end, 0 means before the start.
        val index = times.indexOfFirst { it > time }

        return when (index) {
            -1 -> values.last()
            0 -> values.first()
            else -> {
                // For keys (0f, 0f) and (10f, 100f), at(5f) gets index 1 and fraction 0.5, so it
                // returns 0.5.
                lerp(
                    start = values[index - 1],
                    stop = values[index],
                    times[index - 1].let { (time - it) / (times[index] - it) },
                )
            }
        }
    }
}
