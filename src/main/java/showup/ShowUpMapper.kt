/*
 * Converts show-up DTOs for a ride into domain objects. Arrival warnings and delays become pushed
 * notifications that carry the ride's id and status, while short-term and long-term show-ups
 * become feedback entries. The delay level comes from the DTO's icon type, and the feedback term
 * comes from a separate raw type string.
 */
package showup

import app.feedback.FeedbackTerm
import app.feedback.Feedback
import ride.notification.DelayLevel
import ride.notification.ShowUpAlert
import ride.notification.ShowUpPushedNotification
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.ui.inridetopbanner.data.DelayIconType
import taxi.tap30.passenger.ui.inridetopbanner.data.ShowUpDto

object ShowUpMapper {
    /**
     * An arrival warning always gets the ShowUpWarning type and the Default delay level, whatever
     * its text.
     */
    fun mapArrivalWarningNotification(
        feedback: ShowUpDto.ArrivalWarningDto,
        rideId: RideId,
        rideStatus: RideStatus
    ) = ShowUpPushedNotification(
        rideId = rideId,
        type = ShowUpAlert.ShowUpWarning,
        description = feedback.text,
        rideStatus = rideStatus,
        iconType = DelayLevel.Default
    )

    /**
     * Both icon types share the ShowUpDelay type; red maps to RedDelay and yellow to YellowDelay.
     */
    fun mapDelayNotification(
        feedback: ShowUpDto.DelayDto,
        rideId: RideId,
        rideStatus: RideStatus
    ) = when (feedback.iconType) {
        DelayIconType.RedWarning -> ShowUpPushedNotification(
            rideId = rideId,
            type = ShowUpAlert.ShowUpDelay,
            description = feedback.text,
            rideStatus = rideStatus,
            iconType = DelayLevel.RedDelay
        )

        DelayIconType.YellowWarning -> ShowUpPushedNotification(
            rideId = rideId,
            type = ShowUpAlert.ShowUpDelay,
            description = feedback.text,
            rideStatus = rideStatus,
            iconType = DelayLevel.YellowDelay,
        )
    }

    /**
     * A null description becomes an empty string, and expireTime is ttl times 1000 as a Long, so a
     * ttl of 30 gives 30000; every entry starts undismissed.
     */
    fun mapShortTermFeedback(
        feedback: ShowUpDto.ShortTermShowUpDto,
        rideId: RideId,
        terms: String
    ) = Feedback(
        rideId = rideId,
        type = parseFeedbackType(terms),
        title = feedback.title,
        description = feedback.description.orEmpty(),
        imageUrl = feedback.imageUrl,
        expireTime = feedback.ttl * 1000L,
        isDismissed = false
    )

    /**
     * Uses the same field mapping as the short-term mapper, and the term still comes from the
     * terms string, not from the DTO class.
     */
    fun mapLongTermFeedback(
        feedback: ShowUpDto.LongTermShowUpDto,
        rideId: RideId,
        terms: String
    ) = Feedback(
        rideId = rideId,
        type = parseFeedbackType(terms),
        title = feedback.title,
        description = feedback.description.orEmpty(),
        imageUrl = feedback.imageUrl,
        expireTime = feedback.ttl * 1000L,
        isDismissed = false
    )

    /**
     * Any string other than the two known values yields a null type instead of failing.
     */
    private fun parseFeedbackType(type: String) = when (type) {
        "SHORT_TERM_SHOW_UP_FEEDBACK" -> FeedbackTerm.ShortTerm
        "LONG_TERM_SHOW_UP_FEEDBACK" -> FeedbackTerm.LongTerm
        else -> null
    }
}
