/*
 * Decides when a voice instruction fires along a route. Each variant says whether it is kept given
 * the distance from the starting point, whether it fires given the remaining distance and current
 * speed, and a value to order it by. Immediate is never filtered and always fires, Distance fires
 * below a fixed distance, and TimeWithMinimumDistance fires below a fixed distance or below what
 * the current speed covers in its seconds.
 */
package app.navigation13

sealed class TriggerCondition(open val voiceType: NavigationInstruction?) {

    abstract fun shouldFilterByDistance(distanceFromStartingPoint: Double): Boolean

    abstract fun shouldTriggerByDistanceRemaining(
        distanceRemaining: Int,
        currentSpeed: Int
    ): Boolean

    /**
     * The unit differs by variant: meters for Distance, seconds for TimeWithMinimumDistance and
     * zero for Immediate.
     */
    abstract val orderFactor: Double

    data object Immediate : TriggerCondition(voiceType = null) {
        override fun shouldFilterByDistance(distanceFromStartingPoint: Double): Boolean = false

        override val orderFactor: Double = 0.0

        override fun shouldTriggerByDistanceRemaining(
            distanceRemaining: Int,
            currentSpeed: Int
        ): Boolean = true
    }

    data class Distance(
        val distance: Int,
        override val voiceType: NavigationInstruction? = null
    ) : TriggerCondition(voiceType = voiceType) {

        override fun shouldFilterByDistance(distanceFromStartingPoint: Double): Boolean {
            // Allows the trigger distance to exceed the distance from the start by up to 40; for
            // example, distance 200 at 170 gives 200 <= 210, which is true.
            return distance <= distanceFromStartingPoint + VOICE_TRIGGER_THRESHOLD_DIFFERENCE
        }

        override val orderFactor: Double = distance.toDouble()

        /**
         * The comparison is strict, so a remaining distance exactly equal to distance does not
         * fire.
         */
        override fun shouldTriggerByDistanceRemaining(
            distanceRemaining: Int,
            currentSpeed: Int
        ): Boolean = distanceRemaining < distance

        companion object {
            val mock: Distance = Distance(distance = 0)
        }
    }

    data class TimeWithMinimumDistance(
        val seconds: Double,
        val distance: Int,
        override val voiceType: NavigationInstruction? = null
    ) : TriggerCondition(voiceType = voiceType) {

        // Meters covered in the given seconds at the given speed in km/h (1 km/h = 0.2777778 m/s).
        fun distanceCovered(durationInSeconds: Double, currentSpeed: Int): Double =
            durationInSeconds * currentSpeed * 0.2777778f

        override fun shouldFilterByDistance(distanceFromStartingPoint: Double): Boolean =
            distance <= distanceFromStartingPoint + VOICE_TRIGGER_THRESHOLD_DIFFERENCE

        override val orderFactor: Double = seconds

        /**
         * Example: seconds 10, distance 50 and speed 72 km/h cover about 200 m, so it fires at 150
         * m remaining. At speed 0, only the distance bound applies.
         */
        override fun shouldTriggerByDistanceRemaining(
            distanceRemaining: Int,
            currentSpeed: Int
        ): Boolean =
            distanceRemaining <
                    distance || distanceRemaining < distanceCovered(seconds, currentSpeed)

        companion object {
            val mock: TimeWithMinimumDistance = TimeWithMinimumDistance(
                seconds = 0.0,
                distance = 0
            )
        }
    }

    companion object {
        const val VOICE_TRIGGER_THRESHOLD_DIFFERENCE = 40
    }

}
