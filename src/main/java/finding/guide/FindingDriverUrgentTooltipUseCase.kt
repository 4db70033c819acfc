package finding.guide

import taxi.tap30.passenger.data.preferences.booleanPref
import taxi.tap30.passenger.data.preferences.intPref

/**
 * Decides whether the "make it urgent" (UrgentRide) tooltip is shown on the finding screen: at most
 * [MAX_SHOW_COUNT] times, and never again once the user has used the urgent option.
 */
class FindingDriverUrgentTooltipUseCase {
    private var shownCount by intPref("BRATENOR_URGENT_TOOLTIP_SHOWN_COUNT", 0)
    private var urgentUsed by booleanPref("BRATENOR_URGENT_TOOLTIP_URGENT_USED", false)

    fun shouldShowUrgentRideTooltip(): Boolean = !urgentUsed && shownCount < MAX_SHOW_COUNT

    fun shownUrgentRide() {
        shownCount += 1
    }

    fun urgentClicked() {
        urgentUsed = true
    }

    private companion object {
        const val MAX_SHOW_COUNT = 3
    }
}
