/*
 * Turns ride-status text that holds a placeholder token into a RideText using live ride values. A
 * caller first uses getValueOrNull to find which constant's key occurs in the text, then calls
 * that constant's replace with the ride params. Each constant either splices its value into the
 * text in place of the key, or strips the key and passes the rest as a format argument. When its
 * value is missing, it falls back to a fixed resource or returns null.
 */
package taxi.tap30.passenger.feature.ride.services.shared

import androidx.annotation.Keep

import rideresources.R

import ride.presentation.RideServiceTextProvider
import ride.presentation.RideStatusParams

import ridetext.RideText

import app.android.ext.secToFourDigitsMinSecTime

import taxi.tap30.passenger.domain.entity.TimeEpoch

import app.datetime.format.formattedToHourMinutes
import timeutils.normalizeEta

@Keep
enum class RideStatusType(val key: String) {

    DriverArrivalEstimation("{{DRIVER_ARRIVAL_ESTIMATION}}") {
        // The estimate is truncated to Int and normalized. It is passed with the key-stripped text
        // as format args, and a missing estimate yields a fixed resource, so this never returns
        // null.
        override fun replace(text: String, params: RideStatusParams, rideServiceTextProvider: RideServiceTextProvider): RideText? {
            return params.driverArrivalEstimation?.toInt()?.let {
                RideText.Resource(
                    R.string.driver_arrival_estimation_place_holder,
                    listOf(it.normalizeEta().toString(), text.replace(key, ""))
                )
            } ?: RideText.Resource(R.string.driver_will_arrive_in_few_minutes)
        }

    },
    ArrivalTime("{{ARRIVAL_TIME}}") {
        override fun replace(text: String, params: RideStatusParams, rideServiceTextProvider: RideServiceTextProvider): RideText? {
            // The arrival time is read as an epoch value, formatted as hours and minutes, and
            // written over the key inside the original text.
            return params.arrivalTime?.let { TimeEpoch(it.toLong()).formattedToHourMinutes() }
                ?.let { RideText.Plain(text.replace(key, it)) } ?: RideText.Resource(R.string.you_will_arrive_in_few_minutes)
        }
    },
    ShowUpCounterStartTime("{{SHOWUP_COUNTER_START_TIME}}") {
        override fun replace(text: String, params: RideStatusParams, rideServiceTextProvider: RideServiceTextProvider): RideText? {
            // There is no fallback here: a null waiting time makes this return null.
            return params.driverWaitingTime?.secToFourDigitsMinSecTime()?.let { RideText.Plain(text.replace(key, it)) }
        }
    },
    PickUpEndTime("{{PICKUP_END_TIME}}") {
        override fun replace(text: String, params: RideStatusParams, rideServiceTextProvider: RideServiceTextProvider): RideText? {
            // Like DriverArrivalEstimation, this strips the key and uses a placeholder resource,
            // but it returns null when pickUpEndTime is missing.
            return params.pickUpEndTime?.secToFourDigitsMinSecTime()?.let {
                RideText.Resource(R.string.line_onboard_time_place_holder, listOf(it, text.replace(key, "")))
            }
        }

    };

    abstract fun replace(text: String, params: RideStatusParams, rideServiceTextProvider: RideServiceTextProvider): RideText?

    companion object {
        // First type whose placeholder key occurs in the text, or null.
        fun getValueOrNull(text: String): RideStatusType? {
            // Checks run in declaration order, so text holding both {{ARRIVAL_TIME}} and
            // {{PICKUP_END_TIME}} resolves to ArrivalTime, and only that one key gets replaced.
            RideStatusType.values().forEach {
                if (text.contains(it.key)) {
                    return it
                }
            }
            return null
        }
    }
}
