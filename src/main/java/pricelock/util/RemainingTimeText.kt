package pricelock.util

import app.subscription.Subscription

/**
 * The time left on a price lock as the card shows it ("3 days left" in the largest whole unit), or
 * an empty text when there is no lock or it has expired.
 */
fun getRemainingTimeText(subscription: Subscription?): String =
    subscription?.getFormattedTimeRange()?.remainingDaysToCurrentDate.orEmpty()
