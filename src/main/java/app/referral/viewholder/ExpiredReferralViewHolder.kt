/*
 * Binds a referred user whose referral has expired: the full name, a progress bar filled to the
 * share of steps done, and a summary of the done and total counts. The view lookups run once, when
 * the holder is created.
 */
package app.referral.viewholder

import android.view.View
import android.widget.TextView
import app.android.ext.toPersianDigits
import taxi.tap30.passenger.domain.entity.ReferredUser
import taxi.tap30.passenger.ui.widget.dirver_referral.ReferredUserProgress

internal data class ExpiredReferralViewHolder(
    val view: View
) : ReferralViewHolder(view) {
    /**
     * The not-null assertion makes construction throw if the layout lacks this id.
     */
    private val nameText: TextView = view.findViewById(R.id.nameText)!!
    private val summaryText: TextView = view.findViewById(R.id.summaryText)!!
    private val progressBar: ReferredUserProgress = view.findViewById(R.id.progressBar)!!

    override fun bindView(referredUser: ReferredUser, call: (String) -> Unit) {
        nameText.text = "${referredUser.firstName} ${referredUser.lastName}"

        // The float division gives a fraction, e.g. done 2 and total 5 gives 0.4.
        progressBar.setProgress(referredUser.done.toFloat() / referredUser.total)

        // The done count and then the total fill the string's placeholders in that order.
        summaryText.text = summaryText.context.getString(
            R.string.referral_expired_done_summary,
            referredUser.done.toPersianDigits(false),
            referredUser.total.toPersianDigits(false)
        )
    }
}
