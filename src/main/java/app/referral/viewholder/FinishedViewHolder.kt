/*
 * Binds a referred user who has finished: the full name and the description text, with the
 * progress bar always shown as full.
 */
package app.referral.viewholder

import android.view.View
import android.widget.TextView
import taxi.tap30.passenger.domain.entity.ReferredUser
import taxi.tap30.passenger.ui.widget.dirver_referral.ReferredUserProgress

internal data class FinishedViewHolder(
    val view: View
) : ReferralViewHolder(view) {

    private val nameText: TextView = view.findViewById(R.id.nameText)!!
    private val descriptionText: TextView = view.findViewById(R.id.descriptionText)!!
    private val progressBar: ReferredUserProgress = view.findViewById(R.id.progressBar)!!

    override fun bindView(referredUser: ReferredUser, call: (String) -> Unit) {
        nameText.text = "${referredUser.firstName} ${referredUser.lastName}"

        // Fixed at 1 without reading the done or total counts, unlike the other referral holders.
        progressBar.setProgress(1f)

        descriptionText.text = referredUser.description.text
    }
}
