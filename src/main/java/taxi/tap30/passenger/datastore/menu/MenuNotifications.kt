/*
 * Groups badge counts for the prebooking, inbox, FAQ and loyalty club entries, plus an optional
 * surprise element with a title and description, into one immutable value. The companion object
 * supplies a zeroed default.
 */
package taxi.tap30.passenger.datastore.menu

import androidx.annotation.Keep
import taxi.tap30.passenger.domain.entity.TimeEpoch

@Keep
data class MenuNotifications(
    val prebooking: PrebookingNotifications,
    val inbox: InboxNotifications,
    val faq: FaqNotifications,
    val loyaltyClub: LoyaltyClubNotifications,
    val surpriseElement: SurpriseElementMenu?
) {
    @Keep
    data class PrebookingNotifications(
        val badgeNumber: Int,
        val time: TimeEpoch?
    )

    @Keep
    data class InboxNotifications(
        val badgeNumber: Int
    )

    @Keep
    data class FaqNotifications(
        val badgeNumber: Int
    )

    @Keep
    data class LoyaltyClubNotifications(
        val badgeNumber: Int
    )

    /**
     * This holds the only text content; the other entries carry just counts.
     */
    @Keep
    data class SurpriseElementMenu(
        val originMessage: OriginMessage
    )

    @Keep
    data class OriginMessage(
        val title: String,
        val description: String
    )

    companion object {
        /**
         * Every badge is 0 and surpriseElement is null. Prebooking gets TimeEpoch(0) rather than
         * null, even though its time property is nullable.
         */
        val default = MenuNotifications(
            prebooking = PrebookingNotifications(
                badgeNumber = 0,
                time = TimeEpoch(0)
            ),
            inbox = InboxNotifications(
                badgeNumber = 0
            ),
            faq = FaqNotifications(
                badgeNumber = 0
            ),
            loyaltyClub = LoyaltyClubNotifications(
                badgeNumber = 0
            ),
            surpriseElement = null
        )
    }
}
