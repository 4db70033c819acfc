package app.eta.tooltip

import kotlin.math.roundToInt

open class SecondsToMinutesConverter {
    open fun execute(seconds: Double): Int {
        // roundToInt rounds ties upward, so 90 s gives 2 minutes and 29 s gives 0.
        val calculatedMinutes = (seconds / SECONDS_IN_MINUTE).roundToInt()
        // A duration that rounds to zero minutes is reported as one minute.
        return if (calculatedMinutes == 0) 1 else calculatedMinutes
    }

    companion object {
        const val SECONDS_IN_MINUTE = 60.0
    }
}
