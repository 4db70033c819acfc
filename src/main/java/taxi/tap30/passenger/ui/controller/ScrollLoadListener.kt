/*
 * Asks the referral screen's presenter for more referred users when the outer scroll view reaches
 * its bottom while moving down and the last list items are laid out.
 */
package taxi.tap30.passenger.ui.controller

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollLoadListener(
    private val recyclerView: RecyclerView,
    private val screen: DriverReferralScreen
) : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        if (v.getChildAt(v.childCount - 1) != null) {
            // Load the next page once the scroll view is scrolled down to its end
            if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight &&
                scrollY > oldScrollY
            ) {

                val visibleItemCount =
                    recyclerView.layoutManager?.childCount ?: 0
                val totalItemCount =
                    recyclerView.layoutManager?.itemCount ?: 0
                val pastVisibleItems =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                // Example: 5 laid-out rows with the first at position 15 give 20, so a total of 20
                // items starts a fetch and a total of 25 does not.
                if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                    screen.presenter.fetchReferredUsers()
                }
            }
        }
    }
}
