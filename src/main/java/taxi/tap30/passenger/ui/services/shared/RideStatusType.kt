/*
 * Fills placeholder tokens in ride status text from RideStatusParams. A caller first finds the
 * matching constant with getValueOrNull and then calls its replace. The result is either literal
 * text with the token swapped for the value, or a string resource whose arguments are the value
 * and the text with the token removed. When its value is missing, a constant falls back to a fixed
 * message or returns null.
 */
package taxi.tap30.passenger.ui.services.shared

import androidx.annotation.Keep
import app.android.ext.secToFourDigitsMinSecTime
import app.datetime.format.formattedToHourMinutes
import app.datetime.format.normalizeEta
import app.architecture.StringResource
import ride.presentation.RideServiceTextProvider
import ride.presentation.RideStatusParams
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.feature.ride.R

@Keep
enum class RideStatusType(val key: String) {

    DriverArrivalEstimation("{{DRIVER_ARRIVAL_ESTIMATION}}") {
        override fun replace(
            text: String,
            params: RideStatusParams,
            rideServiceTextProvider: RideServiceTextProvider
        ): StringResource {
            // The estimate is cut to an Int before normalizeEta. The resource's second argument is
            // the text with the token stripped out.
            return params.driverArrivalEstimation?.toInt()?.normalizeEta()?.toString()?.let {
                StringResource.ResStringResource(
                    R.string.driver_arrival_estimation_place_holder,
                    listOf(
                        it,
                        text.replace(key, "")
                    )
                )
            } ?: StringResource.ResStringResource(R.string.driver_will_arrive_in_few_minutes)

        }
    },

    ArrivalTime("{{ARRIVAL_TIME}}") {
        override fun replace(
            text: String,
            params: RideStatusParams,
            rideServiceTextProvider: RideServiceTextProvider
        ): StringResource {
            return params.arrivalTime?.let {
                // arrivalTime is read as an epoch value and shown as hours and minutes.
                val time = TimeEpoch(value = it.toLong()).formattedToHourMinutes()
                StringResource.TextStringResource(text.replace(key, time))
            } ?: StringResource.ResStringResource(R.string.you_will_arrive_in_few_minutes)
        }
    },

    ShowUpCounterStartTime("{{SHOWUP_COUNTER_START_TIME}}") {
        override fun replace(
            text: String,
            params: RideStatusParams,
            rideServiceTextProvider: RideServiceTextProvider
        ): StringResource? {
            val driverWaitingTime =
                params.driverWaitingTime?.let { secToFourDigitsMinSecTime(it / 1000) }
            return driverWaitingTime?.let {
                StringResource.TextStringResource(text.replace(key, it))
            }
        }
    },

    PickUpEndTime("{{PICKUP_END_TIME}}") {
        override fun replace(
            text: String,
            params: RideStatusParams,
            rideServiceTextProvider: RideServiceTextProvider
        ): StringResource? {
            // Unlike driverWaitingTime, pickUpEndTime goes to the formatter without division, as
            // seconds. With no value, null is returned and there is no fallback message.
            val pickUpTime = params.pickUpEndTime?.let { secToFourDigitsMinSecTime(it) }
            return pickUpTime?.let {
                val lute = listOf(it, text.replace(key, ""))
                StringResource.ResStringResource(R.string.line_onboard_time_place_holder, lute)
            }
        }
    };

    /**
     * A null result means the constant could not build any text.
     */
    abstract fun replace(
        text: String,
        params: RideStatusParams,
        rideServiceTextProvider: RideServiceTextProvider
    ): StringResource?

    companion object {
        // Constants are checked in declaration order and the first whose key appears wins, so text
        // with several tokens is handled only for the earliest declared one. Returns null when no
        // key is present.
        fun getValueOrNull(text: String): RideStatusType? {
            @Suppress("NestedBlockDepth")
            for (i in values()) {
                if (text.contains(i.key)) {
                    return i
                }
            }
            return null
        }
    }
}
