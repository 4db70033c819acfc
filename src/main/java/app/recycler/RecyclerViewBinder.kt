/*
 * Describes one view type: the layout to inflate, the type number to match, and the callback that
 * fills an inflated view with an item.
 */
package app.recycler

import android.view.View
import androidx.annotation.LayoutRes

data class RecyclerViewBinder<ITEM>(
    @LayoutRes val layoutId: Int,
    val itemType: Int,
    val viewHolderAction: (View, ITEM) -> Unit,
) {

    companion object {

        /**
         * These are fixed numbers for loading and retry rows. Other binders in the same adapter
         * need different numbers, because the adapter takes the first match.
         */
        private const val LOADING_TYPE = -1
        private const val RETRY_LOADING_TYPE = -2

        fun forLoading(
            @LayoutRes layoutId: Int,
            viewHolderAction: (View, Any) -> Unit
        ): RecyclerViewBinder<Any> =
            RecyclerViewBinder(layoutId, LOADING_TYPE, viewHolderAction)

        fun forRetry(
            @LayoutRes layoutId: Int,
            viewHolderAction: (View, Any) -> Unit
        ): RecyclerViewBinder<Any> =
            RecyclerViewBinder(layoutId, RETRY_LOADING_TYPE, viewHolderAction)
    }
}
