/*
 * Binds a referred user still in progress. It shows the name, the description, a progress fraction
 * and a summary of counts and remaining days. Its invite button passes the user's phone number to
 * the call lambda. Each bind overwrites every field, so a recycled holder shows only the current
 * user.
 */
package app.referral.viewholder

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.android.ext.toPersianDigits
import taxi.tap30.passenger.domain.entity.ReferredUser
import taxi.tap30.passenger.ui.widget.dirver_referral.ReferredUserProgress

internal data class TodoReferralViewHolder(
    val view: View
) : ReferralViewHolder(view) {

    private val nameText: TextView = view.findViewById(R.id.nameText)!!
    private val descriptionText: TextView = view.findViewById(R.id.descriptionText)!!
    private val remainingText: TextView = view.findViewById(R.id.remainingText)!!
    private val inviteButton: AppCompatTextView = view.findViewById(R.id.inviteButton)!!
    private val progressBar: ReferredUserProgress = view.findViewById(R.id.progressBar)!!

    override fun bindView(referredUser: ReferredUser, call: (String) -> Unit) {
        // Setting the listener on each bind replaces the previous one, so a recycled row calls the
        // current user's number.
        inviteButton.setOnClickListener { call(referredUser.phoneNumber) }

        nameText.text = "${referredUser.firstName} ${referredUser.lastName}"

        // Same fraction as the expired holder, e.g. done 3 of total 4 gives 0.75.
        progressBar.setProgress(referredUser.done.toFloat() / referredUser.total)

        descriptionText.text = referredUser.description.text

        // The zeros leave the start, top and bottom drawables empty and put the call icon at the
        // end.
        inviteButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_call, 0)

        // Done, total and remaining days fill the placeholders in that order, each shown in
        // Persian digits.
        remainingText.text = remainingText.context.getString(
            R.string.referral_done_summary,
            referredUser.done.toPersianDigits(false),
            referredUser.total.toPersianDigits(false),
            referredUser.remainingDays.toPersianDigits(false)
        )
    }
}
