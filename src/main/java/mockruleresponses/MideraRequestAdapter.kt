/*
 * Shows the responses of one Midera rule as a list, marking the default response and coloring each
 * row by its status code. Rows appear only after updateRules is called, because the item count
 * stays 0 until rules is set. Each call to updateRules swaps in the new rule and redraws every
 * row. Tapping a row's result view passes that row's position to onDefaultSelected.
 */
package mockruleresponses

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.connection.state.MideraRuleInternal
import com.zalrerex.midera.R
import com.zalrerex.midera.model.MideraResponse

internal class MideraRequestAdapter(
    val onDefaultSelected: ((Int) -> Unit)
) : RecyclerView.Adapter<MideraRequestAdapter.RequestViewHolder>() {

    /**
     * lateinit lets the adapter exist before data arrives; getItemCount's guard keeps
     * onBindViewHolder from running while it is unset.
     */
    private lateinit var rules: MideraRuleInternal

    override fun getItemCount(): Int = if (::rules.isInitialized) rules.responses.size else 0

    fun updateRules(rules: MideraRuleInternal) {
        this.rules = rules
        notifyDataSetChanged()
    }

    /**
     * A row is marked default when its position equals rules.defaultResponsePosition, e.g.
     * position 2 with defaultResponsePosition 2.
     */
    override fun onBindViewHolder(holder: RequestViewHolder, position: Int) {
        holder.bind(
            rules.responses[position],
            rules.defaultResponsePosition == position,
            onDefaultSelected
        )
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RequestViewHolder {
        return RequestViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.midera_request_item, parent, false)
        )
    }


    class RequestViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
        fun bind(response: MideraResponse, isDefault: Boolean, onSelected: ((Int) -> Unit)) {
            itemView.findViewById<TextView>(R.id.title)!!.text = response.title
            itemView.findViewById<TextView>(R.id.description)!!.text = response.toString()

            itemView.findViewById<View>(R.id.midera_result_view)!!
                .apply {
                    // adapterPosition is read when the click happens, so the reported index
                    // reflects the row's current place in the list.
                    setOnClickListener { onSelected(adapterPosition) }
                    // Codes 200 to 299 count as success: 204 gets midera_success, while 300 or 404
                    // gets midera_error.
                    setBackgroundColor(if (response.code in 200 until 300) {
                        ContextCompat.getColor(itemView.context, R.color.midera_success)
                    } else {
                        ContextCompat.getColor(itemView.context, R.color.midera_error)
                    })
                }

            // GONE rather than INVISIBLE, so non-default rows reserve no space for the marker.
            itemView.findViewById<View>(R.id.request_is_default)!!
                .run { visibility = if (isDefault) View.VISIBLE else View.GONE }
        }
    }
}
