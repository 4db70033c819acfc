/*
 * Lists a bypass button followed by response rows: all default responses first, then the responses
 * of every matched rule in rule order. getItemViewType chooses the row kind from the position,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder shifts the position by one
 * to index into items. Clicks call the callbacks supplied by the caller.
 */
package com.zalrerex.midera.ui.mockpielist.requests.selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.connection.state.MatchedResults
import com.zalrerex.midera.R
import com.zalrerex.midera.model.MideraResponse
import com.zalrerex.midera.ui.mockpielist.requests.selection.MideraDetailFragment.DefaultResponseHolder

class MideraResponseAdapter(
        private val rules: MatchedResults,
        private val defaultResponses: DefaultResponseHolder,
        val onResultSelected: (MideraResponse) -> Unit,
        val onBypassSelected: () -> Unit
) : RecyclerView.Adapter<MideraResponseAdapter.ResponseViewHolder>() {
    /**
     * Built once at construction. For example, 2 defaults plus rules with 3 and 1 responses give 6
     * items, and the order is defaults, then first rule, then second rule.
     */
    private val items: List<MideraResponse> = defaultResponses.defaultResponses
            .plus(rules.matchedRules.flatMap { it.responses })

    /**
     * Sealed, so these two holders are the only kinds onBindViewHolder has to check for.
     */
    sealed class ResponseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        class BypassViewHolder(itemView: View) : ResponseViewHolder(itemView) {
            fun bind(onBypassSelected: () -> Unit) {
                itemView.findViewById<View>(R.id.bypass_btn)!!.setOnClickListener {
                    onBypassSelected()
                }
            }
        }

        class ResultViewHolder(itemView: View) : ResponseViewHolder(itemView) {
            fun bind(mockResult: MideraResponse, onResultSelected: (MideraResponse) -> Unit) {
                itemView.findViewById<TextView>(R.id.title)!!.text = mockResult.title
                // The description shows the response's whole toString output, not a single field.
                itemView.findViewById<TextView>(R.id.description)!!.text = mockResult.toString()
                itemView.findViewById<View>(R.id.midera_result_view)!!.apply {
                    setOnClickListener {
                        onResultSelected(mockResult)
                    }

                    // Codes 200 through 299 inclusive get the success color; anything else, for
                    // example 199 or 301, gets the error color.
                    setBackgroundColor(
                            if (mockResult.code in 200..299) ContextCompat.getColor(itemView.context, R.color.midera_success)
                            else ContextCompat.getColor(itemView.context, R.color.midera_error)
                    )
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) BYPASS_ITEM_VIEW_TYPE else RESULT_ITEM_VIEW_TYPE
    }

    // The first row is always the bypass item, followed by the responses.
    override fun getItemCount(): Int {
        // With the 6 items from the example above, this returns 7 rows.
        return items.size + 1
    }

    override fun onBindViewHolder(holder: ResponseViewHolder, position: Int) {
        if (holder is ResponseViewHolder.BypassViewHolder) {
            holder.bind(onBypassSelected)
        } else if (holder is ResponseViewHolder.ResultViewHolder)
            // Position 1 maps to items[0]; position 0 never reaches this branch because it always
            // gets a BypassViewHolder.
            holder.bind(items[position - 1], onResultSelected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResponseViewHolder {
        // Any view type other than the bypass one, not only RESULT_ITEM_VIEW_TYPE, gets a result
        // row.
        return if (viewType == BYPASS_ITEM_VIEW_TYPE) {
            ResponseViewHolder.BypassViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.midera_bypass, parent, false))
        } else {
            ResponseViewHolder.ResultViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.midera_result_item, parent, false))
        }
    }

    companion object {
        /**
         * The two values only need to differ from each other.
         */
        private const val BYPASS_ITEM_VIEW_TYPE = -1
        private const val RESULT_ITEM_VIEW_TYPE = 0
    }
}
