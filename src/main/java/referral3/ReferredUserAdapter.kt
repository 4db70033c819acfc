/*
 * Shows referred users in a RecyclerView, picking one of three row layouts from each user's
 * status. getItemViewType maps status to 0, 1 or 2, onCreateViewHolder turns that code into the
 * matching holder, and onBindViewHolder hands the user and call to it.
 */
package referral3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.referral.viewholder.ExpiredReferralViewHolder
import app.referral.viewholder.FinishedViewHolder
import app.referral.viewholder.ReferralViewHolder
import app.referral.viewholder.TodoReferralViewHolder
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.ReferredUser
import taxi.tap30.passenger.domain.entity.ReferredUserStatus

class ReferredUserAdapter(
    val call: ((String) -> Unit)
) : RecyclerView.Adapter<ReferralViewHolder>() {

    private val referredUsers = mutableListOf<ReferredUser>()

    /**
     * The when covers every status with no else, so a new status needs a code here and a branch in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (referredUsers[position].status) {
            ReferredUserStatus.EXPIRED -> 0
            ReferredUserStatus.TODO -> 1
            ReferredUserStatus.FINISHED -> 2
        }
    }

    override fun getItemCount(): Int {
        return referredUsers.size
    }

    /**
     * Copies items into the adapter's own list, so later edits to the caller's list show only
     * after another call; every row is redrawn.
     */
    fun updateAdapter(items: List<ReferredUser>) {
        referredUsers.clear()
        referredUsers.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ReferralViewHolder, position: Int) {
        holder.bindView(referredUsers[position], call)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReferralViewHolder {
        return when (viewType) {
            0 -> {
                ExpiredReferralViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_expired_referral, parent, false)
                )
            }
            1 -> {
                TodoReferralViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_todo_referral, parent, false)
                )
            }
            else -> {
                FinishedViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_done_referral, parent, false)
                )
            }
        }
    }

    companion object
}
