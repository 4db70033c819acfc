package app.referral.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import taxi.tap30.passenger.domain.entity.ReferredUser

/**
 * Base class of the view holders that show a referred user.
 */

sealed class ReferralViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Fills the views from one referred user; call is an action hook a holder may wire up.
     */
    abstract fun bindView(referredUser: ReferredUser, call: (String) -> Unit)
}
